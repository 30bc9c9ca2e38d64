/*
 * Wraps an inflated cart layout so callers reach its widgets through typed final fields instead of
 * repeated findViewById calls. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * every required child in a fixed order and stops at the first one that is absent, throwing with
 * that view's resource name. If all are found, it hands them to the private constructor. The
 * resulting object holds no state beyond these references and the root returned by getRoot.
 */
package com.app.waitlessmunch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.waitlessmunch.R;

/**
 * Every public field is assigned once, from a lookup that bind has already checked for null, so
 * callers never need to null-check them. The constructor is private, so instances come only from
 * bind or the inflate overloads that end in it.
 */
public final class WlmActivityCartListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to RelativeLayout only
   * after every child lookup has succeeded, so a missing child is reported before a wrong root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind checks only that it is present, not what class it is.
   */
  @NonNull
  public final View dummyLine;

  @NonNull
  public final EditText edtCouponvalue;

  /**
   * Holds the binding that WlmToolbarDoneBinding.bind returns for the toolbar view, not the View
   * itself.
   */
  @NonNull
  public final WlmToolbarDoneBinding homeToolbar;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCouponcode;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llMinimumDeliveryStatus;

  @NonNull
  public final LinearLayout llRestaurantName;

  @NonNull
  public final RadioButton rbColllection;

  @NonNull
  public final RadioButton rbDelivery;

  @NonNull
  public final RadioButton rbDinein;

  /**
   * Typed as ImageView even though it shares the rd prefix with rdGroup; code that treats it as a
   * radio widget would fail to compile against this field.
   */
  @NonNull
  public final ImageView rdDate;

  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final RelativeLayout rlDatepicker;

  @NonNull
  public final RelativeLayout rlRadioselection;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvTotals;

  @NonNull
  public final LinearLayout tableNoLayout;

  @NonNull
  public final TextView tableno;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtConinueOrder;

  @NonNull
  public final TextView txtCouponCodeApply;

  @NonNull
  public final TextView txtCouponvalue;

  @NonNull
  public final TextView txtCredit1;

  @NonNull
  public final TextView txtDelivertime;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtIntruction;

  @NonNull
  public final TextView txtMinDeliveryMsg;

  @NonNull
  public final TextView txtPayNow;

  @NonNull
  public final TextView txtPickuptimne;

  @NonNull
  public final TextView txtRestaurantName;

  @NonNull
  public final TextView txtRushHour;

  @NonNull
  public final TextView txtSelectAdderss;

  @NonNull
  public final TextView txtTableCaption;

  @NonNull
  public final TextView txtZipcode;

  /**
   * Only stores references and runs no checks of its own. The fields can be trusted to be non-null
   * only because bind, its sole caller, checks each lookup first.
   */
  private WlmActivityCartListBinding(@NonNull RelativeLayout rootView, @NonNull View dummyLine,
      @NonNull EditText edtCouponvalue, @NonNull WlmToolbarDoneBinding homeToolbar,
      @NonNull ImageView ivInstructions, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCouponcode, @NonNull LinearLayout llInstruction,
      @NonNull LinearLayout llMinimumDeliveryStatus, @NonNull LinearLayout llRestaurantName,
      @NonNull RadioButton rbColllection, @NonNull RadioButton rbDelivery,
      @NonNull RadioButton rbDinein, @NonNull ImageView rdDate, @NonNull RadioGroup rdGroup,
      @NonNull RelativeLayout rlDatepicker, @NonNull RelativeLayout rlRadioselection,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvTotals,
      @NonNull LinearLayout tableNoLayout, @NonNull TextView tableno, @NonNull TextView txtAddress,
      @NonNull TextView txtConinueOrder, @NonNull TextView txtCouponCodeApply,
      @NonNull TextView txtCouponvalue, @NonNull TextView txtCredit1,
      @NonNull TextView txtDelivertime, @NonNull TextView txtDiscount,
      @NonNull TextView txtIntruction, @NonNull TextView txtMinDeliveryMsg,
      @NonNull TextView txtPayNow, @NonNull TextView txtPickuptimne,
      @NonNull TextView txtRestaurantName, @NonNull TextView txtRushHour,
      @NonNull TextView txtSelectAdderss, @NonNull TextView txtTableCaption,
      @NonNull TextView txtZipcode) {
    this.rootView = rootView;
    this.dummyLine = dummyLine;
    this.edtCouponvalue = edtCouponvalue;
    this.homeToolbar = homeToolbar;
    this.ivInstructions = ivInstructions;
    this.llAddress = llAddress;
    this.llCouponcode = llCouponcode;
    this.llInstruction = llInstruction;
    this.llMinimumDeliveryStatus = llMinimumDeliveryStatus;
    this.llRestaurantName = llRestaurantName;
    this.rbColllection = rbColllection;
    this.rbDelivery = rbDelivery;
    this.rbDinein = rbDinein;
    this.rdDate = rdDate;
    this.rdGroup = rdGroup;
    this.rlDatepicker = rlDatepicker;
    this.rlRadioselection = rlRadioselection;
    this.rvProducts = rvProducts;
    this.rvTotals = rvTotals;
    this.tableNoLayout = tableNoLayout;
    this.tableno = tableno;
    this.txtAddress = txtAddress;
    this.txtConinueOrder = txtConinueOrder;
    this.txtCouponCodeApply = txtCouponCodeApply;
    this.txtCouponvalue = txtCouponvalue;
    this.txtCredit1 = txtCredit1;
    this.txtDelivertime = txtDelivertime;
    this.txtDiscount = txtDiscount;
    this.txtIntruction = txtIntruction;
    this.txtMinDeliveryMsg = txtMinDeliveryMsg;
    this.txtPayNow = txtPayNow;
    this.txtPickuptimne = txtPickuptimne;
    this.txtRestaurantName = txtRestaurantName;
    this.txtRushHour = txtRushHour;
    this.txtSelectAdderss = txtSelectAdderss;
    this.txtTableCaption = txtTableCaption;
    this.txtZipcode = txtZipcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that bind received, narrowed to RelativeLayout, so identity
    // comparisons with that view hold.
    return rootView;
  }

  @NonNull
  public static WlmActivityCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated standalone and its
    // layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlmActivityCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build the root's layout params. Attaching by hand below keeps the returned
    // view the inflated root, whereas inflating with attach set would return parent.
    View root = inflater.inflate(R.layout.wlm_activity_cart_list, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers must supply parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so required children may sit at any
   * depth under rootView.
   */
  @NonNull
  public static WlmActivityCartListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // below with id still holding the identifier that failed. For example, if rb_delivery is
    // absent, id equals R.id.rb_delivery, and none of the lookups after it run.
    missingId: {
      id = R.id.dummy_line;
      View dummyLine = rootView.findViewById(id);
      if (dummyLine == null) {
        break missingId;
      }

      id = R.id.edt_couponvalue;
      // Each typed lookup casts implicitly. If the view with that id has a different class, bind
      // throws ClassCastException here instead of the missing-view NullPointerException.
      EditText edtCouponvalue = rootView.findViewById(id);
      if (edtCouponvalue == null) {
        break missingId;
      }

      id = R.id.home_toolbar;
      // Looked up as a plain View so that it can be wrapped next; the field stores the wrapper's
      // binding.
      View homeToolbar = rootView.findViewById(id);
      if (homeToolbar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind leaves this method unchanged, before the lookups
      // below run.
      WlmToolbarDoneBinding binding_homeToolbar = WlmToolbarDoneBinding.bind(homeToolbar);

      id = R.id.iv_instructions;
      ImageView ivInstructions = rootView.findViewById(id);
      if (ivInstructions == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_couponcode;
      LinearLayout llCouponcode = rootView.findViewById(id);
      if (llCouponcode == null) {
        break missingId;
      }

      id = R.id.ll_instruction;
      LinearLayout llInstruction = rootView.findViewById(id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.ll_minimum_delivery_status;
      LinearLayout llMinimumDeliveryStatus = rootView.findViewById(id);
      if (llMinimumDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_name;
      LinearLayout llRestaurantName = rootView.findViewById(id);
      if (llRestaurantName == null) {
        break missingId;
      }

      id = R.id.rb_colllection;
      RadioButton rbColllection = rootView.findViewById(id);
      if (rbColllection == null) {
        break missingId;
      }

      id = R.id.rb_delivery;
      RadioButton rbDelivery = rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      id = R.id.rb_dinein;
      RadioButton rbDinein = rootView.findViewById(id);
      if (rbDinein == null) {
        break missingId;
      }

      id = R.id.rd_date;
      ImageView rdDate = rootView.findViewById(id);
      if (rdDate == null) {
        break missingId;
      }

      id = R.id.rd_group;
      RadioGroup rdGroup = rootView.findViewById(id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.rl_datepicker;
      RelativeLayout rlDatepicker = rootView.findViewById(id);
      if (rlDatepicker == null) {
        break missingId;
      }

      id = R.id.rl_radioselection;
      RelativeLayout rlRadioselection = rootView.findViewById(id);
      if (rlRadioselection == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_totals;
      RecyclerView rvTotals = rootView.findViewById(id);
      if (rvTotals == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as tableNoLayout and txt_Address. Each constant must
      // match the layout's id exactly, or its lookup returns null and bind throws.
      id = R.id.tableNoLayout;
      LinearLayout tableNoLayout = rootView.findViewById(id);
      if (tableNoLayout == null) {
        break missingId;
      }

      id = R.id.tableno;
      TextView tableno = rootView.findViewById(id);
      if (tableno == null) {
        break missingId;
      }

      id = R.id.txt_Address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_coninue_order;
      TextView txtConinueOrder = rootView.findViewById(id);
      if (txtConinueOrder == null) {
        break missingId;
      }

      id = R.id.txt_coupon_code_apply;
      TextView txtCouponCodeApply = rootView.findViewById(id);
      if (txtCouponCodeApply == null) {
        break missingId;
      }

      id = R.id.txt_couponvalue;
      TextView txtCouponvalue = rootView.findViewById(id);
      if (txtCouponvalue == null) {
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

      id = R.id.txt_discount;
      TextView txtDiscount = rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_intruction;
      TextView txtIntruction = rootView.findViewById(id);
      if (txtIntruction == null) {
        break missingId;
      }

      id = R.id.txt_min_delivery_msg;
      TextView txtMinDeliveryMsg = rootView.findViewById(id);
      if (txtMinDeliveryMsg == null) {
        break missingId;
      }

      id = R.id.txt_payNow;
      TextView txtPayNow = rootView.findViewById(id);
      if (txtPayNow == null) {
        break missingId;
      }

      id = R.id.txt_pickuptimne;
      TextView txtPickuptimne = rootView.findViewById(id);
      if (txtPickuptimne == null) {
        break missingId;
      }

      id = R.id.txt_restaurant_name;
      TextView txtRestaurantName = rootView.findViewById(id);
      if (txtRestaurantName == null) {
        break missingId;
      }

      id = R.id.txt_rush_hour;
      TextView txtRushHour = rootView.findViewById(id);
      if (txtRushHour == null) {
        break missingId;
      }

      id = R.id.txt_selectAdderss;
      TextView txtSelectAdderss = rootView.findViewById(id);
      if (txtSelectAdderss == null) {
        break missingId;
      }

      id = R.id.txt_table_caption;
      TextView txtTableCaption = rootView.findViewById(id);
      if (txtTableCaption == null) {
        break missingId;
      }

      id = R.id.txt_zipcode;
      TextView txtZipcode = rootView.findViewById(id);
      if (txtZipcode == null) {
        break missingId;
      }

      // Reached only when all 36 lookups have succeeded. The argument order must match the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile while wiring the wrong widget.
      return new WlmActivityCartListBinding((RelativeLayout) rootView, dummyLine, edtCouponvalue,
          binding_homeToolbar, ivInstructions, llAddress, llCouponcode, llInstruction,
          llMinimumDeliveryStatus, llRestaurantName, rbColllection, rbDelivery, rbDinein, rdDate,
          rdGroup, rlDatepicker, rlRadioselection, rvProducts, rvTotals, tableNoLayout, tableno,
          txtAddress, txtConinueOrder, txtCouponCodeApply, txtCouponvalue, txtCredit1, txtDelivertime,
          txtDiscount, txtIntruction, txtMinDeliveryMsg, txtPayNow, txtPickuptimne, txtRestaurantName,
          txtRushHour, txtSelectAdderss, txtTableCaption, txtZipcode);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message shows a
    // readable name such as one ending in id/rv_totals rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind need no throws clause. Only the first absent view is named,
    // even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
