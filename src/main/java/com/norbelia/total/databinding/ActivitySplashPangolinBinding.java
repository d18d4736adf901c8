/*
 * Binds a splash layout whose root is a FrameLayout holding a RoundTextView and a second
 * FrameLayout found by id. Both inflate overloads inflate the resource and call bind. bind
 * requires both children and throws NullPointerException naming the first absent id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivitySplashPangolinBinding implements ViewBinding {
  /**
   * Distinct from splashContainer even though both are FrameLayouts: the root is the view passed
   * to bind, and the container is found beneath it by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView ivAspNoAds;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashPangolinBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView ivAspNoAds, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.ivAspNoAds = ivAspNoAds;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPangolinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent is non-null when attachToParent is true. The root is added before bind,
   * so it stays in parent if bind throws.
   */
  @NonNull
  public static ActivitySplashPangolinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_pangolin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPangolinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run iv_asp_no_ads first, then splash_container; the id reported is the first one
    // not found.
    missingId: {
      id = R.id.iv_asp_no_ads;
      RoundTextView ivAspNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivAspNoAds == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass, so a missing child is
      // reported before a wrong root type.
      return new ActivitySplashPangolinBinding((FrameLayout) rootView, ivAspNoAds, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
