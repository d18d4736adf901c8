/*
 * Wraps the views of the activity_integral_system layout so callers reach them as typed fields
 * instead of repeated lookups. Callers get an instance through inflate, which builds the view tree
 * and hands its root to bind, or they call bind directly on a tree that already exists. bind looks
 * up each required child by ID in a fixed order and throws on the first one that is absent, so
 * every public field of a returned instance is non-null. The root must be a ScrollView, since bind
 * casts it to one.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.StatusBarHeightView;

public final class ActivityIntegralSystemBinding implements ViewBinding {
  /**
   * Top of the layout, handed out by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvAds;

  @NonNull
  public final CardView cvAiExchangeVip;

  @NonNull
  public final CardView cvAiGift;

  @NonNull
  public final CardView cvAiOrderList;

  @NonNull
  public final CardView cvAiPointsDetail;

  @NonNull
  public final CardView cvAiShippingAddress;

  @NonNull
  public final CardView cvAiWithDraw;

  @NonNull
  public final CardView cvIntegral;

  @NonNull
  public final FrameLayout flAds;

  /**
   * Bound from R.id.iv_header_close, whose spelling differs from this field's name.
   */
  @NonNull
  public final ImageView ivHeaderClose;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityIntegralSystemBinding(@NonNull ScrollView rootView, @NonNull CardView cvAds,
      @NonNull CardView cvAiExchangeVip, @NonNull CardView cvAiGift,
      @NonNull CardView cvAiOrderList, @NonNull CardView cvAiPointsDetail,
      @NonNull CardView cvAiShippingAddress, @NonNull CardView cvAiWithDraw,
      @NonNull CardView cvIntegral, @NonNull FrameLayout flAds, @NonNull ImageView ivHeaderClose,
      @NonNull LinearLayout llTop, @NonNull StatusBarHeightView statusBarHeight) {
    this.rootView = rootView;
    this.cvAds = cvAds;
    this.cvAiExchangeVip = cvAiExchangeVip;
    this.cvAiGift = cvAiGift;
    this.cvAiOrderList = cvAiOrderList;
    this.cvAiPointsDetail = cvAiPointsDetail;
    this.cvAiShippingAddress = cvAiShippingAddress;
    this.cvAiWithDraw = cvAiWithDraw;
    this.cvIntegral = cvIntegral;
    this.flAds = flAds;
    this.ivHeaderClose = ivHeaderClose;
    this.llTop = llTop;
    this.statusBarHeight = statusBarHeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached, so the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; attaching is done by hand below. If attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_integral_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralSystemBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the error below; the
    // return inside is reached only when all twelve children are found. For example, if cvAds and
    // cvAiExchangeVip are found but cvAiGift is not, id is R.id.cvAiGift when the block ends, even
    // if later views are missing too.
    missingId: {
      id = R.id.cvAds;
      // findChildViewById searches the children of rootView; a match of another type makes the
      // cast throw ClassCastException instead of reaching the null check.
      CardView cvAds = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAds == null) {
        break missingId;
      }

      id = R.id.cvAiExchangeVip;
      CardView cvAiExchangeVip = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAiExchangeVip == null) {
        break missingId;
      }

      id = R.id.cvAiGift;
      CardView cvAiGift = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAiGift == null) {
        break missingId;
      }

      id = R.id.cvAiOrderList;
      CardView cvAiOrderList = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAiOrderList == null) {
        break missingId;
      }

      id = R.id.cvAiPointsDetail;
      CardView cvAiPointsDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAiPointsDetail == null) {
        break missingId;
      }

      id = R.id.cvAiShippingAddress;
      CardView cvAiShippingAddress = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAiShippingAddress == null) {
        break missingId;
      }

      id = R.id.cvAiWithDraw;
      CardView cvAiWithDraw = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAiWithDraw == null) {
        break missingId;
      }

      id = R.id.cvIntegral;
      CardView cvIntegral = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvIntegral == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.iv_header_close;
      ImageView ivHeaderClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderClose == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight =
          (StatusBarHeightView) ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      // Casting rootView to ScrollView throws ClassCastException if bind is given a tree with
      // another kind of root.
      return new ActivityIntegralSystemBinding((ScrollView) rootView, cvAds, cvAiExchangeVip,
          cvAiGift, cvAiOrderList, cvAiPointsDetail, cvAiShippingAddress, cvAiWithDraw, cvIntegral,
          flAds, ivHeaderClose, llTop, statusBarHeight);
    }
    // getResourceName yields the full package:type/entry name of the missing ID, which goes into
    // the message so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
