/*
 * Shows the customer's cart and leads them to payment. ViewCartWebcall loads the cart, Gson parses
 * it into cartModel, and updateScreen draws the items, coupon state, totals and delivery choices
 * from it. In edit mode, updateTotal and deleteUpdateTotal change cartModel locally and set
 * hasCartChanged, and UpdatecartQTyWebcall then sends every quantity in one request. The chosen
 * delivery option lives in SingletonClass, which other screens share; setDefaultDeliveryType picks
 * it from preferences and setDeliveryType then restores any option saved in tempDeliveryOption.
 * Pay now runs validateValues, showTableNoAlert and a confirmation, and sendIntent opens payment
 * with request 400, whose return closes this screen.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.waitlessmunch.databinding.WlmActivityCartListBinding;
import com.app.waitlessmunch.databinding.WlmRowTotalBindingImpl;
import com.google.gson.Gson;
import com.manojbhadane.genericadapter.GenericAdapter;

import common.Constants;
import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.WLM_Enum;
import common.WLM_MyCustomLayoutManager;
import common.adapter.WLM_SwipeRowBasketAdapter;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import models.WLM_ViewCartResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements View.OnClickListener only for the pay-now button, which InitControlListeners
 * registers; every other control uses a lambda listener.
 */
public class WLM_CartListActivity extends Activity implements View.OnClickListener {
    /**
     * Read once, when the activity instance is created. When the preference is "1", the table row
     * works as a delivery point for dine-in and a collection point for collection, using different
     * preference lists.
     */
    final Boolean stadiumMode = WLM_AppConstants.prefrences.getStringPref("enable_stadium_mode").equalsIgnoreCase("1");
    WLM_CircleProgressBar mProgressBarHandler;
    /**
     * Sent to payment only for delivery orders. updateScreen overwrites it only when the response
     * has a positive shipping amount, so it otherwise keeps its earlier value.
     */
    public String shipping_amount = "0";
    /**
     * Switched by the toolbar Edit/Save button. While true, the coupon field, delivery radios,
     * time picker, address, instructions, table row and back button are disabled. Reset to false
     * after an update response.
     */
    public Boolean isEditing = false;
    /**
     * Set in updateScreen to the parsed subtotal minus base_subtotal_with_discount.
     */
    double promoDiscountValue = 0;
    /**
     * True only after a response that has a coupon code and a non-zero discount. It decides
     * whether the apply button and the discount label remove the coupon or apply the typed code.
     */
    Boolean iscouponApply = false;
    /**
     * Slot labels built by convertTime. ShowDialgForBaseOptions edits this same list when it marks
     * the first entry.
     */
    ArrayList<String> timeSlots = new ArrayList<String>();
    /**
     * Becomes true when the user picks a slot or when the current time is filled in automatically.
     * validateValues and sendIntent block checkout while it is false for delivery or collection.
     */
    Boolean isDateSelected = false;
    /**
     * Set by updateTotal and deleteUpdateTotal. Cleared once UpdatecartQTyWebcall gets a
     * successful response, so unchanged carts are not sent again.
     */
    Boolean hasCartChanged = false;
    final String couponcCodeValue = "";
    /**
     * Latest parsed cart. It is replaced on every load or update, and updateTotal and
     * deleteUpdateTotal edit its items between requests.
     */
    WLM_ViewCartResponse cartModel;
    private final Context mContext = this;
    private WlmActivityCartListBinding binding;
    /**
     * Rebuilt by updateScreen whenever the cart has items; it stays null until the first
     * successful load.
     */
    WLM_SwipeRowBasketAdapter swipe_adapter;
    TextView iv_done;
    ImageView iv_back;
    /**
     * Items swiped away during edit mode. UpdatecartQTyWebcall sends each one with quantity 0. The
     * list is replaced with a fresh one every time the edit button is tapped.
     */
    ArrayList<WLM_ViewCartResponse.Items> deleteItemsvalue = new ArrayList<WLM_ViewCartResponse.Items>();
    /**
     * Holds the delivery option saved just before a reload after a coupon, fee or quantity change.
     * setDeliveryType puts it back after setDefaultDeliveryType has picked a default, so these
     * changes do not change the customer's choice.
     */
    WLM_Enum.DeliveryOption tempDeliveryOption = null;
    /**
     * Three states: null until processTotalSegment first sees the extra fee enabled, then true by
     * default; it flips only after the server accepts the change, and is false whenever the fee is
     * disabled.
     */
    Boolean addExtraFee = null;
    /**
     * The fee row of the totals list, taken from the response or built by processTotalSegment.
     */
    WLM_ViewCartResponse.TotalSegments extraFee = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding must be inflated and set before InitComponents, because InitComponents
        // reads both the binding and the toolbar views.
        binding = WlmActivityCartListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        InitComponents();
        InitControlListeners();
        // The cart request starts here and its result arrives later, so the listeners set up below
        // are in place before updateScreen runs.
        ViewCartWebcall();
        // The radio group stays hidden until setDefaultDeliveryType decides, from the store
        // preferences, whether the user should choose.
        binding.rlRadioselection.setVisibility(View.GONE);
        binding.rlDatepicker.setVisibility(View.GONE);
        binding.llRestaurantName.setVisibility(View.VISIBLE);

        String title = WLM_AppConstants.prefrences.getStringPref("name");
        String address = WLM_AppConstants.prefrences.getStringPref("address");
        binding.txtRestaurantName.setText(title + "\n" + address);


        // Opens the table, delivery-point or collection-point picker that matches the current
        // delivery option.
        binding.tableNoLayout.setOnClickListener(view -> openTableNumber());

        iv_back.setOnClickListener(view -> finish());

        // Toggles edit mode. Any changes are sent when leaving edit mode, and the adapter is
        // redrawn each time.
        iv_done.setOnClickListener(view -> {
            isEditing = !isEditing;
            // Entering edit mode locks every control that could change delivery, coupon or
            // navigation while quantities are being edited.
            if (isEditing) {
                iv_done.setText("Save");
                binding.edtCouponvalue.setFocusable(false);
                binding.edtCouponvalue.setFocusableInTouchMode(false);
                enablePayNowButton(false);
                binding.rbDelivery.setEnabled(false);
                binding.rbColllection.setEnabled(false);
                binding.rbDinein.setEnabled(false);
                binding.rlDatepicker.setEnabled(false);
                binding.llAddress.setEnabled(false);
                binding.llInstruction.setEnabled(false);
                binding.tableNoLayout.setEnabled(false);
                iv_back.setEnabled(false);
            } else {
                // Leaving edit mode sends the changed quantities only if something was changed.
                // The request body is built synchronously inside UpdatecartQTyWebcall, so the
                // removed items are already included before the list is cleared below.
                if (hasCartChanged) {
                    UpdatecartQTyWebcall();
                }

                iv_done.setText("Edit");
                binding.edtCouponvalue.setFocusable(true);
                binding.edtCouponvalue.setFocusableInTouchMode(true);
                // Recomputes the pay-now state instead of simply enabling it, because the store
                // may be closed.
                setCheckOutButton();
                binding.rbDelivery.setEnabled(true);
                binding.rbColllection.setEnabled(true);
                binding.rbDinein.setEnabled(true);
                binding.rlDatepicker.setEnabled(true);
                binding.llAddress.setEnabled(true);
                binding.llInstruction.setEnabled(true);
                binding.tableNoLayout.setEnabled(true);
                iv_back.setEnabled(true);
            }
            runOnUiThread(() -> {
                swipe_adapter.notifyDataSetChanged();
            });
            // A new list is used, so swipes from an earlier edit session are never sent again.
            deleteItemsvalue = new ArrayList<WLM_ViewCartResponse.Items>();
        });

