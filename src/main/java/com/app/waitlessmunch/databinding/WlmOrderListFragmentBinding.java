/*
 * Binds the wlm_order_list_fragment layout: an included toolbar bound through
 * WlmToolbarAddBinding, a RecyclerView and a SwipeRefreshLayout under a LinearLayout root. inflate
 * passes its freshly created root to bind, which resolves the three views in that order and builds
 * the instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmOrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as the included toolbar's binding, built in bind from the view at home_toolbar.
   */
  @NonNull
  public final WlmToolbarAddBinding homeToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  private WlmOrderListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WlmToolbarAddBinding homeToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeView) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.recyclerView = recyclerView;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view with no parent, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static WlmOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmOrderListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_toolbar;
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      WlmToolbarAddBinding binding_homeToolbar = WlmToolbarAddBinding.bind(homeToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // If swipe_view is missing, id holds R.id.swipe_view at the break, so the message names it
      // even though the toolbar and list were found.
      id = R.id.swipe_view;
      SwipeRefreshLayout swipeView = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeView == null) {
        break missingId;
      }

      return new WlmOrderListFragmentBinding((LinearLayout) rootView, binding_homeToolbar,
          recyclerView, swipeView);
    }
    // The message is built from the resource name rather than the raw int, so it names swipe_view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
