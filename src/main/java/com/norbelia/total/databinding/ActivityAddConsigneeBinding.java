/*
 * View binding for the add-consignee layout. inflate inflates the layout and passes its root to
 * bind. bind looks up seven required child views by id and builds the holder through the private
 * constructor. bind is the only way to get an instance, so a caller gets either a binding with
 * every view present or an exception naming the first id not found. getRoot returns the
 * LinearLayout the views were found under.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Holds the views of R.layout.activity_add_consignee under a LinearLayout root. Every field is set once in bind and is never null.
 */
public final class ActivityAddConsigneeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final EditText meAACAddress;

  @NonNull
  public final EditText meAACName;

  @NonNull
  public final EditText meAACPhone;

  @NonNull
  public final Toolbar tbAAC;

  @NonNull
  public final TextView tvAreaValue;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. The
   * arguments are stored as given.
   */
  private ActivityAddConsigneeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDefaultAddress, @NonNull EditText meAACAddress, @NonNull EditText meAACName, @NonNull EditText meAACPhone, @NonNull Toolbar tbAAC, @NonNull TextView tvAreaValue, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbDefaultAddress = cbDefaultAddress;
    this.meAACAddress = meAACAddress;
    this.meAACName = meAACName;
    this.meAACPhone = meAACPhone;
    this.tbAAC = tbAAC;
    this.tvAreaValue = tvAreaValue;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddConsigneeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params, so its layout_ attributes
    // are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddConsigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, attaching is done by
    // addView below, and bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.activity_add_consignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddConsigneeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on its first null, and id still holds that
    // lookup's id. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.cbDefaultAddress;
      CheckBox cbDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultAddress == null) {
        break missingId;
      }

      id = R.id.meAACAddress;
      EditText meAACAddress = ViewBindings.findChildViewById(rootView, id);
      if (meAACAddress == null) {
        break missingId;
      }

      id = R.id.meAACName;
      EditText meAACName = ViewBindings.findChildViewById(rootView, id);
      if (meAACName == null) {
        break missingId;
      }

      id = R.id.meAACPhone;
      EditText meAACPhone = ViewBindings.findChildViewById(rootView, id);
      if (meAACPhone == null) {
        break missingId;
      }

      id = R.id.tbAAC;
      Toolbar tbAAC = ViewBindings.findChildViewById(rootView, id);
      if (tbAAC == null) {
        break missingId;
      }

      id = R.id.tvAreaValue;
      TextView tvAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaValue == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddConsigneeBinding((LinearLayout) rootView, cbDefaultAddress, meAACAddress, meAACName, meAACPhone, tbAAC, tvAreaValue, tvSave);
    }
    // getResourceName turns the int id into its package:type/name form. If both meAACName and
    // tvSave were absent, the message would name meAACName, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
