/*
 * Shows the signed-in user's wishlist in a list that is fetched again each time the screen
 * resumes, and lets an item be added to the cart through a quantity dialog or a size-picking
 * dialog. getWishList fetches the wishlist through WLM_APIClient and parses it with Gson into
 * list. It rewrites the stored favourite ids and hands list to a new WLM_WshlistAdapter on the UI
 * thread. Both dialogs share the qty and dialog fields, and their positions index into list, so
 * list must already be loaded. Their done buttons call shouldPlaceOrder and then AddToCartWebcall,
 * which sends qty and refreshes the cart badge and stored quote id from the reply.
 */
package com.app.waitlessmunch;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.appmsg.AppMsg;
import com.google.gson.Gson;

import common.Constants;
import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.WLM_Preferences;
import common.adapter.WLM_CustomOptionsAdapter;
import common.adapter.WLM_WshlistAdapter;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import models.WLM_AccountResponse;
import models.WLM_CreateCartResponse;
import models.WLM_CustomOption;
import models.WLM_ProductListResponse;

import org.json.JSONArray;
import org.json.JSONTokener;

public class WLM_FavouritesActivity extends WLM_BaseActivity {
    RecyclerView ListProduct;
    /**
     * Replaced by each wishlist response; the positions passed to the dialogs and to
     * getProductSizes index into it.
     */
    ArrayList<WLM_ProductListResponse> list;
    WLM_WshlistAdapter adapter;
    ImageView iv_back, iv_addcart;
    /**
     * qty is shared by both dialogs and is read by AddToCartWebcall when it builds the request.
     * currentQtyPosition is only set, to -1, when the size dialog is cancelled.
     */
    public int qty = 0, currentQtyPosition = 0;
    /**
     * Holds the most recently built dialog; each show method replaces it, and the done and cancel
     * listeners dismiss whatever this field holds when they run.
     */
    Dialog dialog;
    WLM_CircleProgressBar mProgressBarHandler;
    WLM_CustomOptionsAdapter customadpterOptions;
    /**
     * Shows the cart item count stored in the "count" preference, attached to the label view.
     */
    WLM_BadgeView badge;
    View target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into frame_container from WLM_BaseActivity rather than calling setContentView.
        ViewGroup.inflate(this, R.layout.wlm_favourites_layout, frame_container);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back));
        iv_addcart = findViewById(R.id.iv_addcart);
        target = findViewById(R.id.label);
        badge = new WLM_BadgeView(this, target);


        // Opens the cart only when the stored count is non-zero and the maintenance flag is not
        // "1"; otherwise a toast explains why.
        iv_addcart.setOnClickListener(v -> {
            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1"))
                    WLM_AppConstants.showToast(WLM_FavouritesActivity.this, getString(R.string.maintainence_mode));
                else
                    startActivity(new Intent(WLM_FavouritesActivity.this, WLM_CartListActivity.class));
            } else {
                runOnUiThread(() -> {
                    WLM_AppConstants.showToast(WLM_FavouritesActivity.this, getString(R.string.no_item_in_cart));
                });
            }
        });
        iv_back.setOnClickListener(v -> finish());
        ListProduct = findViewById(R.id.ListProduct);
        ListProduct.setLayoutManager(new LinearLayoutManager(this));
        ListProduct.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here makes wishlist and cart changes made on other screens show on return; a
        // count of 3 shows "3" on the badge, while 0 hides it.
        getWishList();
        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
           badge.setText((WLM_AppConstants.prefrences.getIntPref("count") + ""));
            badge.show();
        } else {
            badge.hide();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Starts qty at 1 and labels the done button with qty times price to two decimals; for a price
     * of "4.5", three increments give qty 4 and "Add(£18.00)".
     */
    public void ShowDialgForQuantity(final Integer position) {
        DecimalFormat form = new DecimalFormat("0.00");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_quantity);
        dialog.setCancelable(true);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancel);
        TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
        TextView textSub = (TextView) dialog.findViewById(R.id.textSub);
        final TextView stepIncrement = (TextView) dialog.findViewById(R.id.stepIncrement);
        final TextView stepDecrement = (TextView) dialog.findViewById(R.id.stepDecrement);
        final TextView txt_qty = (TextView) dialog.findViewById(R.id.txt_qty);
        WLM_ProductListResponse product = list.get(position);

        textTitle.setText(product.name);
        textSub.setText(product.description);
        txt_qty.setText("x 1");
        this.qty = 1;
        // The price string is parsed again on every update, so a non-numeric price throws
        // NumberFormatException here or in the step listeners.
        done.setText("Add(£" + form.format(this.qty * Float.parseFloat(product.price)) + ")");

        /**
         * increment value start
         */
        stepIncrement.setOnClickListener(v -> {
            qty++;
            txt_qty.setText("x " + qty);
            done.setText("Add(£" + form.format(qty * Float.parseFloat(product.price)) + ")");
        });
        /**
         *  increment value  end
         */

        /**
         * decrement  value start
         */
        stepDecrement.setOnClickListener(v -> {
            // Quantity never drops below 1.
            if (qty > 1) {
                qty--;
                txt_qty.setText("x " + qty);
                done.setText("Add(£" + form.format(qty * Float.parseFloat(product.price)) + ")");
            }
        });
        /**
         * decrement value end
         */

        /**
         * done button click
         */
        done.setOnClickListener(v -> {
            // Store checks run only on done; the dialog is dismissed whether or not the add goes
            // ahead, and no options are sent.
            if (shouldPlaceOrder()) {
                WLM_ProductListResponse item = list.get(position);
                AddToCartWebcall(item.sku, item.entity_id, new JSONArray());

            }
            dialog.dismiss();
        });
        cancle.setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Lists the options of the product's "size" custom option. qty is not reset when this dialog
     * opens, so it starts from the last value either dialog left; only cancel here sets it back to
     * 1.
     */
    public void ShowDialgForAssociatedProducts(final int position) {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_associated_products);
        dialog.setCancelable(true);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);

        TextView textstatic = (TextView) dialog.findViewById(R.id.textstatic);

        ListView listview = (ListView) dialog.findViewById(R.id.filterlistview);
        final TextView stepIncrement = (TextView) dialog.findViewById(R.id.stepIncrement);
        final TextView stepDecrement = (TextView) dialog.findViewById(R.id.stepDecrement);
        final TextView txt_qty = (TextView) dialog.findViewById(R.id.txt_qty);

        textstatic.setText("Select ");

        // getProductSizes returns null when the product has no option titled "size".
        WLM_CustomOption sizeOption = getProductSizes(position);
        List options = sizeOption.options;
        if (options != null && options.size() > 0) {
            customadpterOptions = new WLM_CustomOptionsAdapter(mContext, options);
            listview.setAdapter(customadpterOptions);

        }
        /**
         * increment value start
         */
        stepIncrement.setOnClickListener(v -> {
            qty++;
            txt_qty.setText("x " + qty);
        });

        /**
         * increment value end
         */

        /**
         * decrement value start
         */
        stepDecrement.setOnClickListener(v -> {
            if (qty > 1) {
                qty--;
                txt_qty.setText("x " + qty);
            }
        });
        /**
         * decrement value end
         */

        done.setOnClickListener(v -> {
            // Adds only when an option row has been selected (selected_position of 0 or more) and
            // the store checks pass; selectedOption builds the options array for the size option's
            // id.
            if (customadpterOptions != null && customadpterOptions.selected_position >= 0 && shouldPlaceOrder()) {
                AddToCartWebcall(list.get(position).sku, list.get(position).entity_id, customadpterOptions.selectedOption(sizeOption.optionId));
            }
            dialog.dismiss();
        });
        cancle.setOnClickListener(v -> {

            qty = 1;
            currentQtyPosition = -1;
            dialog.dismiss();
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Returns the first custom option whose title equals "size" ignoring case; for titles
     * ["Extras", "SIZE"] it returns the second. Returns null when the list is null, empty or has
     * no match.
     */
    public WLM_CustomOption getProductSizes(final int position) {
        ArrayList<WLM_CustomOption> customOptions = list.get(position).customOptions;
        WLM_CustomOption value = null;
        if (customOptions != null && customOptions.size() > 0) {
            for (int j = 0; j < customOptions.size(); j++) {
                WLM_CustomOption customOption = customOptions.get(j);
                if (customOption.title.equalsIgnoreCase("size")) {
                    value = customOption;
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Serialises the product to JSON and passes it as the "product" extra for the detail screen to
     * rebuild.
     */
    public void openProductDetails(WLM_ProductListResponse list) {
        String products = new Gson().toJson(list);
        Intent i = new Intent(this, WLM_ProductDetailActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("product", products);
        startActivity(i);
    }

    /**
     * Both checks always run, so a store that is in maintenance and also closed today shows two
     * toasts; the result is false if either check fails.
     */
    boolean shouldPlaceOrder() {
        boolean dataflag = true;

        if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
            WLM_AppConstants.showToast(this, getString(R.string.maintainence_mode));
            dataflag = false;
        }

        boolean storeflag = true;
        boolean storeflag1 = true;
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK counts Sunday as 1 through Saturday as 7, so on a Monday day is "1" and day1
        // is "2"; a non_working_days value of "1" therefore matches on Sunday through day1 and on
        // Monday through day.
        String day = (calendar.get(Calendar.DAY_OF_WEEK) - 1) + "";
        String day1 = calendar.get(Calendar.DAY_OF_WEEK) + "";
        String non_working_days = WLM_AppConstants.prefrences.getStringPref("non_working_days");
        // Entries are compared whole, so "1, 2" yields " 2", which never matches a day number.
        String dayStorenonworking[] = non_working_days.split(",");
        for (String aDayStorenonworking : dayStorenonworking) {
            if (aDayStorenonworking.equalsIgnoreCase(day)) {
                storeflag = false;
            }
            if (aDayStorenonworking.equalsIgnoreCase(day1)) {
                storeflag1 = false;
            }

        }
        // the store counts as closed when either day numbering is listed as non-working
        if (!storeflag || !storeflag1) {
            WLM_AppConstants.showToast(this, getString(R.string.err_store_close));
            dataflag = false;
        }
        return dataflag;
    }

    /**
     * Shows a progress bar, requests the wishlist and, on a successful reply, stores favourites
     * and rebuilds the adapter; the bar is hidden on either reply, and on a parse failure too.
     */
    public void getWishList() {
        if (WLM_AppConstants.isInternetAvail(this)) {
            mProgressBarHandler = new WLM_CircleProgressBar(this);
            mProgressBarHandler.show();
            WLM_APIClient.getWishlist(mContext, (response, errror) -> {

                try {
                    if (errror == null) {
                        WLM_AccountResponse wlist = new Gson().fromJson(response, WLM_AccountResponse.class);
                        list = wlist.items;
                        if (list != null && list.size() > 0) {
                            // Stored favourites are cleared and rewritten as "fav_<entity_id>" to
                            // wishlist_item_id only when the reply has items, so an empty reply
                            // leaves the earlier entries in place.
                            WLM_AppConstants.prefrences.removeFavorites(mContext);

                            for (WLM_ProductListResponse product : list) {
                                WLM_Preferences.setFavString(mContext, ("fav_" + product.entity_id), product.wishlist_item_id);
                            }
                        }
                        // The adapter is rebuilt even when items is null or empty, which clears
                        // the list on screen.
                        runOnUiThread(() -> SetOurletAdater(list));

                    }

                    runOnUiThread(() -> {
                        mProgressBarHandler.hide();

                    });
                } catch (Exception e) {
                    runOnUiThread(() -> mProgressBarHandler.hide());
                    e.printStackTrace();
                }


            });
        } else
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));

    }

    /**
     * Sends the current qty and options for the item; on success it stores the new cart count and
     * quote id and shows a snackbar-style message, and on error it toasts the error text.
     */
    public void AddToCartWebcall(String sku, String entityid, JSONArray options) {
        if (WLM_AppConstants.isInternetAvail(this)) {
              // The quantity is sent as a string, with the chosen size if any.
              WLM_APIClient.addItemToCart(entityid, sku, qty + "", options, mContext, (response, error) -> {
                      try {
                          if (error == null) {
                              Object json = new JSONTokener(response).nextValue();
                              WLM_CreateCartResponse cartResp = new Gson().fromJson(json.toString(), WLM_CreateCartResponse.class);

                              runOnUiThread(() -> {
                                  // The badge count comes from the returned cart items, not from
                                  // qty, so it reflects the whole cart.
                                  WLM_AppConstants.prefrences.setPref("count", (Constants.getBadgeCountCreateCart(cartResp.items).intValue()));
                                  Constants.setBadgeValue(badge);


                                  LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                  @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.wlm_snackbar_layout, null);
                                  TextView text = layout.findViewById(R.id.message);
                                  text.setText("Item added to your basket");

                                  final AppMsg appMsg = AppMsg.makeText(WLM_FavouritesActivity.this, "Item added to your basket", AppMsg.STYLE_ALERT);
                                  appMsg.setView(layout);
                                  appMsg.setDuration(2000);
                                  appMsg.show();
                              });

                              // The cart's entity_id is saved as "quote_id".
                              WLM_AppConstants.prefrences.setPref("quote_id", cartResp.entity_id);
                              // This method never shows a progress bar itself; it hides the one
                              // last created by getWishList.
                              mProgressBarHandler.hide();

                          } else {
                              runOnUiThread(() -> {
                                  try {
                                      WLM_AppConstants.showToast(this, error);
                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              });
                          }
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      runOnUiThread(() -> {
                          mProgressBarHandler.hide();

                      });
            });
        } else
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));
    }


    /**
     * Builds a new adapter on every call and posts the swap to the UI thread, so it can be called
     * from any thread.
     */
    public void SetOurletAdater(final ArrayList<WLM_ProductListResponse> items) {
        runOnUiThread(() -> {
            adapter = new WLM_WshlistAdapter(WLM_FavouritesActivity.this, items);
            ListProduct.setAdapter(adapter);
        });
    }

}
