/*
 * Binds the outlet-selection screen: a continue control, an auto-complete input, a ListView, a
 * nested toolbar binding and two TextViews, all under a LinearLayout root. Inflation always ends
 * in bind. bind walks the views in a fixed order, converts the toolbar view into its own binding,
 * and throws on the first ID it cannot find.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityOutletSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the element with this ID must be a TextView or a subclass. Any other
   * class fails with a ClassCastException during bind.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final AutoCompleteTextView edtPincode;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ListView lvOutlets;

  /**
   * This is a binding object for the outlet_toolbar view, not the view itself, and it is resolved
   * midway through bind.
   */
  @NonNull
  public final WlmToolbarBinding outletToolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView txtSelecttext;

  private WlmActivityOutletSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinue, @NonNull AutoCompleteTextView edtPincode,
      @NonNull LinearLayout llMain, @NonNull ListView lvOutlets,
      @NonNull WlmToolbarBinding outletToolbar, @NonNull TextView tvAddress,
      @NonNull TextView txtSelecttext) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtPincode = edtPincode;
    this.llMain = llMain;
    this.lvOutlets = lvOutlets;
    this.outletToolbar = outletToolbar;
    this.tvAddress = tvAddress;
    this.txtSelecttext = txtSelecttext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityOutletSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityOutletSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root proper layout params without attaching it. addView below attaches
    // it only on request, so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.wlm_activity_outlet_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityOutletSelectionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      AutoCompleteTextView edtPincode = rootView.findViewById(id);
      if (edtPincode == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout therefore fails only
      // after btn_continue and edt_pincode were found.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.lv_outlets;
      ListView lvOutlets = rootView.findViewById(id);
      if (lvOutlets == null) {
        break missingId;
      }

      // The toolbar is looked up fourth, so a missing toolbar is reported only if the three
      // earlier checks passed.
      id = R.id.outlet_toolbar;
      View outletToolbar = rootView.findViewById(id);
      if (outletToolbar == null) {
        break missingId;
      }
      WlmToolbarBinding binding_outletToolbar = WlmToolbarBinding.bind(outletToolbar);

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.txt_selecttext;
      TextView txtSelecttext = rootView.findViewById(id);
      if (txtSelecttext == null) {
        break missingId;
      }

      return new WlmActivityOutletSelectionBinding((LinearLayout) rootView, btnContinue, edtPincode,
          llMain, lvOutlets, binding_outletToolbar, tvAddress, txtSelecttext);
    }
    // id keeps the last ID assigned before the break, which names exactly the view whose
    // findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
