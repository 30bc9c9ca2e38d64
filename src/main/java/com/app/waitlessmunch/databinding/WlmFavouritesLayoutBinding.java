/*
 * Binds the favourites layout wlm_favourites_layout: a RelativeLayout root holding a RecyclerView
 * and an included toolbar exposed as WlmToolbarAddBinding. inflate loads the layout and calls
 * bind. bind finds ListProduct, then my_profile_toolbar, wraps the toolbar, and throws on the
 * first id it cannot find.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmFavouritesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field and its id both start with a capital, ListProduct, matching R.id.ListProduct
   * exactly.
   */
  @NonNull
  public final RecyclerView ListProduct;

  @NonNull
  public final WlmToolbarAddBinding myProfileToolbar;

  private WlmFavouritesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ListProduct, @NonNull WlmToolbarAddBinding myProfileToolbar) {
    this.rootView = rootView;
    this.ListProduct = ListProduct;
    this.myProfileToolbar = myProfileToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmFavouritesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params unless attachToParent asks for
    // an explicit add.
    View root = inflater.inflate(R.layout.wlm_favourites_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmFavouritesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ListProduct;
      RecyclerView ListProduct = rootView.findViewById(id);
      if (ListProduct == null) {
        break missingId;
      }

      id = R.id.my_profile_toolbar;
      View myProfileToolbar = rootView.findViewById(id);
      if (myProfileToolbar == null) {
        break missingId;
      }
      // The toolbar's children are bound by WlmToolbarAddBinding.bind from the include root, after
      // the list has been found.
      WlmToolbarAddBinding binding_myProfileToolbar = WlmToolbarAddBinding.bind(myProfileToolbar);

      // The root is cast here with no alias field; a root that is not a RelativeLayout throws
      // ClassCastException after both lookups pass.
      return new WlmFavouritesLayoutBinding((RelativeLayout) rootView, ListProduct,
          binding_myProfileToolbar);
    }
    // id is either R.id.ListProduct or R.id.my_profile_toolbar, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
