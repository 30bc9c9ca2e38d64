/*
 * Binds a wlm_row_reorder row whose root is a CardView holding an image and five texts for day,
 * order, price, name and status. inflate builds the tree and passes it to bind, which takes the
 * root as cardView, then resolves each child by ID and builds the holder only if all are present.
 * The first ID that cannot be found is reported by name in a NullPointerException.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowReorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgRorder;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtProductName1;

  @NonNull
  public final TextView txtStatus;

  private WlmRowReorderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgRorder, @NonNull TextView txtDay, @NonNull TextView txtOrder,
      @NonNull TextView txtPrice, @NonNull TextView txtProductName1, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgRorder = imgRorder;
    this.txtDay = txtDay;
    this.txtOrder = txtOrder;
    this.txtPrice = txtPrice;
    this.txtProductName1 = txtProductName1;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only provides layout params. Attaching
    // happens in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_row_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowReorderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists; cardView and the root are then the same
      // object.
      CardView cardView = (CardView) rootView;

      // Six lookups follow, from img_rorder to txt_status. A failed one breaks out with id left on
      // it, so the earliest missing ID is the one reported.
      id = R.id.img_rorder;
      ImageView imgRorder = rootView.findViewById(id);
      if (imgRorder == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = rootView.findViewById(id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = rootView.findViewById(id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_name1;
      TextView txtProductName1 = rootView.findViewById(id);
      if (txtProductName1 == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      return new WlmRowReorderBinding((CardView) rootView, cardView, imgRorder, txtDay, txtOrder,
          txtPrice, txtProductName1, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
