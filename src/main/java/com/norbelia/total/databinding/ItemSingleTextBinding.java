/*
 * View binding for a single checkable tab: a FrameLayout root wrapping one CheckedTextView.
 * inflate creates the view and hands its root to bind, which looks up the CheckedTextView by id
 * and throws a NullPointerException naming it if it is absent.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Holds the views of one checkable spec tab, R.layout.item_single_text.
 */
public final class ItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView itemtab;

  private ItemSingleTextBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView itemtab) {
    this.rootView = rootView;
    this.itemtab = itemtab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned root is the item itself. parent, when
    // given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemtab;
      // There is only one lookup, so the error path can only ever name itemtab.
      CheckedTextView itemtab = ViewBindings.findChildViewById(rootView, id);
      if (itemtab == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ItemSingleTextBinding((FrameLayout) rootView, itemtab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
