/*
 * Binds the order-placed screen: a nested toolbar binding, the root LinearLayout and nine
 * TextViews. Both inflate overloads pass the inflated root to bind. bind fetches each view in a
 * fixed sequence and aborts with a NullPointerException naming the first missing ID. When every
 * lookup succeeds, bind builds the holder through the private constructor, whose final fields are
 * never reassigned.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityOrderPlacedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as WlmToolbarBinding, unlike the notifications and opening-timing screens, which use
   * WlmToolbarAddBinding. The view under home_toolbar must therefore suit this binding's bind.
   */
  @NonNull
  public final WlmToolbarBinding homeToolbar;

  /**
   * This is the root cast to LinearLayout, not a looked-up child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCaptionCollTime;

  @NonNull
  public final TextView txtCollTime;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtOrderTime;

  @NonNull
  public final TextView txtOrderid;

  @NonNull
  public final TextView txtPointsEarned;

  @NonNull
  public final TextView txtTableNumber;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument for null.
   */
  private WlmActivityOrderPlacedBinding(@NonNull LinearLayout rootView,
      @NonNull WlmToolbarBinding homeToolbar, @NonNull LinearLayout llMain,
      @NonNull TextView tvSubtitle, @NonNull TextView txtAmount,
      @NonNull TextView txtCaptionCollTime, @NonNull TextView txtCollTime,
      @NonNull TextView txtLocation, @NonNull TextView txtOrderTime, @NonNull TextView txtOrderid,
      @NonNull TextView txtPointsEarned, @NonNull TextView txtTableNumber) {
    this.rootView = rootView;
    this.homeToolbar = homeToolbar;
    this.llMain = llMain;
    this.tvSubtitle = tvSubtitle;
    this.txtAmount = txtAmount;
    this.txtCaptionCollTime = txtCaptionCollTime;
    this.txtCollTime = txtCollTime;
    this.txtLocation = txtLocation;
    this.txtOrderTime = txtOrderTime;
    this.txtOrderid = txtOrderid;
    this.txtPointsEarned = txtPointsEarned;
    this.txtTableNumber = txtTableNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityOrderPlacedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place the returned
    // root, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityOrderPlacedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.wlm_activity_order_placed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityOrderPlacedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      View homeToolbar;
      id = R.id.home_toolbar;
      homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      // The toolbar view becomes its own binding as soon as it is found, before any TextView is
      // checked.
      WlmToolbarBinding binding_homeToolbar = WlmToolbarBinding.bind(homeToolbar);

      // A root of any other type throws ClassCastException at this cast, after home_toolbar was
      // already found.
      LinearLayout llMain = (LinearLayout) rootView;

      // Nine TextView lookups follow in this fixed order. For example, if both txt_location and
      // txt_table_number are absent, the exception names txt_location because it is checked
      // earlier.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_caption_coll_time;
      TextView txtCaptionCollTime = rootView.findViewById(id);
      if (txtCaptionCollTime == null) {
        break missingId;
      }

      id = R.id.txt_coll_time;
      TextView txtCollTime = rootView.findViewById(id);
      if (txtCollTime == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_order_time;
      TextView txtOrderTime = rootView.findViewById(id);
      if (txtOrderTime == null) {
        break missingId;
      }

      id = R.id.txt_orderid;
      TextView txtOrderid = rootView.findViewById(id);
      if (txtOrderid == null) {
        break missingId;
      }

      id = R.id.txt_points_earned;
      TextView txtPointsEarned = rootView.findViewById(id);
      if (txtPointsEarned == null) {
        break missingId;
      }

      id = R.id.txt_table_number;
      TextView txtTableNumber = rootView.findViewById(id);
      if (txtTableNumber == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each null case left the block earlier.
      // The root appears twice: as rootView and again through llMain.
      return new WlmActivityOrderPlacedBinding((LinearLayout) rootView, binding_homeToolbar, llMain,
          tvSubtitle, txtAmount, txtCaptionCollTime, txtCollTime, txtLocation, txtOrderTime,
          txtOrderid, txtPointsEarned, txtTableNumber);
    }
    // Only a break reaches this point, so id is the ID of the failed lookup, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
