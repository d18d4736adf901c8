/*
 * Gives typed access to the views of the activity_agcontact layout so callers never look them up
 * by ID themselves. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds seventeen child views in a fixed order, casts the root to ScrollView and hands everything
 * to the private constructor. A binding is built only when every lookup succeeds, so each of its
 * final fields is set exactly once and never holds null.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityAgcontactBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type narrows the interface's View to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and every public view field below are non-null for the binding's whole life,
   * because bind calls the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final RoundTextView btAaFeedback;

  @NonNull
  public final CardView cardViewTips;

  @NonNull
  public final RoundTextView copyDesc;

  @NonNull
  public final RoundTextView copyEmail;

  @NonNull
  public final RoundTextView copyQQBtn;

  @NonNull
  public final RoundTextView copyWechatBtn;

  @NonNull
  public final CardView cvAG1;

  @NonNull
  public final CardView cvAG2;

  @NonNull
  public final RoundTextView sendEmailBtn;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmilaContext;

  @NonNull
  public final TextView tvQQContext;

  @NonNull
  public final TextView tvQQTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWechatContext;

  @NonNull
  public final TextView tvWechatTitle;

  /**
   * Private, so bind is the only way to create a binding. It only stores references and does no
   * checking of its own.
   */
  private ActivityAgcontactBinding(@NonNull ScrollView rootView, @NonNull Toolbar agToolbar,
      @NonNull RoundTextView btAaFeedback, @NonNull CardView cardViewTips,
      @NonNull RoundTextView copyDesc, @NonNull RoundTextView copyEmail,
      @NonNull RoundTextView copyQQBtn, @NonNull RoundTextView copyWechatBtn,
      @NonNull CardView cvAG1, @NonNull CardView cvAG2, @NonNull RoundTextView sendEmailBtn,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvEmilaContext, @NonNull TextView tvQQContext,
      @NonNull TextView tvQQTitle, @NonNull TextView tvTips, @NonNull TextView tvWechatContext,
      @NonNull TextView tvWechatTitle) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.btAaFeedback = btAaFeedback;
    this.cardViewTips = cardViewTips;
    this.copyDesc = copyDesc;
    this.copyEmail = copyEmail;
    this.copyQQBtn = copyQQBtn;
    this.copyWechatBtn = copyWechatBtn;
    this.cvAG1 = cvAG1;
    this.cvAG2 = cvAG2;
    this.sendEmailBtn = sendEmailBtn;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmilaContext = tvEmilaContext;
    this.tvQQContext = tvQQContext;
    this.tvQQTitle = tvQQTitle;
    this.tvTips = tvTips;
    this.tvWechatContext = tvWechatContext;
    this.tvWechatTitle = tvWechatTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root that bind received: the view inflate created, or the view a caller
    // passed to bind directly.
    return rootView;
  }

  @NonNull
  public static ActivityAgcontactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityAgcontactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps root as the inflated
    // view itself, whereas LayoutInflater would return the parent if attach were true. Passing
    // parent still lets the root's layout params be made for that container.
    View root = inflater.inflate(R.layout.activity_agcontact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any expected child is absent, even when the root has already been added to
    // parent above.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView. Otherwise the cast at the end throws ClassCastException, and it
   * does so only after all child lookups have succeeded.
   */
  @NonNull
  public static ActivityAgcontactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still set to the view that was not found.
    missingId: {
      // id is set again before each lookup, so at a break it always matches the failing view. If
      // cardViewTips is absent, for example, id holds R.id.cardViewTips and the lookups from
      // copyDesc onward never run.
      id = R.id.ag_toolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.btAaFeedback;
      RoundTextView btAaFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btAaFeedback == null) {
        break missingId;
      }

      id = R.id.cardViewTips;
      CardView cardViewTips = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTips == null) {
        break missingId;
      }

      id = R.id.copyDesc;
      RoundTextView copyDesc = ViewBindings.findChildViewById(rootView, id);
      if (copyDesc == null) {
        break missingId;
      }

      id = R.id.copyEmail;
      RoundTextView copyEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyEmail == null) {
        break missingId;
      }

      id = R.id.copyQQBtn;
      RoundTextView copyQQBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyQQBtn == null) {
        break missingId;
      }

      id = R.id.copyWechatBtn;
      RoundTextView copyWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyWechatBtn == null) {
        break missingId;
      }

      id = R.id.cvAG1;
      CardView cvAG1 = ViewBindings.findChildViewById(rootView, id);
      if (cvAG1 == null) {
        break missingId;
      }

      id = R.id.cvAG2;
      CardView cvAG2 = ViewBindings.findChildViewById(rootView, id);
      if (cvAG2 == null) {
        break missingId;
      }

      id = R.id.sendEmailBtn;
      RoundTextView sendEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailBtn == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvEmilaContext;
      TextView tvEmilaContext = ViewBindings.findChildViewById(rootView, id);
      if (tvEmilaContext == null) {
        break missingId;
      }

      id = R.id.tvQQContext;
      TextView tvQQContext = ViewBindings.findChildViewById(rootView, id);
      if (tvQQContext == null) {
        break missingId;
      }

      id = R.id.tvQQTitle;
      TextView tvQQTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQQTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWechatContext;
      TextView tvWechatContext = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatContext == null) {
        break missingId;
      }

      id = R.id.tvWechatTitle;
      TextView tvWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityAgcontactBinding((ScrollView) rootView, agToolbar, btAaFeedback,
          cardViewTips, copyDesc, copyEmail, copyQQBtn, copyWechatBtn, cvAG1, cvAG2, sendEmailBtn,
          tvEmailTitle, tvEmilaContext, tvQQContext, tvQQTitle, tvTips, tvWechatContext,
          tvWechatTitle);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
