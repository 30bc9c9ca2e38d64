/*
 * Binds the wlm_orders_details_activity layout, whose RelativeLayout root holds a FrameLayout
 * content container, three LinearLayouts, two ImageViews and two TextViews. inflate creates the
 * tree and hands the root to bind, which looks up these eight views in the order of the fields,
 * with no included-layout bindings, and passes them to the private constructor. The first id that
 * is not found stops binding with a NullPointerException naming it; a root that is not a
 * RelativeLayout fails the cast after all lookups.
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

public final class WlmOrdersDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain FrameLayout found by the id contentContainer; bind does not inspect or fill its
   * children.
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

  /**
   * Takes the already found views as they are; it does no lookup or checking of its own.
   */
  private WlmOrdersDetailsActivityBinding(@NonNull RelativeLayout rootView,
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
  public static WlmOrdersDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false; when given, it supplies layout params to
   * the inflated root even if the view is not attached.
   */
  @NonNull
  public static WlmOrdersDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_orders_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmOrdersDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order starts here and follows the field order; with linear_menu and txt_order
      // both missing, the error names linear_menu, as id is set to it before the first break.
      id = R.id.contentContainer;
      FrameLayout contentContainer = (FrameLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgorder;
      ImageView imgorder = (ImageView) rootView.findViewById(id);
      if (imgorder == null) {
        break missingId;
      }

      id = R.id.linear_menu;
      LinearLayout linearMenu = (LinearLayout) rootView.findViewById(id);
      if (linearMenu == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reorder;
      LinearLayout llReorder = (LinearLayout) rootView.findViewById(id);
      if (llReorder == null) {
        break missingId;
      }

      id = R.id.lprofile;
      ImageView lprofile = (ImageView) rootView.findViewById(id);
      if (lprofile == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      TextView txtMenu = (TextView) rootView.findViewById(id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = (TextView) rootView.findViewById(id);
      if (txtOrder == null) {
        break missingId;
      }

      return new WlmOrdersDetailsActivityBinding((RelativeLayout) rootView, contentContainer,
          imgorder, linearMenu, llBottom, llReorder, lprofile, txtMenu, txtOrder);
    }
    // Reached only through a break, so id is the id of the missing view; the successful path
    // returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
