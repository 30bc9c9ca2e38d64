/*
 * Lists the user's orders. onCreateView sets up the toolbar, cart badge, pull-to-refresh and
 * RecyclerView, then calls GetOrdersList, which the swipe gesture also calls. GetOrdersList
 * fetches the orders, turns each JSON entry into a WLM_OrderData and replaces the list's adapter
 * with a new RecyclerViewAdapter. The progress dialog and the swipe spinner are alternatives: the
 * dialog is shown only when a pull did not start the request, and the finally block clears
 * whichever one is active. Tapping a row opens the order details screen with that order's Order_Id
 * and IncrementId.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.WLM_CartListActivity;
import com.app.waitlessmunch.WLM_OrdersDetailsActivity;
import com.bleep.bleepdev.R;
import com.squareup.picasso.Picasso;

import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import models.WLM_OrderData;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLM_OrderFragment extends Fragment {

    WLM_BadgeView badge;
    View target;
    private SwipeRefreshLayout swipe_view;
    private RecyclerView recyclerView;
    private Activity mContext;
    private WLM_CircleProgressBar mProgressBarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.wlm_order_list_fragment, null);
        mContext = getActivity();
        Toolbar myToolbar = view.findViewById(R.id.home_toolbar);
        ImageView iv_logo = myToolbar.findViewById(R.id.iv_logo);
        ImageView iv_back = myToolbar.findViewById(R.id.iv_back);
        TextView label = myToolbar.findViewById(R.id.label);
        ImageView iv_addcart = myToolbar.findViewById(R.id.iv_addcart);

        // The badge is attached to the view with id label, the same view fetched from the toolbar
        // above.
        target = view.findViewById(R.id.label);
        badge = new WLM_BadgeView(getActivity(), target);

        swipe_view = view.findViewById(R.id.swipe_view);

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // This runs in onCreateView, before layout, so the parent's height can still be 0 and the
        // 100dp floor below then decides. At density 2.0 a height of 0 gives max(0, 200) = 200 px,
        // while a measured 1000 px parent gives 600 px.
        float dst = 0.6f * ((View) swipe_view.getParent()).getHeight();

        // pull distance: 60% of the parent height, at least 100dp
        int offsetToTrigger  = (int) Math.max(
                dst,
                displayMetrics.density * 100);
        Log.e("First",""+dst);
        Log.e("Second",""+(displayMetrics.density*120));

        // The distance is in pixels, which is why the dp floor was multiplied by density.
        swipe_view.setDistanceToTriggerSync(offsetToTrigger);


        // Back opens the navigation drawer; the cast requires the host to be a WLM_BaseActivity,
        // and any other host makes the click throw.
        iv_back.setOnClickListener(v -> ((WLM_BaseActivity) getActivity()).OpenDrawer());

        // This follows the same rule as the details screen: an empty cart shows a toast, the
        // maintenance flag "1" blocks the cart, and otherwise the cart opens.
        iv_addcart.setOnClickListener(v -> {

            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                String store_Maintain = WLM_AppConstants.prefrences.getStringPref("store_on_maintanance");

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

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The first load runs here with the progress dialog, because the swipe view is not
        // refreshing yet.
        GetOrdersList();

        // A pull calls the same method; isRefreshing is then true, so no dialog is created.
        swipe_view.setOnRefreshListener(this::GetOrdersList);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge count is read again from the count preference on every resume, and 0 hides the
        // badge.
        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
            badge.setText(WLM_AppConstants.prefrences.getIntPref("count") + "");
            badge.show();
        } else {
            badge.hide();
        }

    }


    public void GetOrdersList() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {

            // The dialog is created and shown only here; the finally block hides it only when not
            // refreshing, which mirrors this check.
            if (!swipe_view.isRefreshing()) {
                mProgressBarHandler = new WLM_CircleProgressBar(mContext);
                mProgressBarHandler.show();
            }

            WLM_APIClient.getOrders(mContext, (result, error) -> {
                try {
                    // An API error shows its text and returns; the finally block still runs, so
                    // the spinner or dialog is cleared and the old adapter stays in place.
                    if (error != null) {
                        WLM_AppConstants.showToast(mContext, error);
                        return;
                    }
                    ArrayList<WLM_OrderData> modelData = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(result);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject json = jsonArray.optJSONObject(i);

                        WLM_OrderData data = new WLM_OrderData();
                        data.order_id = json.optString("order_id");
                        data.increment_id = json.optString("increment_id");
                        data.date = json.optString("date");
                        data.ship_to = json.optString("ship_to");
                        // isNull is true both for an explicit JSON null and for a missing key, so
                        // either gives an empty total, which the adapter prints as £00.00.
                        if (!json.isNull("order_total")) {

                            data.order_total = json.optString("order_total");
                        } else {
                            data.order_total = "";
                        }
                        data.order_status = WLM_AppConstants.getOrderStatusLabel(json.optString("order_status"));
                        // Only the first item of each order supplies the product name, id and
                        // image. An order with a missing or empty items array leaves them empty.
                        final JSONArray items = json.optJSONArray("items");
                        final JSONObject item = items != null && items.length() > 0 ? items.optJSONObject(0) : new JSONObject();
                        data.product_id = item.optString("product_id");
                        data.product_name = item.optString("product_name");

                        data.product_img = item.optString("thumbnail");
                        modelData.add(data);
                    }
                    // A new adapter replaces the previous one, so each refresh rebuilds the whole
                    // list from the reply.
                    final RecyclerViewAdapter adapter = new RecyclerViewAdapter(getActivity(), modelData);
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    // A parse failure is only printed, and the list keeps what it showed before.
                    e.printStackTrace();
                } finally {
                    // The refreshing flag, read when the callback runs, tells which indicator this
                    // request used.
                    if (swipe_view.isRefreshing()) {
                        swipe_view.setRefreshing(false);
                    } else {

                        mProgressBarHandler.hide();
                    }
                }
            });
        } else {
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        }

    }


    /**
     * Holds the list built by GetOrdersList and binds each entry to a wlm_row_reorder card.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ListItemViewHolder> {
        private final ArrayList<WLM_OrderData> items;

        RecyclerViewAdapter(Context context, ArrayList<WLM_OrderData> modelData) {
            this.items = modelData;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wlm_row_reorder, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, final int position) {
            holder.txt_product_name1.setText(items.get(position).product_name);
            holder.txt_order.setText("Order ID : " + items.get(position).increment_id);

            holder.txt_status.setText(items.get(position).order_status);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // A null or empty total falls back to the fixed text £00.00; otherwise a total of 12.5
            // prints as "£ 12.50", with a space after the sign.
            if (items.get(position).order_total != null && !items.get(position).order_total.equalsIgnoreCase("")) {
                Double o_price = Double.valueOf(items.get(position).order_total);
                holder.txt_price.setText("\u00a3 " + decimalFormat.format(o_price));
            } else {
                holder.txt_price.setText("\u00a300.00");
            }
            // Uses the same relative-time label as the details screen, built from the stored API
            // date.
            Date date = WLM_AppConstants.getDateFromApiString(items.get(position).date);
            long time = date.getTime();

            String timeAgo = WLM_AppConstants.getTimeAgo(time, mContext);
            holder.txt_day.setText("" + timeAgo);

            String thumbnail = items.get(position).product_img;
            // The thumbnail is loaded as given, with no base URL in front, unlike the item images
            // on the details screen.
            if (thumbnail != null && thumbnail.length() != 0) {
                Picasso.get()
                        .load(thumbnail)
                        .placeholder(R.drawable.placeholder)
                        .resize(1024, 1024)
                        .onlyScaleDown()
                        .into(holder.img_rorder);

            }

            // The listener captures this position. The extras use the keys Order_Id and
            // IncrementId, the same ones WLM_OrderDetailFragment reads from its arguments.
            // FLAG_ACTIVITY_CLEAR_TOP means that if a details activity is already in the task, the
            // activities above it are closed.
            holder.card_view.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", items.get(position).order_id);
                intent.putExtra("IncrementId", items.get(position).increment_id);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Looks up the row's views once per holder, so binding only sets text, images and the
         * click listener.
         */
        public class ListItemViewHolder extends RecyclerView.ViewHolder {
            final ImageView img_rorder;
            final TextView txt_product_name1, txt_order, txt_day, txt_price, txt_status;
            final CardView card_view;


            public ListItemViewHolder(View itemView) {
                super(itemView);

                img_rorder = itemView.findViewById(R.id.img_rorder);
                txt_product_name1 = itemView.findViewById(R.id.txt_product_name1);
                txt_order = itemView.findViewById(R.id.txt_order);
                txt_day = itemView.findViewById(R.id.txt_day);
                txt_price = itemView.findViewById(R.id.txt_price);
                txt_status = itemView.findViewById(R.id.txt_status);
                card_view = itemView.findViewById(R.id.card_view);

            }
        }
    }
}
