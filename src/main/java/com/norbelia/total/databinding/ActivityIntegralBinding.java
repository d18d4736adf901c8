/*
 * Binds the activity_integral layout, whose root is a LinearLayout, to typed, non-null fields.
 * These cover two radio groups with their radio buttons, several text views, images, two inner
 * linear layouts, a status-bar view and a RoundTextView. inflate produces the root and hands it to
 * bind. bind searches for each id in a fixed order and either builds the binding through the
 * private constructor or throws naming the first id not found. The fields are final, so one
 * binding stays tied to the one view tree it was built from.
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
import com.norbelia.total.view.StatusBarHeightView;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout root. The cast in bind depends on the layout keeping
   * that root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both radio groups are required by bind independently of the radio buttons. Removing either
   * group from the layout makes binding fail even if its buttons remain.
   */
  @NonNull
  public final RadioGroup aiRG;

  @NonNull
  public final RadioGroup aiRGPay;

  @NonNull
  public final RadioButton aiRadio0;

  @NonNull
  public final RadioButton aiRadio1;

  @NonNull
  public final RadioButton aiRadio2;

  @NonNull
  public final RadioButton aiRadio3;

  @NonNull
  public final RadioButton aiRadio4;

  @NonNull
  public final RadioButton aiRadioPay1;

  @NonNull
  public final RadioButton aiRadioPay2;

  @NonNull
  public final TextView idDeviceInfo;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHeaderClose;

  @NonNull
  public final LinearLayout llIntegralRank;

  @NonNull
  public final LinearLayout maiLLPAY;

  @NonNull
  public final TextView maiTvTitle;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  @NonNull
  public final TextView tvAIIntegral;

  @NonNull
  public final TextView tvAIRanking;

  @NonNull
  public final TextView tvAgreeToTermsOfUse;

  @NonNull
  public final TextView tvIntegralDesc;

  @NonNull
  public final RoundTextView tvPay;

  /**
   * Only bind calls this, after confirming each view is non-null. The constructor itself does no
   * checking and simply stores the references.
   */
  private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup aiRG,
      @NonNull RadioGroup aiRGPay, @NonNull RadioButton aiRadio0, @NonNull RadioButton aiRadio1,
      @NonNull RadioButton aiRadio2, @NonNull RadioButton aiRadio3, @NonNull RadioButton aiRadio4,
      @NonNull RadioButton aiRadioPay1, @NonNull RadioButton aiRadioPay2,
      @NonNull TextView idDeviceInfo, @NonNull ImageView ivCopy,
      @NonNull ImageView ivHeaderClose, @NonNull LinearLayout llIntegralRank,
      @NonNull LinearLayout maiLLPAY, @NonNull TextView maiTvTitle,
      @NonNull StatusBarHeightView statusBarHeight, @NonNull TextView tvAIIntegral,
      @NonNull TextView tvAIRanking, @NonNull TextView tvAgreeToTermsOfUse,
      @NonNull TextView tvIntegralDesc, @NonNull RoundTextView tvPay) {
    this.rootView = rootView;
    this.aiRG = aiRG;
    this.aiRGPay = aiRGPay;
    this.aiRadio0 = aiRadio0;
    this.aiRadio1 = aiRadio1;
    this.aiRadio2 = aiRadio2;
    this.aiRadio3 = aiRadio3;
    this.aiRadio4 = aiRadio4;
    this.aiRadioPay1 = aiRadioPay1;
    this.aiRadioPay2 = aiRadioPay2;
    this.idDeviceInfo = idDeviceInfo;
    this.ivCopy = ivCopy;
    this.ivHeaderClose = ivHeaderClose;
    this.llIntegralRank = llIntegralRank;
    this.maiLLPAY = maiLLPAY;
    this.maiTvTitle = maiTvTitle;
    this.statusBarHeight = statusBarHeight;
    this.tvAIIntegral = tvAIIntegral;
    this.tvAIRanking = tvAIRanking;
    this.tvAgreeToTermsOfUse = tvAgreeToTermsOfUse;
    this.tvIntegralDesc = tvIntegralDesc;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here regardless of the flag. The parent, when present, is used only for
    // layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first one returning null leaves id set to that
      // view's id for the error below.
      id = R.id.aiRG;
      RadioGroup aiRG = ViewBindings.findChildViewById(rootView, id);
      if (aiRG == null) {
        break missingId;
      }

      id = R.id.aiRGPay;
      RadioGroup aiRGPay = ViewBindings.findChildViewById(rootView, id);
      if (aiRGPay == null) {
        break missingId;
      }

      id = R.id.aiRadio0;
      RadioButton aiRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio0 == null) {
        break missingId;
      }

      id = R.id.aiRadio1;
      RadioButton aiRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio1 == null) {
        break missingId;
      }

      id = R.id.aiRadio2;
      RadioButton aiRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio2 == null) {
        break missingId;
      }

      id = R.id.aiRadio3;
      RadioButton aiRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio3 == null) {
        break missingId;
      }

      id = R.id.aiRadio4;
      RadioButton aiRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadio4 == null) {
        break missingId;
      }

      id = R.id.aiRadioPay1;
      RadioButton aiRadioPay1 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadioPay1 == null) {
        break missingId;
      }

      id = R.id.aiRadioPay2;
      RadioButton aiRadioPay2 = ViewBindings.findChildViewById(rootView, id);
      if (aiRadioPay2 == null) {
        break missingId;
      }

      id = R.id.idDeviceInfo;
      TextView idDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (idDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // The layout id uses snake case while the field is camel case. The mapping from
      // iv_header_close to ivHeaderClose exists only on this line and the field declaration.
      id = R.id.iv_header_close;
      ImageView ivHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderClose == null) {
        break missingId;
      }

      id = R.id.llIntegralRank;
      LinearLayout llIntegralRank = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralRank == null) {
        break missingId;
      }

      id = R.id.maiLLPAY;
      LinearLayout maiLLPAY = ViewBindings.findChildViewById(rootView, id);
      if (maiLLPAY == null) {
        break missingId;
      }

      id = R.id.maiTvTitle;
      TextView maiTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (maiTvTitle == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tvAIIntegral;
      TextView tvAIIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvAIIntegral == null) {
        break missingId;
      }

      id = R.id.tvAIRanking;
      TextView tvAIRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvAIRanking == null) {
        break missingId;
      }

      id = R.id.tvAgreeToTermsOfUse;
      TextView tvAgreeToTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeToTermsOfUse == null) {
        break missingId;
      }

      // Same name mapping as above: the layout id tv_integral_desc feeds the field tvIntegralDesc.
      id = R.id.tv_integral_desc;
      TextView tvIntegralDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDesc == null) {
        break missingId;
      }

      // Last required view. Once it is found, no further check stands between the lookups and the
      // constructor call.
      id = R.id.tvPay;
      RoundTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout. Another root class throws
      // ClassCastException after all child lookups have succeeded.
      return new ActivityIntegralBinding((LinearLayout) rootView, aiRG, aiRGPay, aiRadio0,
          aiRadio1, aiRadio2, aiRadio3, aiRadio4, aiRadioPay1, aiRadioPay2, idDeviceInfo, ivCopy,
          ivHeaderClose, llIntegralRank, maiLLPAY, maiTvTitle, statusBarHeight, tvAIIntegral,
          tvAIRanking, tvAgreeToTermsOfUse, tvIntegralDesc, tvPay);
    }
    // Converts the id of the first missing view into its full resource name. For example, a layout
    // without tvAIRanking but with every earlier view reports an id/tvAIRanking entry, and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
