/*
 * Wraps the views of the wlm_row_display_events layout so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by ID, throws a NullPointerException naming the first absent one,
 * and otherwise builds the immutable holder. The root LinearLayout is exposed both through getRoot
 * and as rlMain.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowDisplayEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbIsFav;

  @NonNull
  public final ImageView imgEvent;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextView txtProductDesc;

  @NonNull
  public final TextView txtProductName1;

  @NonNull
  public final TextView txtProductName2;

  private WlmRowDisplayEventsBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbIsFav,
      @NonNull ImageView imgEvent, @NonNull LinearLayout rlMain,
      @NonNull TextView txtProductDesc, @NonNull TextView txtProductName1,
      @NonNull TextView txtProductName2) {
    this.rootView = rootView;
    this.cbIsFav = cbIsFav;
    this.imgEvent = imgEvent;
    this.rlMain = rlMain;
    this.txtProductDesc = txtProductDesc;
    this.txtProductName1 = txtProductName1;
    this.txtProductName2 = txtProductName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowDisplayEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowDisplayEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done separately below, so an attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.wlm_row_display_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowDisplayEventsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path, so the lookups run
    // in this order and the first missing ID is the one reported; if img_event and
    // txt_product_desc are both absent, only img_event is named.
    missingId: {
      id = R.id.cb_isFav;
      ImageView cbIsFav = rootView.findViewById(id);
      if (cbIsFav == null) {
        break missingId;
      }

      id = R.id.img_event;
      ImageView imgEvent = rootView.findViewById(id);
      if (imgEvent == null) {
        break missingId;
      }

      // There is no lookup here: rlMain is the root itself, so the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.txt_product_desc;
      TextView txtProductDesc = rootView.findViewById(id);
      if (txtProductDesc == null) {
        break missingId;
      }

      id = R.id.txt_product_name1;
      TextView txtProductName1 = rootView.findViewById(id);
      if (txtProductName1 == null) {
        break missingId;
      }

      id = R.id.txt_product_name2;
      TextView txtProductName2 = rootView.findViewById(id);
      if (txtProductName2 == null) {
        break missingId;
      }

      return new WlmRowDisplayEventsBinding((LinearLayout) rootView, cbIsFav, imgEvent, rlMain,
          txtProductDesc, txtProductName1, txtProductName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
