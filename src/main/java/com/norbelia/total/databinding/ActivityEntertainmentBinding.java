/*
 * Gives typed access to the activity_entertainment layout: a LinearLayout root holding one Toolbar
 * and five CardViews. The inflate overloads create the tree and pass it to bind. bind finds the
 * six children in order and builds the binding only if none is missing, throwing
 * NullPointerException otherwise.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

public final class ActivityEntertainmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mTLBAe;

  /**
   * This field and the other CardView fields are non-null once constructed, because bind checks
   * each lookup before calling the constructor.
   */
  @NonNull
  public final CardView rvAEBook;

  @NonNull
  public final CardView rvAEComic;

  @NonNull
  public final CardView rvAEGetMoney;

  @NonNull
  public final CardView rvAEVideo;

  @NonNull
  public final CardView rvPlayAppgetMoney;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private ActivityEntertainmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mTLBAe,
      @NonNull CardView rvAEBook, @NonNull CardView rvAEComic, @NonNull CardView rvAEGetMoney,
      @NonNull CardView rvAEVideo, @NonNull CardView rvPlayAppgetMoney) {
    this.rootView = rootView;
    this.mTLBAe = mTLBAe;
    this.rvAEBook = rvAEBook;
    this.rvAEComic = rvAEComic;
    this.rvAEGetMoney = rvAEGetMoney;
    this.rvAEVideo = rvAEVideo;
    this.rvPlayAppgetMoney = rvPlayAppgetMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityEntertainmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the inflated view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_entertainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the closing cast throws ClassCastException after the
   * lookups.
   */
  @NonNull
  public static ActivityEntertainmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // A missing child breaks out here with id still holding its ID. If rvAEComic is absent, for
    // example, the message names R.id.rvAEComic and the three later lookups are skipped.
    missingId: {
      id = R.id.mTLBAe;
      Toolbar mTLBAe = ViewBindings.findChildViewById(rootView, id);
      if (mTLBAe == null) {
        break missingId;
      }

      id = R.id.rvAEBook;
      CardView rvAEBook = ViewBindings.findChildViewById(rootView, id);
      if (rvAEBook == null) {
        break missingId;
      }

      id = R.id.rvAEComic;
      CardView rvAEComic = ViewBindings.findChildViewById(rootView, id);
      if (rvAEComic == null) {
        break missingId;
      }

      id = R.id.rvAEGetMoney;
      CardView rvAEGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvAEGetMoney == null) {
        break missingId;
      }

      id = R.id.rvAEVideo;
      CardView rvAEVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvAEVideo == null) {
        break missingId;
      }

      id = R.id.rvPlayAppgetMoney;
      CardView rvPlayAppgetMoney = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayAppgetMoney == null) {
        break missingId;
      }

      return new ActivityEntertainmentBinding((LinearLayout) rootView, mTLBAe, rvAEBook, rvAEComic,
          rvAEGetMoney, rvAEVideo, rvPlayAppgetMoney);
    }
    // The resource name is used so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
