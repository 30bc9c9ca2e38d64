/*
 * Binds the passcode layout wlm_activity_verify_passcode, exposing its EditText edtPassword, its
 * TextView txtContinue and its RelativeLayout root as llMain. Both inflate overloads end in bind.
 * bind looks up edt_password, then txt_continue, and builds the binding only when both are
 * present.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityVerifyPasscodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtContinue;

  private WlmActivityVerifyPasscodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPassword, @NonNull RelativeLayout llMain, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.llMain = llMain;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root's parent is set only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.wlm_activity_verify_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityVerifyPasscodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      // The root doubles as llMain. This cast runs only after edt_password is found, so a root of
      // the wrong type is reported only once that view exists.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.txt_continue;
      TextView txtContinue = rootView.findViewById(id);
      if (txtContinue == null) {
        break missingId;
      }

      return new WlmActivityVerifyPasscodeBinding((RelativeLayout) rootView, edtPassword, llMain,
          txtContinue);
    }
    // For example, a layout that has the password field but no txt_continue arrives with id =
    // R.id.txt_continue, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
