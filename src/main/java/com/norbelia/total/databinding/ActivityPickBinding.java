/*
 * Wraps the pick layout, a LinearLayout root holding a search field, a RecyclerView, a SideBar and
 * a letter label. Each inflate overload builds the tree and passes it to bind, which looks up the
 * four children in order and throws NullPointerException on the first one absent.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.country.SideBar;

public final class ActivityPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvPick;

  @NonNull
  public final SideBar side;

  @NonNull
  public final TextView tvLetter;

  /**
   * Private, so bind is the only way to get an instance, and it always has all four views set.
   */
  private ActivityPickBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rvPick, @NonNull SideBar side, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvPick = rvPick;
    this.side = side;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout params. When attachToParent is true it must be
   * non-null, since addView is called on it, and the root is added before bind can throw.
   */
  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id being checked, so a break reports, for example, R.id.side when
    // et_search and rv_pick were found but the SideBar was not.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_pick;
      RecyclerView rvPick = ViewBindings.findChildViewById(rootView, id);
      if (rvPick == null) {
        break missingId;
      }

      id = R.id.side;
      SideBar side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityPickBinding((LinearLayout) rootView, etSearch, rvPick, side, tvLetter);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
