/*
 * Binds the wlm_activity_enroll layout to typed fields: the RelativeLayout root doubles as llMain,
 * and txt_cancel and txt_continue are found by ID. inflate creates the tree and calls bind. Any
 * missing view ends bind with a NullPointerException naming it, so no partial binding is returned.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityEnrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtContinue;

  private WlmActivityEnrollBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMain,
      @NonNull TextView txtCancel, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.txtCancel = txtCancel;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_activity_enroll, parent, false);
    // parent must be non-null when attachToParent is true. The inflate call above passes false, so
    // only layout parameters come from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityEnrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // ID lookup.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.txt_cancel;
      TextView txtCancel = (TextView) rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = (TextView) rootView.findViewById(id);
      if (txtContinue == null) {
        break missingId;
      }

      return new WlmActivityEnrollBinding((RelativeLayout) rootView, llMain, txtCancel, txtContinue);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
