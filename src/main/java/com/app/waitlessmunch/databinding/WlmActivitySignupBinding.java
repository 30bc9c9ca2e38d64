/*
 * Holds typed references to the sign-up views of layout wlm_activity_signup, so callers need no
 * lookups of their own. Both inflate overloads load the layout and end in bind; bind can also take
 * a root that is already inflated. bind finds each required child by id and wraps the included
 * toolbar in its own WlmToolbarTransparentBinding. It then hands everything to the private
 * constructor. The root must be a LinearLayout, and llMain is that same root object, not a
 * separate child.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

/**
 * Instances come only from bind, which returns only after every lookup succeeds, so each public
 * field is non-null on a returned binding.
 */
public final class WlmActivitySignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignin;

  @NonNull
  public final CheckBox cbPromotions;

  /**
   * A nested binding for the included toolbar rather than a raw View; reach the toolbar's children
   * through its fields.
   */
  @NonNull
  public final WlmToolbarTransparentBinding commonToolbar;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFullname;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvToc;

  private WlmActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignin,
      @NonNull CheckBox cbPromotions, @NonNull WlmToolbarTransparentBinding commonToolbar,
      @NonNull EditText edtEmail, @NonNull EditText edtFullname, @NonNull EditText edtLastName,
      @NonNull EditText edtPassword, @NonNull EditText edtPhone, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llMain, @NonNull TextView tvToc) {
    this.rootView = rootView;
    this.btnSignin = btnSignin;
    this.cbPromotions = cbPromotions;
    this.commonToolbar = commonToolbar;
    this.edtEmail = edtEmail;
    this.edtFullname = edtFullname;
    this.edtLastName = edtLastName;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.ivLogo = ivLogo;
    this.llMain = llMain;
    this.tvToc = tvToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-built layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // view is added exactly once below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wlm_activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivitySignupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.btn_signin;
      Button btnSignin = rootView.findViewById(id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.cbPromotions;
      CheckBox cbPromotions = rootView.findViewById(id);
      if (cbPromotions == null) {
        break missingId;
      }

      id = R.id.common_toolbar;
      View commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs as soon as its include root is found, so if it throws, none of
      // the lookups after it run.
      WlmToolbarTransparentBinding binding_commonToolbar = WlmToolbarTransparentBinding.bind(commonToolbar);

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_fullname;
      EditText edtFullname = rootView.findViewById(id);
      if (edtFullname == null) {
        break missingId;
      }

      id = R.id.edt_lastName;
      EditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // llMain is the root itself, cast with no id and no missing-view check; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_toc;
      TextView tvToc = rootView.findViewById(id);
      if (tvToc == null) {
        break missingId;
      }

      return new WlmActivitySignupBinding((LinearLayout) rootView, btnSignin, cbPromotions,
          binding_commonToolbar, edtEmail, edtFullname, edtLastName, edtPassword, edtPhone, ivLogo,
          llMain, tvToc);
    }
    // id still holds the failed lookup. For example, a layout without tv_toc arrives with id =
    // R.id.tv_toc, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
