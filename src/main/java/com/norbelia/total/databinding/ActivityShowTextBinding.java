/*
 * Binds the show-text layout, a LinearLayout root with one TextView beneath it. bind checks for
 * that single child and returns an instance; inflate builds the tree first and optionally adds it
 * to a parent.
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

public final class ActivityShowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind casts rootView itself rather than looking this view up by
   * id.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvAstContent;

  private ActivityShowTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull TextView tvAstContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.tvAstContent = tvAstContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, and the root is added before bind can
   * throw.
   */
  @NonNull
  public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tv_ast_content is present.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tv_ast_content;
      TextView tvAstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAstContent == null) {
        break missingId;
      }

      return new ActivityShowTextBinding((LinearLayout) rootView, mainContent, tvAstContent);
    }
    // tv_ast_content is the only lookup that can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
