/*
 * Binds the about screen's layout. inflate turns R.layout.activity_about into views, bind looks up
 * each required child by id, and the private constructor stores the results. bind checks the
 * children in a fixed order and stops at the first missing one. It then throws a
 * NullPointerException naming that view's resource id, so a binding is either complete or not made
 * at all.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.SettingItemCheckableView;

/**
 * Holds the views of R.layout.activity_about under a LinearLayout root. Fields are assigned once
 * and are never null.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar agToolbar;
  @NonNull
  public final LinearLayout llAdSetting;
  /**
   * mContactServiceView and mHelpDivider are typed only as View, so any view class under those ids
   * binds.
   */
  @NonNull
  public final View mContactServiceView;
  @NonNull
  public final View mHelpDivider;
  @NonNull
  public final LinearLayout mLLAnGuoMarket;
  @NonNull
  public final LinearLayout mLLFiveStar;
  @NonNull
  public final LinearLayout mLLIntegral;
  @NonNull
  public final LinearLayout mLLOpenVip;
  /**
   * The SettingItemCheckableView fields need that class or a subclass under their ids. Any other
   * view class there makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final SettingItemCheckableView mSiADSetting;
  @NonNull
  public final SettingItemCheckableView mSiCAnGuoMarket;
  @NonNull
  public final SettingItemCheckableView mSiCContactService;
  @NonNull
  public final SettingItemCheckableView mSiCFeedBack;
  @NonNull
  public final SettingItemCheckableView mSiCGiceOpenVip;
  @NonNull
  public final SettingItemCheckableView mSiCGicePraise;
  @NonNull
  public final SettingItemCheckableView mSiCGiceWeather;
  @NonNull
  public final SettingItemCheckableView mSiCHelp;
  @NonNull
  public final SettingItemCheckableView mSiCIntegral;
  @NonNull
  public final SettingItemCheckableView mSiCPocicy;
  @NonNull
  public final SettingItemCheckableView mSiCUserAgree;
  @NonNull
  public final SettingItemCheckableView mSiCVCheckUpdate;
  @NonNull
  public final TextView tvAppName;
  @NonNull
  public final TextView tvRegistrationNumber;
  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar, @NonNull
      LinearLayout llAdSetting, @NonNull View mContactServiceView, @NonNull View mHelpDivider, @NonNull
      LinearLayout mLLAnGuoMarket, @NonNull LinearLayout mLLFiveStar, @NonNull LinearLayout mLLIntegral,
      @NonNull LinearLayout mLLOpenVip, @NonNull SettingItemCheckableView mSiADSetting, @NonNull
      SettingItemCheckableView mSiCAnGuoMarket, @NonNull SettingItemCheckableView mSiCContactService,
      @NonNull SettingItemCheckableView mSiCFeedBack, @NonNull SettingItemCheckableView mSiCGiceOpenVip,
      @NonNull SettingItemCheckableView mSiCGicePraise, @NonNull SettingItemCheckableView
      mSiCGiceWeather, @NonNull SettingItemCheckableView mSiCHelp, @NonNull SettingItemCheckableView
      mSiCIntegral, @NonNull SettingItemCheckableView mSiCPocicy, @NonNull SettingItemCheckableView
      mSiCUserAgree, @NonNull SettingItemCheckableView mSiCVCheckUpdate, @NonNull TextView tvAppName,
      @NonNull TextView tvRegistrationNumber, @NonNull TextView tvVersionName) {
    // Plain assignments with no checks of their own.
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.llAdSetting = llAdSetting;
    this.mContactServiceView = mContactServiceView;
    this.mHelpDivider = mHelpDivider;
    this.mLLAnGuoMarket = mLLAnGuoMarket;
    this.mLLFiveStar = mLLFiveStar;
    this.mLLIntegral = mLLIntegral;
    this.mLLOpenVip = mLLOpenVip;
    this.mSiADSetting = mSiADSetting;
    this.mSiCAnGuoMarket = mSiCAnGuoMarket;
    this.mSiCContactService = mSiCContactService;
    this.mSiCFeedBack = mSiCFeedBack;
    this.mSiCGiceOpenVip = mSiCGiceOpenVip;
    this.mSiCGicePraise = mSiCGicePraise;
    this.mSiCGiceWeather = mSiCGiceWeather;
    this.mSiCHelp = mSiCHelp;
    this.mSiCIntegral = mSiCIntegral;
    this.mSiCPocicy = mSiCPocicy;
    this.mSiCUserAgree = mSiCUserAgree;
    this.mSiCVCheckUpdate = mSiCVCheckUpdate;
    this.tvAppName = tvAppName;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the bound root typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it. bind then always
    // receives the root before it is added anywhere.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException. addView keeps the layout params inflate already set on the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Labelled block: each null lookup breaks out to the throw below, and getting through every
    // lookup returns the binding.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first of them, starting with the toolbar.
      id = R.id.ag_toolbar;
      // Searches the views under rootView for this id and casts the result to the declared type.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.llAdSetting;
      LinearLayout llAdSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAdSetting == null) {
        break missingId;
      }

      id = R.id.mContactServiceView;
      View mContactServiceView = ViewBindings.findChildViewById(rootView, id);
      if (mContactServiceView == null) {
        break missingId;
      }

      id = R.id.mHelpDivider;
      View mHelpDivider = ViewBindings.findChildViewById(rootView, id);
      if (mHelpDivider == null) {
        break missingId;
      }

      id = R.id.mLLAnGuoMarket;
      LinearLayout mLLAnGuoMarket = ViewBindings.findChildViewById(rootView, id);
      if (mLLAnGuoMarket == null) {
        break missingId;
      }

      id = R.id.mLLFiveStar;
      LinearLayout mLLFiveStar = ViewBindings.findChildViewById(rootView, id);
      if (mLLFiveStar == null) {
        break missingId;
      }

      id = R.id.mLLIntegral;
      LinearLayout mLLIntegral = ViewBindings.findChildViewById(rootView, id);
      if (mLLIntegral == null) {
        break missingId;
      }

      id = R.id.mLLOpenVip;
      LinearLayout mLLOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mLLOpenVip == null) {
        break missingId;
      }

      // From here to mSiCVCheckUpdate each lookup expects SettingItemCheckableView; a missing id
      // takes the same break.
      id = R.id.mSiADSetting;
      SettingItemCheckableView mSiADSetting = ViewBindings.findChildViewById(rootView, id);
      if (mSiADSetting == null) {
        break missingId;
      }

      id = R.id.mSiCAnGuoMarket;
      SettingItemCheckableView mSiCAnGuoMarket = ViewBindings.findChildViewById(rootView, id);
      if (mSiCAnGuoMarket == null) {
        break missingId;
      }

      id = R.id.mSiCContactService;
      SettingItemCheckableView mSiCContactService = ViewBindings.findChildViewById(rootView, id);
      if (mSiCContactService == null) {
        break missingId;
      }

      id = R.id.mSiCFeedBack;
      SettingItemCheckableView mSiCFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (mSiCFeedBack == null) {
        break missingId;
      }

      id = R.id.mSiCGiceOpenVip;
      SettingItemCheckableView mSiCGiceOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGiceOpenVip == null) {
        break missingId;
      }

      id = R.id.mSiCGicePraise;
      SettingItemCheckableView mSiCGicePraise = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGicePraise == null) {
        break missingId;
      }

      id = R.id.mSiCGiceWeather;
      SettingItemCheckableView mSiCGiceWeather = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGiceWeather == null) {
        break missingId;
      }

      id = R.id.mSiCHelp;
      SettingItemCheckableView mSiCHelp = ViewBindings.findChildViewById(rootView, id);
      if (mSiCHelp == null) {
        break missingId;
      }

      id = R.id.mSiCIntegral;
      SettingItemCheckableView mSiCIntegral = ViewBindings.findChildViewById(rootView, id);
      if (mSiCIntegral == null) {
        break missingId;
      }

      id = R.id.mSiCPocicy;
      SettingItemCheckableView mSiCPocicy = ViewBindings.findChildViewById(rootView, id);
      if (mSiCPocicy == null) {
        break missingId;
      }

      id = R.id.mSiCUserAgree;
      SettingItemCheckableView mSiCUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (mSiCUserAgree == null) {
        break missingId;
      }

      id = R.id.mSiCVCheckUpdate;
      SettingItemCheckableView mSiCVCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mSiCVCheckUpdate == null) {
        break missingId;
      }

      // The last three are TextViews, and any TextView subclass under these ids also binds.
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvRegistrationNumber;
      TextView tvRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view with another root class throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, agToolbar, llAdSetting,
          mContactServiceView, mHelpDivider, mLLAnGuoMarket, mLLFiveStar, mLLIntegral, mLLOpenVip,
          mSiADSetting, mSiCAnGuoMarket, mSiCContactService, mSiCFeedBack, mSiCGiceOpenVip,
          mSiCGicePraise, mSiCGiceWeather, mSiCHelp, mSiCIntegral, mSiCPocicy, mSiCUserAgree,
          mSiCVCheckUpdate, tvAppName, tvRegistrationNumber, tvVersionName);
    }
    // getResourceName turns the int id into its package:type/name form, ending in id/ag_toolbar
    // for the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
