/*
 * Binds the wlm_order_detailfragment layout: a LinearLayout root holding an included toolbar, a
 * product image, a TableLayout summary and six TextViews for order fields. inflate creates the
 * tree and calls bind, which checks the toolbar first, wraps it in WlmToolbarSecondBinding, then
 * finds the remaining views by id before building the instance. Callers use the public fields
 * directly after binding; a missing view aborts with a NullPointerException instead of yielding a
 * partly filled binding.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmOrderDetailfragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding for the included toolbar, not the raw view; its inner views are reached
   * through it.
   */
  @NonNull
  public final WlmToolbarSecondBinding homeToolbar;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Exposed as a TableLayout; the layout must use that type at table_summary or the cast in bind
   * fails.
   */
  @NonNull
  public final TableLayout tableSummary;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtOrderid;

  @NonNull
  public final TextView txtOrdersummary;

  @NonNull
  public final TextView txtPickupaddress;

  @NonNull
  public final TextView txtReorder;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private so that a binding can only be built by bind after every view has been found.
   */
  private WlmOrderDetailfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WlmToolbarSecondBinding homeToolbar, @NonNull ImageView imgProduct,
      @NonNull TableLayout tableSummary, @NonNull TextView txtDay, @NonNull TextView txtOrderid,
      @NonNull TextView txtOrdersummary, @NonNull TextView txtPickupaddress,
      @NonNull TextView txtReorder, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.imgProduct = imgProduct;
    this.tableSummary = tableSummary;
    this.txtDay = txtDay;
    this.txtOrderid = txtOrderid;
    this.txtOrdersummary = txtOrdersummary;
    this.txtPickupaddress = txtPickupaddress;
    this.txtReorder = txtReorder;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmOrderDetailfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always detached first so that the returned root is this layout's root, not
   * parent; the view is added afterwards when asked, which needs parent to be non-null.
   */
  @NonNull
  public static WlmOrderDetailfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_order_detailfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmOrderDetailfragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The toolbar is checked before any other view, so a layout missing both the toolbar and
      // img_product reports home_toolbar.
      id = R.id.home_toolbar;
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      // Binding of the toolbar happens before the later lookups, so a failure inside it surfaces
      // ahead of a missing view further down.
      WlmToolbarSecondBinding binding_homeToolbar = WlmToolbarSecondBinding.bind(homeToolbar);

      id = R.id.img_product;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.table_summary;
      TableLayout tableSummary = (TableLayout) rootView.findViewById(id);
      if (tableSummary == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = (TextView) rootView.findViewById(id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_orderid;
      TextView txtOrderid = (TextView) rootView.findViewById(id);
      if (txtOrderid == null) {
        break missingId;
      }

      id = R.id.txt_ordersummary;
      TextView txtOrdersummary = (TextView) rootView.findViewById(id);
      if (txtOrdersummary == null) {
        break missingId;
      }

      id = R.id.txt_pickupaddress;
      TextView txtPickupaddress = (TextView) rootView.findViewById(id);
      if (txtPickupaddress == null) {
        break missingId;
      }

      id = R.id.txt_reorder;
      TextView txtReorder = (TextView) rootView.findViewById(id);
      if (txtReorder == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = (TextView) rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException only
      // once all children were found.
      return new WlmOrderDetailfragmentBinding((LinearLayout) rootView, binding_homeToolbar,
          imgProduct, tableSummary, txtDay, txtOrderid, txtOrdersummary, txtPickupaddress,
          txtReorder, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
