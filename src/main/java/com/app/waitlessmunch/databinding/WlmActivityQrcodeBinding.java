/*
 * Binds the QR-code screen, whose root is a RelativeLayout, exposing two ImageViews and three
 * TextViews. Inflation goes through bind. bind checks each ID in a fixed order, reuses the root as
 * llMain, and throws a NullPointerException naming the first absent ID.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityQrcodeBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout, so getRoot returns that type and bind requires it through a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * This is the root object itself, cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView tvSecretCode;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtContinue;

  private WlmActivityQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivQrCode, @NonNull RelativeLayout llMain, @NonNull TextView tvSecretCode,
      @NonNull TextView txtBack, @NonNull TextView txtContinue) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivQrCode = ivQrCode;
    this.llMain = llMain;
    this.tvSecretCode = tvSecretCode;
    this.txtBack = txtBack;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sets layout params on the root. Attaching is a separate step so bind
    // receives the root and not the parent.
    View root = inflater.inflate(R.layout.wlm_activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityQrcodeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The two image lookups come first. If either is missing, neither the root cast nor the text
      // lookups run.
      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      // A root of another layout type throws ClassCastException here, after both images were
      // found.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.tv_secret_code;
      TextView tvSecretCode = rootView.findViewById(id);
      if (tvSecretCode == null) {
        break missingId;
      }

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

      return new WlmActivityQrcodeBinding((RelativeLayout) rootView, ivCopy, ivQrCode, llMain,
          tvSecretCode, txtBack, txtContinue);
    }
    // Because every lookup sets id before it searches, id names the failing view when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
