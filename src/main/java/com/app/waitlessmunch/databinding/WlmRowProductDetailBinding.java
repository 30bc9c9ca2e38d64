/*
 * Wraps the views of a wlm_row_product_detail row: an arrow image, a nested RelativeLayout, a
 * SwitchCompat toggle and three texts under a LinearLayout root that doubles as llMain. inflate
 * builds the tree and defers to bind, which resolves the six children by ID in a fixed order and
 * constructs the immutable holder. Binding stops at the first absent child with a
 * NullPointerException carrying its resource name, so callers get either a complete binding or
 * none.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmRowProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArraow;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SwitchCompat tbOnOff;

  @NonNull
  public final TextView txtPointtext;

  @NonNull
  public final TextView txtProductName1;

  @NonNull
  public final TextView txtType;

  private WlmRowProductDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArraow,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rl, @NonNull SwitchCompat tbOnOff,
      @NonNull TextView txtPointtext, @NonNull TextView txtProductName1, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.imgArraow = imgArraow;
    this.llMain = llMain;
    this.rl = rl;
    this.tbOnOff = tbOnOff;
    this.txtPointtext = txtPointtext;
    this.txtProductName1 = txtProductName1;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmRowProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmRowProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and the addView below attaches the root, so an
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.wlm_row_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmRowProductDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is img_arraow, rl, tb_on_off, txt_pointtext, txt_product_name1, txt_type; for
    // example, if tb_on_off and txt_type are both absent, the message names tb_on_off.
    missingId: {
      id = R.id.img_arraow;
      ImageView imgArraow = rootView.findViewById(id);
      if (imgArraow == null) {
        break missingId;
      }

      // llMain is the root itself cast to LinearLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tb_on_off;
      SwitchCompat tbOnOff = rootView.findViewById(id);
      if (tbOnOff == null) {
        break missingId;
      }

      id = R.id.txt_pointtext;
      TextView txtPointtext = rootView.findViewById(id);
      if (txtPointtext == null) {
        break missingId;
      }

      id = R.id.txt_product_name1;
      TextView txtProductName1 = rootView.findViewById(id);
      if (txtProductName1 == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = rootView.findViewById(id);
      if (txtType == null) {
        break missingId;
      }

      return new WlmRowProductDetailBinding((LinearLayout) rootView, imgArraow, llMain, rl, tbOnOff,
          txtPointtext, txtProductName1, txtType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
