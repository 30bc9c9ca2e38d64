/*
 * Binds the wlm_list_address layout: inflate builds the view tree and passes its root to bind,
 * which finds each required view by id, wraps the included toolbar in its own binding and returns
 * an instance holding them. A required view that is missing ends in a NullPointerException naming
 * its id.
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

public final class WlmListAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Is the root itself, cast in bind rather than looked up, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final WlmToolbarBinding outletToolbar;

  private WlmListAddressBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull LinearLayout llMain, @NonNull WlmToolbarBinding outletToolbar) {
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
  public static WlmListAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmListAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the result while still taking
    // layout params from parent; with attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.wlm_list_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmListAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = (ListView) rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.outlet_toolbar;
      View outletToolbar = rootView.findViewById(id);
      if (outletToolbar == null) {
        break missingId;
      }
      WlmToolbarBinding binding_outletToolbar = WlmToolbarBinding.bind(outletToolbar);

      return new WlmListAddressBinding((LinearLayout) rootView, listview, llMain,
          binding_outletToolbar);
    }
    // Gives a readable resource name for the first id, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
