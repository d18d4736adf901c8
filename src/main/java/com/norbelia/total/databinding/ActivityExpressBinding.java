/*
 * Gives typed access to the activity_express layout, rooted in a ConstraintLayout, with a
 * RecyclerView, a Toolbar, two RoundTextViews and three TextViews. Both inflate overloads build
 * the tree and pass its root to bind. bind resolves the seven children in declaration order,
 * starting with the RecyclerView. It throws on the first one absent and otherwise hands all of
 * them to the private constructor.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;
import com.norbelia.total.view.round.RoundTextView;

public final class ActivityExpressBinding implements ViewBinding {
  /**
   * Private, returned through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only finds this RecyclerView and sets no adapter or layout manager on it, so that
   * is left to the caller.
   */
  @NonNull
  public final RecyclerView rvExpress;

  @NonNull
  public final Toolbar tbAID;

  @NonNull
  public final RoundTextView tvCopyExpress;

  @NonNull
  public final RoundTextView tvCopyOrderId;

  @NonNull
  public final TextView tvExpressInfo;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvReceiptAddress;

  /**
   * Only bind calls this, once all seven views are in hand, so no field can be null.
   */
  private ActivityExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvExpress, @NonNull Toolbar tbAID,
      @NonNull RoundTextView tvCopyExpress, @NonNull RoundTextView tvCopyOrderId,
      @NonNull TextView tvExpressInfo, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvReceiptAddress) {
    this.rootView = rootView;
    this.rvExpress = rvExpress;
    this.tbAID = tbAID;
    this.tvCopyExpress = tvCopyExpress;
    this.tvCopyOrderId = tvCopyOrderId;
    this.tvExpressInfo = tvExpressInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.tvReceiptAddress = tvReceiptAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails, because addView is called on parent.
   */
  @NonNull
  public static ActivityExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // the parent still decides which layout params are created.
    View root = inflater.inflate(R.layout.activity_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw here even after the root was added to parent.
    return bind(root);
  }

  /**
   * The final cast needs rootView to be a ConstraintLayout. Otherwise ClassCastException is thrown
   * after every lookup has passed.
   */
  @NonNull
  public static ActivityExpressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // Breaking out of this block skips the return, and id then holds the ID of the child that came
    // back null.
    missingId: {
      id = R.id.rvExpress;
      RecyclerView rvExpress = ViewBindings.findChildViewById(rootView, id);
      if (rvExpress == null) {
        break missingId;
      }

      // If tbAID is missing, for example, id stays R.id.tbAID at the break, the message names that
      // resource, and the five later lookups never run.
      id = R.id.tbAID;
      Toolbar tbAID = ViewBindings.findChildViewById(rootView, id);
      if (tbAID == null) {
        break missingId;
      }

      id = R.id.tvCopyExpress;
      RoundTextView tvCopyExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyExpress == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderId;
      RoundTextView tvCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrderId == null) {
        break missingId;
      }

      id = R.id.tvExpressInfo;
      TextView tvExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvReceiptAddress;
      TextView tvReceiptAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAddress == null) {
        break missingId;
      }

      // Reached only when all seven children were found.
      return new ActivityExpressBinding((ConstraintLayout) rootView, rvExpress, tbAID,
          tvCopyExpress, tvCopyOrderId, tvExpressInfo, tvOrderNumber, tvReceiptAddress);
    }
    // The integer ID is turned into a resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
