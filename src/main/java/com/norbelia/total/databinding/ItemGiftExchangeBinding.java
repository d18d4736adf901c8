/*
 * View binding for one goods card whose root is a CardView. inflate creates the card, and bind
 * looks up its image and three TextViews by id. The root needs no lookup, so bind passes the same
 * cast root both as rootView and as parentView. Any absent view ends in a NullPointerException
 * carrying its resource name.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Holds the views of one goods card, R.layout.item_gift_exchange. The root itself is parentView.
 */
public final class ItemGiftExchangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIGE;

  /**
   * Holds the same object as rootView, so getRoot() and parentView are interchangeable, e.g. when
   * setting a click listener on the whole card.
   */
  @NonNull
  public final CardView parentView;

  @NonNull
  public final TextView tvButCount;

  @NonNull
  public final TextView tvIGEName;

  @NonNull
  public final TextView tvIGEPrice;

  private ItemGiftExchangeBinding(@NonNull CardView rootView, @NonNull ImageView ivIGE, @NonNull CardView parentView, @NonNull TextView tvButCount, @NonNull TextView tvIGEName, @NonNull TextView tvIGEPrice) {
    this.rootView = rootView;
    this.ivIGE = ivIGE;
    this.parentView = parentView;
    this.tvButCount = tvButCount;
    this.tvIGEName = tvIGEName;
    this.tvIGEPrice = tvIGEPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Only four ids are checked. parentView is not searched for because it is the root, and
    // findChildViewById does not match rootView itself.
    missingId: {
      id = R.id.ivIGE;
      ImageView ivIGE = ViewBindings.findChildViewById(rootView, id);
      if (ivIGE == null) {
        break missingId;
      }

      id = R.id.tvButCount;
      TextView tvButCount = ViewBindings.findChildViewById(rootView, id);
      if (tvButCount == null) {
        break missingId;
      }

      id = R.id.tvIGEName;
      TextView tvIGEName = ViewBindings.findChildViewById(rootView, id);
      if (tvIGEName == null) {
        break missingId;
      }

      id = R.id.tvIGEPrice;
      TextView tvIGEPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvIGEPrice == null) {
        break missingId;
      }

      // rootView is cast to CardView twice; a root of another type throws ClassCastException
      // before any field is set.
      return new ItemGiftExchangeBinding((CardView) rootView, ivIGE, (CardView) rootView, tvButCount, tvIGEName, tvIGEPrice);
    }
    // id still holds the lookup that broke out, e.g. tvIGEPrice if only the price view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
