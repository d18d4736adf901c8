/*
 * View binding for one row of a points-history list: a LinearLayout root holding five TextViews.
 * inflate creates the row, optionally adds it to a parent, and passes its root to bind. bind looks
 * up each TextView by id and calls the private constructor only when all five are found.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Holds the views of one points-history row, R.layout.item_detail_integral.
 */
public final class ItemDetailIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIDIIntegral;

  @NonNull
  public final TextView tvIDITime;

  @NonNull
  public final TextView tvIDITotalIntegral;

  @NonNull
  public final TextView tvIOAAppName;

  @NonNull
  public final TextView tvIOATitle;

  private ItemDetailIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIDIIntegral, @NonNull TextView tvIDITime, @NonNull TextView tvIDITotalIntegral, @NonNull TextView tvIOAAppName, @NonNull TextView tvIOATitle) {
    this.rootView = rootView;
    this.tvIDIIntegral = tvIDIIntegral;
    this.tvIDITime = tvIDITime;
    this.tvIDITotalIntegral = tvIDITotalIntegral;
    this.tvIOAAppName = tvIOAAppName;
    this.tvIOATitle = tvIOATitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root's layout_ attributes are dropped. For a row
    // placed in a RecyclerView, the three-argument form with the parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailIntegralBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order. Any null breaks out with id set to that lookup, so only
    // a fully found row reaches the constructor.
    missingId: {
      id = R.id.tvIDIIntegral;
      TextView tvIDIIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIDIIntegral == null) {
        break missingId;
      }

      id = R.id.tvIDITime;
      TextView tvIDITime = ViewBindings.findChildViewById(rootView, id);
      if (tvIDITime == null) {
        break missingId;
      }

      id = R.id.tvIDITotalIntegral;
      TextView tvIDITotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIDITotalIntegral == null) {
        break missingId;
      }

      // The tvIOA ids are looked up the same way as the tvIDI ones. findChildViewById searches the
      // views below rootView, so each id must be inside this row.
      id = R.id.tvIOAAppName;
      TextView tvIOAAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvIOAAppName == null) {
        break missingId;
      }

      id = R.id.tvIOATitle;
      TextView tvIOATitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIOATitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the inflated root is of another type.
      return new ItemDetailIntegralBinding((LinearLayout) rootView, tvIDIIntegral, tvIDITime, tvIDITotalIntegral, tvIOAAppName, tvIOATitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
