/*
 * Binds the wlm_menu_fragment layout, whose LinearLayout root holds a RecyclerView grid, an
 * included toolbar bound through WlmToolbarAddBinding, a SwipeRefreshLayout and a store-name
 * TextView. inflate produces the tree and defers to bind, which looks up the four views in order,
 * wraps the toolbar and builds the instance; the first missing view stops it with a
 * NullPointerException naming that id.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView grid;

  @NonNull
  public final WlmToolbarAddBinding homeToolbar;

  @NonNull
  public final SwipeRefreshLayout swipyrefreshlayout;

  @NonNull
  public final TextView tvStoreName;

  private WlmMenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView grid,
      @NonNull WlmToolbarAddBinding homeToolbar,
      @NonNull SwipeRefreshLayout swipyrefreshlayout, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.grid = grid;
    this.homeToolbar = homeToolbar;
    this.swipyrefreshlayout = swipyrefreshlayout;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reports the same failure as bind when a view is missing; with attachToParent true, parent must
   * not be null because addView is called on it.
   */
  @NonNull
  public static WlmMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmMenuFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.grid;
      RecyclerView grid = (RecyclerView) rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      // The toolbar is an included layout, so only its root is checked here before it is passed on
      // for binding.
      id = R.id.home_toolbar;
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      WlmToolbarAddBinding binding_homeToolbar = WlmToolbarAddBinding.bind(homeToolbar);

      id = R.id.swipyrefreshlayout;
      SwipeRefreshLayout swipyrefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipyrefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = (TextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException even when every child was found.
      return new WlmMenuFragmentBinding((LinearLayout) rootView, grid, binding_homeToolbar,
          swipyrefreshlayout, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
