/*
 * Binds the wlm_activity_empty_cart layout: bind treats the LinearLayout root as llMain and wraps
 * the included view with ID outlet_toolbar in a WlmToolbarBinding. inflate builds the tree before
 * calling bind.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityEmptyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final WlmToolbarBinding outletToolbar;

  private WlmActivityEmptyCartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull WlmToolbarBinding outletToolbar) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.outletToolbar = outletToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the check below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wlm_activity_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityEmptyCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.outlet_toolbar;
      // Kept as a plain View because only the nested binding's bind needs it. A null here jumps to
      // the throw with id still holding R.id.outlet_toolbar.
      View outletToolbar = rootView.findViewById(id);
      if (outletToolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar layout's own children and can throw before this binding
      // exists.
      WlmToolbarBinding binding_outletToolbar = WlmToolbarBinding.bind(outletToolbar);

      return new WlmActivityEmptyCartBinding((LinearLayout) rootView, llMain,
          binding_outletToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
