/*
 * Gives typed fields for the anguo_dialog_action layout: a LinearLayout root holding a dialog-text
 * TextView, a FrameLayout, six RelativeLayout rows and two more TextViews. inflate builds the tree
 * from R.layout.anguo_dialog_action, attaches it only on request and passes it to bind. bind looks
 * up all ten children in a fixed order and returns a binding only when each one is present; the
 * first missing view ends the search and is named in the thrown NullPointerException. The ids mix
 * snake_case, such as rl_da_about, with camelCase, such as rlDaGift and rlDaVip, and each must
 * match the layout exactly.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

public final class AnguoDialogActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final FrameLayout flAdcAd;

  @NonNull
  public final RelativeLayout rlActionOk;

  @NonNull
  public final RelativeLayout rlDaAbout;

  @NonNull
  public final RelativeLayout rlDaDevShowfull;

  @NonNull
  public final RelativeLayout rlDaGift;

  @NonNull
  public final RelativeLayout rlDaShare;

  @NonNull
  public final RelativeLayout rlDaVip;

  @NonNull
  public final TextView tvDaDevShowInsert;

  @NonNull
  public final TextView tvDaDevShowfull;

  /**
   * Takes the views in the same order bind resolves them. The arguments are positional and several
   * share the type RelativeLayout or TextView, so swapping two of the same type would still
   * compile but bind the wrong view.
   */
  private AnguoDialogActionBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogText,
      @NonNull FrameLayout flAdcAd, @NonNull RelativeLayout rlActionOk,
      @NonNull RelativeLayout rlDaAbout, @NonNull RelativeLayout rlDaDevShowfull,
      @NonNull RelativeLayout rlDaGift, @NonNull RelativeLayout rlDaShare,
      @NonNull RelativeLayout rlDaVip, @NonNull TextView tvDaDevShowInsert,
      @NonNull TextView tvDaDevShowfull) {
    this.rootView = rootView;
    this.dialogText = dialogText;
    this.flAdcAd = flAdcAd;
    this.rlActionOk = rlActionOk;
    this.rlDaAbout = rlDaAbout;
    this.rlDaDevShowfull = rlDaDevShowfull;
    this.rlDaGift = rlDaGift;
    this.rlDaShare = rlDaShare;
    this.rlDaVip = rlDaVip;
    this.tvDaDevShowInsert = tvDaDevShowInsert;
    this.tvDaDevShowfull = tvDaDevShowfull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnguoDialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnguoDialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching is left to the check below.
    View root = inflater.inflate(R.layout.anguo_dialog_action, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnguoDialogActionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If rl_da_share were missing after the first six
    // lookups succeeded, the break leaves id at R.id.rl_da_share and the remaining three lookups
    // never run.
    missingId: {
      id = R.id.dialog_text;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.fl_adc_ad;
      FrameLayout flAdcAd = ViewBindings.findChildViewById(rootView, id);
      if (flAdcAd == null) {
        break missingId;
      }

      id = R.id.rl_action_ok;
      RelativeLayout rlActionOk = ViewBindings.findChildViewById(rootView, id);
      if (rlActionOk == null) {
        break missingId;
      }

      id = R.id.rl_da_about;
      RelativeLayout rlDaAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlDaAbout == null) {
        break missingId;
      }

      id = R.id.rl_da_dev_showfull;
      RelativeLayout rlDaDevShowfull = ViewBindings.findChildViewById(rootView, id);
      if (rlDaDevShowfull == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours. The layout must declare exactly rlDaGift, or
      // bind throws with the missing-view message.
      id = R.id.rlDaGift;
      RelativeLayout rlDaGift = ViewBindings.findChildViewById(rootView, id);
      if (rlDaGift == null) {
        break missingId;
      }

      id = R.id.rl_da_share;
      RelativeLayout rlDaShare = ViewBindings.findChildViewById(rootView, id);
      if (rlDaShare == null) {
        break missingId;
      }

      // Same camelCase form as rlDaGift; a snake_case id in the layout would not match this
      // lookup.
      id = R.id.rlDaVip;
      RelativeLayout rlDaVip = ViewBindings.findChildViewById(rootView, id);
      if (rlDaVip == null) {
        break missingId;
      }

      id = R.id.tv_da_dev_show_insert;
      TextView tvDaDevShowInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvDaDevShowInsert == null) {
        break missingId;
      }

      id = R.id.tv_da_dev_showfull;
      TextView tvDaDevShowfull = ViewBindings.findChildViewById(rootView, id);
      if (tvDaDevShowfull == null) {
        break missingId;
      }

      // All ten references are non-null at this point. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new AnguoDialogActionBinding((LinearLayout) rootView, dialogText, flAdcAd, rlActionOk,
          rlDaAbout, rlDaDevShowfull, rlDaGift, rlDaShare, rlDaVip, tvDaDevShowInsert,
          tvDaDevShowfull);
    }
    // The message joins the fixed prefix with the resolved resource name, for example a name
    // ending in "id/rlDaVip" when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
