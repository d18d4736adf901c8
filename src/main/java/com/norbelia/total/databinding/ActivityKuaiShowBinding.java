/*
 * Holds the single required child of the activity_kuai_show layout, a FrameLayout with ID flAkS
 * beneath a FrameLayout root. inflate builds the tree and passes its root to bind, which throws if
 * that child is absent, so flAkS is never null in a returned instance.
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

public final class ActivityKuaiShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAkS;

  private ActivityKuaiShowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAkS) {
    this.rootView = rootView;
    this.flAkS = flAkS;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKuaiShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuaiShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_kuai_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuaiShowBinding bind(@NonNull View rootView) {
    int id = R.id.flAkS;
    FrameLayout flAkS = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    // With only one required view there is no labeled block; the error is thrown right here and
    // carries the ID's full resource name.
    if (flAkS == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException unless the tree's top view is a FrameLayout.
    return new ActivityKuaiShowBinding((FrameLayout) rootView, flAkS);
  }
}
