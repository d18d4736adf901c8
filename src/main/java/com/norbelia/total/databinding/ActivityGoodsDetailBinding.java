/*
 * Binds the activity_goods_detail layout, whose root is a ConstraintLayout, to a set of typed,
 * non-null public fields. These cover the containers, groups, dividers, images, a number picker, a
 * list, a pager and many text views. The two inflate methods only produce a root view and pass it
 * to bind. bind looks up every field's view by id in a fixed order, stops at the first one absent,
 * and otherwise passes the whole set to the private constructor. Instances therefore exist only
 * when every required view was found, and their fields are final.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.cesgroup.numpickerview.NumberPickerView;

import com.norbelia.total.R;
import com.norbelia.total.view.StatusBarHeightView;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiptText;

  @NonNull
  public final ConstraintLayout clShippingAddress;

  /**
   * A ConstraintLayout Group is checked and stored like any other view here. Its lookup fails the
   * whole bind if the layout drops it, even though it draws nothing itself.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Button copyWechatBtn;

  @NonNull
  public final CardView cvContent;

  /**
   * The three dividers are typed as plain View. Any view class placed under these ids passes the
   * lookup, since no narrower type is required.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnterArrow;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final NumberPickerView numberPickerView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final StatusBarHeightView statusBarHeight;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvIntegral;

  /**
   * The field name differs from its layout id: it is bound from R.id.tvIntegral_, not from an id
   * named tvIntegral1.
   */
  @NonNull
  public final TextView tvIntegral1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePhoneArea;

  @NonNull
  public final RoundTextView tvPayIntegral;

  @NonNull
  public final TextView tvProductSpecifications;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiver2;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvWechatContext;

  @NonNull
  public final TextView tvWechatTitle;

  @NonNull
  public final ViewPager vpAGD;

  @NonNull
  public final Group wechatGroup;

  /**
   * Private, so the only way to obtain an instance is through bind. Every argument has already
   * been checked for null there, which is what lets the fields carry NonNull.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceiptText, @NonNull ConstraintLayout clShippingAddress,
      @NonNull Group contentGroup, @NonNull Button copyWechatBtn, @NonNull CardView cvContent,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView ivBack, @NonNull ImageView ivEnterArrow, @NonNull ImageView ivLocation,
      @NonNull NumberPickerView numberPickerView, @NonNull RecyclerView rvItems,
      @NonNull StatusBarHeightView statusBarHeight, @NonNull TextView tvAddress,
      @NonNull TextView tvContext, @NonNull TextView tvDetailTitle, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegral1, @NonNull TextView tvName, @NonNull TextView tvNamePhoneArea,
      @NonNull RoundTextView tvPayIntegral, @NonNull TextView tvProductSpecifications,
      @NonNull TextView tvReceiver, @NonNull TextView tvReceiver2, @NonNull TextView tvStock,
      @NonNull TextView tvWechatContext, @NonNull TextView tvWechatTitle,
      @NonNull ViewPager vpAGD, @NonNull Group wechatGroup) {
    this.rootView = rootView;
    this.clReceiptText = clReceiptText;
    this.clShippingAddress = clShippingAddress;
    this.contentGroup = contentGroup;
    this.copyWechatBtn = copyWechatBtn;
    this.cvContent = cvContent;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.ivBack = ivBack;
    this.ivEnterArrow = ivEnterArrow;
    this.ivLocation = ivLocation;
    this.numberPickerView = numberPickerView;
    this.rvItems = rvItems;
    this.statusBarHeight = statusBarHeight;
    this.tvAddress = tvAddress;
    this.tvContext = tvContext;
    this.tvDetailTitle = tvDetailTitle;
    this.tvIntegral = tvIntegral;
    this.tvIntegral1 = tvIntegral1;
    this.tvName = tvName;
    this.tvNamePhoneArea = tvNamePhoneArea;
    this.tvPayIntegral = tvPayIntegral;
    this.tvProductSpecifications = tvProductSpecifications;
    this.tvReceiver = tvReceiver;
    this.tvReceiver2 = tvReceiver2;
    this.tvStock = tvStock;
    this.tvWechatContext = tvWechatContext;
    this.tvWechatTitle = tvWechatTitle;
    this.vpAGD = vpAGD;
    this.wechatGroup = wechatGroup;
  }

  /**
   * Returns the same root object that bind received, so an activity can pass it to setContentView
   * and the fields stay pointing into that hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root has no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call. When a parent is given, it only shapes the root's
    // layout parameters until the explicit addView below runs.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      // Dereferences parent, so calling with attachToParent true and a null parent throws before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // Only the first absent one in this sequence reaches the error message.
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

      // The Group lookup goes through the same search as ordinary views. A layout that moves the
      // group outside rootView's hierarchy makes bind throw here.
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.copyWechatBtn;
      Button copyWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyWechatBtn == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // Because the expected type is View, this step can only fail on a missing id, never on a
      // changed widget class.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEnterArrow;
      ImageView ivEnterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterArrow == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.numberPickerView;
      NumberPickerView numberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.statusBarHeight;
      StatusBarHeightView statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // The id uses the trailing-underscore name while the local and the field use tvIntegral1.
      // Renaming either side needs this line and the field kept in step.
      id = R.id.tvIntegral_;
      TextView tvIntegral1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral1 == null) {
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

      // RoundTextView is a project view type. A plain TextView under this id would not satisfy the
      // typed field.
      id = R.id.tvPayIntegral;
      RoundTextView tvPayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvPayIntegral == null) {
        break missingId;
      }

      id = R.id.tvProductSpecifications;
      TextView tvProductSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpecifications == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiver2;
      TextView tvReceiver2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver2 == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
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

      id = R.id.vpAGD;
      ViewPager vpAGD = ViewBindings.findChildViewById(rootView, id);
      if (vpAGD == null) {
        break missingId;
      }

      // The last lookup. Reaching past it means every earlier id was found, so control falls
      // through to the constructor call and never to the error path below.
      id = R.id.wechatGroup;
      Group wechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (wechatGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A different root class throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, clReceiptText,
          clShippingAddress, contentGroup, copyWechatBtn, cvContent, divider1, divider2, divider3,
          ivBack, ivEnterArrow, ivLocation, numberPickerView, rvItems, statusBarHeight, tvAddress,
          tvContext, tvDetailTitle, tvIntegral, tvIntegral1, tvName, tvNamePhoneArea, tvPayIntegral,
          tvProductSpecifications, tvReceiver, tvReceiver2, tvStock, tvWechatContext, tvWechatTitle,
          vpAGD, wechatGroup);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name. A
    // missing tvStock, for example, yields a message ending in id/tvStock rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
