/*
 * Holds typed references to the views of the activity_gift_exchange layout: a ConstraintLayout
 * root with a SmartRefreshLayout, a RecyclerView and a Toolbar. Both inflate methods end in bind,
 * and callers holding an already inflated root can call bind directly. bind resolves each child
 * once and passes them to the private constructor, so the public fields never change for the life
 * of the binding.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGiftExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout mAGERefreshLayout;

  @NonNull
  public final RecyclerView mAGERv;

  @NonNull
  public final Toolbar tbAGE;

  private ActivityGiftExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout mAGERefreshLayout, @NonNull RecyclerView mAGERv,
      @NonNull Toolbar tbAGE) {
    this.rootView = rootView;
    this.mAGERefreshLayout = mAGERefreshLayout;
    this.mAGERv = mAGERv;
    this.tbAGE = tbAGE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout parameters. Attaching
    // happens separately through addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_gift_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.mAGERefreshLayout;
      SmartRefreshLayout mAGERefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAGERefreshLayout == null) {
        break missingId;
      }

      id = R.id.mAGERv;
      RecyclerView mAGERv = ViewBindings.findChildViewById(rootView, id);
      if (mAGERv == null) {
        break missingId;
      }

      id = R.id.tbAGE;
      Toolbar tbAGE = ViewBindings.findChildViewById(rootView, id);
      if (tbAGE == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityGiftExchangeBinding((ConstraintLayout) rootView, mAGERefreshLayout,
          mAGERv, tbAGE);
    }
    // id still holds the lookup that broke out of the block. If the refresh layout is found but
    // the RecyclerView is not, the message names mAGERv, and tbAGE is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
