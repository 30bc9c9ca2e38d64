/*
 * Binds the views of the wlm_product_detail layout to typed final fields, so callers reach them
 * without their own lookups. inflate builds the tree and passes its root to bind; a caller holding
 * a built root can call bind directly. bind looks up eight children by id in a fixed order and
 * calls the private constructor only when all eight are found, so an instance always points into
 * one complete tree.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmProductDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView imgorder;

  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReorder;

  @NonNull
  public final ImageView lprofile;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtOrder;

  private WlmProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView imgorder,
      @NonNull LinearLayout linearMenu, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llReorder, @NonNull ImageView lprofile, @NonNull TextView txtMenu,
      @NonNull TextView txtOrder) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgorder = imgorder;
    this.linearMenu = linearMenu;
    this.llBottom = llBottom;
    this.llReorder = llReorder;
    this.lprofile = lprofile;
    this.txtMenu = txtMenu;
    this.txtOrder = txtOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, when given, only supplies layout
    // params, and attaching is done by hand below. When attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.wlm_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgorder;
      ImageView imgorder = rootView.findViewById(id);
      if (imgorder == null) {
        break missingId;
      }

      id = R.id.linear_menu;
      LinearLayout linearMenu = rootView.findViewById(id);
      if (linearMenu == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reorder;
      LinearLayout llReorder = rootView.findViewById(id);
      if (llReorder == null) {
        break missingId;
      }

      id = R.id.lprofile;
      ImageView lprofile = rootView.findViewById(id);
      if (lprofile == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      TextView txtMenu = rootView.findViewById(id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = rootView.findViewById(id);
      if (txtOrder == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails here with
      // ClassCastException, after all eight children were found.
      return new WlmProductDetailBinding((RelativeLayout) rootView, contentContainer, imgorder,
          linearMenu, llBottom, llReorder, lprofile, txtMenu, txtOrder);
    }
    // id still holds the first lookup that came back null. For example, if txtMenu is absent while
    // the six lookups before it succeeded, the message names txt_menu, and txt_order is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
