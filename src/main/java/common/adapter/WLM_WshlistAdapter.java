/*
 * Lists the user's favourite products as RecyclerView rows, and the heart on each row removes that
 * product from the server wishlist. The list is kept exactly as the activity passed it. Row taps
 * go back to the activity, which shows a sizes dialog, a quantity dialog or the product details.
 * When a delete succeeds, every row with the same entity_id is removed and the whole list is
 * refreshed.
 */
package common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.waitlessmunch.WLM_FavouritesActivity;
import com.bleep.bleepdev.R;
import com.squareup.picasso.Picasso;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;
import common.WLM_Preferences;
import common.api.WLM_APIClient;
import common.api.WLM_CallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;

import models.WLM_ProductListResponse;

import org.json.JSONObject;

    public class WLM_WshlistAdapter extends RecyclerView.Adapter<WLM_WshlistAdapter.MyViewHolder> {
        /**
         * Typed as the activity, not a plain Context, because row taps call its dialog methods,
         * its details screen and getProductSizes.
         */
        private final WLM_FavouritesActivity mContext;
        /**
         * The constructor keeps the caller's list without copying it, so rows removed in
         * DeleteWishlist also leave the activity's list.
         */
        private final ArrayList<WLM_ProductListResponse> favourites;
        WLM_CircleProgressBar mProgressBarHandler;

        public WLM_WshlistAdapter(WLM_FavouritesActivity context, ArrayList<WLM_ProductListResponse> favouritesModelsList) {
            mContext = context;
            favourites = favouritesModelsList;
        }


        /**
         * Fonts are set once here, not on each bind, so recycled rows keep them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder  {

            final TextView txt_product_name,txt_product_name2,txt_product_desc;
            final ImageView img_event, cb_isFav;
            final LinearLayout rl_main;


            public MyViewHolder(View view) {

                super(view);

                txt_product_name = (TextView) view.findViewById(R.id.txt_product_name1);
                rl_main = (LinearLayout) view.findViewById(R.id.rl_main);
                img_event = (ImageView) view.findViewById(R.id.img_event);
                cb_isFav = (ImageView) view.findViewById(R.id.cb_isFav);
                txt_product_name2 = (TextView) view.findViewById(R.id.txt_product_name2);
                txt_product_desc = (TextView) view.findViewById(R.id.txt_product_desc);

                WLM_AppConstants.setfont.setTextViewBold(mContext, txt_product_name);
                WLM_AppConstants.setfont.setTextSemiBold(mContext, txt_product_name2);
                WLM_AppConstants.setfont.setTextLight(mContext, txt_product_desc);
            }

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView adds the row itself; the parent only
            // supplies the layout params.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wlm_row_display_events, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.cb_isFav.setTag(position);
            // Every row is a favourite, so the heart always starts filled.
            holder.cb_isFav.setImageResource(R.drawable.heart_selected);

            // The delete is asynchronous, so this refresh only redraws; rows leave the list once
            // the server confirms.
            holder.cb_isFav.setOnClickListener(view -> {


                DeleteWishlist(WLM_AppConstants.prefrences.getStringPref("entity_id"), favourites.get(position).wishlist_item_id, favourites.get(position).entity_id);
                notifyDataSetChanged();

            });

            DecimalFormat f = new DecimalFormat("0.00");
            // price must be numeric text; Double.valueOf throws on null or any other text, and
            // binding stops.
            Double price = Double.valueOf(favourites.get(position).price);

            holder.txt_product_name.setText(favourites.get(position).name);

            // Builds the second line from the optional parts. For example, "Hot", "2" and price
            // "12.5" give "Hot #2 £12.50"; with both options null the line is " £12.50".
            String text = "";
            if (favourites.get(position).spicyness_level != null) {
                text = text + favourites.get(position).spicyness_level;
            }

            if (favourites.get(position).no_of_person != null) {
                text = text + " #" + favourites.get(position).no_of_person;
            }



            text = text + " \u00A3" + f.format(price);

            holder.txt_product_name2.setText(text);
            holder.txt_product_desc.setText(favourites.get(position).description);
            // Only non-empty thumbnails are fetched, from the base image URL plus the thumbnail.
            // onlyScaleDown leaves images smaller than 1024x1024 at their own size.
            if (favourites.get(position).thumbnail != null && favourites.get(position).thumbnail.length() > 0) {
                Picasso.get().load(WLM_Credentials.BASE_IMAGE_URL + favourites.get(position).thumbnail)
                        .resize(1024, 1024)
                        .onlyScaleDown()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(holder.img_event);
            } else {
                // Cancelling and clearing stop a recycled row from keeping, or later receiving,
                // another item's image.
                Picasso.get().cancelRequest(holder.img_event);
                holder.img_event.setImageDrawable(null);
            }

            holder.rl_main.setOnClickListener(view -> {

                WLM_ProductListResponse  item = favourites.get(position);

                // Products with sizes open the associated-products dialog. Otherwise has_options
                // "0" records the position on the activity before the quantity dialog opens, and
                // any other value opens the details. has_options must not be null.
                if(mContext.getProductSizes(position)!=null){
                    mContext.ShowDialgForAssociatedProducts(position);
                }else {
                    if (item.has_options.equalsIgnoreCase("0")){

                        mContext.currentQtyPosition = position;
                        mContext.ShowDialgForQuantity(position);

                    }else {

                        mContext.openProductDetails(item);
                    }
                }



            });

        }

        @Override
        public int getItemCount() {
            return favourites.size();
        }


        /**
         * Does nothing but show a toast when offline. On success it clears the local favourite
         * flag, drops matching rows and shows the server's message; on failure it shows the error.
         * Parse errors, such as a missing "message" key, are printed and swallowed.
         */
        public void DeleteWishlist(String user_id, final String wishlist_item_id, final String entity_id) {
            if (WLM_AppConstants.isInternetAvail(mContext)) {

                mProgressBarHandler = new WLM_CircleProgressBar(mContext);
                mProgressBarHandler.show();
                WLM_APIClient.deleteFromWishlist(wishlist_item_id,mContext, new WLM_CallBack() {
                    @Override
                    public void onComplete(String result, String error) {

                        try
                        {
                            if(error==null){
                                // The flag under "fav_" plus entity_id is cleared before the JSON
                                // is parsed, so it is gone even if parsing fails.
                                WLM_Preferences.removeFav(mContext, "fav_" + entity_id);
                                JSONObject object = new JSONObject(result);
                                String message = object.getString("message");
                                // The list edits and refreshes are posted to the UI thread, where
                                // RecyclerView data has to change.
                                mContext.runOnUiThread(() -> {
                                    if (favourites != null && favourites.size() > 0) {
                                        for (int p = 0; p < favourites.size(); p++) {
                                            if (favourites.get(p).entity_id.equalsIgnoreCase(entity_id)) {
                                                // p-- undoes the loop's increment so that the item
                                                // shifted into slot p is also checked. In [A,B,B,C],
                                                // removing B moves the second B to index 1, where it
                                                // is still tested.
                                                favourites.remove(p--);
                                                notifyDataSetChanged();
                                                mProgressBarHandler.hide();
                                            }

                                        }
                                    }

                                    WLM_AppConstants.showToast(mContext, message);
                                });

                            } else WLM_AppConstants.showToast(mContext, error);
                            mProgressBarHandler.hide();


                        }

                        catch (Exception e) {
                            e.printStackTrace();

                        }

                    }


                });
            } else {
                WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));
            }
        }

    }
