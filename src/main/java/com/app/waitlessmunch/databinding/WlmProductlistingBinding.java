/*
 * Binds the wlm_productlisting layout. It has the same eight child ids and view types as
 * WlmProductDetailBinding, but reads a different layout resource. inflate builds the tree and
 * passes its root to bind. bind searches the ids in a fixed order and constructs the binding only
 * when every child was found, so a partially bound instance cannot exist.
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

public final class WlmProductlistingBinding implements ViewBinding {
  /**
   * Private; getRoot hands out this view, the one bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first, so when several views are absent this one is reported ahead of the rest.
   */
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

  private WlmProductlistingBinding(@NonNull RelativeLayout rootView,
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
  public static WlmProductlistingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmProductlistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a non-null parent only shapes layout params. attachToParent
    // set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.wlm_productlisting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmProductlistingBinding bind(@NonNull View rootView) {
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

      // The cast is unchecked; a layout whose root is not a RelativeLayout throws
      // ClassCastException here after all children were found.
      return new WlmProductlistingBinding((RelativeLayout) rootView, contentContainer, imgorder,
          linearMenu, llBottom, llReorder, lprofile, txtMenu, txtOrder);
    }
    // id is the first lookup that failed. If ll_bottom is absent but the three before it were
    // found, the message names ll_bottom and the four lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
