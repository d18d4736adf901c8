/*
 * Binds the ag_search_view layout, whose root is itself the SearchView, so agSearch and getRoot
 * return the same object. bind does no child lookup: it rejects a null view and casts the root.
 * inflate creates that view, optionally attaches it to parent, then calls bind.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.norbelia.total.R;

public final class AgSearchViewBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView agSearch;

  private AgSearchViewBinding(@NonNull SearchView rootView, @NonNull SearchView agSearch) {
    this.rootView = rootView;
    this.agSearch = agSearch;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgSearchViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view, so it is cast rather than searched for among children. A root
    // that is not an androidx SearchView throws ClassCastException.
    SearchView agSearch = (SearchView) rootView;

    return new AgSearchViewBinding((SearchView) rootView, agSearch);
  }
}
