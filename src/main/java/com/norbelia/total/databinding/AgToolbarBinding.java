/*
 * Wraps the ag_toolbar layout, a single androidx Toolbar that serves both as the root and as
 * agToolbar. Either inflate overload produces that view and hands it to bind, which only checks
 * for null and casts, so binding never fails on a missing child id.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norbelia.total.R;

public final class AgToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar agToolbar;

  private AgToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar agToolbar) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AgToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgToolbarBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message "rootView" instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this one cast object; a root of any other type throws
    // ClassCastException.
    Toolbar agToolbar = (Toolbar) rootView;

    return new AgToolbarBinding((Toolbar) rootView, agToolbar);
  }
}
