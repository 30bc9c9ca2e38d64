/*
 * Gives typed access to the email verification layout wlm_activity_verify_email. It has a
 * RelativeLayout root, also exposed as llMain, and three TextViews: txtAnotherUser, txtContinue
 * and txtResendEmail. inflate loads the layout and hands the root to bind. bind checks the three
 * text views by id in that order and throws on the first absent one, naming it.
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

public final class WlmActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the name this is a RelativeLayout, and it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtAnotherUser;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtResendEmail;

  private WlmActivityVerifyEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMain, @NonNull TextView txtAnotherUser,
      @NonNull TextView txtContinue, @NonNull TextView txtResendEmail) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.txtAnotherUser = txtAnotherUser;
    this.txtContinue = txtContinue;
    this.txtResendEmail = txtResendEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wlm_activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // This cast runs before any id is set, so a wrong root type fails with ClassCastException,
      // not the missing-view message. The exit below is only reachable after a lookup has assigned
      // id.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.txt_another_user;
      TextView txtAnotherUser = rootView.findViewById(id);
      if (txtAnotherUser == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = rootView.findViewById(id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_resend_email;
      TextView txtResendEmail = rootView.findViewById(id);
      if (txtResendEmail == null) {
        break missingId;
      }

      return new WlmActivityVerifyEmailBinding((RelativeLayout) rootView, llMain, txtAnotherUser,
          txtContinue, txtResendEmail);
    }
    // Example: a layout with txt_another_user and txt_continue but no txt_resend_email arrives
    // here with id = R.id.txt_resend_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
