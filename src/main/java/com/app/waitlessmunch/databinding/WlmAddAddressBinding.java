/*
 * Gives typed access to the add-address layout wlm_add_address. It has a LinearLayout root, also
 * exposed as llMain, and an included toolbar wrapped as WlmToolbarBinding. It also holds two
 * EditTexts, three TextViews, an ImageView and a RelativeLayout. Callers either inflate the layout
 * or pass an existing root to bind. bind resolves eight ids in field order, builds the toolbar
 * binding from its include root, and returns only when every lookup succeeds.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView despite the btn prefix; the view at R.id.btn_send must be a TextView for bind to
   * succeed.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final WlmToolbarBinding outletToolbar;

  /**
   * Bound as a RelativeLayout; the view at rl_choose_address must be one, or the assignment in
   * bind throws.
   */
  @NonNull
  public final RelativeLayout rlChooseAddress;

  /**
   * An EditText despite the txt prefix, as is txtCode; txtChooseAddress and txtDummymessage are
   * plain TextViews.
   */
  @NonNull
  public final EditText txtAddInfo;

  @NonNull
  public final TextView txtChooseAddress;

  @NonNull
  public final EditText txtCode;

  @NonNull
  public final TextView txtDummymessage;

  private WlmAddAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull ImageView copyCode, @NonNull LinearLayout llMain,
      @NonNull WlmToolbarBinding outletToolbar, @NonNull RelativeLayout rlChooseAddress,
      @NonNull EditText txtAddInfo, @NonNull TextView txtChooseAddress, @NonNull EditText txtCode,
      @NonNull TextView txtDummymessage) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.copyCode = copyCode;
    this.llMain = llMain;
    this.outletToolbar = outletToolbar;
    this.rlChooseAddress = rlChooseAddress;
    this.txtAddInfo = txtAddInfo;
    this.txtChooseAddress = txtChooseAddress;
    this.txtCode = txtCode;
    this.txtDummymessage = txtDummymessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the optional attach below adds the view exactly once.
    View root = inflater.inflate(R.layout.wlm_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmAddAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.copy_code;
      ImageView copyCode = rootView.findViewById(id);
      if (copyCode == null) {
        break missingId;
      }

      // The root itself, cast without a lookup, so it never sets id or reaches the missing-view
      // exit.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.outlet_toolbar;
      View outletToolbar = rootView.findViewById(id);
      if (outletToolbar == null) {
        break missingId;
      }
      // The toolbar's child views are resolved by WlmToolbarBinding.bind, which runs before the
      // remaining five lookups.
      WlmToolbarBinding binding_outletToolbar = WlmToolbarBinding.bind(outletToolbar);

      id = R.id.rl_choose_address;
      RelativeLayout rlChooseAddress = rootView.findViewById(id);
      if (rlChooseAddress == null) {
        break missingId;
      }

      // The id uses mixed case, txt_addInfo, and the lookup matches it exactly.
      id = R.id.txt_addInfo;
      EditText txtAddInfo = rootView.findViewById(id);
      if (txtAddInfo == null) {
        break missingId;
      }

      id = R.id.txt_choose_address;
      TextView txtChooseAddress = rootView.findViewById(id);
      if (txtChooseAddress == null) {
        break missingId;
      }

      id = R.id.txt_code;
      EditText txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_dummymessage;
      TextView txtDummymessage = rootView.findViewById(id);
      if (txtDummymessage == null) {
        break missingId;
      }

      return new WlmAddAddressBinding((LinearLayout) rootView, btnSend, copyCode, llMain,
          binding_outletToolbar, rlChooseAddress, txtAddInfo, txtChooseAddress, txtCode,
          txtDummymessage);
    }
    // For example, if only txt_dummymessage is absent, all seven earlier lookups pass and the
    // message names txt_dummymessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
