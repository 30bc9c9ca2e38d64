/*
 * Binds the payment-methods screen: a button, a nested toolbar binding, a ListView, three
 * LinearLayouts, a RelativeLayout, a SwitchCompat and four TextViews. Both inflate overloads
 * finish in bind. Unlike the other screens, bind here finds ll_main by ID instead of reusing the
 * root. The root is cast only when the holder is built, after all twelve lookups succeed.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

public final class WlmActivityPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final WlmToolbarBinding homeToolbar;

  @NonNull
  public final ListView listview;

  /**
   * Found by the ll_main ID, so it can be a descendant rather than the root. findViewById also
   * matches the root itself if the root carries that ID.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRewardPoint;

  @NonNull
  public final LinearLayout realaxFragContainer;

  @NonNull
  public final RelativeLayout rlDatepicker;

  /**
   * Uses the AppCompat SwitchCompat class, so the layout element with this ID must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat tbOnOff;

  @NonNull
  public final TextView txtCredit1;

  @NonNull
  public final TextView txtDelivertime;

  @NonNull
  public final TextView txtPaymode;

  @NonNull
  public final TextView txtPickuptimne;

  /**
   * The constructor is private so only bind creates instances. Its thirteen parameters must be
   * passed in the same order as the fields they fill.
   */
  private WlmActivityPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull WlmToolbarBinding homeToolbar,
      @NonNull ListView listview, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llRewardPoint, @NonNull LinearLayout realaxFragContainer,
      @NonNull RelativeLayout rlDatepicker, @NonNull SwitchCompat tbOnOff,
      @NonNull TextView txtCredit1, @NonNull TextView txtDelivertime,
      @NonNull TextView txtPaymode, @NonNull TextView txtPickuptimne) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.homeToolbar = homeToolbar;
    this.listview = listview;
    this.llMain = llMain;
    this.llRewardPoint = llRewardPoint;
    this.realaxFragContainer = realaxFragContainer;
    this.rlDatepicker = rlDatepicker;
    this.tbOnOff = tbOnOff;
    this.txtCredit1 = txtCredit1;
    this.txtDelivertime = txtDelivertime;
    this.txtPaymode = txtPaymode;
    this.txtPickuptimne = txtPickuptimne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlmActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attaching stays off, so the inflater returns the layout
    // root. That root is then added manually if asked.
    View root = inflater.inflate(R.layout.wlm_activity_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlmActivityPaymentMethodsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Twelve lookups run in this fixed order, starting with btn_continue. The first null stops
      // the rest, and only that ID is reported.
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      WlmToolbarBinding binding_homeToolbar = WlmToolbarBinding.bind(homeToolbar);

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // A missing ll_main is reported by ID here. In other screens the same field can never be
      // missing, because it is the root.
      id = R.id.ll_main;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_reward_point;
      LinearLayout llRewardPoint = rootView.findViewById(id);
      if (llRewardPoint == null) {
        break missingId;
      }

      id = R.id.realax_frag_container;
      LinearLayout realaxFragContainer = rootView.findViewById(id);
      if (realaxFragContainer == null) {
        break missingId;
      }

      id = R.id.rl_datepicker;
      RelativeLayout rlDatepicker = rootView.findViewById(id);
      if (rlDatepicker == null) {
        break missingId;
      }

      id = R.id.tb_on_off;
      SwitchCompat tbOnOff = rootView.findViewById(id);
      if (tbOnOff == null) {
        break missingId;
      }

      id = R.id.txt_credit1;
      TextView txtCredit1 = rootView.findViewById(id);
      if (txtCredit1 == null) {
        break missingId;
      }

      id = R.id.txt_delivertime;
      TextView txtDelivertime = rootView.findViewById(id);
      if (txtDelivertime == null) {
        break missingId;
      }

      id = R.id.txt_paymode;
      TextView txtPaymode = rootView.findViewById(id);
      if (txtPaymode == null) {
        break missingId;
      }

      id = R.id.txt_pickuptimne;
      TextView txtPickuptimne = rootView.findViewById(id);
      if (txtPickuptimne == null) {
        break missingId;
      }

      // The root is cast only here. So a root that is not a LinearLayout, with every child
      // present, throws ClassCastException rather than the missing-view exception.
      return new WlmActivityPaymentMethodsBinding((LinearLayout) rootView, btnContinue,
          binding_homeToolbar, listview, llMain, llRewardPoint, realaxFragContainer, rlDatepicker,
          tbOnOff, txtCredit1, txtDelivertime, txtPaymode, txtPickuptimne);
    }
    // id holds whichever lookup returned null. For example, if tb_on_off is absent, all later
    // lookups are skipped and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
