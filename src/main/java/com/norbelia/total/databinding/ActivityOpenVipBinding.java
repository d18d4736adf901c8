/*
 * Gives typed access to the views of the activity_open_vip layout: two RadioGroups, seven
 * RadioButtons, and a mix of text, image and rounded views under a LinearLayout root. inflate
 * builds the tree and forwards the root to bind, and bind can also be called on a tree made
 * elsewhere. bind looks up twenty-six children by ID in a fixed order and throws
 * NullPointerException naming the first absent one, so a returned instance has every field set.
 * Nothing here reads or changes view state; the fields are plain references for callers to use.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundLinearLayout;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * aovRG and aovRGPay are separate RadioGroups, each looked up on its own; which RadioButtons sit
   * inside each one is decided by the layout, not here.
   */
  @NonNull
  public final RadioGroup aovRG;

  @NonNull
  public final RadioGroup aovRGPay;

  @NonNull
  public final RadioButton aviRadio0;

  @NonNull
  public final RadioButton aviRadio1;

  @NonNull
  public final RadioButton aviRadio2;

  @NonNull
  public final RadioButton aviRadio3;

  @NonNull
  public final RadioButton aviRadio4;

  @NonNull
  public final RadioButton aviRadioPay1;

  @NonNull
  public final RadioButton aviRadioPay2;

  @NonNull
  public final TextView idDeviceInfo;

  @NonNull
  public final TextView idImportantTips;

  /**
   * Typed as the custom RoundTextView, as is tvPay; bind casts to that class, so the layout must
   * use it for both IDs.
   */
  @NonNull
  public final RoundTextView idLoginLogout;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivFirstAid;

  /**
   * Bound from R.id.iv_header_close; tvAovPhone and tvVipDesc likewise come from the underscored
   * IDs tv_aov_phone and tv_vip_desc.
   */
  @NonNull
  public final ImageView ivHeaderClose;

  @NonNull
  public final LinearLayout mAOVLLPAY;

  @NonNull
  public final TextView mAOVTvTitle;

  @NonNull
  public final TextView mAOVTvVipDays;

  /**
   * Typed as the custom RoundLinearLayout, so the view with this ID must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout rlImportantTIps;

  @NonNull
  public final TextView tvAgreeToTermsOfUse;

  @NonNull
  public final TextView tvAgreeToTermsOfUse2;

  @NonNull
  public final TextView tvAovPhone;

  @NonNull
  public final TextView tvDestroyAccount;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView vipTips;

  /**
   * Private; bind is its only caller and passes only views it has checked for null, in the same
   * order as the fields.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup aovRG,
      @NonNull RadioGroup aovRGPay, @NonNull RadioButton aviRadio0, @NonNull RadioButton aviRadio1,
      @NonNull RadioButton aviRadio2, @NonNull RadioButton aviRadio3, @NonNull RadioButton aviRadio4,
      @NonNull RadioButton aviRadioPay1, @NonNull RadioButton aviRadioPay2,
      @NonNull TextView idDeviceInfo, @NonNull TextView idImportantTips,
      @NonNull RoundTextView idLoginLogout, @NonNull ImageView ivCopy, @NonNull ImageView ivFirstAid,
      @NonNull ImageView ivHeaderClose, @NonNull LinearLayout mAOVLLPAY,
      @NonNull TextView mAOVTvTitle, @NonNull TextView mAOVTvVipDays,
      @NonNull RoundLinearLayout rlImportantTIps, @NonNull TextView tvAgreeToTermsOfUse,
      @NonNull TextView tvAgreeToTermsOfUse2, @NonNull TextView tvAovPhone,
      @NonNull TextView tvDestroyAccount, @NonNull RoundTextView tvPay, @NonNull TextView tvVipDesc,
      @NonNull TextView vipTips) {
    this.rootView = rootView;
    this.aovRG = aovRG;
    this.aovRGPay = aovRGPay;
    this.aviRadio0 = aviRadio0;
    this.aviRadio1 = aviRadio1;
    this.aviRadio2 = aviRadio2;
    this.aviRadio3 = aviRadio3;
    this.aviRadio4 = aviRadio4;
    this.aviRadioPay1 = aviRadioPay1;
    this.aviRadioPay2 = aviRadioPay2;
    this.idDeviceInfo = idDeviceInfo;
    this.idImportantTips = idImportantTips;
    this.idLoginLogout = idLoginLogout;
    this.ivCopy = ivCopy;
    this.ivFirstAid = ivFirstAid;
    this.ivHeaderClose = ivHeaderClose;
    this.mAOVLLPAY = mAOVLLPAY;
    this.mAOVTvTitle = mAOVTvTitle;
    this.mAOVTvVipDays = mAOVTvVipDays;
    this.rlImportantTIps = rlImportantTIps;
    this.tvAgreeToTermsOfUse = tvAgreeToTermsOfUse;
    this.tvAgreeToTermsOfUse2 = tvAgreeToTermsOfUse2;
    this.tvAovPhone = tvAovPhone;
    this.tvDestroyAccount = tvDestroyAccount;
    this.tvPay = tvPay;
    this.tvVipDesc = tvVipDesc;
    this.vipTips = vipTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the caller must add getRoot() to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params; attaching happens below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it is the ID of the missing view.
    int id;
    // Every lookup breaks out of this block on null, jumping past the return to the error at its
    // end. The checks run in field order, so if aovRG, aovRGPay and aviRadio0 through aviRadio4
    // are present but aviRadioPay1 is not, the error names aviRadioPay1 even if later views are
    // missing too.
    missingId: {
      id = R.id.aovRG;
      RadioGroup aovRG = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (aovRG == null) {
        break missingId;
      }

      id = R.id.aovRGPay;
      RadioGroup aovRGPay = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (aovRGPay == null) {
        break missingId;
      }

      id = R.id.aviRadio0;
      RadioButton aviRadio0 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadio0 == null) {
        break missingId;
      }

      id = R.id.aviRadio1;
      RadioButton aviRadio1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadio1 == null) {
        break missingId;
      }

      id = R.id.aviRadio2;
      RadioButton aviRadio2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadio2 == null) {
        break missingId;
      }

      id = R.id.aviRadio3;
      RadioButton aviRadio3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadio3 == null) {
        break missingId;
      }

      id = R.id.aviRadio4;
      RadioButton aviRadio4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadio4 == null) {
        break missingId;
      }

      id = R.id.aviRadioPay1;
      RadioButton aviRadioPay1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadioPay1 == null) {
        break missingId;
      }

      id = R.id.aviRadioPay2;
      RadioButton aviRadioPay2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (aviRadioPay2 == null) {
        break missingId;
      }

      id = R.id.idDeviceInfo;
      TextView idDeviceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idDeviceInfo == null) {
        break missingId;
      }

      id = R.id.idImportantTips;
      TextView idImportantTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idImportantTips == null) {
        break missingId;
      }

      id = R.id.idLoginLogout;
      // findChildViewById returns a plain View, and the cast to RoundTextView throws
      // ClassCastException before the null check if a view of another type carries this ID.
      RoundTextView idLoginLogout = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (idLoginLogout == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivFirstAid;
      ImageView ivFirstAid = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstAid == null) {
        break missingId;
      }

      id = R.id.iv_header_close;
      ImageView ivHeaderClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderClose == null) {
        break missingId;
      }

      id = R.id.mAOVLLPAY;
      LinearLayout mAOVLLPAY = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mAOVLLPAY == null) {
        break missingId;
      }

      id = R.id.mAOVTvTitle;
      TextView mAOVTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mAOVTvTitle == null) {
        break missingId;
      }

      id = R.id.mAOVTvVipDays;
      TextView mAOVTvVipDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mAOVTvVipDays == null) {
        break missingId;
      }

      id = R.id.rlImportantTIps;
      RoundLinearLayout rlImportantTIps =
          (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlImportantTIps == null) {
        break missingId;
      }

      id = R.id.tvAgreeToTermsOfUse;
      TextView tvAgreeToTermsOfUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeToTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvAgreeToTermsOfUse2;
      TextView tvAgreeToTermsOfUse2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeToTermsOfUse2 == null) {
        break missingId;
      }

      id = R.id.tv_aov_phone;
      TextView tvAovPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAovPhone == null) {
        break missingId;
      }

      id = R.id.tvDestroyAccount;
      TextView tvDestroyAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyAccount == null) {
        break missingId;
      }

      id = R.id.tvPay;
      RoundTextView tvPay = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.vipTips;
      TextView vipTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the root cast throws ClassCastException
      // unless rootView is a LinearLayout.
      return new ActivityOpenVipBinding((LinearLayout) rootView, aovRG, aovRGPay, aviRadio0,
          aviRadio1, aviRadio2, aviRadio3, aviRadio4, aviRadioPay1, aviRadioPay2, idDeviceInfo,
          idImportantTips, idLoginLogout, ivCopy, ivFirstAid, ivHeaderClose, mAOVLLPAY, mAOVTvTitle,
          mAOVTvVipDays, rlImportantTIps, tvAgreeToTermsOfUse, tvAgreeToTermsOfUse2, tvAovPhone,
          tvDestroyAccount, tvPay, tvVipDesc, vipTips);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message; since
    // this throws whenever a required view is absent, inflate and bind never return a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
