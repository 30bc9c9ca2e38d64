/*
 * Binds the wlm_activity_login layout to typed fields, so callers reach its buttons, input fields,
 * layouts and text views without casting. inflate builds the view tree and hands the root to bind.
 * bind finds fourteen required children by ID in a fixed order, casts each to its declared type
 * and treats the LinearLayout root as llMain. The first lookup that returns null ends bind with a
 * NullPointerException naming that ID, so a binding is returned only with every field set.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  /**
   * llEmailId and llEmailid differ only in letter case. They come from the separate IDs
   * ll_email_id and ll_emailid and have different view types: RelativeLayout here and LinearLayout
   * below.
   */
  @NonNull
  public final RelativeLayout llEmailId;

  @NonNull
  public final LinearLayout llEmailid;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  /**
   * Declared as an ImageView, and bind casts the view under ll_logo to that type.
   */
  @NonNull
  public final ImageView llLogo;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout llPwd;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final TextView txtFacebook;

  @NonNull
  public final TextView txtForgotpwd;

  @NonNull
  public final TextView txtGoogle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private WlmActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSignup, @NonNull EditText edtEmail, @NonNull EditText edtPassword,
      @NonNull RelativeLayout llEmailId, @NonNull LinearLayout llEmailid,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llGoogle, @NonNull ImageView llLogo,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout llPwd, @NonNull LinearLayout llTest,
      @NonNull TextView txtFacebook, @NonNull TextView txtForgotpwd, @NonNull TextView txtGoogle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.llEmailId = llEmailId;
    this.llEmailid = llEmailid;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llLogo = llLogo;
    this.llMain = llMain;
    this.llPwd = llPwd;
    this.llTest = llTest;
    this.txtFacebook = txtFacebook;
    this.txtForgotpwd = txtForgotpwd;
    this.txtGoogle = txtGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a given parent still supplies layout
    // parameters. addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, and a null result breaks out of this block to the throw.
    // The ID reported is therefore the first missing one in the order below.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = (Button) rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = (EditText) rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = (EditText) rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ll_email_id;
      // Each cast assumes the view found under that ID has this type. A mismatch throws
      // ClassCastException, not the missing-view error.
      RelativeLayout llEmailId = (RelativeLayout) rootView.findViewById(id);
      if (llEmailId == null) {
        break missingId;
      }

      id = R.id.ll_emailid;
      LinearLayout llEmailid = (LinearLayout) rootView.findViewById(id);
      if (llEmailid == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = (LinearLayout) rootView.findViewById(id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = (LinearLayout) rootView.findViewById(id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      ImageView llLogo = (ImageView) rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never causes a break. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_pwd;
      RelativeLayout llPwd = (RelativeLayout) rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = (LinearLayout) rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.txt_facebook;
      TextView txtFacebook = (TextView) rootView.findViewById(id);
      if (txtFacebook == null) {
        break missingId;
      }

      id = R.id.txt_forgotpwd;
      TextView txtForgotpwd = (TextView) rootView.findViewById(id);
      if (txtForgotpwd == null) {
        break missingId;
      }

      id = R.id.txt_google;
      TextView txtGoogle = (TextView) rootView.findViewById(id);
      if (txtGoogle == null) {
        break missingId;
      }

      return new WlmActivityLoginBinding((LinearLayout) rootView, btnLogin, btnSignup, edtEmail,
          edtPassword, llEmailId, llEmailid, llFacebook, llGoogle, llLogo, llMain, llPwd, llTest,
          txtFacebook, txtForgotpwd, txtGoogle);
    }
    // For example, with txt_forgotpwd absent but the earlier thirteen present, id holds
    // R.id.txt_forgotpwd and the message ends with its full package:id/txt_forgotpwd name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
