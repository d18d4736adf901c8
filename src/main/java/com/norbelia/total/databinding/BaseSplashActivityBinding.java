/*
 * Binds the base_splash_activity layout, a LinearLayout that holds an ImageView, ivBscIcon, and a
 * TextView, tvBscAppName. inflate produces the view tree and calls bind. bind finds the icon first
 * and then the name, and throws a NullPointerException naming whichever id is missing first;
 * otherwise it returns a binding that holds both views.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

public final class BaseSplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBscIcon;

  @NonNull
  public final TextView tvBscAppName;

  private BaseSplashActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBscIcon,
      @NonNull TextView tvBscAppName) {
    this.rootView = rootView;
    this.ivBscIcon = ivBscIcon;
    this.tvBscAppName = tvBscAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the branch below attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.base_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only iv_bsc_icon is reported, because the search stops at the
      // first miss.
      id = R.id.iv_bsc_icon;
      ImageView ivBscIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBscIcon == null) {
        break missingId;
      }

      id = R.id.tv_bsc_app_name;
      TextView tvBscAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvBscAppName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new BaseSplashActivityBinding((LinearLayout) rootView, ivBscIcon, tvBscAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
