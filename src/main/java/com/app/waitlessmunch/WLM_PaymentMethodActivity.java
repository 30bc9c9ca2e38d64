/*
 * Checkout payment screen: it reads order details from the launching Intent, sends shipping info
 * to the server, fetches the payment methods (adding Google Pay) and lists them, with the order
 * amount shown on each row. The Continue button asks the server to verify the order time, then
 * acts on the chosen method's value: cash places the order directly, "realexpayments_hpp" opens a
 * hosted payment fragment, and "pay-with-google" opens the Google Pay sheet, whose result returns
 * through onActivityResult. On success, each path parses a server reply into WLM_PlacorderResponse
 * and opens the order-placed screen through navigateToOrderSuccess. The API callbacks share
 * displayamountValue, paymentMethods, mAdapter and the current mProgressBarHandler.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.app.waitlessmunch.databinding.WlmActivityPaymentMethodsBinding;
import com.app.waitlessmunch.gpay.GPayUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.realexpayments.hpp.HPPError;
import com.realexpayments.hpp.HPPManager;
import com.realexpayments.hpp.HPPManagerFragment;
import com.realexpayments.hpp.HPPManagerListener;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.WLM_Preferences;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Optional;

import models.WLM_PaymentMethodResponse;
import models.WLM_PaymentModel;
import models.WLM_PlacorderResponse;
import models.WLM_ViewCartResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Implements HPPManagerListener so that the hosted payment fragment added in payRealexPay reports
 * completion, failure or cancellation back to this activity.
 */
public class WLM_PaymentMethodActivity extends AppCompatActivity implements View.OnClickListener, HPPManagerListener {

