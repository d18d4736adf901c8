/*
 * Gives typed access to the views of the activity_agweather layout, with a LinearLayout as the
 * root. The inflate overloads build the tree and delegate to bind. bind looks up thirteen child
 * views in declaration order and stops at the first one it cannot find. It constructs the binding
 * only when all thirteen are present, so no public field is ever null.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityAgweatherBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to a view found beneath the root by bind and does not change
   * afterwards.
   */
  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final TextView airQualityTv;

  @NonNull
  public final ImageView currentLocationIv;

  @NonNull
  public final FrameLayout flAAAD;

  @NonNull
  public final TextView lastUpdateTimeTv;

  @NonNull
  public final LinearLayout llLocationName;

  /**
   * llLocationName is a LinearLayout nested inside the root, separate from the root LinearLayout
   * itself.
   */
  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final TextView realTimeHighLowTemperatureTv;

  @NonNull
  public final TextView realTimeTemperatureTv;

  @NonNull
  public final RoundTextView rvLookOtherWeather;

  @NonNull
  public final TextView temperatureUnitTv;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final TextView winTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor accepts its
   * arguments without checks.
   */
  private ActivityAgweatherBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull TextView airQualityTv, @NonNull ImageView currentLocationIv,
      @NonNull FrameLayout flAAAD, @NonNull TextView lastUpdateTimeTv,
      @NonNull LinearLayout llLocationName, @NonNull TextView locationNameTv,
      @NonNull TextView realTimeHighLowTemperatureTv, @NonNull TextView realTimeTemperatureTv,
      @NonNull RoundTextView rvLookOtherWeather, @NonNull TextView temperatureUnitTv,
      @NonNull TextView weatherDescTv, @NonNull TextView winTv) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.airQualityTv = airQualityTv;
    this.currentLocationIv = currentLocationIv;
    this.flAAAD = flAAAD;
    this.lastUpdateTimeTv = lastUpdateTimeTv;
    this.llLocationName = llLocationName;
    this.locationNameTv = locationNameTv;
    this.realTimeHighLowTemperatureTv = realTimeHighLowTemperatureTv;
    this.realTimeTemperatureTv = realTimeTemperatureTv;
    this.rvLookOtherWeather = rvLookOtherWeather;
    this.temperatureUnitTv = temperatureUnitTv;
    this.weatherDescTv = weatherDescTv;
    this.winTv = winTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, and not the parent, comes back. The parent
    // is passed only to size the root's layout params.
    View root = inflater.inflate(R.layout.activity_agweather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any expected child, bind throws NullPointerException, and this happens
    // after any addView above has run.
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a LinearLayout. Any other type throws
   * ClassCastException once every child has been found.
   */
  @NonNull
  public static ActivityAgweatherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // Each null lookup leaves this block early, skipping the return so that control reaches the
    // throw with id naming the missing view.
    missingId: {
      id = R.id.ag_toolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.airQualityTv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.currentLocationIv;
      ImageView currentLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationIv == null) {
        break missingId;
      }

      id = R.id.flAAAD;
      FrameLayout flAAAD = ViewBindings.findChildViewById(rootView, id);
      if (flAAAD == null) {
        break missingId;
      }

      // If lastUpdateTimeTv is absent, for example, the break leaves id at R.id.lastUpdateTimeTv
      // and the five lookups after it never run.
      id = R.id.lastUpdateTimeTv;
      TextView lastUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.llLocationName;
      LinearLayout llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.locationNameTv;
      TextView locationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.realTimeHighLowTemperatureTv;
      TextView realTimeHighLowTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (realTimeHighLowTemperatureTv == null) {
        break missingId;
      }

      id = R.id.realTimeTemperatureTv;
      TextView realTimeTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (realTimeTemperatureTv == null) {
        break missingId;
      }

      id = R.id.rvLookOtherWeather;
      RoundTextView rvLookOtherWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvLookOtherWeather == null) {
        break missingId;
      }

      id = R.id.temperatureUnitTv;
      TextView temperatureUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitTv == null) {
        break missingId;
      }

      id = R.id.weatherDescTv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.winTv;
      TextView winTv = ViewBindings.findChildViewById(rootView, id);
      if (winTv == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found.
      return new ActivityAgweatherBinding((LinearLayout) rootView, agToolbar, airQualityTv,
          currentLocationIv, flAAAD, lastUpdateTimeTv, llLocationName, locationNameTv,
          realTimeHighLowTemperatureTv, realTimeTemperatureTv, rvLookOtherWeather,
          temperatureUnitTv, weatherDescTv, winTv);
    }
    // The integer ID is mapped back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never built when a child is missing, so callers cannot receive one with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
