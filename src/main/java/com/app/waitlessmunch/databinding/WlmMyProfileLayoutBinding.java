/*
 * Binds the wlm_my_profile_layout screen, whose RelativeLayout root holds two CheckBox views from
 * the common component package, two ImageViews, nine TextViews and two inner layouts. inflate
 * builds the tree and passes its root to bind; bind looks up all fifteen child views by id in the
 * order of the fields and passes them, with the root, to the private constructor. No included
 * layout is bound here, so each field is a plain view. The first id not found stops binding with a
 * NullPointerException that names the resource.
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
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

import common.component.checkbox.CheckBox;

public final class WlmMyProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This CheckBox is the class from common.component.checkbox, not android.widget.CheckBox; the
   * cast in bind needs the layout to use that class at this id.
   */
  @NonNull
  public final CheckBox cbPromotions;

  @NonNull
  public final CheckBox cbTwofa;

  /**
   * Declared and cast as a TextView, so the layout must hold a TextView at img_profile; any other
   * view type fails the cast in bind.
   */
  @NonNull
  public final TextView imgProfile;

  @NonNull
  public final ImageView ivAddcart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView label;

  /**
   * Unlike the address list layouts, llMain here is a child found by id, and the root is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final TextView tvCreditBal;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvFavourites;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtDishname;

  @NonNull
  public final TextView txtfname;

  /**
   * Private: instances come only from bind, which supplies every argument already checked as
   * non-null.
   */
  private WlmMyProfileLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbPromotions, @NonNull CheckBox cbTwofa, @NonNull TextView imgProfile,
      @NonNull ImageView ivAddcart, @NonNull ImageView ivBack, @NonNull TextView label,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlProfile,
      @NonNull TextView tvCreditBal, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvFavourites, @NonNull TextView tvLogout, @NonNull TextView tvVersion,
      @NonNull TextView txtDishname, @NonNull TextView txtfname) {
    this.rootView = rootView;
    this.cbPromotions = cbPromotions;
    this.cbTwofa = cbTwofa;
    this.imgProfile = imgProfile;
    this.ivAddcart = ivAddcart;
    this.ivBack = ivBack;
    this.label = label;
    this.llMain = llMain;
    this.rlProfile = rlProfile;
    this.tvCreditBal = tvCreditBal;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvFavourites = tvFavourites;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
    this.txtDishname = txtDishname;
    this.txtfname = txtfname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when present, the inflater uses it for
   * the root's layout params before it is added as the container.
   */
  @NonNull
  public static WlmMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlm_my_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmMyProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is named in the error.
      // For example, with both cb_twofa and tv_logout absent, id still holds cb_twofa when the
      // break happens.
      id = R.id.cbPromotions;
      CheckBox cbPromotions = (CheckBox) rootView.findViewById(id);
      if (cbPromotions == null) {
        break missingId;
      }

      id = R.id.cb_twofa;
      CheckBox cbTwofa = (CheckBox) rootView.findViewById(id);
      if (cbTwofa == null) {
        break missingId;
      }

      id = R.id.img_profile;
      TextView imgProfile = (TextView) rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.iv_addcart;
      ImageView ivAddcart = (ImageView) rootView.findViewById(id);
      if (ivAddcart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = (RelativeLayout) rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.tv_credit_bal;
      TextView tvCreditBal = (TextView) rootView.findViewById(id);
      if (tvCreditBal == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = (TextView) rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_favourites;
      TextView tvFavourites = (TextView) rootView.findViewById(id);
      if (tvFavourites == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txt_dishname;
      TextView txtDishname = (TextView) rootView.findViewById(id);
      if (txtDishname == null) {
        break missingId;
      }

      id = R.id.txtfname;
      TextView txtfname = (TextView) rootView.findViewById(id);
      if (txtfname == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup succeeds, so a wrong root
      // type shows up as a ClassCastException rather than the missing-view error.
      return new WlmMyProfileLayoutBinding((RelativeLayout) rootView, cbPromotions, cbTwofa,
          imgProfile, ivAddcart, ivBack, label, llMain, rlProfile, tvCreditBal, tvDeleteAccount,
          tvFavourites, tvLogout, tvVersion, txtDishname, txtfname);
    }
    // id is only ever assigned from R.id, so the name returned here identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
