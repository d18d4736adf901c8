/*
 * Holds the two views of a splash layout under a RelativeLayout root: a RoundTextView and a
 * FrameLayout container. inflate produces the tree and delegates to bind. bind looks up iv_no_ads
 * and then splash_container, and throws NullPointerException naming whichever one is missing
 * first.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivitySplashGromoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView ivNoAds;

  @NonNull
  public final FrameLayout splashContainer;

  /**
   * Private; bind calls it only after both lookups have returned views.
   */
  private ActivitySplashGromoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView ivNoAds, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.ivNoAds = ivNoAds;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashGromoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to inflate. It must be non-null when attachToParent is
   * true, and the root is added before bind runs.
   */
  @NonNull
  public static ActivitySplashGromoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_gromore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashGromoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, only iv_no_ads is reported, because the block is left at the
    // first failed lookup.
    missingId: {
      id = R.id.iv_no_ads;
      RoundTextView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after both lookups succeed; a different root type throws
      // ClassCastException here.
      return new ActivitySplashGromoreBinding((RelativeLayout) rootView, ivNoAds, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
