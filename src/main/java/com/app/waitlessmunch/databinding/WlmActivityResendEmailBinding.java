/*
 * Binds the resend-email screen: a RelativeLayout root and four TextViews, with no toolbar. The
 * inflate overloads hand the inflated root to bind. bind casts the root first, then looks up each
 * text view in order and throws on the first absent ID. The private constructor receives only
 * views that bind has already checked.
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

public final class WlmActivityResendEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root cast to RelativeLayout, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtResendMessage;

  @NonNull
  public final TextView txtResendSubTitle;

  private WlmActivityResendEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llMain, @NonNull TextView txtBack, @NonNull TextView txtContinue,
      @NonNull TextView txtResendMessage, @NonNull TextView txtResendSubTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.txtBack = txtBack;
    this.txtContinue = txtContinue;
    this.txtResendMessage = txtResendMessage;
    this.txtResendSubTitle = txtResendSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityResendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityResendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The manual attach below keeps the returned view
    // as the layout root.
    View root = inflater.inflate(R.layout.wlm_activity_resend_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityResendEmailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails immediately with
      // ClassCastException, and no ID is ever reported.
      RelativeLayout llMain = (RelativeLayout) rootView;

      // The lookups run in the order back, continue, message, then sub-title. When several are
      // missing, the earliest of these is the one named.
      id = R.id.txt_back;
      TextView txtBack = rootView.findViewById(id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_continue;
      TextView txtContinue = rootView.findViewById(id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txt_resend_message;
      TextView txtResendMessage = rootView.findViewById(id);
      if (txtResendMessage == null) {
        break missingId;
      }

      id = R.id.txt_resend_sub_title;
      TextView txtResendSubTitle = rootView.findViewById(id);
      if (txtResendSubTitle == null) {
        break missingId;
      }

      // All four TextViews are non-null here, and the root is passed twice: as rootView and as
      // llMain.
      return new WlmActivityResendEmailBinding((RelativeLayout) rootView, llMain, txtBack,
          txtContinue, txtResendMessage, txtResendSubTitle);
    }
    // Reached only by a break, with id set to the lookup that returned null. getResourceName turns
    // it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
