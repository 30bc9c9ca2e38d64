/*
 * Wraps the wlm_activity_browse layout: browse, login and signup buttons and a logo image on a
 * RelativeLayout root. inflate creates the tree and forwards it to bind. bind finds the four
 * children in order and throws NullPointerException naming the first one missing. Otherwise the
 * private constructor stores them. llMain is the root view itself, cast after the lookups.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBrowse;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final ImageView llLogo;

  @NonNull
  public final RelativeLayout llMain;

  private WlmActivityBrowseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBrowse,
      @NonNull Button btnLogin, @NonNull Button btnSignup, @NonNull ImageView llLogo,
      @NonNull RelativeLayout llMain) {
    this.rootView = rootView;
    this.btnBrowse = btnBrowse;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.llLogo = llLogo;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. attachToParent then adds the root through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.wlm_activity_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it naming the missing child. If
      // btn_login is absent, the message names btn_login and the remaining IDs go unchecked.
      id = R.id.btn_browse;
      Button btnBrowse = rootView.findViewById(id);
      if (btnBrowse == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = rootView.findViewById(id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      ImageView llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      // llMain is the root itself, not a searched child. Its cast runs only after all four lookups
      // pass, so a root of the wrong type throws ClassCastException here.
      RelativeLayout llMain = (RelativeLayout) rootView;

      return new WlmActivityBrowseBinding((RelativeLayout) rootView, btnBrowse, btnLogin, btnSignup,
          llLogo, llMain);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
