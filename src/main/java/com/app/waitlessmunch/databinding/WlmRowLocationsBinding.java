/*
 * Gives typed access to the views in a wlm_row_locations row: a favourite CheckBox, an address
 * text and a name text under a RelativeLayout root. inflate creates the tree and defers to bind,
 * which resolves the children in a fixed order and builds the holder. If a child is missing, bind
 * throws a NullPointerException naming the first missing ID. rlMain and getRoot return the same
 * root object.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowLocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbIsFav;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtProductName1;

  private WlmRowLocationsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbIsFav,
      @NonNull RelativeLayout rlMain, @NonNull TextView txtAddress,
      @NonNull TextView txtProductName1) {
    this.rootView = rootView;
    this.cbIsFav = cbIsFav;
    this.rlMain = rlMain;
    this.txtAddress = txtAddress;
    this.txtProductName1 = txtProductName1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_row_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowLocationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any failed lookup skips the return below; for example, if txt_address and
    // txt_product_name1 are both absent, only txt_address is named because it is checked first.
    missingId: {
      id = R.id.cb_isFav;
      CheckBox cbIsFav = rootView.findViewById(id);
      if (cbIsFav == null) {
        break missingId;
      }

      // Same object as the root, cast to RelativeLayout; any other root type throws
      // ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_product_name1;
      TextView txtProductName1 = rootView.findViewById(id);
      if (txtProductName1 == null) {
        break missingId;
      }

      return new WlmRowLocationsBinding((RelativeLayout) rootView, cbIsFav, rlMain, txtAddress,
          txtProductName1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