    /**
     * Filled in InitComponents with five WLM_PaymentModel entries named "Credit Card0" to "Credit
     * Card4".
     */
    final ArrayList<WLM_PaymentModel> list = new ArrayList<>();
    /**
     * Holds the param of the latest PlaceOrderCall, so retryPlaceOrder can send the same value
     * again.
     */
    String placeOrderRetryParams = "";
    /**
     * The server's methods with Google Pay appended last. The adapter is built on this same list,
     * so mAdapter.getmSelectedPosition() indexes it directly.
     */
    ArrayList<WLM_PaymentMethodResponse> paymentMethods;
    ProgramAdapter mAdapter;
    /**
     * A new instance replaces this one on every API call, so each callback hides whichever
     * progress bar is current when it runs.
     */
    WLM_CircleProgressBar mProgressBarHandler;
    String label;
    /**
     * Both this field and label receive the selected method's value, not its label. This one is
     * the value sent to placeorder.
     */
    String selectedPaymentMethod;
    /**
     * Parsed from the "amount" extra once the methods load. Every row shows it, Google Pay charges
     * it, and verifyOrderTimingsWebcall goes on only while it is above zero.
     */
    double displayamountValue;
    String amount;
    double savedAmountValue;
    private final Context mContext = this;
    HPPManagerFragment hppManagerFragment;
    ArrayList<WLM_ViewCartResponse.Items> allcartlist;
    /**
     * Starts as "0" and is overwritten in onCreate from the "deviceId" preference.
     */
    String deviceToken = "0";
    String shipping_address;
    String shipping_amount;
    double processing_fee = 0;
    /**
     * Rewritten in InitComponents into a dated string and passed through
     * WLM_AppConstants.getDeliveryDate. It is then sent to both updateShippingInfo and
     * verifyordertime.
     */
    String delivery_time;
    Boolean isPartialPay = false;
    /**
     * Counts place-order retries across the whole activity. It starts at 0 and is only ever
     * incremented, so later presses of Continue share the same budget.
     */
    int placeOrderRetryAttemts = 0;
    /**
     * Set to true once the hosted payment fragment is added, and set back to false by
     * removePaymentFragment.
     */
    Boolean isRealexFragmentAdded = false;
    Boolean addExtraFee = false;
    private WlmActivityPaymentMethodsBinding binding;
    /**
     * Passed to AutoResolveHelper.resolveTask and matched in onActivityResult to pick out the
     * Google Pay result.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    private PaymentsClient paymentsClient;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // InitComponents has to run before PaymentMethodGet and updateShippingInfo. Those two read
        // amount, delivery_time, shipping_address and addExtraFee, which are only parsed from the
        // Intent there.
        super.onCreate(savedInstanceState);
        binding = WlmActivityPaymentMethodsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        InitComponents();
        InitControlListeners();
        deviceToken = WLM_Preferences.getString(mContext, "deviceId");
        PaymentMethodGet();
        updateShippingInfo();

        // The cart arrives under the key "allcarlist" and is cast unchecked to a list of
        // WLM_ViewCartResponse.Items.
        if (getIntent().hasExtra("allcarlist")) {
            allcartlist = (ArrayList<WLM_ViewCartResponse.Items>) getIntent().getSerializableExtra("allcarlist");
        }

        // Rows exist only after SetAdapterforPayment has set mAdapter, so mAdapter is in place
        // whenever this runs. setCheckBox flips the row's isSelected flag but leaves the chosen
        // position unchanged.
        binding.listview.setOnItemClickListener((parent, view, position, id) -> mAdapter.setCheckBox(position));

        // payByGpay uses this client to load payment data.
        paymentsClient = GPayUtil.createPaymentsClient(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 991 is handled. For it, RESULT_OK sends the data to
        // handlePaymentSuccess, an error result logs its status code, and any other result code is
        // ignored.
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        handlePaymentSuccess(paymentData);
                        break;
                    case Activity.RESULT_CANCELED:
                        // Nothing to here normally - the user simply cancelled without selecting a
                        // payment method.
                        break;
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handleError(status.getStatusCode());
                        break;
                }
                break;
        }
    }

    private void InitComponents() {
        binding.homeToolbar.ivBack.setOnClickListener(view -> finish());

        // Chooses how the picked time is rebuilt below: with ":00" seconds in 24-hour mode, or
        // with the AM/PM token kept in 12-hour mode.
        Boolean is24Hour = android.text.format.DateFormat.is24HourFormat(mContext);

        for (int i = 0; i < 5; i++) {
            WLM_PaymentModel paymentModel = new WLM_PaymentModel();
            paymentModel.name = "Credit Card" + i;
            list.add(paymentModel);
        }

        if (getIntent().hasExtra("processing_fee")) {
            // Double.parseDouble throws on a null or non-numeric extra, and that exception is not
            // caught here.
            processing_fee = Double.parseDouble(getIntent().getStringExtra("processing_fee"));
        }
        if (getIntent().hasExtra("amount")) {
            amount = getIntent().getStringExtra("amount");
        }
        if (getIntent().hasExtra("shipping_address")) {
            shipping_address = getIntent().getStringExtra("shipping_address");
        }
        if (getIntent().hasExtra("shipping_amount")) {
            shipping_amount = getIntent().getStringExtra("shipping_amount");
        }
        if (getIntent().hasExtra("add_extra_fee")) {
            addExtraFee = getIntent().getBooleanExtra("add_extra_fee", false);
        }
        if (getIntent().hasExtra("delivery_time")) {
            delivery_time = getIntent().getStringExtra("delivery_time");

            // A value starting with "Tom" gets tomorrow's date, and any other value gets today's.
            // For example, "Tomorrow 2:30 PM" in 12-hour mode splits into ["Tomorrow","2:30","PM"]
            // and becomes tomorrow's "dd-MM-yyyy" followed by " 2:30 PM". "Today 14:30" in 24-hour
            // mode becomes today's date followed by " 14:30:00". The text needs at least two
            // space-separated tokens, or three in 12-hour mode, or indexing throws.
            if (delivery_time != null && delivery_time.startsWith("Tom")) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date date = calendar.getTime();
                String dateAsString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
                String[] time = delivery_time.split(" ");
                if (is24Hour) {
                    delivery_time = dateAsString + " " + time[1] + ":00";
                } else {
                    delivery_time = dateAsString + " " + time[1] + " " + time[2];
                }
            } else {
                Date date = Calendar.getInstance().getTime();
                String dateAsString = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
                String[] time = delivery_time.split(" ");
                if (is24Hour) {
                    delivery_time = dateAsString + " " + time[1] + ":00";
                } else {
                    delivery_time = dateAsString + " " + time[1] + " " + time[2];
                }
            }
            delivery_time = WLM_AppConstants.getDeliveryDate(delivery_time, is24Hour);
        }

        // Switching partial pay on with a positive amount stores that amount in
        // savedAmountValue. Switching off restores it. If the switch goes off without an earlier
        // "on" with a positive amount, savedAmountValue is still 0 and rows show 0.00.
        binding.tbOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The flag is recorded on every toggle. The shown amount only changes as the comment
            // above describes, and each change redraws the rows through the adapter.
            isPartialPay = isChecked;
            if (isChecked) {
                if (displayamountValue > 0) {
                    savedAmountValue = displayamountValue;
                    if (displayamountValue < 0) {
                        displayamountValue = 0;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                displayamountValue = savedAmountValue;
                mAdapter.notifyDataSetChanged();
            }
        });

        // Applies the app's bold and light fonts to the pickup-time, delivery-time, payment-mode
        // and credit labels.
        WLM_AppConstants.setfont.setTextViewBold(this, binding.txtPickuptimne);
        WLM_AppConstants.setfont.setTextLight(this, binding.txtDelivertime);
        WLM_AppConstants.setfont.setTextViewBold(this, binding.txtPaymode);
        WLM_AppConstants.setfont.setTextLight(this, binding.txtCredit1);
    }

    /**
     * Does nothing unless the "globalpay_service_url" preference is non-empty. The producer and
     * consumer endpoints are built from WLM_Credentials.BASE_IMAGE_URL, and the store id and quote
     * id go along as "sid" and "qid" headers. The outcome comes back through the three
     * HPPManagerListener callbacks below.
     */
    public void payRealexPay() {
        if (WLM_AppConstants.prefrences.getStringPref("globalpay_service_url") != null && WLM_AppConstants.prefrences.getStringPref("globalpay_service_url").length() > 0) {

            String urlString = WLM_AppConstants.prefrences.getStringPref("globalpay_service_url");
            String qid = WLM_AppConstants.prefrences.getStringPref("quote_id");

            //create HPPManager object to handle Realex payments.
            HPPManager hppManager = new HPPManager();
            hppManager.setHppRequestProducerURL(WLM_Credentials.BASE_IMAGE_URL + "/rxpay/rxpay/producer");
            hppManager.setHppURL(urlString);
            hppManager.setHppResponseConsumerURL(WLM_Credentials.BASE_IMAGE_URL + "/rxpay/rxpay/consumer");
            HashMap<String, String> map = new HashMap<>();
            map.put("sid", WLM_AppConstants.prefrences.getStringPref("store_id"));
            map.put("qid", qid);
            hppManager.setAdditionalHeaders(map);

            //create fragment
            hppManagerFragment = hppManager.newInstance();
            //add the HPPManagerFragment to your Activitys FragmentManager
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The fragment goes into realax_frag_container. Each listener callback later hides
            // that container and shows llMain again.
            fragmentManager
                    .beginTransaction()
                    .add(R.id.realax_frag_container, hppManagerFragment)
                    .commit();
            isRealexFragmentAdded = true;


            // Swaps the payment container in for the main layout, posted through runOnUiThread so
            // it runs on the UI thread whichever thread calls this method.
            runOnUiThread(() -> {
                binding.realaxFragContainer.setVisibility(View.VISIBLE);
                binding.llMain.setVisibility(View.GONE);
            });

        }
    }