        // Ignored in edit mode. With a coupon applied, the tap removes it (the code argument is
        // not used for removal); otherwise the trimmed text is applied, and blank or
        // whitespace-only input shows the error toast.
        binding.txtCouponCodeApply.setOnClickListener(view -> {
            if (!isEditing) {
                if (iscouponApply) {
                    ApplycouponcodeWebcall("");
                } else {
                    if (binding.edtCouponvalue.getText().toString().trim() != null && binding.edtCouponvalue.getText().toString().trim().length() > 0) {
                        ApplycouponcodeWebcall(binding.edtCouponvalue.getText().toString().trim());
                    } else {
                        WLM_AppConstants.showToast(this, getString(R.string.err_promocode));
                    }
                }
            }
        });

        // The discount label works as a remove button, but only when a coupon code is applied.
        binding.txtDiscount.setOnClickListener(view -> {
            if (iscouponApply) {
                ApplycouponcodeWebcall("");
            }
        });

        // Returns to the menu and closes the cart, so it is loaded again when the user comes back.
        binding.txtConinueOrder.setOnClickListener(view -> {
            Intent intent = new Intent(this, WLM_MenuActivity.class);
            startActivity(intent);
            finish();
        });
        // Old slots are discarded, and a fresh list is fetched every time. The dialog opens from
        // the response in getOrderTimingsWebcall.
        binding.rlDatepicker.setOnClickListener(view -> {
            if (timeSlots != null && timeSlots.size() > 0) {
                timeSlots.clear();
            }
            getOrderTimingsWebcall();
        });

