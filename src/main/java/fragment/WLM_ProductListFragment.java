/*
 * Shows one category's products in a pull-to-refresh list and lets the user add them to the cart,
 * pick a size or open a product's details. ProductListWebcall loads and sorts the products into
 * list, and setAdapter hands them to ListAdapter, which keeps its own copy in copylist and draws
 * the rows. A row tap goes to a quantity dialog, a size dialog or the detail screen. Both dialogs
 * pass through shouldPlaceOrder before AddToCartWebcall sends the shared qty. Heart taps call
 * FavProductWebcall or DeleteWishlist, which keep "fav_" plus product id preferences in step with
 * the server wishlist. The cart count preference drives the toolbar badge and the cart button.
 */
package fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.waitlessmunch.WLM_CartListActivity;
import com.app.waitlessmunch.WLM_ProductDetailActivity;
import com.bleep.bleepdev.R;
import com.devspark.appmsg.AppMsg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import common.Constants;
import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;
import common.WLM_Preferences;
import common.adapter.WLM_CustomOptionsAdapter;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import models.WLM_CreateCartResponse;
import models.WLM_CustomOption;
import models.WLM_ProductListResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WLM_ProductListFragment extends Fragment {
    SwipeRefreshLayout mSwipyRefreshLayout;

    /**
     * Rebuilt on each successful load; onResume and the wishlist replies call notifyDataSetChanged
     * on it, so those need a load to have finished first.
     */
    ListAdapter adapter;
    ListView ListProduct;
    /**
     * list holds the sorted products that the dialogs index by row position; posts holds the last
     * reply before sorting.
     */
    ArrayList<WLM_ProductListResponse> list, posts;
    /**
     * Quantity shared by both dialogs and read by AddToCartWebcall when the request is built, so
     * it must be set before the add-to-cart call.
     */
    public int qty = 1;
    /**
     * Row whose quantity dialog onActivityResult reopens for request code 300; the size dialog's
     * cancel sets it to -1.
     */
    public int currentQtyPosition = 0;
    View target;
    WLM_CustomOptionsAdapter customadpterOptions;
    private Context mContext;
    /**
     * Filled by the ListAdapter constructor with the same products in the same order as list, so a
     * row position means the same product in both.
     */
    ArrayList<WLM_ProductListResponse> copylist;
    String catid;

    WLM_BadgeView badge;
    LinearLayout ll_main;
    Dialog dialog;

    /**
     * page goes up by one on each pull-to-refresh; totalCount is the row that setAdapter scrolls
     * to.
     */
    int page = 1, totalCount;
    /**
     * True when the hosting arguments ask for browse mode, which hides the cart button and
     * disables row taps.
     */
    Boolean isBrowse = false;

    /**
     * Replaced by a new instance at the start of each request, so a hide call always acts on the
     * newest bar.
     */
    WLM_CircleProgressBar mProgressBarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout params from XML are not applied against
        // the container.
        final View view = inflater.inflate(R.layout.wlm_productlist_fragment, null);
        mContext = getActivity();
        ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
        ListProduct = (ListView) view.findViewById(R.id.ListProduct);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.home_toolbar);
        final ImageView image_drawer = (ImageView) toolbar.findViewById(R.id.iv_back);
        final ImageView iv_addcart = (ImageView) toolbar.findViewById(R.id.iv_addcart);
        final FrameLayout fl_cart = (FrameLayout) toolbar.findViewById(R.id.fl_cart);
        target = view.findViewById(R.id.label);
        // The badge is attached to the label view and later shows the cart count from preferences.
        badge = new WLM_BadgeView(getActivity(), target);

        if (getArguments() != null) {
            isBrowse = getArguments().getBoolean("isBrowse", false);
        }
        // INVISIBLE rather than GONE keeps the toolbar layout the same width in browse mode.
        if (isBrowse) {
            fl_cart.setVisibility(View.INVISIBLE);
        }
        list = new ArrayList<>();
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipyrefreshlayout);

        image_drawer.setOnClickListener(v -> getActivity().finish());
        // The first load uses the category id from the activity intent. If fragment arguments
        // exist, catid is replaced after that call, so later refreshes use the argument value, or
        // "0" when the key is missing.
        if (getActivity().getIntent().hasExtra("categoryid")) {
            catid = getActivity().getIntent().getStringExtra("categoryid");
            ProductListWebcall(String.valueOf(page), catid);
        }
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            catid = bundle.getString("categoryid", "0");
        }

        // Opens the cart only when the stored count is non-zero and the store is not flagged as
        // under maintenance ("1"); otherwise it shows a toast.
        iv_addcart.setOnClickListener(v -> {
            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
                    WLM_AppConstants.showToast(getActivity(), getString(R.string.maintainence_mode));
                } else {
                    Intent intent = new Intent(getActivity(), WLM_CartListActivity.class);
                    startActivity(intent);
                }
            } else {
                getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(getActivity(), getString(R.string.no_item_in_cart)));
            }
        });

        mSwipyRefreshLayout.setOnRefreshListener(() -> {

            // Each pull moves page forward by one, for example from 1 to 2 on the first pull,
            // before the list is fetched again for the same category.
            page++;
            Log.e("page in refres", "" + page);
            ProductListWebcall(String.valueOf(page), catid);
        });
        return view;
    }

    /**
     * Rereads the cart count preference so the badge matches changes made on other screens; a
     * count of 0 hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
            badge.setText(WLM_AppConstants.prefrences.getIntPref("count")+"");
            badge.show();
        } else {
            badge.hide();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the refresh spinner here. The first fetch in onCreateView has already run, and it
        // showed the progress bar because the spinner was not yet on.
        if (!mSwipyRefreshLayout.isRefreshing()) {
            mSwipyRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 reopens the quantity dialog for the row saved in currentQtyPosition.
        if (requestCode == 300) {
            ShowDialgForQuantity(currentQtyPosition);
        }
    }

    /**
     * Runs on the UI thread because it is called from the network callback. It stops the spinner
     * and swaps in a new adapter over the given products.
     */
    public void setAdapter(final ArrayList<WLM_ProductListResponse> posts) {
        getActivity().runOnUiThread(() -> {
            mSwipyRefreshLayout.setRefreshing(false);
            adapter = new ListAdapter(getActivity(), posts, isBrowse);
            ListProduct.setAdapter(adapter);
            Log.e("lastpos",totalCount+"");
            ListProduct.setSelection(totalCount);

        });
    }



    /**
     * Resets qty to 1 and shows the running total. For example, a price of "2.50" with qty 3 shows
     * "Add(£7.50)". The price string is parsed again on every step.
     */
    public void ShowDialgForQuantity(final Integer pos) {
        final DecimalFormat format = new DecimalFormat("0.00");

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_quantity);
        dialog.setCancelable(true);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancleanyway = (TextView) dialog.findViewById(R.id.cancel);
        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView textSub = (TextView) dialog.findViewById(R.id.textSub);
        TextView stepIncrement = (TextView) dialog.findViewById(R.id.stepIncrement);
        TextView stepDecrement = (TextView) dialog.findViewById(R.id.stepDecrement);
        TextView txt_qty = (TextView) dialog.findViewById(R.id.txt_qty);

        final WLM_ProductListResponse response = list.get(pos);

        textTitle.setText(response.name);
        textSub.setText(response.description);
        txt_qty.setText("x 1");
        qty = 1;

        done.setText("Add(£" + format.format(qty * Float.parseFloat(response.price)) + ")");

        stepIncrement.setOnClickListener(v -> {
            qty++;
            txt_qty.setText("x " + qty);
            done.setText("Add(£" + format.format(qty * Float.parseFloat(response.price)) + ")");

        });
        stepDecrement.setOnClickListener(v -> {
            // The quantity never drops below 1.
            if (qty > 1) {
                qty--;
                txt_qty.setText("x " + qty);
                done.setText("Add(£" + format.format(qty * Float.parseFloat(response.price)) + ")");

            }

        });
        // The dialog closes whether or not the order is allowed; shouldPlaceOrder shows its own
        // toast when it refuses.
        done.setOnClickListener(v -> {
            if (shouldPlaceOrder()) {
                WLM_ProductListResponse itemData = list.get(pos);
                // An empty options array is sent because this path is only used for products
                // without a size option.
                AddToCartWebcall(itemData.entity_id, itemData.sku, new JSONArray());

            }
            dialog.dismiss();
        });

        cancleanyway.setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    /**
     * Lists the product's "size" option values for one choice. qty is not reset on open, so the
     * counter continues from the field's current value; only cancel puts it back to 1.
     */
    public void ShowDialgForAssociatedProducts(final int position) {
        FragmentActivity activity = getActivity();

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_associated_products);
        dialog.setCancelable(true);
        TextView done = dialog.findViewById(R.id.done);
        TextView cancleanyway = dialog.findViewById(R.id.cancle);
        TextView textTitle = dialog.findViewById(R.id.textstatic);
        ListView filterlistview = dialog.findViewById(R.id.filterlistview);
        TextView stepIncrement = dialog.findViewById(R.id.stepIncrement);
        TextView stepDecrement = dialog.findViewById(R.id.stepDecrement);
        TextView txt_qty = dialog.findViewById(R.id.txt_qty);

        textTitle.setText("Select ");

        // Callers only open this dialog after getProductSizes returned non-null for the same
        // position.
        WLM_CustomOption customOption = getProductSizes(position);

        List options =customOption.options;
        if( options!=null && options.size()>0)
        {
            customadpterOptions = new WLM_CustomOptionsAdapter(activity, options);
            filterlistview.setAdapter(customadpterOptions);
        }

        stepIncrement.setOnClickListener(v -> {
            qty++;
            txt_qty.setText("x " + qty);
        });
        stepDecrement.setOnClickListener(v -> {
            if (qty > 1) {
                qty--;
                txt_qty.setText("x " + qty);
            }

        });
        done.setOnClickListener(v -> {


            // Adding needs a non-empty option list and a selected row in the options adapter;
            // otherwise the dialog just closes.
            if (options.size()>0 && customadpterOptions.selected_position>=0) {
                if (shouldPlaceOrder()) {
                    // selectedOption builds the options payload from the chosen row, tagged with
                    // the size option's id.
                    AddToCartWebcall(list.get(position).entity_id, list.get(position).sku, customadpterOptions.selectedOption(customOption.optionId));
                }
            }
            dialog.dismiss();
        });

        cancleanyway.setOnClickListener(v -> {
            qty = 1;
            currentQtyPosition = -1;
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    /**
     * Sends the whole product to the detail screen as a Gson JSON string in the "product" extra.
     * CLEAR_TOP reuses an existing detail activity in the task instead of stacking another.
     */
    void openProductDetails(WLM_ProductListResponse
                                    itemData){
        String model  = new Gson().toJson(itemData);
        Intent intent = new Intent(getActivity(), WLM_ProductDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("product", model);
        startActivity(intent);
    }
    /**
     * Returns false, with a toast for each cause, when the store is in maintenance or today is a
     * non-working day. Both checks always run, so both toasts can appear.
     */
    boolean
     shouldPlaceOrder() {
        boolean add = true;
        if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
            add = false;
            WLM_AppConstants.showToast(getActivity(), getString(R.string.maintainence_mode));
        }
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. The day is checked in two numberings:
        // Wednesday gives currentday "3" (0-based from Sunday) and today "4" (1-based).
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String currentday = "" + (dayOfWeek - 1);
        String today = "" + dayOfWeek;

        String non_working_days = WLM_AppConstants.prefrences.getStringPref("non_working_days");
        String[] weekdays = non_working_days.split(",");
        boolean openCurrentDay = true, openToDay = true;

        for (String day : weekdays) {
            if (day.equalsIgnoreCase(currentday))
                openCurrentDay = false;
            if (day.equalsIgnoreCase(today))
                openToDay = false;

        }
        // Ordering is blocked when either number for today is in the list. For example, "1" or
        // "2" closes Monday. Entries are split on commas without trimming, so " 2" never matches.
        if (!openCurrentDay || !openToDay) {
            WLM_AppConstants.showToast(getActivity(), getString(R.string.err_store_close));
            add = false;
        }

        return add;
    }

    /**
     * Returns the first custom option titled "size", ignoring case, or null when there are no
     * options or none match. Row taps use null to choose between the dialogs.
     */
    WLM_CustomOption getProductSizes(int pos) {
        ArrayList<WLM_CustomOption> customOptions = list.get(pos).customOptions;
        if (customOptions != null && customOptions.size() > 0)
            for (int jj = 0; jj < customOptions.size(); jj++) {
                WLM_CustomOption customOption = customOptions.get(jj);
               if (customOption.title.equalsIgnoreCase("size"))
                    return customOption;
            }
        return null;
    }
    /**
     * Fetches the category's products. A progress bar is shown only when the pull-to-refresh
     * spinner is not already on, so the user sees a single indicator.
     */
    public void ProductListWebcall(String page, final String catid) {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {

            if (!mSwipyRefreshLayout.isRefreshing()) {
                mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
                mProgressBarHandler.show();
            }
           WLM_APIClient.getProductList(catid, mContext, (response, error) -> {
                        // The user may have left the screen before the reply came.
                        if (getActivity() == null) {
                            mProgressBarHandler.hide();
                            return;
                        }
                        try {
                            if (error == null) {
                                Gson gson = new Gson();
                                // Gson maps the reply onto a list of product models; a null or
                                // empty result leads to the "No more record found" toast.
                                posts = gson.fromJson(response, new TypeToken<ArrayList<WLM_ProductListResponse>>() {
                                }.getType());
                                if (posts != null && posts.size() > 0) {
                                    mProgressBarHandler.hide();
                                    // The sort works on a new copy, so posts keeps the server
                                    // order.
                                    list = new ArrayList<>(posts);
                                    Collections.sort(list, new Comparator<WLM_ProductListResponse>() {
                                        @Override
                                        public int compare(WLM_ProductListResponse lhs, WLM_ProductListResponse rhs) {
                                            // The regex strips a leading digit repeated four
                                            // times: "11115" becomes "5", while "12345" stays the
                                            // same. An empty result counts as "0".
                                            String lhsCode = lhs.bleep_product_code.replaceAll("^([0-9])\\1{3}", "");
                                            String rhsCode = rhs.bleep_product_code.replaceAll("^([0-9])\\1{3}", "");

                                            if (lhsCode.length() <= 0) {
                                                lhsCode = "0";
                                            } if (rhsCode.length() <= 0) {
                                                rhsCode = "0";
                                            }
                                            // Orders by numeric code. The difference is truncated
                                            // to int, so "5" before "12" gives -7, but "1.5"
                                            // against "1.2" gives 0 and counts as equal. A
                                            // non-numeric code throws, and the outer catch then
                                            // skips showing the list.
                                            return (int) (Double.parseDouble(lhsCode) - Double.parseDouble(rhsCode));
                                        }
                                    });
                                    setAdapter(list);


                                } else {
                                    getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(getActivity(), "No more record found"));
                                }
                                // Whichever indicator is active is cleared, whether or not records
                                // came back.
                                getActivity().runOnUiThread(() -> {
                                    if (mSwipyRefreshLayout.isRefreshing()) {
                                        mSwipyRefreshLayout.setRefreshing(false);
                                    } else {
                                        mProgressBarHandler.hide();
                                    }

                                });

                            } else {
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
                        }
                        // Runs after the success, error and exception paths alike, so the
                        // indicator is cleared even when parsing threw.
                        getActivity().runOnUiThread(() -> {

                            if (mSwipyRefreshLayout.isRefreshing())
                                mSwipyRefreshLayout.setRefreshing(false);
                            else
                                mProgressBarHandler.hide();

                        });


                    }

            );
        } else {

            WLM_AppConstants.showToast(getActivity(), getResources().getString(R.string.check_internet_connection));

        }
    }

    /**
     * Adds the product to the server wishlist. The returned wishlist entity id is stored under
     * "fav_" plus the product id, and that preference is what the rows and DeleteWishlist read.
     */
    public void FavProductWebcall(String product_sku, final String product_id, final int pos) {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
            mProgressBarHandler.show();
            WLM_APIClient.addToWishlist(product_sku, mContext, (response, error) -> {

                        try {

                            if (error == null) {
                                JSONObject resp = new JSONObject(response);
                                Log.e("test", "resp: " + response);
                                final String message = resp.getString("message");
                                if (resp.has("entity_id")) {

                                    // Records the row and the wishlist entry together. For
                                    // example, row 3 and entity "88" give "3_88".
                                    String new_val = pos + "_" + resp.getString("entity_id");

                                    WLM_AppConstants.prefrences.setPref("wishlistid", new_val);

                                }
                                WLM_AppConstants.prefrences.setFavPref("fav_" + product_id, resp.getString("entity_id"));
                                getActivity().runOnUiThread(() -> {
                                    // Marks every copy of the product as a favourite and redraws
                                    // the rows, so the filled heart shows.
                                    if (copylist != null && copylist.size() > 0) {
                                        for (int i = 0; i < copylist.size(); i++) {

                                            if (copylist.get(i).entity_id.equalsIgnoreCase(product_id)) {
                                                copylist.get(i).is_favourite = true;
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    mProgressBarHandler.hide();
                                    WLM_AppConstants.showToast(getActivity(), message);
                                });

                            }
                            // Runs after both the success and error replies, so the progress bar
                            // is always hidden.
                            getActivity().runOnUiThread(() -> {
                                mProgressBarHandler.hide();

                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            // No wishlist entity id came back, so the product was not marked.
                            mProgressBarHandler.hide();
                            WLM_AppConstants.showToast(mContext, "Something went wrong");
                        }

                    }

            );
        } else {
            WLM_AppConstants.showToast(getActivity(), getResources().getString(R.string.check_internet_connection));

        }
    }
    /**
     * Removes the wishlist entry whose id was saved by FavProductWebcall, then deletes that
     * preference so the row shows the empty heart again.
     */
    public void DeleteWishlist(final String product_id) {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            WLM_APIClient.deleteFromWishlist(WLM_Preferences.getFavString(mContext, "fav_" + product_id), mContext, (response, error) -> {
                        if (error == null) {

                            try {
                                // The preference is removed before the message is parsed, so a
                                // reply without "message" still clears the local favourite.
                                WLM_Preferences.removeFav(mContext, "fav_" + product_id);
                                final JSONObject resp = new JSONObject(response);
                                final String message = resp.getString("message");

                                getActivity().runOnUiThread(() -> {
                                    mProgressBarHandler.hide();

                                    if (copylist != null && copylist.size() > 0) {
                                        for (int i = 0; i < copylist.size(); i++) {

                                            if (copylist.get(i).entity_id.equalsIgnoreCase(product_id)) {
                                                copylist.get(i).is_favourite = false;
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    WLM_AppConstants.showToast(getActivity(), message);
                                });


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Hides the bar for every reply, including errors, which skip the block
                        // above.
                        mProgressBarHandler.hide();

                    }

            );
        } else {
            WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));

        }
    }
    /**
     * Adds qty of the product to the server cart, with options being the size payload or an empty
     * array.
     */
    public void AddToCartWebcall(String productId, String sku, JSONArray options) {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
            mProgressBarHandler.show();
            // The quantity chosen in the dialog is sent as text, with the chosen size if any.
            WLM_APIClient.addItemToCart(productId, sku, "" + qty, options, mContext, (response, error) -> {
                        // The user may have left the screen before the reply came.
                        if (getActivity() == null) {
                            mProgressBarHandler.hide();
                            return;
                        }
                        try {
                            if (error == null) {
                                // JSONTokener checks that the reply parses as JSON before Gson
                                // maps its text onto the cart model.
                                Object json = new JSONTokener(response).nextValue();
                                WLM_CreateCartResponse posts = new Gson().fromJson(json.toString(), WLM_CreateCartResponse.class);
                                getActivity().runOnUiThread(() -> {
                                    // The item count from the returned cart is stored under
                                    // "count", the value that the cart button and onResume read,
                                    // and the badge is refreshed at once.
                                    WLM_AppConstants.prefrences.setPref("count", Constants.getBadgeCountCreateCart(posts.items).intValue());

                                    Constants.setBadgeValue(badge);

                                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                    View viewSnackbar = inflater.inflate(R.layout.wlm_snackbar_layout, null);
                                    TextView textViewtoShow = viewSnackbar.findViewById(R.id.message);
                                    textViewtoShow.setText("Item added to your basket");

                                    // Shows a custom banner for 2000 ms confirming the add.
                                    AppMsg appMsg = AppMsg.makeText(getActivity(), "Item added to your basket", AppMsg.STYLE_ALERT);
                                    appMsg.setView(viewSnackbar);
                                    appMsg.setDuration(2000);
                                    appMsg.show();
                                });


                                // Saves the cart's entity id as the quote id for later cart calls;
                                // this runs on the callback thread, apart from the UI updates
                                // above.
                                WLM_AppConstants.prefrences.setPref("quote_id", posts.entity_id);
                                mProgressBarHandler.hide();
                            } else {

                                getActivity().runOnUiThread(() -> {
                                    try {

                                        WLM_AppConstants.showToast(getActivity(),
                                                error);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs for success, error and exception alike, so the progress bar is
                        // always hidden.
                        getActivity().runOnUiThread(() -> {
                            mProgressBarHandler.hide();

                        });


                    }

            );
        } else {

            WLM_AppConstants.showToast(getActivity(), getResources().getString(R.string.check_internet_connection));

        }
    }
    /**
     * Draws one row per product with name, price, description, optional image and a favourite
     * heart. Its constructor fills the outer copylist, which getView reads in place of itemvalue.
     */
    public class ListAdapter extends BaseAdapter {
        final Context context;
        Boolean isBrowse;
        final ArrayList<WLM_ProductListResponse> itemvalue;

        public ListAdapter(Context context, ArrayList<WLM_ProductListResponse> itemvalue,
                           Boolean isBrowse) {
            super();
            this.itemvalue = itemvalue;
            // The copy has the same order and size as itemvalue at this point, so getCount and
            // getView agree.
            copylist = new ArrayList<>(itemvalue);
            this.context = context;
            this.isBrowse = isBrowse;
        }

        public int getCount() {
            return itemvalue.size();
        }

        public Object getItem(int position) {
            return itemvalue.get(position);
        }

        /**
         * Holds a row's views so recycled rows skip repeat findViewById calls.
         */
        public class viewHolder {
            TextView txt_product_name, txt_product_name2, txt_product_desc;
            ImageView img_event, cb_isFav;
            LinearLayout rl_main;

        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final viewHolder holder;
            // Fonts are applied only when the row is first inflated, since recycled rows keep
            // them.
            if (convertView == null) {

                holder = new viewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.wlm_row_display_events, null);
                holder.txt_product_name = (TextView) convertView.findViewById(R.id.txt_product_name1);
                holder.rl_main = (LinearLayout) convertView.findViewById(R.id.rl_main);
                holder.img_event = (ImageView) convertView.findViewById(R.id.img_event);
                holder.txt_product_name2 = (TextView) convertView.findViewById(R.id.txt_product_name2);
                holder.txt_product_desc = (TextView) convertView.findViewById(R.id.txt_product_desc);
                holder.cb_isFav = (ImageView) convertView.findViewById(R.id.cb_isFav);

                WLM_AppConstants.setfont.setTextViewBold(getActivity(), holder.txt_product_name);
                WLM_AppConstants.setfont.setTextSemiBold(getActivity(), holder.txt_product_name2);
                WLM_AppConstants.setfont.setTextLight(getActivity(), holder.txt_product_desc);

                convertView.setTag(R.id.cb_isFav, holder.cb_isFav);
                convertView.setTag(holder);

            } else {
                holder = (viewHolder) convertView.getTag();
            }
            // The position is kept on the heart view because rows are recycled; the click handler
            // reads this tag rather than the row the view was first built for.
            holder.cb_isFav.setTag(Integer.valueOf(position));
            // Reset to the empty heart before the check below, so a recycled row does not keep the
            // previous product's filled heart.
            holder.cb_isFav.setImageResource(R.drawable.heart);

            // A non-empty "fav_" preference means the product is already on the wishlist.
            if (WLM_Preferences.getFavString(mContext, "fav_" + copylist.get(position).entity_id).length() != 0) {
                holder.cb_isFav.setImageResource(R.drawable.heart_selected);
            }
            // Toggles the wishlist by the stored preference: if it is empty, the product is added;
            // otherwise it is removed. The heart image changes once the reply updates the
            // preference.
            holder.cb_isFav.setOnClickListener(v -> {
                int pos = (Integer) v.getTag();
                if (WLM_Preferences.getFavString(mContext, "fav_" + copylist.get(pos).entity_id).length() == 0) {
                    copylist.get(pos).isSelected = true;
                    FavProductWebcall(copylist.get(pos).sku, copylist.get(pos).entity_id, pos);
                    notifyDataSetChanged();

                } else {
                    copylist.get(pos).isSelected = false;
                    DeleteWishlist(copylist.get(pos).entity_id);
                    notifyDataSetChanged();
                }
                Log.e("selected name", copylist.get(position).name);

            });

            DecimalFormat df = new DecimalFormat("0.00");

            // The price string is parsed as a double; a value that is not numeric throws here.
            Double final_price = Double.valueOf(copylist.get(position).price);

            holder.txt_product_name.setText(copylist.get(position).name);
            // Formats with a pound sign and two decimals: "4.5" shows " £4.50".
            String pr = " \u00A3" + df.format(final_price);
            holder.txt_product_name2.setText(pr);
            holder.txt_product_desc.setText(copylist.get(position).description);

            // A store-wide preference value of "1" hides every product image.
            if (WLM_AppConstants.prefrences.getStringPref("hide_product_images").equalsIgnoreCase("1")) {
                holder.img_event.setVisibility(View.GONE);
            } else {
                holder.img_event.setVisibility(View.VISIBLE);
                // onlyScaleDown means only images larger than 1024x1024 are shrunk; the
                // placeholder shows while loading and on failure. Rows with an empty thumbnail
                // start no load.
                if (copylist.get(position).thumbnail != null && copylist.get(position).thumbnail.length() > 0)
                    Picasso.get()
                            .load(  WLM_Credentials.BASE_IMAGE_URL+copylist.get(position).thumbnail).resize(1024, 1024)
                            .onlyScaleDown()
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(holder.img_event);
            }
            // In browse mode rows get no click listener, so nothing can be ordered from them.
            if (!isBrowse) {
                holder.rl_main.setOnClickListener(v -> {
                    WLM_ProductListResponse itemData = copylist.get(position);
                    WLM_CustomOption customOption = getProductSizes(position);
                    // A size option takes priority; next, has_options "0" goes to the plain
                    // quantity dialog; any other product opens its detail screen.
                    if(customOption!=null) //If there is Size object
                    {
                        ShowDialgForAssociatedProducts(position);
                    }
                    else if (itemData.has_options.equalsIgnoreCase("0")) {
                        // The position is saved so onActivityResult can reopen this dialog.
                        currentQtyPosition = position;
                        ShowDialgForQuantity(position);
                    }
                    else{
                        openProductDetails(copylist.get(position));
                    }
                });
            }

            return convertView;

        }

    }


}
