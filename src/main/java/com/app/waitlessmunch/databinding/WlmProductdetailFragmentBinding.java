/*
 * Binds the wlm_productdetail_fragment layout, a LinearLayout root holding twelve directly
 * referenced views and one nested toolbar binding. inflate builds the tree and hands its root to
 * bind. bind looks up thirteen ids in declaration order and wraps the toolbar view in its own
 * WlmToolbarSecondBinding. Only when every lookup succeeds does bind call the private constructor,
 * so every field of an instance is set from one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmProductdetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPriceInfo;

  /**
   * Holds a nested binding, not a view, built from the view found under my_profile_toolbar. The
   * toolbar's children are reached through this object's fields.
   */
  @NonNull
  public final WlmToolbarSecondBinding myProfileToolbar;

  @NonNull
  public final RelativeLayout rlProfile;

  /**
   * Only located here; nothing in this class gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final TextView textStatic;

  @NonNull
  public final TextView txAdd;

  /**
   * Typed as a RelativeLayout despite its prefix. In the basket row layout the same txt_addcart id
   * is a TextView, so code that touches both layouts must not assume one type.
   */
  @NonNull
  public final RelativeLayout txtAddcart;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDishname;

  @NonNull
  public final TextView txtPriceProduct;

  private WlmProductdetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeart, @NonNull ImageView imgProfile, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPriceInfo, @NonNull WlmToolbarSecondBinding myProfileToolbar,
      @NonNull RelativeLayout rlProfile, @NonNull RecyclerView rvAdd, @NonNull TextView textStatic,
      @NonNull TextView txAdd, @NonNull RelativeLayout txtAddcart, @NonNull TextView txtDesc,
      @NonNull TextView txtDishname, @NonNull TextView txtPriceProduct) {
    this.rootView = rootView;
    this.imgHeart = imgHeart;
    this.imgProfile = imgProfile;
    this.llInfo = llInfo;
    this.llPriceInfo = llPriceInfo;
    this.myProfileToolbar = myProfileToolbar;
    this.rlProfile = rlProfile;
    this.rvAdd = rvAdd;
    this.textStatic = textStatic;
    this.txAdd = txAdd;
    this.txtAddcart = txtAddcart;
    this.txtDesc = txtDesc;
    this.txtDishname = txtDishname;
    this.txtPriceProduct = txtPriceProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmProductdetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmProductdetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout params; if attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.wlm_productdetail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmProductdetailFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_heart;
      ImageView imgHeart = rootView.findViewById(id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_price_info;
      LinearLayout llPriceInfo = rootView.findViewById(id);
      if (llPriceInfo == null) {
        break missingId;
      }

      id = R.id.my_profile_toolbar;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested bind on the next line.
      View myProfileToolbar = rootView.findViewById(id);
      if (myProfileToolbar == null) {
        break missingId;
      }
      // Runs before rl_profile is searched, so an exception thrown by the toolbar's bind surfaces
      // before the remaining eight views of this layout are checked.
      WlmToolbarSecondBinding binding_myProfileToolbar = WlmToolbarSecondBinding.bind(myProfileToolbar);

      id = R.id.rl_profile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rv_add;
      RecyclerView rvAdd = rootView.findViewById(id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.text_static;
      TextView textStatic = rootView.findViewById(id);
      if (textStatic == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = rootView.findViewById(id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.txt_addcart;
      RelativeLayout txtAddcart = rootView.findViewById(id);
      if (txtAddcart == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_dishname;
      TextView txtDishname = rootView.findViewById(id);
      if (txtDishname == null) {
        break missingId;
      }

      id = R.id.txt_price_product;
      TextView txtPriceProduct = rootView.findViewById(id);
      if (txtPriceProduct == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a LinearLayout,
      // even when all thirteen lookups succeeded.
      return new WlmProductdetailFragmentBinding((LinearLayout) rootView, imgHeart, imgProfile,
          llInfo, llPriceInfo, binding_myProfileToolbar, rlProfile, rvAdd, textStatic, txAdd,
          txtAddcart, txtDesc, txtDishname, txtPriceProduct);
    }
    // Names the first id whose lookup returned null; if img_heart is absent, for example, no later
    // id is searched and img_heart is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
