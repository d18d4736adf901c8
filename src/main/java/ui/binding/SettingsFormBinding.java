/*
 * Binds a long settings form, whose LinearLayout root holds thirty-seven required child views,
 * into typed public fields. Those views are rows, labels, three MaterialEditText inputs, an avatar
 * image, a ScrollView, a submit button and two hints. bind walks them in one fixed sequence. The
 * first lookup that returns null ends the sequence and produces a NullPointerException naming that
 * id. A full pass builds the binding through one positional constructor call. Both inflate
 * overloads inflate the settings layout, optionally add it to a parent, and then defer to bind, so
 * bind alone decides whether a view tree is usable.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.view.NiceImageView;
import com.norbelia.total.view.round.RoundTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import app.component.IdRes;
import app.component.LayoutIds;

public final class SettingsFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root cast happens only after every child lookup passes.
   */
  private final LinearLayout rootView;

  public final TextView titleText;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final MaterialEditText inputFirst;

  public final MaterialEditText inputSecond;

  public final MaterialEditText inputThird;

  /**
   * Looked up as NiceImageView. A plain ImageView under this id fails the assignment cast with
   * ClassCastException.
   */
  public final NiceImageView avatar;

  /**
   * Looked up between avatar and rowSeven. Lookups search the whole subtree below the root's
   * children, so views nested in this ScrollView are found the same way as any others.
   */
  public final ScrollView scrollView;

  public final LinearLayout rowSeven;

  public final LinearLayout rowEight;

  public final LinearLayout rowNine;

  public final LinearLayout rowTen;

  public final LinearLayout rowEleven;

  public final LinearLayout rowTwelve;

  public final LinearLayout rowThirteen;

  public final LinearLayout rowFourteen;

  public final LinearLayout rowFifteen;

  public final LinearLayout rowSixteen;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public final TextView labelTen;

  public final TextView labelEleven;

  public final TextView labelTwelve;

  /**
   * The only RoundTextView in this binding, looked up after all twelve labels.
   */
  public final RoundTextView submitButton;

  public final TextView hintOne;

  public final TextView hintTwo;

  /**
   * Thirty-eight positional parameters, with long runs of the same type: sixteen LinearLayouts,
   * fourteen TextViews and three MaterialEditTexts. The argument list in bind must match this
   * order exactly. Swapping, say, rowTwelve and rowThirteen would still compile and would silently
   * point two fields at each other's views.
   */
  private SettingsFormBinding(LinearLayout rootView, TextView titleText, LinearLayout rowOne,
      LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive,
      LinearLayout rowSix, MaterialEditText inputFirst, MaterialEditText inputSecond,
      MaterialEditText inputThird, NiceImageView avatar, ScrollView scrollView,
      LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen,
      LinearLayout rowEleven, LinearLayout rowTwelve, LinearLayout rowThirteen,
      LinearLayout rowFourteen, LinearLayout rowFifteen, LinearLayout rowSixteen,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
      TextView labelNine, TextView labelTen, TextView labelEleven, TextView labelTwelve,
      RoundTextView submitButton, TextView hintOne, TextView hintTwo) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.avatar = avatar;
    this.scrollView = scrollView;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.rowTwelve = rowTwelve;
    this.rowThirteen = rowThirteen;
    this.rowFourteen = rowFourteen;
    this.rowFifteen = rowFifteen;
    this.rowSixteen = rowSixteen;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.submitButton = submitButton;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither attached nor given layout params from one.
   */
  public static SettingsFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The caller's flag decides
    // attachment in the next step.
    View root = inflater.inflate(LayoutIds.settings_form, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty-seven lookups in the order below. Which id gets reported depends only on that
   * order, not on where the views sit in the layout.
   */
  public static SettingsFormBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // Each assignment casts the result to the declared type, so a view that exists with the
      // wrong class throws ClassCastException instead of reaching the missing-id report.
      id = IdRes.settings_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Rows one to six are checked before the inputs. If settings_row_three and
      // settings_input_second are both absent, only settings_row_three is named.
      id = IdRes.settings_row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = IdRes.settings_row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = IdRes.settings_row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = IdRes.settings_row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = IdRes.settings_row_five;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = IdRes.settings_row_six;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      // The three inputs come right after row six, before avatar and scrollView.
      id = IdRes.settings_input_first;
      MaterialEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = IdRes.settings_input_second;
      MaterialEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = IdRes.settings_input_third;
      MaterialEditText inputThird = ViewBindings.findChildViewById(rootView, id);
      if (inputThird == null) {
        break missingId;
      }

      // Eleventh lookup. A missing avatar is reported only when titleText, rows one to six and all
      // three inputs exist.
      id = IdRes.settings_avatar;
      NiceImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = IdRes.settings_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Rows seven to sixteen come after scrollView rather than after row six, so their place in
      // the sequence does not follow the numbering in the names.
      id = IdRes.settings_row_seven;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = IdRes.settings_row_eight;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = IdRes.settings_row_nine;
      LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = IdRes.settings_row_ten;
      LinearLayout rowTen = ViewBindings.findChildViewById(rootView, id);
      if (rowTen == null) {
        break missingId;
      }

      id = IdRes.settings_row_eleven;
      LinearLayout rowEleven = ViewBindings.findChildViewById(rootView, id);
      if (rowEleven == null) {
        break missingId;
      }

      id = IdRes.settings_row_twelve;
      LinearLayout rowTwelve = ViewBindings.findChildViewById(rootView, id);
      if (rowTwelve == null) {
        break missingId;
      }

      id = IdRes.settings_row_thirteen;
      LinearLayout rowThirteen = ViewBindings.findChildViewById(rootView, id);
      if (rowThirteen == null) {
        break missingId;
      }

      id = IdRes.settings_row_fourteen;
      LinearLayout rowFourteen = ViewBindings.findChildViewById(rootView, id);
      if (rowFourteen == null) {
        break missingId;
      }

      id = IdRes.settings_row_fifteen;
      LinearLayout rowFifteen = ViewBindings.findChildViewById(rootView, id);
      if (rowFifteen == null) {
        break missingId;
      }

      id = IdRes.settings_row_sixteen;
      LinearLayout rowSixteen = ViewBindings.findChildViewById(rootView, id);
      if (rowSixteen == null) {
        break missingId;
      }

      // The twelve labels are checked in numeric order, starting at lookup twenty-three, after all
      // sixteen rows.
      id = IdRes.settings_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = IdRes.settings_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = IdRes.settings_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = IdRes.settings_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = IdRes.settings_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = IdRes.settings_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = IdRes.settings_label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = IdRes.settings_label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = IdRes.settings_label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = IdRes.settings_label_ten;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = IdRes.settings_label_eleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = IdRes.settings_label_twelve;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      // Thirty-fifth lookup. Only the two hints are checked after it.
      id = IdRes.settings_submit_button;
      RoundTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = IdRes.settings_hint_one;
      TextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      // Thirty-seventh and last lookup. Getting past it means every required view was found.
      id = IdRes.settings_hint_two;
      TextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only here, so a root of another type that has every child
      // fails with ClassCastException at this point. The argument order must mirror the
      // constructor's parameter order.
      return new SettingsFormBinding((LinearLayout) rootView, titleText, rowOne, rowTwo, rowThree,
          rowFour, rowFive, rowSix, inputFirst, inputSecond, inputThird, avatar, scrollView,
          rowSeven, rowEight, rowNine, rowTen, rowEleven, rowTwelve, rowThirteen, rowFourteen,
          rowFifteen, rowSixteen, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix,
          labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve, submitButton,
          hintOne, hintTwo);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
