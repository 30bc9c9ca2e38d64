/*
 * Binds the wlm_toolbar_second layout under a Toolbar root, exposing the flCart FrameLayout, the
 * ivAddcart, ivBack and ivLogo image views, and a label TextView. It looks up the same five ids as
 * WlmToolbarAddBinding and differs only in the layout it inflates. bind resolves them in
 * declaration order and throws a NullPointerException naming the first missing one, so every field
 * of a returned binding is non-null.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

/**
 * Toolbar file
 */
public final class WlmToolbarSecondBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView ivAddcart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView label;

  private WlmToolbarSecondBinding(@NonNull Toolbar rootView, @NonNull FrameLayout flCart,
      @NonNull ImageView ivAddcart, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.flCart = flCart;
    this.ivAddcart = ivAddcart;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.label = label;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmToolbarSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmToolbarSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches through the inflater, so it gets back the Toolbar root for bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.wlm_toolbar_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmToolbarSecondBinding bind(@NonNull View rootView) {
    // Set just before each break to the id whose lookup returned null. For example, if fl_cart and
    // iv_addcart resolve but iv_back does not, id is R.id.iv_back and iv_logo and label are never
    // looked up.
    int id;
    missingId: {
      FrameLayout flCart = rootView.findViewById(R.id.fl_cart);
      if (flCart == null) {
        id = R.id.fl_cart;
        break missingId;
      }

      ImageView ivAddcart = rootView.findViewById(R.id.iv_addcart);
      if (ivAddcart == null) {
        id = R.id.iv_addcart;
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        id = R.id.iv_logo;
        break missingId;
      }

      TextView label = rootView.findViewById(R.id.label);
      if (label == null) {
        id = R.id.label;
        break missingId;
      }

      return new WlmToolbarSecondBinding((Toolbar) rootView, flCart, ivAddcart, ivBack, ivLogo,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
