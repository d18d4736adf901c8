/*
 * Binds the dialog_confirm_or_cancel layout: a ConstraintLayout root with a Barrier, a
 * CircleImageView icon, two RoundTextView actions (tvAffirm and tvCancel), three TextViews and a
 * plain View at the bottom. Either inflate overload builds the tree and ends in bind. bind looks
 * up the eight children in a fixed order and throws a NullPointerException naming the first
 * missing id, so a returned binding holds all eight. Some ids, such as iv_tip_icon and tv_affirm,
 * share names with the dialog_confirm binding, but here those fields have different view types.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogConfirmOrCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper. It is still a required lookup, so a layout without
   * barrier_action_bottom makes bind throw.
   */
  @NonNull
  public final Barrier barrierActionBottom;

  @NonNull
  public final CircleImageView ivTipIcon;

  @NonNull
  public final RoundTextView tvAffirm;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvTipDesc;

  /**
   * Field and id keep the spelling Samll, so the layout must declare tv_tip_samll.
   */
  @NonNull
  public final TextView tvTipSamll;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final View viewBottom;

  /**
   * The nine views arrive positionally, in bind's lookup order. Several share a type, so a
   * reordering would compile but misassign views.
   */
  private DialogConfirmOrCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierActionBottom, @NonNull CircleImageView ivTipIcon,
      @NonNull RoundTextView tvAffirm, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvTipDesc, @NonNull TextView tvTipSamll, @NonNull TextView tvTipTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.barrierActionBottom = barrierActionBottom;
    this.ivTipIcon = ivTipIcon;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvTipDesc = tvTipDesc;
    this.tvTipSamll = tvTipSamll;
    this.tvTipTitle = tvTipTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmOrCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmOrCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_confirm_or_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmOrCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search starts with the barrier, so a layout missing both the barrier and the icon
      // reports barrier_action_bottom.
      id = R.id.barrier_action_bottom;
      Barrier barrierActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierActionBottom == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      // A view with id iv_tip_icon must be a CircleImageView here; any other class fails this
      // assignment with ClassCastException.
      CircleImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      // Both action views must be RoundTextView instances, not plain TextViews.
      RoundTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_samll;
      TextView tvTipSamll = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSamll == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Typed as View, so any view class with id view_bottom is accepted.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The root must be a ConstraintLayout, or this cast throws.
      return new DialogConfirmOrCancelBinding((ConstraintLayout) rootView, barrierActionBottom,
          ivTipIcon, tvAffirm, tvCancel, tvTipDesc, tvTipSamll, tvTipTitle, viewBottom);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
