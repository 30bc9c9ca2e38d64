/*
 * Binds the wlm_productlist_fragment layout: a ListView, a nested toolbar binding, a
 * SwipeRefreshLayout and the root LinearLayout. bind finds the list and the toolbar by id and
 * reuses the root itself as llMain without a lookup. It then finds the refresh layout and calls
 * the private constructor only after all three lookups succeed.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmProductlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ListProduct;

  @NonNull
  public final WlmToolbarSecondBinding homeToolbar;

  /**
   * Same object that getRoot returns; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SwipeRefreshLayout swipyrefreshlayout;

  private WlmProductlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ListProduct, @NonNull WlmToolbarSecondBinding homeToolbar,
      @NonNull LinearLayout llMain, @NonNull SwipeRefreshLayout swipyrefreshlayout) {
    this.rootView = rootView;
    this.ListProduct = ListProduct;
    this.homeToolbar = homeToolbar;
    this.llMain = llMain;
    this.swipyrefreshlayout = swipyrefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmProductlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmProductlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.wlm_productlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmProductlistFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ListProduct;
      ListView ListProduct = rootView.findViewById(id);
      if (ListProduct == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      // Built before the refresh layout is searched, so a failure in the toolbar's bind comes out
      // before swipyrefreshlayout is checked.
      WlmToolbarSecondBinding binding_homeToolbar = WlmToolbarSecondBinding.bind(homeToolbar);

      // No findViewById and no null check: the root itself serves as llMain. The cast throws
      // ClassCastException for a root that is not a LinearLayout, before the refresh layout is
      // searched.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.swipyrefreshlayout;
      SwipeRefreshLayout swipyrefreshlayout = rootView.findViewById(id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      return new WlmProductlistFragmentBinding((LinearLayout) rootView, ListProduct,
          binding_homeToolbar, llMain, swipyrefreshlayout);
    }
    // Names whichever of ListProduct, home_toolbar or swipyrefreshlayout was first found missing;
    // llMain can never be the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
