/*
 * Confirms a placed order: it fills the summary fields from intent extras, then resets the stored
 * cart state: item count, quote id, table number and instructions. After setup it requests the
 * quote from the API and hides the progress bar when the call returns. The back arrow and the back
 * key both return to the menu screen and finish this one.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Extends plain Activity rather than the base activity, so it sets its own layout and has no
 * drawer frame.
 */
public class WLM_OrderPlacedActivity extends Activity {
    private final Context mContext = this;
    TextView txt_order_time, txt_coll_time, txt_points_earned, txt_amount, txt_orderid, txt_location, txt_caption_coll_time, txt_table_number ,tv_subtitle;
    WLM_CircleProgressBar mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlm_activity_order_placed);
        InitComponents();
        // InitComponents runs first, so the count and quote_id preferences are already reset when
        // getQuote is called.
        ViewCartWebcall();
    }

    private void InitComponents() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);
        final ImageView backImageView = (ImageView) toolbar.findViewById(R.id.iv_back);
        txt_amount = (TextView) findViewById(R.id.txt_amount);
        txt_order_time = (TextView) findViewById(R.id.txt_order_time);
        txt_coll_time = (TextView) findViewById(R.id.txt_coll_time);
        txt_points_earned = (TextView) findViewById(R.id.txt_points_earned);
        txt_orderid = (TextView) findViewById(R.id.txt_orderid);
        txt_location = (TextView) findViewById(R.id.txt_location);
        txt_caption_coll_time = (TextView) findViewById(R.id.txt_caption_coll_time);
        txt_table_number = (TextView) findViewById(R.id.txt_table_number);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);

        WLM_AppConstants.setfont.setTextRegular(this,txt_amount);
        WLM_AppConstants.setfont.setTextRegular(this,txt_order_time);
        WLM_AppConstants.setfont.setTextRegular(this,txt_coll_time);
        WLM_AppConstants.setfont.setTextRegular(this,txt_points_earned);
        WLM_AppConstants.setfont.setTextRegular(this,txt_orderid);
        WLM_AppConstants.setfont.setTextRegular(this,txt_location);
        WLM_AppConstants.setfont.setTextRegular(this,txt_caption_coll_time);
        backImageView.setOnClickListener(v -> {
            Intent mIntent = new Intent(WLM_OrderPlacedActivity.this, WLM_MenuActivity.class);
            startActivity(mIntent);
            finish();
        });
        String storeName = WLM_AppConstants.prefrences.getStringPref("store_name");
        // The store name comes from the "store_name" preference, so it is whatever the preference
        // holds when the screen opens.
        tv_subtitle.setText("You've' completed your order with "+storeName+",\nWay to go!");
        if (getIntent().hasExtra("orderid")) {

            String orderid = getIntent().getStringExtra("orderid");
            txt_orderid.setText("#" + orderid);

        }

        if (getIntent().hasExtra("price")) {
            String price = getIntent().getStringExtra("price");
            // The price is shown after a pound sign as given, so "12.50" becomes "£12.50".
            txt_amount.setText("\u00A3" + price);
        }

        if (getIntent().hasExtra("time")) {
            String time = getIntent().getStringExtra("time");
            if(time !=null && time.length()>0) {
                try {
                    // The API time string is parsed by getDateFromApiString and shown as
                    // year-month-day hours:minutes. If parsing fails, the exception is printed and
                    // the text stays as the layout set it.
                    Date  value  = WLM_AppConstants.getDateFromApiString(time);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    txt_order_time.setText(sdf.format(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (getIntent().hasExtra("shipping_arrival_date")) {

            String time = getIntent().getStringExtra("shipping_arrival_date");
            /** Expected input format: dd-MM-yyyy HH:mm:ss **/
            if(time.length()>0) {
                try {
                    // Input is day-month-year with seconds, and output is year-month-day with
                    // hours and minutes only, so the seconds are dropped.
                    SimpleDateFormat sdfInput = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    Date date = sdfInput.parse(time);
                    txt_coll_time.setText(sdf.format(date));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (getIntent().hasExtra("reward_points_earn")) {
            String points = getIntent().getStringExtra("reward_points_earn");
            // The points string is parsed as a double and cast to int, which drops the fraction
            // toward zero: "12.7" shows 12.
            int result = (int) Double.parseDouble(points);
            txt_points_earned.setText("" + result);
        }

        if (getIntent().hasExtra("shipping_address")) {
            String address = getIntent().getStringExtra("shipping_address");
            if(address !=null && address.length()>0) {
                // The address is split on ':'. Token 1 is the main part, token 4 is put before it
                // when present, and token 0 is appended after a dash. "A:B:C:D:E" shows "E, B -
                // A", and "A:B:C" shows "B - A".
                String[] tokens = address.split(":");
                String mAddress = tokens[1];
                if (tokens.length > 4)
                    mAddress = tokens[4] + ", " + mAddress;
                txt_location.setText(mAddress + " - " + tokens[0]);
            }
            // A shipping address marks the order as a delivery, while a plain address extra marks
            // it as a collection, and the time caption follows.
            txt_caption_coll_time.setText("Delivery time");
        } else if (getIntent().hasExtra("address")) {
            String address = getIntent().getStringExtra("address");
            if (address != null) {
                txt_location.setText(address);
            }
            txt_caption_coll_time.setText("Collection time");
        }

        if (getIntent().hasExtra("table_number")) {
            String table_number = getIntent().getStringExtra("table_number");
            txt_table_number.setText(table_number);
        }

        // Clears the cart state once the order is shown, so the next order starts empty.
        WLM_AppConstants.prefrences.setPref("count",0);
        WLM_AppConstants.prefrences.setPref("quote_id","");
        SingletonClass.getInstance().tableNo="";
        WLM_AppConstants.prefrences.removeInstructions();
    }

    @Override
    public void onBackPressed() {
        // The back key opens the menu screen and finishes this one, then resets count, quote_id
        // and instructions again.
        Intent mIntent = new Intent(WLM_OrderPlacedActivity.this, WLM_MenuActivity.class);
        startActivity(mIntent);
        finish();
        WLM_AppConstants.prefrences.setPref("count",0);
        WLM_AppConstants.prefrences.setPref("quote_id","");
        WLM_AppConstants.prefrences.removeInstructions();
    }

    public void ViewCartWebcall() {

        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            // The callback only hides the progress bar, on the UI thread, for both success and
            // error.
            WLM_APIClient.getQuote(mContext, (response, error) -> {
                runOnUiThread(() -> {
                    mProgressBarHandler.hide();
                });
            });
        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));

        }

    }
}
