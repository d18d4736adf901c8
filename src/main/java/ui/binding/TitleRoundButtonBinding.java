/*
 * Binds a layout made of a LinearLayout root, two RoundTextView buttons, a TitleLayout and a
 * TextView label into final fields. bind checks the four children in order and throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads inflate the
 * layout and attach it only when asked.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.love.view.TitleLayout;
import com.norbelia.total.view.round.RoundTextView;

import app.component.IdRes;
import app.component.LayoutIds;

public final class TitleRoundButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the view passed to bind only after all four lookups
   * succeed.
   */
  private final LinearLayout rootView;

  public final RoundTextView firstButton;

  public final RoundTextView secondButton;

  public final TitleLayout titleLayout;

  public final TextView label;

  /**
   * The two RoundTextView parameters are adjacent, so the compiler does not catch them passed in
   * swapped order.
   */
  private TitleRoundButtonBinding(LinearLayout rootView, RoundTextView firstButton,
      RoundTextView secondButton, TitleLayout titleLayout, TextView label) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleLayout = titleLayout;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from one.
   */
  public static TitleRoundButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleRoundButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is the separate step
    // below.
    View root = inflater.inflate(LayoutIds.title_round_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these four ids. The root must be a LinearLayout, but
   * that is checked only by the final cast.
   */
  public static TitleRoundButtonBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    missingId: {
      // If both buttons are missing, only title_round_first_button is reported, because it is
      // checked first.
      id = IdRes.title_round_first_button;
      RoundTextView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = IdRes.title_round_second_button;
      RoundTextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = IdRes.title_round_title;
      TitleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = IdRes.title_round_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TitleRoundButtonBinding((LinearLayout) rootView, firstButton, secondButton,
          titleLayout, label);
    }
    // id is the one whose lookup just returned null; its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
