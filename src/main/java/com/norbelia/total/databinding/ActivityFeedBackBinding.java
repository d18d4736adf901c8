/*
 * Gives typed access to the activity_feed_back layout, rooted in a RelativeLayout, which holds a
 * Toolbar, a RoundTextView, two MaterialEditText inputs and four TextViews. The inflate overloads
 * create the tree and pass it to bind. bind finds the eight children in declaration order, stops
 * with NullPointerException at the first missing one and builds the binding only when all are
 * present. Field names are camel-case forms of the layout IDs, so R.id.feedback_contact_edit
 * becomes feedbackContactEdit.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final RoundTextView btAfbContactCustomerService;

  /**
   * This field and feedbackContentEdit are MaterialEditText inputs. Like every public field here,
   * they are non-null once the binding exists.
   */
  @NonNull
  public final MaterialEditText feedbackContactEdit;

  @NonNull
  public final MaterialEditText feedbackContentEdit;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvAppModel;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceUniqueId;

  /**
   * Private, so a binding can only come from bind after all eight lookups succeed.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull RoundTextView btAfbContactCustomerService,
      @NonNull MaterialEditText feedbackContactEdit,
      @NonNull MaterialEditText feedbackContentEdit, @NonNull TextView tvAndroidVersion,
      @NonNull TextView tvAppModel, @NonNull TextView tvAppVersion,
      @NonNull TextView tvDeviceUniqueId) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.btAfbContactCustomerService = btAfbContactCustomerService;
    this.feedbackContactEdit = feedbackContactEdit;
    this.feedbackContentEdit = feedbackContentEdit;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvAppModel = tvAppModel;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceUniqueId = tvDeviceUniqueId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means root is the inflated view, not
    // the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw after the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the closing cast throws ClassCastException once every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // A null lookup breaks out of this block past the return, and id then names the missing view
    // in the thrown message.
    missingId: {
      id = R.id.ag_toolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.btAfbContactCustomerService;
      RoundTextView btAfbContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btAfbContactCustomerService == null) {
        break missingId;
      }

      // If this input is absent, id holds R.id.feedback_contact_edit at the break, and the five
      // lookups after it are skipped.
      id = R.id.feedback_contact_edit;
      MaterialEditText feedbackContactEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactEdit == null) {
        break missingId;
      }

      id = R.id.feedback_content_edit;
      MaterialEditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      id = R.id.tvAndroidVersion;
      TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tvAppModel;
      TextView tvAppModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAppModel == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceUniqueId;
      TextView tvDeviceUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUniqueId == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, agToolbar,
          btAfbContactCustomerService, feedbackContactEdit, feedbackContentEdit, tvAndroidVersion,
          tvAppModel, tvAppVersion, tvDeviceUniqueId);
    }
    // The resource name makes the exception identify the missing view by name instead of by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
