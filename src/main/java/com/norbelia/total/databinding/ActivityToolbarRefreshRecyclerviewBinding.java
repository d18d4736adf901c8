/*
 * Holds typed references to the views of the activity_toolbar_refresh_recyclerview layout: a
 * ConstraintLayout root that contains an EmptyState, a SmartRefreshLayout, a RecyclerView and a
 * Toolbar. Both inflate overloads end in bind, and callers can also pass an already inflated root
 * to bind directly. bind resolves every child by resource id and throws an exception naming the
 * first id it cannot find, so any instance it returns carries all four views.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.github.farzadfarazmand.emptystate.EmptyState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityToolbarRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyState emptyStateSample;

  @NonNull
  public final SmartRefreshLayout mAIDRefreshLayout;

  @NonNull
  public final RecyclerView mAIDRv;

  @NonNull
  public final Toolbar tbAID;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityToolbarRefreshRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyState emptyStateSample, @NonNull SmartRefreshLayout mAIDRefreshLayout,
      @NonNull RecyclerView mAIDRv, @NonNull Toolbar tbAID) {
    this.rootView = rootView;
    this.emptyStateSample = emptyStateSample;
    this.mAIDRefreshLayout = mAIDRefreshLayout;
    this.mAIDRv = mAIDRv;
    this.tbAID = tbAID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolbarRefreshRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolbarRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, but a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_toolbar_refresh_recyclerview, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolbarRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view that was not
    // found. Checks run in field order, starting with emptyStateSample.
    missingId: {
      id = R.id.emptyStateSample;
      EmptyState emptyStateSample = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSample == null) {
        break missingId;
      }

      id = R.id.mAIDRefreshLayout;
      SmartRefreshLayout mAIDRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAIDRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mAIDRv;
      RecyclerView mAIDRv = ViewBindings.findChildViewById(rootView, id);
      if (mAIDRv == null) {
        break missingId;
      }

      id = R.id.tbAID;
      Toolbar tbAID = ViewBindings.findChildViewById(rootView, id);
      if (tbAID == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityToolbarRefreshRecyclerviewBinding((ConstraintLayout) rootView,
          emptyStateSample, mAIDRefreshLayout, mAIDRv, tbAID);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in "id/mAIDRv" when only the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
