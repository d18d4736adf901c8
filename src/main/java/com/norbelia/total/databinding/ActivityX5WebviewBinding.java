/*
 * Binds the activity_x5_webview layout, a LinearLayout root around a ProgressX5WebView exposed as
 * forumContext. Construction always goes through bind, called directly or from either inflate
 * overload. bind finds the web view by R.id.forum_context, the same id name the activity_webview
 * binding uses, and throws if the view is missing, so callers can use forumContext without a null
 * check.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.ProgressX5WebView;

public final class ActivityX5WebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressX5WebView forumContext;

  private ActivityX5WebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressX5WebView forumContext) {
    this.rootView = rootView;
    this.forumContext = forumContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens below and only when asked
    // for.
    View root = inflater.inflate(R.layout.activity_x5_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5WebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.forum_context;
      // The generic lookup is cast to the assignment's type, so a view with this id that is not a
      // ProgressX5WebView fails here with ClassCastException.
      ProgressX5WebView forumContext = ViewBindings.findChildViewById(rootView, id);
      if (forumContext == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityX5WebviewBinding((LinearLayout) rootView, forumContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
