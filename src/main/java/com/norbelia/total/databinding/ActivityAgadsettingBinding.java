/*
 * Binding for the ad-setting layout. inflate produces the root, and bind checks for the toolbar
 * and a CompoundButton by id before building the holder. A missing view ends in a
 * NullPointerException naming its id, so callers never receive a partly filled binding.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Binding for R.layout.activity_agadsetting: a LinearLayout root with the included ag_toolbar and
 * the personalised-ads checkbox.
 */
public final class ActivityAgadsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final CompoundButton checkbox;

  private ActivityAgadsettingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull CompoundButton checkbox) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgadsettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgadsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agadsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgadsettingBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is looked up first, then the checkbox. A break leaves id set to the failing
    // lookup, which the error message below uses.
    missingId: {
      id = R.id.ag_toolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // Declared as CompoundButton, so any CompoundButton subclass carrying this id satisfies the
      // lookup.
      CompoundButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityAgadsettingBinding((LinearLayout) rootView, agToolbar, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
