/*
 * Binds the wlm_list_address_with_add_address layout, which holds the same required views as the
 * plain address list: a ListView, the root LinearLayout and an included toolbar. inflate creates
 * the tree and calls bind, which looks each view up by id in a fixed order and stops at the first
 * one missing with a NullPointerException.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmListAddressWithAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final WlmToolbarBinding outletToolbar;

  private WlmListAddressWithAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview, @NonNull LinearLayout llMain,
      @NonNull WlmToolbarBinding outletToolbar) {
    this.rootView = rootView;
    this.listview = listview;
    this.llMain = llMain;
    this.outletToolbar = outletToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmListAddressWithAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmListAddressWithAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_list_address_with_add_address, parent, false);
    // Adding to parent here, after inflating detached, means bind gets the layout's root rather
    // than parent; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmListAddressWithAddAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = (ListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // No lookup: the root view is cast and used as llMain, so getRoot and llMain return the same
      // LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.outlet_toolbar;
      View outletToolbar = rootView.findViewById(id);
      if (outletToolbar == null) {
        break missingId;
      }
      // The included toolbar is exposed as its own binding, built from the found view, rather than
      // as a plain View.
      WlmToolbarBinding binding_outletToolbar = WlmToolbarBinding.bind(outletToolbar);

      return new WlmListAddressWithAddAddressBinding((LinearLayout) rootView, listview, llMain,
          binding_outletToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
