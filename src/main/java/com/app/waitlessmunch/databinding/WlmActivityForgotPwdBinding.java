/*
 * Binds the wlm_activity_forgot_pwd layout to typed fields, with the included toolbar wrapped in a
 * WlmToolbarTransparentBinding. inflate builds the tree and passes its root to bind. bind checks
 * each required view in turn and throws NullPointerException naming the first absent ID.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityForgotPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final WlmToolbarTransparentBinding fgToolbar;

  @NonNull
  public final LinearLayout llMain;

  private WlmActivityForgotPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtEmail, @NonNull WlmToolbarTransparentBinding fgToolbar,
      @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtEmail = edtEmail;
    this.fgToolbar = fgToolbar;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching happens below only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btn_submit, edt_email, fg_toolbar. With both edt_email and fg_toolbar
      // missing, the message names edt_email, because the break happens before id changes again.
      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = (EditText) rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.fg_toolbar;
      View fgToolbar = rootView.findViewById(id);
      if (fgToolbar == null) {
        break missingId;
      }
      // Binding the nested toolbar can throw its own missing-view error for children inside that
      // layout.
      WlmToolbarTransparentBinding binding_fgToolbar = WlmToolbarTransparentBinding.bind(fgToolbar);

      // The root is cast here, after the lookups, so a wrong root type surfaces only once every
      // child has been found.
      LinearLayout llMain = (LinearLayout) rootView;

      return new WlmActivityForgotPwdBinding((LinearLayout) rootView, btnSubmit, edtEmail,
          binding_fgToolbar, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
