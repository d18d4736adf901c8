/*
 * Wraps an inflated check-box options layout in a typed binding. Its LinearLayout root is exposed
 * both through getRoot and as topRow. bind resolves eight required children in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. The ids
 * check_box_row, check_box and check_box_label are the same constants CheckBoxFormBinding looks
 * up, so both layouts must define them. The inflate overloads only create the view and delegate to
 * bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.love.view.TitleLayout;
import com.norbelia.total.view.round.RoundTextView;

import app.component.IdRes;
import app.component.LayoutIds;

public final class CheckBoxOptionsBinding implements ViewBinding {
  /**
   * Same object as topRow; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final LinearLayout topRow;

  public final LinearLayout middleRow;

  public final CheckBox checkBox;

  public final LinearLayout bottomRow;

  public final RoundTextView buttonOne;

  public final RoundTextView buttonTwo;

  public final RoundTextView buttonThree;

  public final TitleLayout titleLayout;

  public final TextView label;

  /**
   * Parameter order here must match the argument order in bind. The three RoundTextView and three
   * LinearLayout parameters sit side by side, and the compiler cannot tell apart swapped arguments
   * of the same type.
   */
  private CheckBoxOptionsBinding(LinearLayout rootView, LinearLayout topRow,
      LinearLayout middleRow, CheckBox checkBox, LinearLayout bottomRow, RoundTextView buttonOne,
      RoundTextView buttonTwo, RoundTextView buttonThree, TitleLayout titleLayout, TextView label) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.checkBox = checkBox;
    this.bottomRow = bottomRow;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.titleLayout = titleLayout;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays detached.
   */
  public static CheckBoxOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckBoxOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is left to the
    // explicit step below.
    View root = inflater.inflate(LayoutIds.check_box_options, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike CheckBoxFormBinding, the root cast happens inside the block. It still runs before any
   * lookup, so a root that is not a LinearLayout throws ClassCastException first.
   */
  public static CheckBoxOptionsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // The root itself doubles as the top row.
      LinearLayout topRow = (LinearLayout) rootView;
      // The id CheckBoxFormBinding binds to its row field feeds middleRow here.
      id = IdRes.check_box_row;
      LinearLayout middleRow = ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = IdRes.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Only bottomRow has an id of its own among the rows. topRow needs no lookup because it is
      // the root.
      id = IdRes.options_bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      // The three buttons are checked one, two, three. If buttonTwo and buttonThree are both
      // missing, the message names only options_button_two.
      id = IdRes.options_button_one;
      RoundTextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = IdRes.options_button_two;
      RoundTextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = IdRes.options_button_three;
      RoundTextView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = IdRes.options_title;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Last lookup, so a missing label is reported only when all seven earlier children exist.
      id = IdRes.check_box_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CheckBoxOptionsBinding((LinearLayout) rootView, topRow, middleRow, checkBox,
          bottomRow, buttonOne, buttonTwo, buttonThree, titleLayout, label);
    }
    // id is the one whose lookup just failed; its resource name makes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child ends bind with this exception, so a returned binding never holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
