/*
 * Holds the four views of the policy agreement layout under a LinearLayout root: one RoundTextView
 * and three TextViews. The two inflate overloads inflate the layout resource and delegate to bind.
 * bind finds each child by id and either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find.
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
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityPolicyAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvAPAAgreeAndEnter;

  @NonNull
  public final TextView tvAPAInfoStr;

  @NonNull
  public final TextView tvAPAUnAgree;

  @NonNull
  public final TextView tvApaAppname;

  /**
   * Called only from bind, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityPolicyAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvAPAAgreeAndEnter, @NonNull TextView tvAPAInfoStr,
      @NonNull TextView tvAPAUnAgree, @NonNull TextView tvApaAppname) {
    this.rootView = rootView;
    this.rtvAPAAgreeAndEnter = rtvAPAAgreeAndEnter;
    this.tvAPAInfoStr = tvAPAInfoStr;
    this.tvAPAUnAgree = tvAPAUnAgree;
    this.tvApaAppname = tvApaAppname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent-specific layout params; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent is non-null whenever attachToParent is true, since addView is then called
   * on it before bind runs.
   */
  @NonNull
  public static ActivityPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks decides which id is reported. With rtvAPAAgreeAndEnter and
    // tvAPAInfoStr present but tvAPAUnAgree absent, the exception names tvAPAUnAgree, and
    // tvApaAppname is never checked.
    missingId: {
      id = R.id.rtvAPAAgreeAndEnter;
      RoundTextView rtvAPAAgreeAndEnter = ViewBindings.findChildViewById(rootView, id);
      if (rtvAPAAgreeAndEnter == null) {
        break missingId;
      }

      id = R.id.tvAPAInfoStr;
      TextView tvAPAInfoStr = ViewBindings.findChildViewById(rootView, id);
      if (tvAPAInfoStr == null) {
        break missingId;
      }

      id = R.id.tvAPAUnAgree;
      TextView tvAPAUnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAPAUnAgree == null) {
        break missingId;
      }

      id = R.id.tvApaAppname;
      TextView tvApaAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvApaAppname == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, after every lookup; any other root type throws
      // ClassCastException.
      return new ActivityPolicyAgreementBinding((LinearLayout) rootView, rtvAPAAgreeAndEnter,
          tvAPAInfoStr, tvAPAUnAgree, tvApaAppname);
    }
    // Reached only through a break, with id left at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
