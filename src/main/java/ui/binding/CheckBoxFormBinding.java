/*
 * Turns an inflated check-box form layout into one object with a typed, final field for each
 * required child view, so callers can skip their own lookups. Both inflate overloads inflate the
 * layout resource and pass the new view to bind. bind can also be called on a view inflated
 * elsewhere, and it either returns a binding with every field set or throws. The ConstraintLayout
 * root is reachable through getRoot and, as the very same object, through contentLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.love.view.TitleLayout;
import com.norbelia.total.view.round.RoundTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.component.IdRes;
import app.component.LayoutIds;

public final class CheckBoxFormBinding implements ViewBinding {
  /**
   * Same object as contentLayout; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout row;

  public final CheckBox checkBox;

  public final MaterialEditText inputOne;

  public final RoundTextView button;

  public final TitleLayout titleLayout;

  public final MaterialEditText inputTwo;

  public final TextView label;

  /**
   * Private, so bind is the only way in, and every argument it receives has already passed a
   * non-null lookup.
   */
  private CheckBoxFormBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      LinearLayout row, CheckBox checkBox, MaterialEditText inputOne, RoundTextView button,
      TitleLayout titleLayout, MaterialEditText inputTwo, TextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.row = row;
    this.checkBox = checkBox;
    this.inputOne = inputOne;
    this.button = button;
    this.titleLayout = titleLayout;
    this.inputTwo = inputTwo;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the view is not
   * attached anywhere.
   */
  public static CheckBoxFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckBoxFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. It still uses parent, when
    // given, to build the root's layout params, and attaching happens below only if asked.
    View root = inflater.inflate(LayoutIds.check_box_form, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below runs before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException rather than a missing-id error.
   */
  public static CheckBoxFormBinding bind(View rootView) {
    // The root itself doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // findChildViewById searches below the root, not the root itself. Each result is cast to the
    // variable's type on assignment, so a view with the right id but the wrong class throws
    // ClassCastException instead of reaching the report below.
    missingId: {
      id = IdRes.check_box_row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      // Lookup order decides what gets reported: if this check box and the label are both absent,
      // only check_box is named, because the block exits here first.
      id = IdRes.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.form_input_one;
      MaterialEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = IdRes.form_button;
      RoundTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes.form_title;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = IdRes.form_input_two;
      MaterialEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = IdRes.check_box_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CheckBoxFormBinding((ConstraintLayout) rootView, contentLayout, row, checkBox,
          inputOne, button, titleLayout, inputTwo, label);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // renders it as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers may use every public field without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
