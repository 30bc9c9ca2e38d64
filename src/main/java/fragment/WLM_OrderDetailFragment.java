/*
 * Shows one past order. onCreateView reads Order_Id and IncrementId from the fragment arguments,
 * binds the views and calls GetOrderDetails, whose callback fills in the status, time-ago label
 * and image, then a table of item rows followed by payment rows. The reorder label calls
 * GetReOrdersList, which asks the API to rebuild the order as a cart, saves the returned entity_id
 * as the quote_id preference and opens the cart screen. Both requests share the
 * mProgressBarHandler field: each shows it before the call and hides it when its callback ends.
 * onResume refreshes the cart badge from the count preference and sends the cart icon to the cart
 * screen unless the cart is empty or the store is flagged as under maintenance.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.app.waitlessmunch.WLM_CartListActivity;
import com.app.waitlessmunch.databinding.RowOrderSummaryBinding;
import com.app.waitlessmunch.databinding.RowOrderSummaryTitleBinding;
import com.bleep.bleepdev.R;
import com.squareup.picasso.Picasso;

import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLM_OrderDetailFragment extends Fragment {


    TextView txt_status, txt_orderid, txt_day, txt_reorder, txt_pickupaddress, txt_address;
    TextView txt_ordersummary;
    private TableLayout table_summary;
    /**
     * Set from the arguments in onCreateView and sent by both GetOrderDetails and GetReOrdersList.
     */
    private String Order_Id = "";
    private ImageView iv_back, iv_addcart;

    private WLM_CircleProgressBar mProgressBarHandler;
    private Activity mContext;
    private ImageView img_product;
    WLM_BadgeView badge;
    View target;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.wlm_order_detailfragment, null);
        mContext = getActivity();
        // The arguments bundle must be set and must carry Order_Id; getArguments returns null when
        // no arguments were given, and the getString call would then throw.
        Bundle bundle = this.getArguments();
        Order_Id = bundle.getString("Order_Id");
        String IncrementId = bundle.getString("IncrementId");

        // initView must run before GetOrderDetails and before the setText and listener calls
        // below, because all of them write into the views it looks up.
        initView(view);
        GetOrderDetails();
        // Shows the IncrementId passed in straight away; the details callback later replaces it
        // with increment_id from the server reply.
        txt_orderid.setText("Order ID : " + IncrementId);
        // Back finishes the whole hosting activity rather than popping this fragment.
        iv_back.setOnClickListener(v -> mContext.finish());

        txt_reorder.setOnClickListener(v -> GetReOrdersList());


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge mirrors the count preference, and a count of 0 hides it; doing this in
        // onResume updates it after the user returns from the cart.
        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
            badge.setText(WLM_AppConstants.prefrences.getIntPref("count") + "");
            badge.show();
        } else {
            badge.hide();
        }

        // The listener is attached again on every resume and reads the preferences at click time,
        // so it always sees the latest count and maintenance flag.
        iv_addcart.setOnClickListener(v -> {

            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                String store_Maintain = WLM_AppConstants.prefrences.getStringPref("store_on_maintanance");

                // Only the stored value "1" blocks the cart; any other string lets the cart screen
                // open.
                if (store_Maintain.equalsIgnoreCase("1")) {
                    WLM_AppConstants.showToast(getActivity(), getString(R.string.maintainence_mode));
                } else {
                    Intent cartIntent = new Intent(getActivity(), WLM_CartListActivity.class);
                    startActivity(cartIntent);
                }
            } else {
                getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(getActivity(), getString(R.string.no_item_in_cart)));
            }
        });
    }

    private void initView(View v) {

        table_summary = v.findViewById(R.id.table_summary);
        Toolbar myToolbar = v.findViewById(R.id.home_toolbar);
        iv_back = myToolbar.findViewById(R.id.iv_back);
        iv_addcart = myToolbar.findViewById(R.id.iv_addcart);
        target = v.findViewById(R.id.label);
        // The badge is attached to the view found by R.id.label in this fragment's layout.
        badge = new WLM_BadgeView(getActivity(), target);
        txt_orderid = v.findViewById(R.id.txt_orderid);
        txt_status = v.findViewById(R.id.txt_status);
        txt_day = v.findViewById(R.id.txt_day);
        txt_reorder = v.findViewById(R.id.txt_reorder);
        txt_pickupaddress = v.findViewById(R.id.txt_pickupaddress);

        txt_address = v.findViewById(R.id.txt_address);
        txt_ordersummary = v.findViewById(R.id.txt_ordersummary);

        img_product = v.findViewById(R.id.img_product);


    }


    /**
     * Fetches the order by Order_Id and builds the summary inside the callback. Rows are appended
     * to table_summary, and nothing here removes rows added earlier.
     */
    public void GetOrderDetails() {
        // Without a connection no request is made and no progress bar is created; only a toast is
        // shown.
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            // The new progress bar is stored in the shared field, and the finally block hides
            // whichever bar that field holds when the callback ends.
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();

            WLM_APIClient.getOrderById(Order_Id, mContext, (result, error) -> {


                try {

                    // The pattern "0.00" always prints two decimals, so 3.5 becomes 3.50 and 12
                    // becomes 12.00.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");

                    JSONObject jsonObject = new JSONObject(result);
                    // The raw order_status code is turned into display text before it is shown.
                    String loalStatus = WLM_AppConstants.getOrderStatusLabel(jsonObject.optString("order_status"));

                    txt_status.setText(loalStatus);
                    txt_orderid.setText("Order ID : " + jsonObject.optString("increment_id"));
                    // The API date string becomes epoch milliseconds, which getTimeAgo turns into
                    // the relative label shown in txt_day.
                    Date date = WLM_AppConstants.getDateFromApiString(jsonObject.optString("date"));
                    long time = date.getTime();

                    String timeAgo = WLM_AppConstants.getTimeAgo(time, mContext);
                    txt_day.setText("" + timeAgo);
                    // The pickup address comes from the stored address preference, not from the
                    // order reply.
                    txt_pickupaddress.setText(WLM_AppConstants.prefrences.getStringPref("address"));

                    // optString returns an empty string for a missing key, so it is the length
                    // check that skips the image load.
                    if (jsonObject.optString("thumbnail") != null && jsonObject.optString("thumbnail").length() > 0) {
                        Picasso.get()
                                .load(WLM_Credentials.BASE_IMAGE_URL + jsonObject.optString("thumbnail"))
                                .placeholder(R.drawable.placeholder)
                                .into(img_product);
                    }

                    JSONArray jsonArrayItems = jsonObject.optJSONArray("items");
                    // If the reply has no items array, optJSONArray returns null and the length
                    // call throws, so control goes to the catch and its toast before any payment
                    // rows are added.
                    for (int i = 0; i < jsonArrayItems.length(); ++i) {

                        // The quantity is parsed as a double, so the label reads, for example,
                        // "Burger   x2.0"; a non-numeric item_qty throws into the catch.
                        double item_qty = Double.parseDouble(jsonArrayItems.optJSONObject(i).optString("item_qty"));
                        String product_name = (jsonArrayItems.optJSONObject(i).optString("product_name"));

                        RowOrderSummaryBinding binding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext)
                        );
                        binding.itemName.setText(product_name + "   x" + item_qty);
                        // The row shows the line total: a price of 2.25 and a quantity of 2.0 give
                        // 4.5, which prints as £4.50.
                        Double price = Double.parseDouble(jsonArrayItems.optJSONObject(i).optString("price")) * item_qty;
                        binding.itemPrice.setText("\u00a3" + decimalFormat.format(price));
                        table_summary.addView(binding.getRoot());

                        // Each item with a thumbnail loads into the same img_product view, so the
                        // last such item's image replaces the order thumbnail loaded above. Images
                        // larger than 1024 px are scaled down, and smaller ones keep their size.
                        if (jsonArrayItems.optJSONObject(i).optString("thumbnail") != null && jsonArrayItems.optJSONObject(i).optString("thumbnail").length() > 0) {
                            Picasso.get()
                                    .load(WLM_Credentials.BASE_IMAGE_URL + jsonArrayItems.optJSONObject(i).optString("thumbnail"))
                                    .placeholder(R.drawable.placeholder)
                                    .resize(1024, 1024)
                                    .onlyScaleDown()
                                    .into(img_product);
                        }


                    }

                    // After the items, a title row and a payment mode row are always added, even
                    // when the items array is empty.
                    RowOrderSummaryTitleBinding binding = RowOrderSummaryTitleBinding.inflate(LayoutInflater.from(mContext)
                    );
                    binding.txtOrdersummaryTitle.setText("PAYMENT SUMMARY");
                    table_summary.addView(binding.getRoot());

                    RowOrderSummaryBinding paymentModeBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext)
                    );

                    paymentModeBinding.itemName.setText("Payment Mode");
                    // The payment mode is shown as the raw payment string, with no money
                    // formatting.
                    paymentModeBinding.itemPrice.setText(jsonObject.optString("payment"));
                    table_summary.addView(paymentModeBinding.getRoot());
                    //sub total
                    String subtotalStr = jsonObject.optString("subtotal");

                    // Every money row below follows the same rule: a missing or empty field, or a
                    // value of 0 or less, adds no row, while a non-numeric string throws into the
                    // catch and stops all later rows.
                    if (subtotalStr.length() > 0) {
                        Double subTotal = Double.parseDouble(subtotalStr);

                        if (subTotal > 0) {

                            RowOrderSummaryBinding rowBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext)
                            );
                            rowBinding.itemName.setText("Sub Total");
                            rowBinding.itemPrice.setText("\u00a3" + decimalFormat.format(subTotal));
                            // Sub Total and Total are the only rows set in bold.
                            rowBinding.itemPrice.setTypeface(Typeface.DEFAULT_BOLD);
                            rowBinding.itemName.setTypeface(Typeface.DEFAULT_BOLD);
                            table_summary.addView(rowBinding.getRoot());

                        }

                    }

                    //payment processing fees
                    String payment_fee = jsonObject.optString("payment_fee");

                    if (payment_fee.length() > 0) {
                        Double t_fee = Double.parseDouble(payment_fee);
                        if (t_fee > 0) {

                            RowOrderSummaryBinding rowBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext));
                            // The fee label comes from payment_fee_title in the reply; a missing
                            // title gives an empty label.
                            rowBinding.itemName.setText(jsonObject.optString("payment_fee_title"));
                            rowBinding.itemPrice.setText("\u00a3" + decimalFormat.format(t_fee));
                            table_summary.addView(rowBinding.getRoot());

                        }
                    }
                    //extra fee
                    String extra_fee = jsonObject.optString("extra_fee");

                    if (extra_fee.length() > 0) {
                        Double s_fee = Double.parseDouble(extra_fee);
                        if (s_fee > 0) {
                            RowOrderSummaryBinding rowBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext));
                            // The label comes from extra_fee_title, just as the payment fee takes
                            // its label from the reply.
                            rowBinding.itemName.setText(jsonObject.optString("extra_fee_title"));
                            rowBinding.itemPrice.setText("\u00a3" + decimalFormat.format(s_fee));
                            table_summary.addView(rowBinding.getRoot());

                        }
                    }

                    //tax
                    String tax_amount = jsonObject.optString("tax_amount");

                    if (tax_amount.length() > 0) {
                        Double taxAmount = Double.parseDouble(tax_amount);
                        if (taxAmount > 0) {
                            RowOrderSummaryBinding rowBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext));
                            rowBinding.itemName.setText("Tax");
                            rowBinding.itemPrice.setText("\u00a3" + decimalFormat.format(taxAmount));
                            table_summary.addView(rowBinding.getRoot());

                        }
                    }

                    //delivery fees
                    String shipping_amount = jsonObject.optString("shipping_amount");

                    if (shipping_amount.length() > 0) {
                        Double ser_fee = Double.parseDouble(shipping_amount);
                        if (ser_fee > 0) {
                            RowOrderSummaryBinding rowBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext));
                            // The shipping_amount field is shown under the label Delivery Fee.
                            rowBinding.itemName.setText("Delivery Fee");
                            rowBinding.itemPrice.setText("\u00a3" + decimalFormat.format(ser_fee));
                            table_summary.addView(rowBinding.getRoot());

                        }
                    }
                    //order total
                    String order_total = jsonObject.optString("order_total");

                    // Total shows the server's order_total as sent; it is not added up from the
                    // rows above.
                    if (order_total.length() > 0) {
                        Double totalAmount = Double.parseDouble(order_total);

                        if (totalAmount > 0) {
                            RowOrderSummaryBinding rowBinding = RowOrderSummaryBinding.inflate(LayoutInflater.from(mContext)
                            );
                            rowBinding.itemName.setText("Total");
                            rowBinding.itemPrice.setText("\u00a3" + decimalFormat.format(totalAmount));
                            rowBinding.itemPrice.setTypeface(Typeface.DEFAULT_BOLD);
                            rowBinding.itemName.setTypeface(Typeface.DEFAULT_BOLD);
                            table_summary.addView(rowBinding.getRoot());

                        }

                    }


                    // Asks the table to measure and lay out again now that rows have been added.
                    table_summary.requestLayout();

                } catch (Exception e) {
                    e.printStackTrace();
                    // The toast shows the API's error text when there is one, and otherwise a
                    // generic message.
                    WLM_AppConstants.showToast(mContext, error != null ? error : "Something went wrong");
                } finally {

                    // finally runs on both success and failure, so the progress bar is hidden once
                    // for each request.
                    mProgressBarHandler.hide();
                }

            });

        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        }

    }

    /**
     * Asks the API to reorder Order_Id. On success the reply's entity_id is saved as the quote_id
     * preference, and only then does the cart screen open.
     */
    public void GetReOrdersList() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            WLM_APIClient.reorder(mContext, Order_Id, (result, error) -> {
                // The user may have left the screen before the reply came.
                if (getActivity() == null) {
                    mProgressBarHandler.hide();
                    return;
                }
                try {
                    if (error == null) {

                        JSONObject jsonObject = new JSONObject(result);
                        // An empty entity_id leaves the user on this screen with no message. A
                        // missing key makes getString throw, which shows the generic toast.
                        if (jsonObject.getString("entity_id") != null && jsonObject.getString("entity_id").length() > 0) {
                            WLM_AppConstants.prefrences.setPref("quote_id", jsonObject.getString("entity_id"));
                            // The quote_id preference is written before the cart activity starts.
                            getActivity().runOnUiThread(() -> {
                                WLM_AppConstants.showToast(getActivity(), "Added to the order.");
                                Intent cartIntent = new Intent(getActivity(), WLM_CartListActivity.class);
                                startActivity(cartIntent);
                            });


                        }

                    } else {

                        // The server's error text is shown as it is; any exception from the toast
                        // itself is only printed.
                        getActivity().runOnUiThread(() -> {
                            try {
                                WLM_AppConstants.showToast(getActivity(), error);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getActivity().runOnUiThread(() -> {
                        try {
                            WLM_AppConstants.showToast(getActivity(), "Something went wrong");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    });
                }
                // Reached after every outcome except the early return above, which hides the bar
                // itself; here the hide is posted to the UI thread.
                getActivity().runOnUiThread(() -> mProgressBarHandler.hide());
            });
        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        }
    }


}
