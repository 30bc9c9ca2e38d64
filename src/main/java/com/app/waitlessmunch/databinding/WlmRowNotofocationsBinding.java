/*
 * Binds the wlm_row_notofocations layout: a RelativeLayout root holding an order image, a
 * LinearLayout named ll, an order text and a time text. inflate builds the tree and passes it to
 * bind, which looks up each of the four children by ID and builds the holder only when all are
 * present. Otherwise bind throws a NullPointerException carrying the resource name of the first ID
 * not found.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowNotofocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView txtTime;

  private WlmRowNotofocationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgOrder,
      @NonNull LinearLayout ll, @NonNull TextView orderText, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.ll = ll;
    this.orderText = orderText;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowNotofocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowNotofocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout params for
    // that parent, while the check below decides attachment. A true attachToParent with a null
    // parent cannot work, because addView is called on it.
    View root = inflater.inflate(R.layout.wlm_row_notofocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowNotofocationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      // Unlike the bindings that reuse their root for a layout field, ll is a child found by ID,
      // so it must exist in the layout and is checked like the others.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = rootView.findViewById(id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new WlmRowNotofocationsBinding((RelativeLayout) rootView, imgOrder, ll, orderText,
          txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