        // Builds a one-off dialog for the order and delivery instructions, filled in from the
        // preferences.
        binding.llInstruction.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.wlm_custom_dialog);
            TextView dialogButton = (TextView) dialog.findViewById(R.id.txt_save);
            ImageView closeDialog = (ImageView) dialog.findViewById(R.id.image);
            final EditText edt_instruction = (EditText) dialog.findViewById(R.id.edt_instruction);
            final EditText edt_delivery_instruction = (EditText) dialog.findViewById(R.id.edt_delivery_instruction);
            ArrayList<String> saveInstruction = WLM_AppConstants.prefrences.getInstructions();
            if (saveInstruction != null && saveInstruction.size() > 0) {
                for (String value : saveInstruction) {
                    // Stored entries look like "order_text" or "delivery_text". The limit of 2
                    // splits only at the first underscore, so "order_no_ice_please" gives the key
                    // "order" and the value "no_ice_please".
                    String[] keyvalue = value.split("_", 2);
                    String key = keyvalue[0];
                    String val = keyvalue[1];
                    if (key.equalsIgnoreCase("order")) {
                        edt_instruction.setText(val);
                    } else if (key.equalsIgnoreCase("delivery")) {
                        edt_delivery_instruction.setText(val);
                    }
                }
            }

            TextView dialogButtonOK = (TextView) dialog.findViewById(R.id.dialogButtonOK);
            dialogButtonOK.setVisibility(View.GONE);
            // Saves a new list each time, so a field left empty drops its earlier instruction. The
            // length test uses the untrimmed text, so a field with only spaces is saved as
            // "order_" with an empty value.
            dialogButton.setOnClickListener(v -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                ArrayList<String> instructions = new ArrayList<String>();
                if (edt_instruction.getText().toString() != null && edt_instruction.getText().toString().length() > 0) {
                    instructions.add("order_" + edt_instruction.getText().toString().trim());
                }

                if (edt_delivery_instruction.getText().toString() != null && edt_delivery_instruction.getText().toString().length() > 0) {
                    instructions.add("delivery_" + edt_delivery_instruction.getText().toString().trim());
                }
                WLM_AppConstants.prefrences.saveInstructions(instructions);

                dialog.dismiss();

            });

            closeDialog.setOnClickListener(v -> {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                dialog.dismiss();
            });
            dialog.show();

        });


        // The address arrives as colon-separated parts. Part 0 is shown as the postcode. When
        // there are more than four parts, the shown address is part 4 then part 1, so "A:B:C:D:E"
        // shows "A" and "E, B". The whole string goes into txtSelectAdderss, which validation and
        // payment read.
        if (getIntent().hasExtra("MESSAGE")) {
            String messgae = getIntent().getStringExtra("MESSAGE");
            final String[] msgArray = messgae.split(":");
            String address1 = "";
            if (msgArray.length > 4) {
                address1 = msgArray[4] + ", " + msgArray[1];
            } else {
                address1 = msgArray[1];
            }
            binding.txtZipcode.setText(msgArray[0]);
            binding.txtAddress.setText(address1);
            binding.txtSelectAdderss.setText(messgae);
            binding.txtZipcode.setVisibility(View.VISIBLE);
            binding.txtAddress.setVisibility(View.VISIBLE);
            binding.txtSelectAdderss.setVisibility(View.GONE);
        }
        // With saved addresses, the list screen opens (request 100, marked "swap"); without any,
        // the add-address screen opens (request 200). Both results are handled in
        // onActivityResult.
        binding.llAddress.setOnClickListener(view -> {
            boolean available = false;
            if (WLM_AppConstants.prefrences.getAddress(this) != null && WLM_AppConstants.prefrences.getAddress(this).size() > 0) {
                available = true;
            }
            if (available) {
                Intent intent = new Intent(this, WLM_ListWithAddAddressActivity.class);
                intent.putExtra("isfrom", "swap");
                startActivityForResult(intent, 100);
            } else {
                startActivityForResult(new Intent(this, WLM_AddAddressActivity.class), 200);
            }
        });

        // Shows the rush-hour message only when that preference is "1"; otherwise the text is
        // cleared.
        if (WLM_AppConstants.prefrences.getStringPref("enable_rush_hour").equalsIgnoreCase("1")) {
            String msg = WLM_AppConstants.prefrences.getStringPref("rush_hour_message");
            binding.txtRushHour.setText(msg);
        } else {
            binding.txtRushHour.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker screen writes SingletonClass.tableNo, so reading it on each resume shows a
        // number chosen elsewhere. An empty value leaves the row's visibility unchanged.
        String table = SingletonClass.getInstance().tableNo;
        if (table.length() > 0) {
            binding.tableNoLayout.setVisibility(View.VISIBLE);
            binding.tableno.setText(table);
        }
    }

    /**
     * Builds the totals list. processTotalSegment runs first, so the fee row is in place and
     * addExtraFee is set before any row is bound.
     */
    void loadTotals() {
        processTotalSegment();
        GenericAdapter<WLM_ViewCartResponse.TotalSegments, WlmRowTotalBindingImpl> adapter = new GenericAdapter<WLM_ViewCartResponse.TotalSegments, WlmRowTotalBindingImpl>(this, cartModel.total_segments) {

            @Override
            public void onBindData(WLM_ViewCartResponse.TotalSegments model, int position, WlmRowTotalBindingImpl dataBinding) {
                // Each value is shown with two decimals, so 3.5 becomes "£3.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                dataBinding.ivArrow.setVisibility(View.GONE);
                dataBinding.tvCaption.setText(model.title);

                dataBinding.tvValue.setText("£" + decimalFormat.format(model.value));
                // When the extra fee is enabled, the fee row gets a toggle icon: minus while the
                // fee is included, plus while it is not. A fee that is not included is shown as
                // £0.00 whatever its value.
                if (cartModel.extra_fee_enable && model.code.equalsIgnoreCase("fee")) {
                    dataBinding.ivArrow.setVisibility(View.VISIBLE);
                    if (addExtraFee) {
                        dataBinding.ivArrow.setImageResource(R.drawable.minus);
                    } else {
                        dataBinding.tvValue.setText("£" + decimalFormat.format(0));
                        dataBinding.ivArrow.setImageResource(R.drawable.plus);
                    }
                }
                // Only the last row is bold, so bold depends on position and not on the segment
                // code.
                if (position == cartModel.total_segments.size() - 1) {
                    dataBinding.tvCaption.setTypeface(Typeface.DEFAULT_BOLD);
                    dataBinding.tvValue.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onItemClick(WLM_ViewCartResponse.TotalSegments model, int position) {
                // Tapping the fee row asks for confirmation, then sends the opposite of the
                // current flag. On success the flag flips, the delivery option is saved, and the
                // cart reloads so the server's totals are shown. With value 1.5 the prompt reads
                // "Amount of £1.50 will be added to your cart ?".
                if (cartModel.extra_fee_enable && model.code.equalsIgnoreCase("fee")) {
                    String msg = "";
                    if (!addExtraFee) {
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        msg = "Amount of £" + decimalFormat.format(model.value) + " will be added to your cart ?";
                    } else {
                        msg = "Are you sure you want to remove this ?";
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
                    builder.setCancelable(false);
                    builder.setTitle("Warning").setMessage(msg).setPositiveButton("Ok", (dialogInterface, i) -> {
                        WLM_APIClient.updateShippingInfo("string", "string", "string", "string", "string", !addExtraFee, mContext, (result, error) -> {
                            try {
                                if (error != null) {
                                    runOnUiThread(() -> WLM_AppConstants.showToast(mContext, error));
                                } else {
                                    addExtraFee = !addExtraFee;
                                    // Saving the option here keeps the reload from resetting the
                                    // customer's choice to the store default.
                                    tempDeliveryOption = SingletonClass.getInstance().deliveryOption;
                                    ViewCartWebcall();
                                }
                            } catch (Exception e) {
                                runOnUiThread(() -> WLM_AppConstants.showToast(mContext, error));
                                e.printStackTrace();
                            }

                        });
                    }).setNegativeButton("Cancel", null);
                    builder.show();
                }
            }

            @Override
            public int getLayoutResId() {
                return R.layout.wlm_row_total;
            }
        };
        binding.rvTotals.setAdapter(adapter);
    }

    /**
     * Turns slot dates into labels such as "Today 14:05", or "Today 02:05 PM" with a 12-hour
     * system clock. Only the day of the month is compared with today, so any slot on another day
     * is labelled "Tommorrow ". For example, on the 31st a slot on the 1st is labelled that way. A
     * slot that fails to format is left out. The result replaces timeSlots.
     */
    public void convertTime(ArrayList<Date> array) {

        // The system clock setting is read on each call, so the labels follow any change made
        // between openings of the picker.
        boolean is24HourFormat = DateFormat.is24HourFormat(this);
        ArrayList<String> timeList = new ArrayList<String>();
        // Only the two-digit day of the month is kept for comparison; month and year are not
        // compared.
        String todayDate = (String) DateFormat.format("dd", new Date());
        for (int i = 0; i < array.size(); i++) {
            Date datetime = array.get(i);
            String dateValue = "";
            String currentDate = (String) DateFormat.format("dd", datetime);

            if (currentDate.equalsIgnoreCase(todayDate)) {
                dateValue = "Today ";
            } else {
                dateValue = "Tommorrow ";
            }

            String dateFormatter;
            try {
                if (is24HourFormat) {
                    dateFormatter = dateValue + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(datetime);
                    timeList.add(dateFormatter);
                } else {
                    dateFormatter = dateValue + new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(datetime);
                    timeList.add(dateFormatter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Replaces the reference rather than refilling it, so anything still holding the old list
        // keeps the old labels.
        timeSlots = timeList;
    }

    /**
     * Chooses which preference list to pass to the picker. In stadium mode dine-in uses
     * delivery_points and collection uses collection_points; otherwise only dine-in passes
     * table_numbers. Every other case passes an empty string, and the picker opens anyway.
     */
    private void openTableNumber() {
        String tables = "";
        if (stadiumMode) {
            switch (SingletonClass.getInstance().deliveryOption) {
                case dinein:
                    tables = WLM_AppConstants.prefrences.getStringPref("delivery_points");
                    break;
                case collection:
                    tables = WLM_AppConstants.prefrences.getStringPref("collection_points");
                    break;
                case delivery:
                    break;
            }
        } else {
            switch (SingletonClass.getInstance().deliveryOption) {
                case dinein:
                    tables = WLM_AppConstants.prefrences.getStringPref("table_numbers");
                    break;
                case collection:
                    break;
                case delivery:
                    break;
            }

        }
        Intent intent = new Intent(mContext, WLM_SelectTableNoActivity.class);
        intent.putExtra("table_numbers", tables);
        // Request 300: onActivityResult reads the choice back from SingletonClass rather than from
        // the result Intent.
        startActivityForResult(intent, 300);

    }

    /**
     * Shows timeSlots; list1 is not read. The first entry is rewritten inside that same list. The
     * chosen text, including the " (ASAP)" suffix, goes into txt_credit1 and is later sent to
     * payment as delivery_time. With an empty list no adapter is set.
     */
    public void ShowDialgForBaseOptions(final Activity activity, final ArrayList<String> list1, final TextView txt_credit1) {

        final ArrayList<String> list = timeSlots;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_base_options);
        dialog.setCancelable(true);
        ListView lv = (ListView) dialog.findViewById(R.id.optionsSelection);
        TextView title = (TextView) dialog.findViewById(R.id.textstatic);
        title.setText("Select time");
        if (list != null && list.size() > 0) {
            // the earliest slot is marked as ASAP
            String asap = list.get(0);
            list.remove(0);
            list.add(0, asap + " (ASAP)");
            CustomAdapterOptions customAdapterOptions = new CustomAdapterOptions(activity, list);
            lv.setAdapter(customAdapterOptions);
        }

        // The position indexes the list shown, so tapping the first row stores the label with "
        // (ASAP)".
        lv.setOnItemClickListener((adapterView, view, position, id) -> {

                    txt_credit1.setText(list.get(position));
                    // Marking the time as chosen is what lets validateValues pass for delivery and
                    // collection.
                    isDateSelected = true;
                    dialog.dismiss();
                }
        );


        // A transparent window background lets the dialog layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 comes back from the add-address screen. It is parsed the same way as the
        // MESSAGE extra in onCreate, and only a non-empty message changes the screen.
        if (requestCode == 200) {
            if (data != null && data.hasExtra("MESSAGE") && data.getStringExtra("MESSAGE") != null && data.getStringExtra("MESSAGE").length() > 0) {
                String messgae = data.getStringExtra("MESSAGE");
                final String[] msgArray = messgae.split(":");
                binding.txtZipcode.setText(msgArray[0]);
                String address = "";
                if (msgArray.length > 4) {
                    address = msgArray[4] + ", " + msgArray[1];
                } else {
                    address = msgArray[1];
                }
                binding.txtZipcode.setText(msgArray[0]);
                binding.txtAddress.setText(address);
                binding.txtSelectAdderss.setText(messgae);
                binding.txtZipcode.setVisibility(View.VISIBLE);
                binding.txtAddress.setVisibility(View.VISIBLE);
                binding.txtSelectAdderss.setVisibility(View.GONE);
            }
        } else if (requestCode == 100) {
            if (data != null) {
                if (data.hasExtra("MESSAGE") && data.getStringExtra("MESSAGE") != null && data.getStringExtra("MESSAGE").length() > 0) {
                    String messgae = data.getStringExtra("MESSAGE");
                    final String[] msgArray = messgae.split(":");
                    binding.txtZipcode.setText(msgArray[0]);
                    String address = "";
                    if (msgArray.length > 4) {
                        address = msgArray[4] + ", " + msgArray[1];
                    } else {
                        address = msgArray[1];
                    }
                    binding.txtZipcode.setText(msgArray[0]);
                    binding.txtAddress.setText(address);
                    binding.txtSelectAdderss.setText(messgae);
                    binding.txtZipcode.setVisibility(View.VISIBLE);
                    binding.txtAddress.setVisibility(View.VISIBLE);
                    binding.txtSelectAdderss.setVisibility(View.GONE);
                }
            } else {
                ArrayList<String> address = WLM_AppConstants.prefrences.getAddress(this);
                if (address != null && address.size() > 0) {
                    String currentAddr = address.get(address.size() - 1);
                    String[] array = currentAddr.split(":");
                    binding.txtSelectAdderss.setText(currentAddr);
                    binding.txtZipcode.setText(array[0]);
                    currentAddr = array.length > 4 ? array[4] + ", " + array[1] : array[1];
                    binding.txtZipcode.setText(array[0]);
                    binding.txtAddress.setText(currentAddr);
                    binding.txtZipcode.setVisibility(View.VISIBLE);
                    binding.txtAddress.setVisibility(View.VISIBLE);
                    binding.txtSelectAdderss.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 300) {
            binding.tableno.setText(SingletonClass.getInstance().tableNo);
        } else if (requestCode == 400) {
            finish();
        }
    }

    private void InitControlListeners() {
        binding.txtPayNow.setOnClickListener(this);
    }

    /**
     * Reads the toolbar buttons and sets up both recycler views. The address row and the postcode
     * and address text start hidden, with the address prompt shown, until an address or the
     * delivery option shows them.
     */
    private void InitComponents() {
        final Toolbar mToolbar = findViewById(R.id.home_toolbar);
        iv_done = mToolbar.findViewById(R.id.iv_done);
        iv_back = mToolbar.findViewById(R.id.iv_back);
        binding.ivInstructions.setColorFilter(ContextCompat.getColor(mContext, R.color.black));
        iv_done.setText("Edit");
        binding.rvProducts.setLayoutManager(new WLM_MyCustomLayoutManager(mContext));
        binding.rvProducts.setHasFixedSize(true);
        binding.rvProducts.setNestedScrollingEnabled(false);
        binding.rvTotals.setLayoutManager(new WLM_MyCustomLayoutManager(mContext));
        binding.txtZipcode.setVisibility(View.GONE);
        binding.txtAddress.setVisibility(View.GONE);
        binding.txtSelectAdderss.setVisibility(View.VISIBLE);
        binding.llAddress.setVisibility(View.GONE);
        binding.dummyLine.setVisibility(View.GONE);

        // Each radio choice writes SingletonClass.deliveryOption and clears the chosen time.
        // setChecked calls from setDeliveryType also fire this listener whenever the checked
        // button changes.
        binding.rdGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_delivery:
                    binding.llAddress.setVisibility(View.VISIBLE);
                    binding.dummyLine.setVisibility(View.VISIBLE);
                    binding.rlDatepicker.setVisibility(View.VISIBLE);
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.delivery;
                    binding.txtCredit1.setText("Select delivery time");
                    isDateSelected = false;
                    break;
                case R.id.rb_colllection:
                    binding.llAddress.setVisibility(View.GONE);
                    binding.dummyLine.setVisibility(View.GONE);
                    binding.rlDatepicker.setVisibility(View.VISIBLE);
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
                    binding.txtCredit1.setText("Select collection time");
                    isDateSelected = false;
                    break;
                case R.id.rb_dinein:
                    binding.llAddress.setVisibility(View.GONE);
                    binding.dummyLine.setVisibility(View.GONE);
                    binding.rlDatepicker.setVisibility(View.GONE);
                    // Dine-in needs no slot: the current time fills the field, for example "Today
                    // 14:05" or "Today 02:05 PM", and counts as chosen.
                    String timeFormat = (DateFormat.is24HourFormat(mContext)) ? "HH:mm" : "hh:mm a";

                    String SelectedDate = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date());
                    binding.txtCredit1.setText("Today " + SelectedDate);
                    isDateSelected = true;
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.dinein;
                    // During rush hour the time picker stays visible for dine-in too, so a later
                    // slot can be chosen.
                    if (WLM_AppConstants.prefrences.getStringPref("enable_rush_hour").equalsIgnoreCase("1")) {
                        binding.rlDatepicker.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            // In stadium mode each option uses a different point list, so an earlier choice is
            // cleared when the option changes.
            if (stadiumMode) {
                SingletonClass.getInstance().tableNo = "";
                binding.tableno.setText(SingletonClass.getInstance().tableNo);
            }

            // The pay-now state and the table row both depend on the option just chosen.
            setCheckOutButton();
            setTableLayout();
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_payNow) {
            // The && chain short-circuits: the table alert is shown only after validation passes,
            // and the confirmation only after both pass. Both checks return true to stop.
            if (!isEditing && !validateValues() && !showTableNoAlert()) {
                showPaymentConfirmation();
            } else if (isEditing) {
                if (hasCartChanged) {
                    UpdatecartQTyWebcall();
                }
            }
        }
    }

    /**
     * Returns true when checkout must stop and shows the reason as a toast. The default message is
     * the collection one, and dine-in also uses it when no time is set.
     */
    boolean validateValues() {
        String message = "Please select a collection time";
        boolean mustStop = true;
        switch (SingletonClass.getInstance().deliveryOption) {
            case dinein:
                mustStop = !isDateSelected;
                break;
            case delivery:
                mustStop = false;
                // An address counts as chosen only when the text is non-empty and is not the
                // initial prompt "Select Delivery Address", compared ignoring case.
                if (binding.txtSelectAdderss.getText().toString().trim().length() > 0 && !binding.txtSelectAdderss.getText().toString().equalsIgnoreCase("Select Delivery Address")) {
                    mustStop = false;
                    if (!isDateSelected) {
                        message = "Please select a delivery time";
                        mustStop = true;
                    } else {
                        mustStop = false;
                    }
                } else {
                    message = "Please select deliver Address";
                    mustStop = true;
                }
                break;
            case collection:
                if (!isDateSelected) {
                    mustStop = true;
                    message = "Please select a collection time";
                } else {
                    mustStop = false;
                }
                break;
            default:
                mustStop = false;
                break;
        }
        if (mustStop) {
            String msg = message;
            runOnUiThread(() -> WLM_AppConstants.showToast(this, msg));
        }
        return mustStop;
    }

    /**
     * Builds the payment Intent and checks again the address and time that validateValues checked.
     * Payment opens (request 400) only when the adapter holds at least one item. The item list and
     * grand_total go as extras.
     */
    private void sendIntent(Context context) {
        Intent i = new Intent(mContext, WLM_PaymentMethodActivity.class);
        i.putExtra("delivery_option", SingletonClass.getInstance().deliveryOption.toString());
        i.putExtra("add_extra_fee", addExtraFee);
        switch (SingletonClass.getInstance().deliveryOption) {
            case delivery:
                i.putExtra("shipping_amount", shipping_amount);

                if (binding.txtSelectAdderss.getText().toString().trim().length() > 0 && !binding.txtSelectAdderss.getText().toString().equalsIgnoreCase("Select Delivery Address")) {
                    if (isDateSelected) {
                        i.putExtra("delivery_time", binding.txtCredit1.getText().toString());
                        i.putExtra("shipping_address", binding.txtSelectAdderss.getText().toString());
                        if (swipe_adapter.getAllData() != null && swipe_adapter.getAllData().size() > 0) {
                            final ArrayList<WLM_ViewCartResponse.Items> allcardata = swipe_adapter.getAllData();
                            if (allcardata != null && allcardata.size() > 0) {
                                i.putExtra("allcarlist", allcardata);
                                i.putExtra("amount", cartModel.grand_total);
                                startActivityForResult(i, 400);
                            }
                        }
                    } else {
                        runOnUiThread(() -> WLM_AppConstants.showToast(this, "Please select a delivery time"));
                    }
                } else {
                    runOnUiThread(() -> WLM_AppConstants.showToast(this, "please select deliver Address"));
                }
                break;
            case dinein:
            case collection:
                // Dine-in and collection orders always send a shipping amount of "0".
                i.putExtra("shipping_amount", "0");
                if (isDateSelected) {
                    i.putExtra("delivery_time", binding.txtCredit1.getText().toString());
                    if (swipe_adapter.getAllData() != null && swipe_adapter.getAllData().size() > 0) {
                        final ArrayList<WLM_ViewCartResponse.Items> allcardata = swipe_adapter.getAllData();
                        if (allcardata != null && allcardata.size() > 0) {
                            i.putExtra("allcarlist", allcardata);
                            i.putExtra("amount", cartModel.grand_total);
                            startActivityForResult(i, 400);
                        }
                    }
                } else {
                    WLM_AppConstants.showToast(this, "Please select a collection time");
                }
                break;
        }
    }

    /**
     * Changes the enabled state and the background together, so a disabled button also looks
     * disabled.
     */
    public void enablePayNowButton(Boolean enable) {
        if (enable) {
            binding.txtPayNow.setEnabled(true);
            binding.txtPayNow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.all_round_corner));
        } else {
            binding.txtPayNow.setEnabled(false);
            binding.txtPayNow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.all_round_corner_disabled));
        }

    }

    /**
     * For delivery with a minimum above zero, the message is shown; for example, 10 shows "Minimum
     * order amount : £10.00". The last call sets the button's final state from the store's open
     * status, so the calls before it only hold in between.
     */
    public void setCheckOutButton() {
        binding.llMinimumDeliveryStatus.setVisibility(View.GONE);
        if (SingletonClass.getInstance().deliveryOption == WLM_Enum.DeliveryOption.delivery) {
            if (min_order_amount > 0) {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                binding.llMinimumDeliveryStatus.setVisibility(View.VISIBLE);
                binding.txtMinDeliveryMsg.setText("Minimum order amount : £" + decimalFormat.format(min_order_amount));
                enablePayNowButton(false);
            }
        } else {
            enablePayNowButton(true);
        }

        enablePayNowButton(!WLM_AppConstants.isStoreClosed());
    }

    /**
     * Set by updateScreen from the response with Integer.valueOf; 0 means no minimum.
     */
    private Integer min_order_amount = 0;

    /**
     * Starts hidden and shows the row only when the option has a non-empty preference list. The
     * caption changes only in stadium mode.
     */
    private void setTableLayout() {
        binding.tableNoLayout.setVisibility(View.GONE);
        String caption = "Table";
        if (stadiumMode) {
            switch (SingletonClass.getInstance().deliveryOption) {
                case dinein:
                    if (WLM_AppConstants.prefrences.getStringPref("delivery_points").length() > 0) {
                        binding.tableNoLayout.setVisibility(View.VISIBLE);
                    }
                    caption = "Deliver To";
                    break;
                case collection:
                    if (WLM_AppConstants.prefrences.getStringPref("collection_points").length() > 0) {
                        binding.tableNoLayout.setVisibility(View.VISIBLE);
                    }

                    caption = "Collect From";
                    break;
                case delivery:
                    break;
            }
        } else {
            switch (SingletonClass.getInstance().deliveryOption) {
                case dinein:
                    if (WLM_AppConstants.prefrences.getStringPref("table_numbers").length() > 0) {
                        binding.tableNoLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case collection:
                    break;
                case delivery:
                    break;
            }
        }
        binding.txtTableCaption.setText(caption);
    }

    /**
     * Draws the whole screen from cartModel. The minimum order is read first, even for error
     * responses. An error of "1" shows the server message and leaves the rest of the screen
     * unchanged.
     */
    private void updateScreen() {
        min_order_amount = Integer.valueOf(cartModel.min_order_amount);
        if (cartModel.error != null && cartModel.error.length() > 0 && cartModel.error.equals("1")) {

            runOnUiThread(() -> WLM_AppConstants.showToast(mContext, cartModel.message));
        } else {
            runOnUiThread(() -> {
                DecimalFormat decFor = new DecimalFormat("0.00");
                // The subtotal arrives as a string and is parsed, while the discounted subtotal is
                // already numeric.
                promoDiscountValue = (Double.parseDouble(cartModel.subtotal) - cartModel.base_subtotal_with_discount);
                if (cartModel.shipping_amount != 0 && cartModel.shipping_amount > 0) {
                    shipping_amount = String.valueOf(cartModel.shipping_amount);

                }


                // Rule titles show the discount without a delete icon. With base_subtotal "20.00"
                // and 18.0 after discount, the label reads "-£2.00"; a zero difference shows no
                // label.
                if (cartModel.rule_titles != null && cartModel.rule_titles.length() > 0) {
                    binding.edtCouponvalue.setVisibility(View.GONE);
                    binding.txtCouponCodeApply.setVisibility(View.GONE);
                    binding.txtCouponvalue.setVisibility(View.VISIBLE);
                    binding.txtCouponvalue.setText(cartModel.rule_titles);
                    double discValue = Double.parseDouble(cartModel.base_subtotal) - cartModel.base_subtotal_with_discount;
                    if (discValue != 0) {
                        binding.txtDiscount.setVisibility(View.VISIBLE);
                        binding.txtDiscount.setText("-£" + decFor.format(discValue));
                        binding.txtDiscount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }

                // A coupon code overrides the display above, adds the delete icon and marks the
                // coupon as applied. Without a code, the else branch hides the rule-title text
                // again and clears the coupon fields.
                if (cartModel.couponCode != null && cartModel.couponCode.length() > 0) {
                    binding.edtCouponvalue.setVisibility(View.GONE);
                    binding.txtCouponCodeApply.setVisibility(View.GONE);
                    binding.txtCouponvalue.setVisibility(View.VISIBLE);
                    binding.txtCouponvalue.setText(cartModel.rule_titles);
                    double discValue = Double.parseDouble(cartModel.base_subtotal) - cartModel.base_subtotal_with_discount;
                    if (discValue != 0) {
                        binding.txtDiscount.setVisibility(View.VISIBLE);
                        binding.txtDiscount.setText("-£" + decFor.format(discValue));
                        binding.txtDiscount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.delete_green, 0);
                        iscouponApply = true;
                    }
                } else {
                    binding.edtCouponvalue.setVisibility(View.VISIBLE);
                    binding.txtCouponCodeApply.setVisibility(View.VISIBLE);
                    binding.txtCouponvalue.setVisibility(View.GONE);
                    binding.txtDiscount.setVisibility(View.GONE);
                    binding.txtCouponvalue.setText("");
                    binding.edtCouponvalue.setText("");
                    binding.txtDiscount.setText("");
                    iscouponApply = false;
                }
                ArrayList<WLM_ViewCartResponse.Items> cartList = cartModel.items;
                // A non-empty cart updates the badge count and rebuilds the adapter and totals. An
                // empty cart sets the badge to zero and swaps this screen for the empty-cart
                // screen.
                if (cartList != null && cartList.size() > 0) {
                    WLM_AppConstants.prefrences.setPref("count", Constants.getBadgeCountViewCart(cartList).intValue());
                    swipe_adapter = new WLM_SwipeRowBasketAdapter(this, cartList);
                    binding.rvProducts.setAdapter(swipe_adapter);
                    loadTotals();
                } else {
                    WLM_AppConstants.prefrences.setPref("count", 0);
                    WLM_AppConstants.COUNT = 0;
                    finish();
                    startActivity(new Intent(mContext, WLM_EmptyCartActivity.class));
                }

                // The order matters: the default delivery type must be set before setTableLayout,
                // which depends on the chosen option.
                setCheckOutButton();
                setDefaultDeliveryType();
                setTableLayout();

            });
        }
    }

    /**
     * Without internet only a toast appears and nothing is requested. Otherwise a new progress
     * dialog is shown. On success the body is parsed only when it is a JSON object; any other body
     * just hides the progress.
     */
    public void ViewCartWebcall() {

        if (!WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        } else {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            WLM_APIClient.getCart(mContext, ((result, error) -> {
                try {
                    if (error == null) {
                        mProgressBarHandler.hide();
                        final Gson gson = new Gson();
                        final Object json = new JSONTokener(result).nextValue();
                        if (json instanceof JSONObject) {
                            cartModel = gson.fromJson(result, WLM_ViewCartResponse.class);
                            updateScreen();
                        }
                    } else {
                        runOnUiThread(() -> mProgressBarHandler.hide());
                    }
                } catch (Exception e) {
                    runOnUiThread(() -> mProgressBarHandler.hide());
                    e.printStackTrace();
                }
            }));
        }
    }

    /**
     * Sends every quantity in one request built before the call, for example
     * {"12":{"qty":2},"15":{"qty":0}}, where 15 was swiped away. Items in cartModel keep their
     * current quantity, and removed items get 0.
     */
    public void UpdatecartQTyWebcall() {

        if (!WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        } else {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            try {
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < cartModel.items.size(); i++) {
                    WLM_ViewCartResponse.Items items = cartModel.items.get(i);
                    JSONObject qtyObject = new JSONObject();
                    qtyObject.put("qty", items.item_qty);
                    jsonObject.put(items.item_id, qtyObject);
                }

                // removed items are sent with a quantity of 0
                for (int i = 0; i < deleteItemsvalue.size(); i++) {
                    WLM_ViewCartResponse.Items items = deleteItemsvalue.get(i);
                    JSONObject qtyObject = new JSONObject();
                    qtyObject.put("qty", 0);
                    jsonObject.put(items.item_id, qtyObject);
                }

                WLM_APIClient.updateCartItem(jsonObject, mContext, (result, error) -> {
                    if (error == null) {
                        try {
                            final Gson gson = new Gson();
                            cartModel = gson.fromJson(result, WLM_ViewCartResponse.class);
                            // Saved before updateScreen, so setDeliveryType puts back the
                            // customer's option after the default is picked.
                            tempDeliveryOption = SingletonClass.getInstance().deliveryOption;
                            updateScreen();
                            // Editing and changed are still both true only when pay-now was tapped
                            // in edit mode, so checkout goes on once the update is stored. Both
                            // flags are cleared either way.
                            if (isEditing && hasCartChanged) {
                                isEditing = false;
                                hasCartChanged = false;
                                sendIntent(mContext);

                            } else {
                                isEditing = false;

                                hasCartChanged = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    runOnUiThread(() -> mProgressBarHandler.hide());
                    // A failed update is shown, and the cart is loaded again so the screen
                    // matches the server.
                    if (error != null) {
                        WLM_AppConstants.showToast(mContext, error);
                        tempDeliveryOption = SingletonClass.getInstance().deliveryOption;
                        ViewCartWebcall();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The response is a JSON array of date strings. The slot dialog opens on the UI thread once
     * convertTime has filled timeSlots.
     */
    public void getOrderTimingsWebcall() {

        if (!WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        } else {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();

            WLM_APIClient.getOrderTime(mContext, (result, error) -> {
                try {
                    if (error == null) {
                        Object json = new JSONTokener(result).nextValue();
                        // The cast assumes the body is a JSON array. Anything else throws, and the
                        // catch below only hides the progress.
                        JSONArray jsonArray = (JSONArray) json;
                        ArrayList<Date> timings = new ArrayList<Date>();

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each entry is converted to a Date by the shared helper before
                                // convertTime labels it.
                                timings.add(WLM_AppConstants.getDateFromApiString(jsonArray.getString(i)));
                            }
                        }
                        convertTime(timings);
                        runOnUiThread(() -> ShowDialgForBaseOptions(this, timeSlots, binding.txtCredit1));
                    }
                    runOnUiThread(() -> mProgressBarHandler.hide());

                } catch (Exception e) {
                    runOnUiThread(() -> mProgressBarHandler.hide());
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * iscouponApply decides the action: apply the given code, or remove the current coupon and
     * ignore the argument. Either success reloads the cart, and updateScreen resets iscouponApply
     * from the new response.
     */
    public void ApplycouponcodeWebcall(final String couponcode) {

        if (!WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        } else {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            if (!iscouponApply) {

                WLM_APIClient.applyCoupon(couponcode, mContext, (result, error) -> {

                    if (error == null) {
                        tempDeliveryOption = SingletonClass.getInstance().deliveryOption;
                        mProgressBarHandler.hide();
                        ViewCartWebcall();
                    } else {
                        WLM_AppConstants.showToast(this, error);
                        mProgressBarHandler.hide();
                    }
                });
            } else {
                WLM_APIClient.removeCoupon(mContext, (result, error) -> {

                    if (error == null) {
                        tempDeliveryOption = SingletonClass.getInstance().deliveryOption;
                        mProgressBarHandler.hide();
                        ViewCartWebcall();
                    } else {
                        // A failed removal only hides the progress; no message is shown.
                        mProgressBarHandler.hide();
                    }
                });
            }
        }
    }

    /**
     * Decides which delivery radios appear and, unless the store prompts for the option, which one
     * is selected. The result is then handed to setDeliveryType, which may replace it with
     * tempDeliveryOption.
     */
    public void setDefaultDeliveryType() {
        String allow_dinein = WLM_AppConstants.prefrences.getStringPref("allow_dinein");
        String allow_delivery = WLM_AppConstants.prefrences.getStringPref("allow_delivery");
        String allow_collection = WLM_AppConstants.prefrences.getStringPref("allow_collection");

        String delivery_option_prompt = WLM_AppConstants.prefrences.getStringPref("delivery_option_prompt");

        // Each radio is shown only when its allow preference is "1", and delivery_option_count
        // counts how many are shown.
        binding.rbDinein.setVisibility(View.GONE);
        binding.rbColllection.setVisibility(View.GONE);
        binding.rbDelivery.setVisibility(View.GONE);
        int delivery_option_count = 0;
        if (allow_delivery.equalsIgnoreCase("1")) {
            binding.rbDelivery.setVisibility(View.VISIBLE);
            delivery_option_count++;
        }

        if (allow_collection.equalsIgnoreCase("1")) {
            binding.rbColllection.setVisibility(View.VISIBLE);
            delivery_option_count++;
        }

        if (allow_dinein.equalsIgnoreCase("1")) {
            binding.rbDinein.setVisibility(View.VISIBLE);
            delivery_option_count++;
        }

        // With the prompt preference set, the current option is kept. For collection, the current
        // time is filled in and counted as chosen.
        if (delivery_option_prompt.equalsIgnoreCase("1")) {
            switch (SingletonClass.getInstance().deliveryOption) {
                case delivery:
                    break;
                case collection:
                    String timeFormat = (!DateFormat.is24HourFormat(mContext)) ? "hh:mm a" : "HH:mm";
                    String SelectedDate = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date());
                    binding.txtCredit1.setText("Today " + SelectedDate);
                    isDateSelected = true;
                    break;
                case dinein:
                    break;
            }
        } else {
            String timeFormat = (!DateFormat.is24HourFormat(mContext)) ? "hh:mm a" : "HH:mm";
            String SelectedDate = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date());

            // Dine-in is the starting value, so any combination the branches below do not match
            // ends as dine-in.
            SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.dinein;
            if (delivery_option_count == 0) {
                SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.dinein;
                binding.txtCredit1.setText("Today " + SelectedDate);
                isDateSelected = true;
            } else if (delivery_option_count > 1) {

                if (allow_delivery.equalsIgnoreCase("1") && allow_collection.equalsIgnoreCase("1") && allow_dinein.equalsIgnoreCase("1")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
                } else if (allow_delivery.equalsIgnoreCase("1") && allow_collection.equalsIgnoreCase("1") && allow_dinein.equalsIgnoreCase("0")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
                } else if (allow_delivery.equalsIgnoreCase("0") && allow_collection.equalsIgnoreCase("1") && allow_dinein.equalsIgnoreCase("1")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
                } else if (allow_delivery.equalsIgnoreCase("1") && allow_collection.equalsIgnoreCase("0") && allow_dinein.equalsIgnoreCase("1")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.delivery;
                }
            } else {
                if (allow_delivery.equalsIgnoreCase("1")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.delivery;
                }
                if (allow_collection.equalsIgnoreCase("1")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;

                }
                if (allow_dinein.equalsIgnoreCase("1")) {
                    SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.dinein;
                    binding.txtCredit1.setText("Today " + SelectedDate);
                    isDateSelected = true;
                }
            }
        }


        // The radio group is shown only when the store does not prompt and more than one option is
        // allowed.
        if (delivery_option_prompt.equalsIgnoreCase("1")) {
            binding.rlRadioselection.setVisibility(View.GONE);
        } else if (delivery_option_count == 0) {
            binding.rlRadioselection.setVisibility(View.GONE);
        } else if (delivery_option_count > 1) {
            binding.rlRadioselection.setVisibility(View.VISIBLE);
        } else {
            binding.rlRadioselection.setVisibility(View.GONE);
        }


        setDeliveryType();


    }

    /**
     * Changes the item's quantity in place and redraws only that row. Nothing is sent until
     * UpdatecartQTyWebcall runs.
     */
    public void updateTotal(Integer qty, Integer position) {
        hasCartChanged = true;
        ArrayList<WLM_ViewCartResponse.Items> items = cartModel.items;
        WLM_ViewCartResponse.Items cartItems = items.get(position);
        cartItems.item_qty = qty;
        items.set(position, cartItems);
        cartModel.items = items;
        swipe_adapter.cartItems = items;
        swipe_adapter.notifyItemChanged(position);
    }

    /**
     * Removes the item from a copy of the list and remembers it, so it is sent later with quantity
     * 0. When the last item goes, the update is sent at once, and the empty response leads
     * updateScreen to the empty-cart screen.
     */
    public void deleteUpdateTotal(Integer position) {
        hasCartChanged = true;
        ArrayList<WLM_ViewCartResponse.Items> items = (ArrayList<WLM_ViewCartResponse.Items>) cartModel.items.clone();
        WLM_ViewCartResponse.Items cartItems = items.get(position);
        deleteItemsvalue.add(cartItems);
        // The item is removed by object; the clone copies only the list, so the same item objects
        // are found.
        items.remove(cartItems);
        cartModel.items = items;
        swipe_adapter.cartItems = items;
        runOnUiThread(() -> {
            swipe_adapter.notifyDataSetChanged();
        });

        if (items.size() <= 0) {
            UpdatecartQTyWebcall();
        }
    }

    /**
     * Returns true to stop checkout. When stopping, it shows a dialog that cannot be cancelled;
     * its only button opens the picker. Stadium mode needs a point for dine-in and collection;
     * otherwise only dine-in needs a table number.
     */
    public boolean showTableNoAlert() {
        String message = "Please set the table number so we can locate you easily. If you don't have a table yet then you can choose it before you pay.";
        boolean mustStop = true;
        String btnTitle = "Set Table";
        String title = "SET TABLE";
        if (stadiumMode) {
            switch (SingletonClass.getInstance().deliveryOption) {
                case dinein:
                    mustStop = SingletonClass.getInstance().tableNo.length() <= 0;
                    btnTitle = "Set Delivery Point";
                    message = "Please set the delivery point so we can locate you easily. If you don't have a delivery point yet then you can choose it before you pay.";
                    title = "DELIVER TO";
                    break;
                case collection:
                    mustStop = SingletonClass.getInstance().tableNo.length() <= 0;
                    btnTitle = "Set Collection Point";
                    message = "Please set the collection point so we can locate you easily. If you don't have a collection point yet then you can choose it before you pay.";
                    title = "COLLECT FROM";
                    break;
                case delivery:
                    mustStop = false;
                    break;
            }
        } else {
            switch (SingletonClass.getInstance().deliveryOption) {
                case dinein:
                    mustStop = SingletonClass.getInstance().tableNo.length() <= 0;
                    break;
                case collection:
                    mustStop = false;
                    break;
                case delivery:
                    mustStop = false;
                    break;
            }
        }
        if (mustStop) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            builder.setCancelable(false);
            builder.setTitle(title).setMessage(message).setPositiveButton(btnTitle, (dialogInterface, i) -> {
                openTableNumber();
            });
            builder.show();
        }
        return mustStop;

    }

    /**
     * Last step before payment; only "Place order" goes on to sendIntent.
     */
    public void showPaymentConfirmation() {
        String message = getString(R.string.order_confirmation);
        String title = getString(R.string.order_confirmation_warning);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(title).setMessage(message).setPositiveButton("Place order", (dialogInterface, i) -> {
            sendIntent(mContext);
        }).setNegativeButton("Cancel", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        builder.show();
    }

    /**
     * Draws the chosen option and selects its radio. Dine-in always gets the current time and the
     * table row. Delivery and collection keep a time already chosen, or else show the prompt text.
     * Collection leaves the address row's visibility as it was.
     */
    private void setDeliveryType() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String timeFormat = "";
        // Restores the option saved before a reload, overriding the default chosen in
        // setDefaultDeliveryType. It is cleared so it is used once.
        if (tempDeliveryOption != null) {
            SingletonClass.getInstance().deliveryOption = tempDeliveryOption;
            tempDeliveryOption = null;
        }
        switch (SingletonClass.getInstance().deliveryOption) {
            case dinein:
                binding.llAddress.setVisibility(View.GONE);
                binding.dummyLine.setVisibility(View.GONE);
                binding.rbDinein.setChecked(true);
                binding.rlDatepicker.setVisibility(View.GONE);
                timeFormat = (DateFormat.is24HourFormat(mContext)) ? "HH:mm" : "hh:mm a";
                String SelectedDate = new SimpleDateFormat(timeFormat, Locale.getDefault()).format(new Date());
                binding.txtCredit1.setText("Today " + SelectedDate);
                isDateSelected = true;
                binding.tableNoLayout.setVisibility(View.VISIBLE);
                if (WLM_AppConstants.prefrences.getStringPref("enable_rush_hour").equalsIgnoreCase("1")) {
                    binding.rlDatepicker.setVisibility(View.VISIBLE);
                }
                break;
            case delivery:
                binding.rbDelivery.setChecked(true);

                if (!isDateSelected) {
                    binding.txtCredit1.setText("Select delivery time");
                    isDateSelected = false;
                } else {
                    isDateSelected = true;
                }
                binding.llAddress.setVisibility(View.VISIBLE);
                binding.dummyLine.setVisibility(View.VISIBLE);
                binding.tableNoLayout.setVisibility(View.GONE);
                break;
            case collection:
                binding.rbColllection.setChecked(true);

                if (!isDateSelected) {
                    binding.txtCredit1.setText("Select collection time");
                    isDateSelected = false;
                } else {
                    isDateSelected = true;
                }
                binding.rlDatepicker.setVisibility(View.VISIBLE);
                binding.tableNoLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts the extra-fee row in its place in cartModel.total_segments. If several rows share a
     * code, the last one found is used.
     */
    private void processTotalSegment() {
        ArrayList<WLM_ViewCartResponse.TotalSegments> totalSegments = cartModel.total_segments;
        int feePos = -1, grandTotalPos = -1;
        String extra_fee_label = WLM_AppConstants.prefrences.getStringPref("extra_fee_title");
        for (int i = 0; i < totalSegments.size(); i++) {
            WLM_ViewCartResponse.TotalSegments segment = totalSegments.get(i);
            if (segment.code.equalsIgnoreCase("fee")) {
                extraFee = segment;
                // A fee row from the server is renamed with the extra_fee_title preference; a row
                // built below uses the response's extra_fee_label.
                extraFee.title = extra_fee_label;
                feePos = i;
            }

            if (segment.code.equalsIgnoreCase("grand_total")) {
                grandTotalPos = i;
            }
        }
        if (cartModel.extra_fee_enable) {
            // Defaults to including the fee only the first time. Later reloads keep the user's
            // choice.
            if (addExtraFee == null) {
                addExtraFee = true;
            }
            if (feePos >= 0) {
                // The same object is removed and put back at the same index, so the list order
                // does not change.
                totalSegments.remove(feePos);
                totalSegments.add(feePos, extraFee);

            } else {
                // no fee segment from the server, insert one before the grand total
                extraFee = new WLM_ViewCartResponse.TotalSegments();
                extraFee.value = cartModel.extra_fee_amount;
                extraFee.code = "fee";
                extraFee.title = cartModel.extra_fee_label;
                // Inserting at the grand-total index moves the grand total down one, so [subtotal,
                // grand_total] becomes [subtotal, fee, grand_total].
                totalSegments.add(grandTotalPos, extraFee);
            }

        } else {
            addExtraFee = false;
        }
        cartModel.total_segments = totalSegments;
    }

    /**
     * A simple list adapter for the time-slot dialog. It keeps the list it is given rather than a
     * copy, so the " (ASAP)" edit made before it is built is shown.
     */
    private static class CustomAdapterOptions extends BaseAdapter {
        final Context context;
        final ArrayList<String> data;
        private final LayoutInflater inflater;
        /**
         * Shared by all rows; getView assigns it again before each use, so it only holds the row
         * being bound.
         */
        ViewHolder viewHolder;

        public CustomAdapterOptions(Context context, ArrayList<String> data) {

            this.context = context;
            this.data = data;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            return data.size();
        }

        @Override
        public Object getItem(int position) {

            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // New rows are inflated and tagged with a holder; recycled rows get their holder back
            // from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_base_options, null);
                viewHolder = new ViewHolder();
                viewHolder.name = convertView.findViewById(R.id.custom_tv);
                viewHolder.act_select_row = convertView.findViewById(R.id.act_select_row);
                convertView.setTag(viewHolder);
                convertView.setTag(R.id.custom_tv, viewHolder.name);
                convertView.setTag(R.id.act_select_row, viewHolder.act_select_row);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }
            // Each label is tagged with its position and set to its slot text.
            viewHolder.name.setTag(position);
            viewHolder.name.setText(data.get(position));
            return convertView;
        }

        public ArrayList<String> getAllData() {

            return data;
        }

        private static class ViewHolder {
            RelativeLayout act_select_row;
            TextView name;
        }

    }
}
