/*
 * Binds a RelativeLayout-rooted layout and eight of its child widgets to typed final fields, plus
 * llMain, which is the root itself. Both inflate overloads inflate the layout, attach it by hand
 * if asked, and pass the root to bind. bind checks each required child in order and throws naming
 * the first one absent; otherwise the private constructor stores the references.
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

public final class WlmActivityCatMenuListBinding implements ViewBinding {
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

  /**
   * Holds the same object as rootView, so llMain and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llReorder;

  @NonNull
  public final ImageView lprofile;

  @NonNull
  public final TextView txtMenu;

  @NonNull
  public final TextView txtOrder;

  private WlmActivityCatMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ImageView imgorder,
      @NonNull LinearLayout linearMenu, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llReorder, @NonNull ImageView lprofile,
      @NonNull TextView txtMenu, @NonNull TextView txtOrder) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imgorder = imgorder;
    this.linearMenu = linearMenu;
    this.llBottom = llBottom;
    this.llMain = llMain;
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
  public static WlmActivityCatMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityCatMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is done
    // by hand below, so the binding always wraps the inflated root and not parent.
    View root = inflater.inflate(R.layout.wlm_activity_cat_menu_list, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityCatMenuListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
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

      // No lookup or null check: the root itself serves as llMain. For a root of another type,
      // this cast throws ClassCastException before ll_reorder and the later ids are checked.
      RelativeLayout llMain = (RelativeLayout) rootView;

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

      // Reached only after all eight lookups pass. The second cast of rootView cannot fail once
      // the cast above has succeeded.
      return new WlmActivityCatMenuListBinding((RelativeLayout) rootView, contentContainer, imgorder,
          linearMenu, llBottom, llMain, llReorder, lprofile, txtMenu, txtOrder);
    }
    // id holds whichever lookup failed first, for example R.id.ll_reorder when that view is
    // absent, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
