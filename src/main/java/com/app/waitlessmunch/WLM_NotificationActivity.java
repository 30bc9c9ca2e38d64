/*
 * Lists the user's notifications fetched from the API in a RecyclerView, with a toolbar cart icon
 * and count badge. onCreate sets up the toolbar and list and loads the notifications once.
 * onResume refreshes the badge from the stored "count" preference. The inner adapter maps each
 * notification to a row, choosing an icon by type and showing how long ago it was created.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import models.WLM_Notification;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLM_NotificationActivity extends WLM_BaseActivity {

    private final Context mContext = this;
    private WLM_CircleProgressBar mProgressBarHandler;
    private RecyclerView notification_us;
    /**
     * The toolbar label view that each new badge is attached to.
     */
    View target;
    WLM_BadgeView badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.wlm_activity_notifications, frame_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);
        final ImageView backImageView = (ImageView) toolbar.findViewById(R.id.iv_back);
        target = toolbar.findViewById(R.id.label);
        backImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back));
        backImageView.setOnClickListener(v -> {
            finish();
        });
        ImageView iv_addcart = (ImageView) toolbar.findViewById(R.id.iv_addcart);

        // Opens the cart only when the stored item count is non-zero and the
        // "store_on_maintanance" preference is not "1". Otherwise it shows the matching toast:
        // maintenance mode or empty cart.
        iv_addcart.setOnClickListener(view -> {

            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
                    WLM_AppConstants.showToast(this, getString(R.string.maintainence_mode));
                } else {
                    Intent mIntentCart = new Intent(this, WLM_CartListActivity.class);
                    startActivity(mIntentCart);
                }

            } else {

                // Click listeners already run on the UI thread, where runOnUiThread runs the toast
                // at once.
                runOnUiThread(() -> {
                    WLM_AppConstants.showToast(this, getString(R.string.no_item_in_cart));
                });

            }
        });
        notification_us = (RecyclerView) findViewById(R.id.notification_us);
        // use a linear layout manager
        notification_us.setLayoutManager(new LinearLayoutManager(this));

        notification_us.setItemAnimator(new DefaultItemAnimator());

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The list is fetched only here, so returning to the screen does not refresh it.
        NotificationList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new badge is attached to target on every resume. A count of 3 sets "3" and shows it,
        // while 0 hides it.
        badge = new WLM_BadgeView(WLM_NotificationActivity.this, target);

        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
            badge.setText("" + WLM_AppConstants.prefrences.getIntPref("count"));
            badge.show();

        } else {
            badge.hide();
        }
    }

    public void NotificationList() {

        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();

            // The response must be a JSON array. Missing fields become "" through optString. An
            // element that is not an object gives null and throws, which drops the whole list,
            // leaves no adapter set and shows the error. The finally block hides the progress bar
            // in every case.
            WLM_APIClient.getNotifications(mContext, (response, error) -> {
                try {
                    ArrayList<WLM_Notification> notificationArrayList = new ArrayList<>();
                    JSONArray jarry = new JSONArray(response);
                    for (int k = 0; k < jarry.length(); k++) {
                        JSONObject jobj = jarry.optJSONObject(k);
                        WLM_Notification model = new WLM_Notification();
                        model.notification_type = jobj.optString("notification_type");
                        model.user_info = jobj.optString("user_info");
                        model.notification_message = jobj.optString("notification_message");
                        model.created_time = jobj.optString("created_time");
                        notificationArrayList.add(model);
                    }
                    // Each successful load installs a new adapter over the freshly built list.
                    notification_us.setAdapter(new RecyclerViewAdapter(mContext, notificationArrayList));

                } catch (Exception e) {
                    WLM_AppConstants.showToast(mContext, error != null ? error : "Something went wrong");
                    e.printStackTrace();
                } finally {
                    mProgressBarHandler.hide();
                }
            });
        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        }
    }

    /**
     * Binds WLM_Notification items to rows of wlm_row_notofocations, each with an icon, the
     * trimmed message and a relative time.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ListItemViewHolder> {
        private final ArrayList<WLM_Notification> items;
        private final Context context;

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, final int position) {

            // The message is trimmed so leading or trailing whitespace from the server doesn't
            // show. A missing field arrives as "" from optString, so the trim still works.
            holder.order_text.setText(items.get(position).notification_message.trim());

            // Type matching ignores case. "order_ready" and "reward_points_earned" get their own
            // icons, and any other type, including an empty one, gets the promo-code icon.
            if (items.get(position).notification_type.equalsIgnoreCase("order_ready")) {
                holder.img_order.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.pn_order_ready));
            } else if (items.get(position).notification_type.equalsIgnoreCase("reward_points_earned")) {
                holder.img_order.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.pn_rewardpoints));
            } else {
                holder.img_order.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.pn_promocode));
            }


            // created_time must match "yyyy-MM-dd HH:mm:ss" and is read in the device's default
            // time zone. On ParseException txt_time is cleared, so a recycled holder does not keep
            // the previous row's time.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            long eventTime = 0;
            try {
                Date mDate = sdf.parse(items.get(position).created_time);
                eventTime = mDate.getTime();
                System.out.println("Date in milli :: " + eventTime);
                // The parsed instant in epoch milliseconds goes to getTimeAgo, and its result is
                // shown as the row's time text.
                holder.txt_time.setText("" + WLM_AppConstants.getTimeAgo(eventTime, mContext));
            } catch (ParseException e) {
                holder.txt_time.setText("");
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Keeps the given list as is. getItemCount and binding read it directly, so the adapter
         * shows whatever the list holds.
         */
        RecyclerViewAdapter(Context context, ArrayList<WLM_Notification> modelData) {

            this.context = context;
            items = modelData;

        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row
            // to the parent.
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wlm_row_notofocations, parent, false);
            return new ListItemViewHolder(itemLayoutView);
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            final ImageView img_order;
            final TextView order_text;
            final TextView txt_time;

            public ListItemViewHolder(View itemView) {
                super(itemView);
                txt_time = (TextView) itemView.findViewById(R.id.txt_time);
                order_text = (TextView) itemView.findViewById(R.id.order_text);
                img_order = (ImageView) itemView.findViewById(R.id.img_order);

                // Fonts are applied once when a holder is created, not on every bind, since
                // recycled holders keep them.
                WLM_AppConstants.setfont.setTextRegular(context, txt_time);
                WLM_AppConstants.setfont.setTextLight(context,order_text);
            }
        }
    }
}
