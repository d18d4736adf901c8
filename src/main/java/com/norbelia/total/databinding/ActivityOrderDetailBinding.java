/*
 * Holds typed references to the views of the order detail layout, so callers can reach each one
 * without looking it up again. Either inflate overload inflates the layout resource, optionally
 * adds the new tree to a parent, and hands it to bind; bind can also wrap a tree that already
 * exists. bind resolves 29 child views by id in a fixed order and builds an instance only when
 * every lookup succeeds. Otherwise it throws NullPointerException naming the first id it could not
 * find. All fields are final and set once in the private constructor, so the references never
 * change after bind returns.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is a
 * non-null view found under the same root.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The root view itself; it is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGoodsDetail;

  @NonNull
  public final ConstraintLayout clReceiptText;

  @NonNull
  public final ConstraintLayout clShippingAddress;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RoundTextView tvBuyAgain;

  @NonNull
  public final RoundTextView tvChange;

  @NonNull
  public final RoundTextView tvCopyOrderId;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeliverytime;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final RoundTextView tvExpressNoCopy;

  @NonNull
  public final TextView tvIntegralTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePhoneArea;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final RoundTextView tvReceiptGoods;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTransactiontime;

  @NonNull
  public final RoundTextView tvViewLogistics;

  /**
   * Stores each view as given. The arguments must follow this parameter order exactly: many
   * neighbouring parameters share a type, so a swapped pair would still compile but wire the wrong
   * view.
   */
  private ActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar agToolbar, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clGoodsDetail, @NonNull ConstraintLayout clReceiptText,
      @NonNull ConstraintLayout clShippingAddress, @NonNull View divider3,
      @NonNull View divider4, @NonNull ImageView icon, @NonNull ImageView ivLocation,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddress,
      @NonNull RoundTextView tvBuyAgain, @NonNull RoundTextView tvChange,
      @NonNull RoundTextView tvCopyOrderId, @NonNull TextView tvCount,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDeliverytime,
      @NonNull TextView tvExpress, @NonNull TextView tvExpressNo,
      @NonNull RoundTextView tvExpressNoCopy, @NonNull TextView tvIntegralTop,
      @NonNull TextView tvName, @NonNull TextView tvNamePhoneArea, @NonNull TextView tvOrderId,
      @NonNull TextView tvPayType, @NonNull RoundTextView tvReceiptGoods,
      @NonNull TextView tvSubName, @NonNull TextView tvTransactiontime,
      @NonNull RoundTextView tvViewLogistics) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.clBottom = clBottom;
    this.clGoodsDetail = clGoodsDetail;
    this.clReceiptText = clReceiptText;
    this.clShippingAddress = clShippingAddress;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.icon = icon;
    this.ivLocation = ivLocation;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvBuyAgain = tvBuyAgain;
    this.tvChange = tvChange;
    this.tvCopyOrderId = tvCopyOrderId;
    this.tvCount = tvCount;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliverytime = tvDeliverytime;
    this.tvExpress = tvExpress;
    this.tvExpressNo = tvExpressNo;
    this.tvExpressNoCopy = tvExpressNoCopy;
    this.tvIntegralTop = tvIntegralTop;
    this.tvName = tvName;
    this.tvNamePhoneArea = tvNamePhoneArea;
    this.tvOrderId = tvOrderId;
    this.tvPayType = tvPayType;
    this.tvReceiptGoods = tvReceiptGoods;
    this.tvSubName = tvSubName;
    this.tvTransactiontime = tvTransactiontime;
    this.tvViewLogistics = tvViewLogistics;
  }

  /**
   * Returns the root as a ConstraintLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root is not in any hierarchy and the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only so the root gets layout params of the parent's type;
   * attaching is done separately with addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing and bind throws, the root has
    // already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but that is checked by the cast at construction, which
   * runs only after all 29 lookups have passed. A missing child is therefore reported before a
   * wrong root type.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id still names the view that was not found.
    // For example, if ag_toolbar is found but clBottom is not, the block is left with id equal to
    // R.id.clBottom, and the later checks never run.
    missingId: {
      id = R.id.ag_toolbar;
      // The lookup's result type is taken from the variable it is assigned to, so a view with this
      // id but a different class fails with ClassCastException here rather than coming back as
      // null.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clGoodsDetail;
      ConstraintLayout clGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (clGoodsDetail == null) {
        break missingId;
      }

      id = R.id.clReceiptText;
      ConstraintLayout clReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (clReceiptText == null) {
        break missingId;
      }

      id = R.id.clShippingAddress;
      ConstraintLayout clShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (clShippingAddress == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The scroll container is a child found by id like the others; the lookups do not depend on
      // each other, so their order only decides which missing id is reported first.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBuyAgain;
      RoundTextView tvBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAgain == null) {
        break missingId;
      }

      id = R.id.tvChange;
      RoundTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderId;
      RoundTextView tvCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderId == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeliverytime;
      TextView tvDeliverytime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverytime == null) {
        break missingId;
      }

      id = R.id.tvExpress;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tvExpressNo;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tvExpressNoCopy;
      // tvExpressNoCopy is a RoundTextView, unlike tvExpressNo, so a plain TextView with this id
      // would fail the assignment cast.
      RoundTextView tvExpressNoCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNoCopy == null) {
        break missingId;
      }

      id = R.id.tvIntegralTop;
      TextView tvIntegralTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNamePhoneArea;
      TextView tvNamePhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhoneArea == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvReceiptGoods;
      RoundTextView tvReceiptGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptGoods == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvTransactiontime;
      TextView tvTransactiontime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactiontime == null) {
        break missingId;
      }

      id = R.id.tvViewLogistics;
      RoundTextView tvViewLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLogistics == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned views; the root cast to ConstraintLayout happens
      // here, and no partly filled binding can escape.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, agToolbar, clBottom,
          clGoodsDetail, clReceiptText, clShippingAddress, divider3, divider4, icon, ivLocation,
          scrollView, tvAddress, tvBuyAgain, tvChange, tvCopyOrderId, tvCount, tvCreateTime,
          tvDeliverytime, tvExpress, tvExpressNo, tvExpressNoCopy, tvIntegralTop, tvName,
          tvNamePhoneArea, tvOrderId, tvPayType, tvReceiptGoods, tvSubName, tvTransactiontime,
          tvViewLogistics);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as NullPointerException, matching the @NonNull declarations of the
    // fields that could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
