/*
 * Binds the table-number selection layout wlm_activity_tableno_selection: a LinearLayout root
 * holding a continue control, a ListView and an included toolbar. The inflate overloads load the
 * layout and always finish in bind. bind finds each child by id in a fixed order, stops at the
 * first one absent, and otherwise builds the instance. The toolbar is exposed as a
 * WlmToolbarBinding built from its include root.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityTablenoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, not a Button; the view found at R.id.btn_continue must be a TextView, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ListView lvOutlets;

  @NonNull
  public final WlmToolbarBinding outletToolbar;

  private WlmActivityTablenoSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull LinearLayout llMain, @NonNull ListView lvOutlets,
      @NonNull WlmToolbarBinding outletToolbar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llMain = llMain;
    this.lvOutlets = lvOutlets;
    this.outletToolbar = outletToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityTablenoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityTablenoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when asked, so the parent affects layout params
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.wlm_activity_tableno_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityTablenoSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id to check; it sits between lookups but can never
      // trigger the missing-id exit.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.lv_outlets;
      ListView lvOutlets = rootView.findViewById(id);
      if (lvOutlets == null) {
        break missingId;
      }

      id = R.id.outlet_toolbar;
      View outletToolbar = rootView.findViewById(id);
      if (outletToolbar == null) {
        break missingId;
      }
      // Views inside the included toolbar are resolved by WlmToolbarBinding.bind, using the
      // include root as their root.
      WlmToolbarBinding binding_outletToolbar = WlmToolbarBinding.bind(outletToolbar);

      return new WlmActivityTablenoSelectionBinding((LinearLayout) rootView, btnContinue, llMain,
          lvOutlets, binding_outletToolbar);
    }
    // The message names the first missing view in lookup order: btn_continue, then lv_outlets,
    // then outlet_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
