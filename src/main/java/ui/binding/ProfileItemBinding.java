/*
 * Binds the profile item layout's fifteen required child views into public final fields below a
 * LinearLayout root. bind looks them up in declaration order, from rowOne through labelSix, and
 * stops at the first missing one, reporting its resource name in a NullPointerException. Once
 * every lookup succeeds, the root is cast and the binding is built. The inflate overloads create
 * the view from the profile item layout, attach it only on request, and delegate to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.love.view.TitleLayout;
import com.norbelia.total.view.round.RoundTextView;

import app.component.IdRes;
import app.component.LayoutIds;

public final class ProfileItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only field not filled by a child lookup.
   */
  private final LinearLayout rootView;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final ImageView icon;

  public final LinearLayout rowFour;

  /**
   * Typed as plain View, so bind accepts any view class carrying the divider id without a class
   * mismatch.
   */
  public final View divider;

  public final TitleLayout titleLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final RoundTextView buttonOne;

  public final RoundTextView buttonTwo;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  /**
   * Sixteen positional parameters, with runs of the same type: four LinearLayouts, six TextViews
   * and two RoundTextViews. The argument order in bind must follow this order exactly, because the
   * compiler does not catch a swap between neighbours of the same type.
   */
  private ProfileItemBinding(LinearLayout rootView, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, ImageView icon, LinearLayout rowFour, View divider,
      TitleLayout titleLayout, TextView labelOne, TextView labelTwo, TextView labelThree,
      RoundTextView buttonOne, RoundTextView buttonTwo, TextView labelFour, TextView labelFive,
      TextView labelSix) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.icon = icon;
    this.rowFour = rowFour;
    this.divider = divider;
    this.titleLayout = titleLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from one.
   */
  public static ProfileItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent, when given, only shapes the root's layout params. Any
    // attaching happens in the explicit step below.
    View root = inflater.inflate(LayoutIds.profile_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view whose children carry these ids, not only on one produced by inflate
   * above.
   */
  public static ProfileItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // Results are cast to the declared type on assignment. An existing view of the wrong class
      // throws ClassCastException here instead of being reported as missing.
      id = IdRes.profile_row_one;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = IdRes.profile_row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = IdRes.profile_row_three;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // The only ImageView. A plain TextView under this id would fail the assignment cast, not the
      // null check.
      id = IdRes.profile_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.profile_row_four;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = IdRes.profile_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.profile_title;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = IdRes.profile_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = IdRes.profile_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = IdRes.profile_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Both buttons come after the first three labels, so a missing label among those three is
      // reported before any missing button.
      id = IdRes.profile_button_one;
      RoundTextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = IdRes.profile_button_two;
      RoundTextView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = IdRes.profile_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = IdRes.profile_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Last of fifteen lookups. Reaching the return means every child was found.
      id = IdRes.profile_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed. A non-LinearLayout root with
      // every child present throws ClassCastException here, while one that also lacks a child
      // throws the missing-id exception first.
      return new ProfileItemBinding((LinearLayout) rootView, rowOne, rowTwo, rowThree, icon, rowFour, divider, titleLayout, labelOne, labelTwo, labelThree, buttonOne, buttonTwo, labelFour, labelFive, labelSix);
    }
    // id holds the id whose lookup returned null, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly filled binding: each of the fifteen lookups either succeeds or
    // ends bind here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