    public void payByGpay() {
        // The request JSON comes from GPayUtil. An empty Optional ends the method without showing
        // anything to the user.
        Optional<JSONObject> paymentDataRequestJson;

        try {
            // The amount in the request is the order total in cents.
            paymentDataRequestJson = GPayUtil.getPaymentDataRequest(Math.round(GPayUtil.CENTS_IN_A_UNIT.longValue() * displayamountValue));
            if (!paymentDataRequestJson.isPresent()) {
                return;
            }
            PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequestJson.get().toString());

            if (request != null) {
                // resolveTask shows the Google Pay sheet. The outcome is delivered to
                // onActivityResult with LOAD_PAYMENT_DATA_REQUEST_CODE.
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE);
            }
        } catch (Exception e) {
            // Any failure while building or sending the request is rethrown as an unchecked
            // exception, so it reaches the caller instead of being logged.
            throw new RuntimeException("The price cannot be deserialized from the JSON object.");
        }
    }

    /**
     * Takes the token from paymentMethodData.tokenizationData.token. It also reads the
     * billing-address name and discards it, but that read throws JSONException if info,
     * billingAddress or name is missing, so such a reply also ends in the RuntimeException below.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        final String paymentInfo = paymentData.toJson();
        if (paymentInfo == null) {
            return;
        }
        try {
            JSONObject paymentMethodData = new JSONObject(paymentInfo).getJSONObject("paymentMethodData");

            String token = paymentMethodData.getJSONObject("tokenizationData").getString("token");
            paymentMethodData.getJSONObject("info")
                    .getJSONObject("billingAddress").getString("name");

            // Sends the stored quote_id and store_id with the token. The server reply must be a
            // JSON object with "order_id", which is then used to fetch the full order.
            WLM_APIClient.payByGPay(WLM_AppConstants.prefrences.getStringPref("quote_id"), WLM_AppConstants.prefrences.getStringPref("store_id"),
                    token, WLM_PaymentMethodActivity.this, (result, error) -> {
                        if (error != null) {
                            runOnUiThread(() -> WLM_AppConstants.showToast(mContext, error));
                        } else if (result.length() > 0) {
                            try {
                                JSONObject reply = new JSONObject(result);
                                WLM_APIClient.getOrderById(reply.getString("order_id"), mContext, (order, orderError) -> {
                                    mProgressBarHandler.hide();
                                    try {
                                        if (orderError == null) {
                                            JSONTokener tokener = new JSONTokener(order);
                                            Object val = tokener.nextValue();
                                            // Only a JSON object reply opens the order-placed
                                            // screen. Any other JSON value is ignored.
                                            if (val instanceof JSONObject) {
                                                Gson gson = new Gson();
                                                WLM_PlacorderResponse model = gson.fromJson(order, WLM_PlacorderResponse.class);
                                                navigateToOrderSuccess(model);

                                            }
                                        } else {
                                            // On an order lookup error, Continue is re-enabled, on
                                            // the UI thread, so the user can try again.
                                            runOnUiThread(() -> binding.btnContinue.setEnabled(true));
                                        }

                                    } catch (Exception e) {
                                        runOnUiThread(() -> binding.btnContinue.setEnabled(true));
                                        e.printStackTrace();
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


        } catch (JSONException e) {
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");
        }
    }

    private void handleError(int statusCode) {
        // Only writes the status code to the log. The user sees no message for a Google Pay error.
        Log.e("loadPaymentData failed", String.format("Error code: %d", statusCode));
    }

    private void InitControlListeners() {
        binding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Continue is the only view given this listener, in InitControlListeners.
        switch (view.getId()) {
            case R.id.btn_continue:
                verifyOrderTimingsWebcall();
                break;
        }
    }

    /*
     * PaymentMethodget API CALL
     * */
    public void PaymentMethodGet() {
        // With no connection, only a toast is shown, and the list stays empty until the screen is
        // reopened.
        if (WLM_AppConstants.isInternetAvail(this)) {
            mProgressBarHandler = new WLM_CircleProgressBar(this);
            mProgressBarHandler.show();
            WLM_APIClient.getPaymentMethod(mContext, (result, error) -> {
                mProgressBarHandler.hide();

                if (error == null) {
                    // Success
                    Gson gson = new Gson();
                    // Parses the reply as a JSON array of methods. Google Pay is then appended, so
                    // it is always the last row.
                    paymentMethods = gson.fromJson(result, new TypeToken<ArrayList<WLM_PaymentMethodResponse>>() {
                    }.getType());
                    final WLM_PaymentMethodResponse paymentMethodResponse = new WLM_PaymentMethodResponse();
                    paymentMethodResponse.label = "Google Pay";
                    paymentMethodResponse.value = "pay-with-google";
                    paymentMethods.add(paymentMethodResponse);
                    // Double.parseDouble throws if the "amount" extra was absent or not numeric.
                    // The callback does not catch this.
                    displayamountValue = Double.parseDouble(amount);
                    if (paymentMethods != null && paymentMethods.size() > 0)
                        SetAdapterforPayment(paymentMethods);
                } else {
                    runOnUiThread(() -> {
                        try {
                            WLM_AppConstants.showToast(mContext, error);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        } else {
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));
        }//check internet connection
    }

    /*
     * Set Adapter For View Payment_Method
     * */
    public void SetAdapterforPayment(final ArrayList<WLM_PaymentMethodResponse> methods) {

        runOnUiThread(() -> {
            mAdapter = new ProgramAdapter(mContext, methods);
            binding.listview.setAdapter(mAdapter);
            binding.listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        });
    }

    /**
     * The check allows counts 0 to 3, so one Continue press can send up to five placeorder
     * requests. Trace: the first call fails, then retries run at counts 0, 1, 2 and 3, and at
     * count 4 the toast is shown instead.
     */
    void retryPlaceOrder() {
        if (placeOrderRetryAttemts <= 3) {
            placeOrderRetryAttemts++;
            // Retries send placeOrderRetryParams, the param given to the first PlaceOrderCall.
            PlaceOrderCall(placeOrderRetryParams);
        } else {
            WLM_AppConstants.showToast(this, "Request time out please try again");
        }
    }

    /**
     * Clears the saved cooking instructions and starts WLM_OrderPlacedActivity with the order's
     * id, points, total, dates, table number and the stored address. This activity is not finished
     * here.
     */
    void navigateToOrderSuccess(WLM_PlacorderResponse model) {
        String tableNo = SingletonClass.getInstance().tableNo;
        WLM_AppConstants.prefrences.removeInstructions();
        Intent i = new Intent(this, WLM_OrderPlacedActivity.class);
        i.putExtra("orderid", model.increment_id);
        i.putExtra("point_balanc    e", model.point_balance);
        i.putExtra("reward_points_earn", model.reward_points_earn);
        i.putExtra("address", WLM_AppConstants.prefrences.getStringPref("address"));
        i.putExtra("preparation_time", "");
        i.putExtra("price", model.grandtotal);
        i.putExtra("shipping_arrival_date", model.shipping_arrival_date);
        i.putExtra("time", model.order_date);
        i.putExtra("table_number", tableNo);
        // The shipping address is only passed when it is non-empty, so the next screen has to cope
        // with it being absent.
        if (shipping_address != null && shipping_address.length() > 0) {
            i.putExtra("shipping_address", shipping_address);
        }
        startActivity(i);

        // Resets the shared delivery option to dine-in once the order screen has been started.
        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.dinein;
    }

    /*
     * Verify Order Timings and Delivery Time API CALL
     * */
    public void verifyOrderTimingsWebcall() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);

            mProgressBarHandler.show();
            WLM_APIClient.verifyordertime(delivery_time, mContext, (result, error) -> {
                mProgressBarHandler.hide();

                try {
                    if (error == null) {
                        // When the amount is not above zero, or no methods loaded, the press does
                        // nothing and shows no message.
                        if (displayamountValue > 0) {
                            if (paymentMethods != null && paymentMethods.size() > 0) {
                                // -1 is the adapter's starting value and means no row has been
                                // tapped yet.
                                if (mAdapter.getmSelectedPosition() == -1) {
                                    WLM_AppConstants.showToast(this, "Please select payment method.");
                                } else {

                                    label = paymentMethods.get(mAdapter.getmSelectedPosition()).value;
                                    selectedPaymentMethod = paymentMethods.get(mAdapter.getmSelectedPosition()).value;

                                    // Dispatch is on the method's value. A value other than these
                                    // three does nothing. Cash orders send "cash transaction" as
                                    // the place-order param.
                                    if (label.equalsIgnoreCase("cashondelivery")) {
                                        PlaceOrderCall("cash transaction");
                                    } else if (label.equalsIgnoreCase("realexpayments_hpp")) {
                                        payRealexPay();
                                    } else if (label.equalsIgnoreCase("pay-with-google")) {
                                        payByGpay();
                                    }
                                }
                            }
                        }
                    } else {
                        runOnUiThread(() -> {
                            try {
                                WLM_AppConstants.showToast(mContext, error);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

        } else {
            WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));
        }//check internet connection
    }


    /*
     * Update Shipping Address and Shipping Amount API CALL
     * */
    public void updateShippingInfo() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            try {

                String tableNo = SingletonClass.getInstance().tableNo;
                String optionType = "";
                JSONObject instructionsJson = null;
                // Each saved instruction is "key_value", split on the first "_" into one JSON
                // field. "spice_mild" gives {"spice":"mild"}, and "note_no_onion" gives
                // {"note":"no_onion"}. An entry without "_" throws on arr[1]; the catch below then
                // shows a toast and closes the screen. A repeated key keeps its last value.
                if (WLM_AppConstants.prefrences.getInstructions() != null && WLM_AppConstants.prefrences.getInstructions().size() > 0) {
                    instructionsJson = new JSONObject();

                    for (String s : WLM_AppConstants.prefrences.getInstructions()) {
                        String[] arr = s.split("_", 2);

                        // arr[0] = key arr[1] = value
                        if (arr.length > 0) {
                            for (int i = 0; i < arr.length; i++) {
                                instructionsJson.put(arr[0], arr[1]); //adding value oject to key
                            }
                        }
                        // Reassigned to the whole object after each entry, so after the loop it
                        // holds every instruction as one JSON string, or "" when none are saved.
                        optionType = instructionsJson.toString();
                    }
                }

                String mAssociatedAddressType = "";
                String mAssociatedAddress = "";
                if (shipping_address != null && shipping_address.length() > 0) {
                    // The address is colon-separated. With more than four parts, part 4 and part 1
                    // are joined. For example, "home:12 Main St:a:b:Flat 2" gives "Flat 2, 12 Main
                    // St" with type "home". A value with no colon throws on address[1], and the
                    // outer catch shows a toast and finishes.
                    String[] address = shipping_address.split(":");

                    if (address.length > 4) {
                        mAssociatedAddress = address[4] + ", " + address[1];
                    } else {
                        mAssociatedAddress = address[1];
                    }

                    mAssociatedAddressType = address[0];
                }

                // Besides the time, instructions and address, the table number and the
                // add-extra-fee flag from the Intent are sent too.
                WLM_APIClient.updateShippingInfo(delivery_time, optionType, mAssociatedAddress,
                        mAssociatedAddressType, tableNo, addExtraFee, mContext, (result, error) -> {
                            // Both branches show the server's error and close the screen on the UI
                            // thread.
                            if (error != null) {
                                try {
                                    runOnUiThread(() -> {
                                        WLM_AppConstants.showToast(mContext, error);
                                        finish();
                                    });
                                } catch (Exception e) {
                                    runOnUiThread(() -> {
                                        WLM_AppConstants.showToast(mContext, error);
                                        finish();
                                    });
                                    e.printStackTrace();
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                WLM_AppConstants.showToast(mContext, "Something when wrong");
                finish();
            }
        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));

        }
    }


    /*
     * PlaceOrder API CALL
     * */
    public void PlaceOrderCall(String param) {
        // Saved before the connectivity check so that retryPlaceOrder resends the same param.
        placeOrderRetryParams = param;
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            try {
                mProgressBarHandler = new WLM_CircleProgressBar(mContext);
                mProgressBarHandler.show();

                // On error, and on any exception while reading the reply, the progress bar is
                // hidden before a retry is requested.
                WLM_APIClient.placeorder(selectedPaymentMethod, param, mContext, (result, error) -> {
                    try {
                        if (error == null) {
                            JSONTokener tokener = new JSONTokener(result);
                            Object val = tokener.nextValue();
                            if (val instanceof JSONObject) {
                                Gson gson = new Gson();
                                // The reply is parsed with Gson into the same model used by the
                                // Google Pay and Realex paths.
                                WLM_PlacorderResponse model = gson.fromJson(result, WLM_PlacorderResponse.class);

                                mProgressBarHandler.hide();
                                navigateToOrderSuccess(model);

                            }
                        } else {
                            runOnUiThread(() -> {
                                mProgressBarHandler.hide();
                                binding.btnContinue.setEnabled(true);
                            });
                            // The UI reset is posted first. The retry then creates its own
                            // progress bar.
                            retryPlaceOrder();
                        }

                    } catch (Exception e) {
                        runOnUiThread(() -> {
                            binding.btnContinue.setEnabled(true);
                            mProgressBarHandler.hide();
                        });
                        retryPlaceOrder();
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        }
    }

    @Override
    public void hppManagerCompletedWithResult(Object result) {
        // response from Realex payments

        Log.d("HPP_Completed", result.toString());

        mProgressBarHandler = new WLM_CircleProgressBar(mContext);
        mProgressBarHandler.show();

        binding.realaxFragContainer.setVisibility(View.GONE);
        binding.llMain.setVisibility(View.VISIBLE);
        String json = result.toString();
        if (json.length() > 0) {
            try {
                JSONObject reply = new JSONObject(json);
                // getString throws when "order_id" is missing. The catch below then hides the
                // progress bar, and the user stays on this screen.
                WLM_APIClient.getOrderById(reply.getString("order_id"), mContext, (order, orderError) -> {
                    mProgressBarHandler.hide();
                    try {
                        if (orderError == null) {
                            JSONTokener tokener = new JSONTokener(order);
                            Object val = tokener.nextValue();
                            if (val instanceof JSONObject) {
                                Gson gson = new Gson();
                                WLM_PlacorderResponse model = gson.fromJson(order, WLM_PlacorderResponse.class);
                                navigateToOrderSuccess(model);

                            }
                        } else {
                            runOnUiThread(() -> binding.btnContinue.setEnabled(true));
                        }

                    } catch (Exception e) {
                        runOnUiThread(() -> binding.btnContinue.setEnabled(true));
                        e.printStackTrace();
                    }
                });

            } catch (Exception e) {
                mProgressBarHandler.hide();
                e.printStackTrace();
            }
        } else {
            mProgressBarHandler.hide();
        }
        // Runs right after the lookup request is issued, without waiting for its callback.
        removePaymentFragment();
    }

    @Override
    public void hppManagerFailedWithError(HPPError error) {
        // error response from Realex payments
        Log.d("hpp_error", error.toString());
        binding.realaxFragContainer.setVisibility(View.GONE);
        binding.llMain.setVisibility(View.VISIBLE);
        removePaymentFragment();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle("Error")
                .setMessage("Transaction declined from payment gateway. Please try using another card.")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, id) -> {
                });
        alertDialogBuilder.show();
    }

    @Override
    public void hppManagerCancelled() {
        Log.d("hpp_canelled", "Canceled");
        binding.realaxFragContainer.setVisibility(View.GONE);
        binding.llMain.setVisibility(View.VISIBLE);
        removePaymentFragment();
    }

    /**
     * Called at the end of all three listener callbacks. The flag is left unchanged while the
     * activity is finishing.
     */
    private void removePaymentFragment() {
        if (!this.isFinishing()) {
            isRealexFragmentAdded = false;
        }
    }


    /**
     * An inner class, so every row reads the activity's displayamountValue and shows the same
     * amount. The chosen row is tracked by mSelectedPosition, apart from the items' isSelected
     * flags.
     */
    public class ProgramAdapter extends ArrayAdapter<WLM_PaymentMethodResponse> {

        private final LayoutInflater mInflater;
        private final Context mContext;
        private final ArrayList<WLM_PaymentMethodResponse> mList;
        /**
         * Stays -1 until a row, radio button or checkbox is tapped. verifyOrderTimingsWebcall
         * refuses to continue while it is -1.
         */
        private int mSelectedPosition = -1;

        public ProgramAdapter(Context context, ArrayList<WLM_PaymentMethodResponse> objects) {
            super(context, R.layout.wlm_row_payment, objects);
            mContext = context;
            mList = objects;
            // The layout inflater to inflate the view
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;

            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.wlm_row_payment, parent, false);
                holder.mTextView = view.findViewById(R.id.textViewName);
                holder.mainRL = view.findViewById(R.id.mainRL);
                holder.mRadioButton = view.findViewById(R.id.rdb);
                holder.checkbox = view.findViewById(R.id.checkbox);
                holder.img = view.findViewById(R.id.img);

                WLM_AppConstants.setfont.setTextLight(mContext, holder.mTextView);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTextView.setTextColor(Color.BLACK);
            holder.checkbox.setTextColor(Color.BLACK);

            // Row positions are stored in the tags so a control can be traced back to its row.
            holder.mRadioButton.setTag(position);
            holder.checkbox.setTag(position);

            // The checked state is redrawn from mSelectedPosition on every bind, so a recycled row
            // does not keep the previous row's check.
            if (position == mSelectedPosition) {
                holder.mRadioButton.setChecked(true);
                holder.checkbox.setChecked(true);
            } else {
                holder.mRadioButton.setChecked(false);
                holder.checkbox.setChecked(false);
            }

            // If any item has isSelected set, the clicked row's own flag is cleared. The new
            // position is then stored, and notifyDataSetChanged redraws every row so that only
            // this row shows as checked.
            holder.mainRL.setOnClickListener(v -> {

                for (WLM_PaymentMethodResponse pm : getAllData()) {
                    if (pm.isSelected) {
                        holder.mRadioButton.setChecked(false);
                        holder.checkbox.setChecked(false);
                        mList.get(position).isSelected = false;
                    }
                }

                mSelectedPosition = position;

                notifyDataSetChanged();
            });
            // Tapping the radio button selects the row the same way a tap on the row area does.
            holder.mRadioButton.setOnClickListener(v -> {

                for (WLM_PaymentMethodResponse pm : getAllData()) {
                    if (pm.isSelected) {
                        holder.mRadioButton.setChecked(false);
                        holder.checkbox.setChecked(false);
                        mList.get(position).isSelected = false;
                    }
                }

                mSelectedPosition = position;

                notifyDataSetChanged();
            });
            // Tapping the checkbox selects the row the same way, so all three touch targets lead
            // to one selection.
            holder.checkbox.setOnClickListener(v -> {

                for (WLM_PaymentMethodResponse pm : getAllData()) {
                    if (pm.isSelected) {
                        holder.mRadioButton.setChecked(false);
                        holder.checkbox.setChecked(false);
                        mList.get(position).isSelected = false;
                    }
                }

                mSelectedPosition = position;

                notifyDataSetChanged();
            });


            // Icons match the three values that verifyOrderTimingsWebcall dispatches on.
            if (mList.get(position).value.equalsIgnoreCase("cashondelivery")) {
                holder.img.setImageResource(R.drawable.cashondelivery);
            } else if (mList.get(position).value.equalsIgnoreCase("realexpayments_hpp")) {
                holder.img.setImageResource(R.drawable.banktransfer);
            } else if (mList.get(position).value.equalsIgnoreCase("pay-with-google")) {
                holder.img.setImageResource(R.drawable.gpay);
            }
            // Two fixed decimals with a pound sign in front. For example, 12.5 shows as "£12.50",
            // and 0 shows as "£0.00".
            DecimalFormat df = new DecimalFormat("0.00");

            holder.checkbox.setText("\u00a3" + (df.format(displayamountValue)));
            holder.mTextView.setText(mList.get(position).label);

            return view;
        }

        /**
         * Flips only the item's isSelected flag. mSelectedPosition, which decides the payment,
         * stays as it was.
         */
        public void setCheckBox(int position) {
            mList.get(position).isSelected = !mList.get(position).isSelected;
            notifyDataSetChanged();
        }

        /**
         * Does not call notifyDataSetChanged, so the rows keep their old checks until the next
         * redraw.
         */
        public void setSelectedIndex(int ind) {
            mSelectedPosition = ind;
        }

        public ArrayList<WLM_PaymentMethodResponse> getAllData() {
            return mList;
        }

        /**
         * Read by verifyOrderTimingsWebcall to index paymentMethods.
         */
        public int getmSelectedPosition() {
            return mSelectedPosition;
        }

        /**
         * mList is the same list object as paymentMethods, so removing an item here also shifts
         * the activity's indexes.
         */
        public WLM_PaymentMethodResponse removeItem(int position) {
            return mList.remove(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Holds the row's text, container, checkbox, radio button and icon so getView can find
         * them without another lookup.
         */
        private class ViewHolder {
            TextView mTextView;
            RelativeLayout mainRL;
            CheckBox checkbox;
            RadioButton mRadioButton;
            ImageView img;
        }
    }

}
