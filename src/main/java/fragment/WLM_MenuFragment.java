/*
 * Shows a store's menu as a two-column grid of category tiles grouped under section headers, and
 * opens a product screen when a tile is tapped. onCreateView reads the browse flag, builds the
 * grid and toolbar, and starts the category request. In normal mode it also loads the quote and
 * cart, updates the customer and loads the wishlist. The category reply flows through
 * CategoryListWebcall into SetOurletAdater, which groups and orders the categories into CustomGrid
 * sections. A stored "count" preference drives the cart button and badge, while "isBrowse"
 * switches navigation, the back icon and cart visibility throughout.
 */
package fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.WLM_CartListActivity;
import com.app.waitlessmunch.WLM_CategoryProductsActivity;
import com.app.waitlessmunch.WLM_ProductListActivity;
import com.bleep.bleepdev.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import common.Constants;
import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.WLM_Preferences;
import common.api.WLM_APIClient;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import models.WLM_AccountResponse;
import models.WLM_CategoryResponse;
import models.WLM_CreateCartResponse;
import models.WLM_ProductListResponse;
import models.WLM_StoreInformationResponse;

import org.json.JSONTokener;

public class WLM_MenuFragment extends Fragment {

    /**
     * Toolbar label the cart badge is attached to.
     */
    View target;
    WLM_BadgeView badge;
    SwipeRefreshLayout mSwipyRefreshLayout;
    RecyclerView grid;
    TextView tv_store_name;
    /**
     * True when the arguments ask for browse mode: no cart button, a back arrow that finishes the
     * activity, no account requests, and tiles that open the category products screen.
     */
    Boolean isBrowse = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wlm_menu_fragment, null);
        // Stored before any request starts, because the request callbacks and the dialog code read
        // mContext rather than calling getActivity.
        mContext = getActivity();

        grid = (RecyclerView) rootView.findViewById(R.id.grid);

        // The flag must be read before the grid, requests and toolbar are set up, since all three
        // branch on it.
        if (getArguments() != null) {
            isBrowse = getArguments().getBoolean("isBrowse", false);
        }

        if (isBrowse) {
            // In browse mode the first store in the cached store list becomes the current store by
            // writing its id and code to preferences before the category request runs.
            String getstorelist_response = WLM_AppConstants.prefrences.getStringPref("getstorelist_response");
            if (getstorelist_response != null && getstorelist_response.length() > 0) {
                try {
                    Type type = new TypeToken<ArrayList<WLM_StoreInformationResponse>>() {
                    }.getType();
                    ArrayList<WLM_StoreInformationResponse> arrayList = new Gson().fromJson(getstorelist_response, type);
                    // An empty cached list makes get(0) throw, and that is caught below along with
                    // malformed JSON, leaving the store preferences unchanged.
                    WLM_StoreInformationResponse locationResponse = arrayList.get(0);

                    WLM_AppConstants.prefrences.setPref("store_id", locationResponse.store_id);
                    WLM_AppConstants.prefrences.setPref("store_code", locationResponse.store_code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // The lookup reads the sectionAdapter field each time it is asked, so it always follows
        // the adapter most recently built by SetOurletAdater.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section headers (view type 0) span both columns
                return sectionAdapter.getSectionItemViewType(position) == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER ? 2 : 1;
            }
        });

        // One spacing value feeds every side of the item decoration below.
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.size_10);
        grid.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        grid.setLayoutManager(manager);

        mSwipyRefreshLayout = rootView.findViewById(R.id.swipyrefreshlayout);
        // Pulling to refresh reruns the whole category load, which rebuilds the adapter from
        // scratch.
        mSwipyRefreshLayout.setOnRefreshListener(() -> CategoryListWebcall());
        CategoryListWebcall();

        // Quote, customer and wishlist requests belong to a signed-in shopper and are skipped when
        // browsing.
        if (!isBrowse) {
            getQuote();
            UpdateCustomer();
            getWishlist();
        }
        Toolbar toolbar = rootView.findViewById(R.id.home_toolbar);
        ImageView iv_logo = toolbar.findViewById(R.id.iv_logo);
        ImageView iv_back = toolbar.findViewById(R.id.iv_back);
        TextView iv_title = toolbar.findViewById(R.id.label);
        final FrameLayout fl_cart = toolbar.findViewById(R.id.fl_cart);
        tv_store_name = rootView.findViewById(R.id.tv_store_name);

        target = toolbar.findViewById(R.id.label);
        // The badge is created after the category request has already been started, anchored to
        // the toolbar label.
        badge = new WLM_BadgeView(getActivity(), target);

        if (isBrowse) {
            iv_back.setImageResource(R.drawable.back);
            fl_cart.setVisibility(View.INVISIBLE);
        }

        iv_back.setOnClickListener(view -> {
            // In normal mode the host activity must be a WLM_BaseActivity, or the cast throws.
            if (isBrowse)
                getActivity().finish();
            else
                ((WLM_BaseActivity) getActivity()).OpenDrawer();
        });

        final ImageView iv_addcart = toolbar.findViewById(R.id.iv_addcart);
        iv_addcart.setOnClickListener(view -> {
            // The cart screen opens only when the stored item count is non-zero and the store's
            // maintenance flag is not "1"; otherwise a toast explains why.
            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
                    WLM_AppConstants.showToast(getActivity(), getString(R.string.maintainence_mode));
                } else {
                    startActivity(new Intent(getActivity(), WLM_CartListActivity.class));
                }

            } else {

                getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(getActivity(), getString(R.string.no_item_in_cart)));
            }
        });

        String storeName = WLM_AppConstants.prefrences.getStringPref("store_name");
        WLM_AppConstants.setfont.setTextLight(getActivity(), tv_store_name);
        tv_store_name.setText(storeName);
        if (WLM_AppConstants.isStoreClosed()){
            String sourceString = storeName + " - Closed Today";
            Spannable spannable = new SpannableString(sourceString);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
            // The red span starts two characters past the store name, at the space after the dash.
            // For "Cafe" the text is "Cafe - Closed Today", so the span runs from index 6 and
            // colours " Closed Today".
            spannable.setSpan(fcsRed, storeName.length() + 2, sourceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_store_name.setText(spannable , TextView.BufferType.SPANNABLE);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the badge whenever the fragment comes back into view.
        Constants.setBadgeValue(badge);
    }

    /**
     * Gives every grid child a margin of the given size on the left, right and bottom, and a top
     * margin only for layout position 0. With spacing 10 px, the first row's header gets 10 px
     * above it and later rows get none, so adjacent items do not double the gap.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * Runs only when the "delivery_option_prompt" preference is "1". Each of the three buttons
     * appears only if its own allow flag is "1". The dialog cannot be cancelled, so the user
     * leaves it by choosing one of the shown options, which sets the shared delivery option on
     * SingletonClass.
     */
    void showDeliveryOptionDialog() {
        if (WLM_AppConstants.prefrences.getStringPref("delivery_option_prompt").equalsIgnoreCase("1")) {
            ((Activity) mContext).runOnUiThread(() -> {
                String store_name = WLM_AppConstants.prefrences.getStringPref("store_name");
                FragmentActivity activity = getActivity();
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity,R.style.AlertDialogTheme);
                dialog.setCancelable(false);
                dialog.setTitle("Welcome to " + store_name);
                // The message is left empty, so the dialog shows just the title and buttons.
                dialog.setMessage("");

                if (WLM_AppConstants.prefrences.getStringPref("allow_dinein").equalsIgnoreCase("1")) {
                    dialog.setPositiveButton("Eat-In", (d, id) -> {
                        d.dismiss();
                        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.dinein;
                    });
                }
                if (WLM_AppConstants.prefrences.getStringPref("allow_collection").equalsIgnoreCase("1")) {
                    dialog.setNeutralButton("Take-Away", (d, id) -> {
                        d.dismiss();
                        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
                    });
                }
                if (WLM_AppConstants.prefrences.getStringPref("allow_delivery").equalsIgnoreCase("1")) {
                    dialog.setNegativeButton("Delivery", (d, id) -> {
                        d.dismiss();
                        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.delivery;
                    });
                }
                dialog.show();
            });
        }

    }

    /**
     * Shows a progress dialog, requests the category list, and in its reply builds the sections,
     * offers the delivery option dialog, and finally stops both spinners. Without a network
     * connection it only stops the pull-to-refresh spinner and shows a toast.
     */
    public void CategoryListWebcall() {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            // A new progress dialog replaces the field on every call, and the reply hides whatever
            // the field holds at that moment.
            mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
            mProgressBarHandler.show();
            WLM_APIClient.getCategoryList(mContext, (response, error) -> {
                // The user may have left the screen before the reply came.
                if (getActivity() == null) {
                    mProgressBarHandler.hide();
                    return;
                }
                if (error == null) {
                    final Type listType = new TypeToken<ArrayList<WLM_CategoryResponse>>() {
                    }.getType();
                    // An empty reply list leaves the current adapter in place, but the delivery
                    // option dialog is still offered after any successful reply.
                    ArrayList<WLM_CategoryResponse> dataList = new Gson().fromJson(response, listType);

                    if (dataList != null && dataList.size() > 0) {
                        SetOurletAdater(dataList);
                        Log.e("Size", "" + dataList.size());
                    }
                    showDeliveryOptionDialog();
                } else {
                    // The error toast and the spinner reset are posted with runOnUiThread so they
                    // touch views on the UI thread whichever thread delivers the reply.
                    getActivity().runOnUiThread(() -> {
                        try {
                            WLM_AppConstants.showToast(getActivity(), error);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                getActivity().runOnUiThread(() -> {
                    mSwipyRefreshLayout.setRefreshing(false);
                    mProgressBarHandler.hide();

                });
            });
        } else {
            mSwipyRefreshLayout.setRefreshing(false);
            WLM_AppConstants.showToast(getActivity(), this.getResources().getString(R.string.check_internet_connection));
        }
    }

    private SectionedRecyclerViewAdapter sectionAdapter;

    /**
     * Runs on the UI thread. It saves the categories to preferences, then builds a fresh sectioned
     * adapter with one section per parent group, sections ordered by group position and tiles
     * within a section ordered by sort_index. Example: A (group "Drinks", group index "2"), B (no
     * group, "0") and C ("Mains", "1") give sections Menu [B], Mains [C], Drinks [A].
     */
    public void SetOurletAdater(final ArrayList<WLM_CategoryResponse> categories) {
        getActivity().runOnUiThread(() -> {
            WLM_AppConstants.prefrences.saveCatgoery(getActivity(), categories);

            sectionAdapter = new SectionedRecyclerViewAdapter();
            if (categories.size() > 0) {
                // Distinct group names, used only to give a position to groups whose categories
                // carry no group sort index.
                Set<String> set = new HashSet<String>();

                for (WLM_CategoryResponse category : categories) {
                    set.add(category.parent_group);
                }

                List<String> parent_group = new ArrayList<String>(set);

                // Each entry maps a group name to its section position, so two groups sharing a
                // position both stay.
                Map<String, Integer> parentGroupSort = new LinkedHashMap<String, Integer>();

                // When several categories share a group, the last one's index is the value kept,
                // while the entry keeps the place where the group was first seen. A category with
                // an empty group name and no usable index falls to the last branch and records
                // "Menu" at position 0. Any index given must be a decimal integer, or
                // Integer.parseInt throws.
                for (WLM_CategoryResponse category : categories) {
                    if (category.parent_group_sort_index != null && category.parent_group != null && category.parent_group_sort_index.length() > 0 && category.parent_group.length() > 0) {
                        parentGroupSort.put(category.parent_group, Integer.parseInt(category.parent_group_sort_index));
                    } else if (category.parent_group_sort_index != null && category.parent_group_sort_index.length() > 0 && category.parent_group == null) {
                        parentGroupSort.put("Menu", Integer.parseInt(category.parent_group_sort_index));
                    } else if (category.parent_group_sort_index == null && category.parent_group != null && category.parent_group.length() > 0) {
                        // A group without its own sort index takes its position in the list built
                        // from the HashSet. That position can follow no fixed order.
                        parentGroupSort.put(category.parent_group, parent_group.indexOf(category.parent_group));
                    } else {
                        parentGroupSort.put("Menu", Integer.parseInt("0"));
                    }

                }

                // Sorting the entries orders the sections by ascending position, for example 2, 0
                // and 1 come out as 0, 1, 2; groups sharing a position keep the order first seen.
                List<Map.Entry<String, Integer>> sections = new ArrayList<Map.Entry<String, Integer>>(parentGroupSort.entrySet());
                // Collections.sort is stable, which is what keeps equal positions in first-seen
                // order.
                Collections.sort(sections, (a, b) -> a.getValue().compareTo(b.getValue()));
                Iterator it = sections.iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    ArrayList<WLM_CategoryResponse> dataList_cat = new ArrayList<WLM_CategoryResponse>();

                    final String parentGroup = (String) pair.getKey();

                    for (WLM_CategoryResponse category : categories) {
                        // Categories without a group were filed under "Menu" above, so they join
                        // that section. A section that collects nothing is skipped.
                        if (parentGroup.equalsIgnoreCase(category.parent_group == null ? "Menu" : category.parent_group)) {
                            dataList_cat.add(category);
                        }
                    }

                    // Within the section, each pair with a larger sort_index ahead of a smaller
                    // one is swapped in place by removing and re-inserting both entries. Example:
                    // indexes 3, 1, 2 become 1, 3, 2 after the first pass and 1, 2, 3 after the
                    // second. Every sort_index must parse as an integer.
                    if (dataList_cat.size() > 0) {
                        // order the group's categories by sort_index
                        for (int i = 0; i < dataList_cat.size(); i++) {
                            for (int j = i + 1; j < dataList_cat.size(); j++) {
                                if (Integer.parseInt(dataList_cat.get(i).sort_index) > Integer.parseInt(dataList_cat.get(j).sort_index)) {
                                    WLM_CategoryResponse categoryListItem = dataList_cat.get(i);
                                    WLM_CategoryResponse categoryListItem1 = dataList_cat.get(j);
                                    dataList_cat.remove(i);
                                    dataList_cat.add(i, categoryListItem1);
                                    dataList_cat.remove(j);
                                    dataList_cat.add(j, categoryListItem);
                                }
                            }
                        }
                        // The section keeps this freshly built list, so later changes to the
                        // caller's list do not reorder tiles.
                        sectionAdapter.addSection(new CustomGrid(getActivity(), parentGroup, dataList_cat));
                    }
                }
            }
            // If no section collected any category, for instance when no category's group matches
            // a section name, every category is shown unsorted under a single "MENU" header.
            if (sectionAdapter.getItemCount() <= 0) {
                sectionAdapter.addSection(new CustomGrid(getActivity(), "MENU", categories));
            }
            grid.setAdapter(sectionAdapter);
        });
    }


    /**
     * One titled section of category tiles. The header shows the group title and each item shows a
     * category name and image. Tapping a tile opens the browse or product screen for that
     * category.
     */
    public class CustomGrid extends StatelessSection {


        final String title;
        final ArrayList<WLM_CategoryResponse> items;
        private final Context mContext;

        CustomGrid(Context c, String title, ArrayList<WLM_CategoryResponse> items) {
            super(SectionParameters.builder()
                    .itemResourceId(R.layout.wlm_row_grid_cat)
                    .headerResourceId(R.layout.wlm_row_grid_cat_header)
                    .build());

            mContext = c;
            this.items = items;
            this.title = title;
        }

        @Override
        public int getContentItemsTotal() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder hld, final int position) {
            CategoryViewHolder holder = (CategoryViewHolder) hld;
            WLM_AppConstants.setfont.setTextSemiBold(mContext, holder.textView);

            holder.textView.setText(items.get(position).name);
            String baseurl = items.get(position).image_url;

            // Only a non-empty image path is loaded, prefixed with the image base URL. Larger
            // images are scaled down to fit within 1024 by 1024 and smaller ones are left as they
            // are. The placeholder shows while loading and on failure.
            if (baseurl != null && baseurl.length() > 0) {
                Picasso.get().load(WLM_Credentials.BASE_IMAGE_URL + baseurl).resize(1024, 1024).onlyScaleDown().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.imageView);
            }

            // The current position is stored on the recycled view, so a click reads the category
            // the view shows now rather than the one it was first bound to.
            holder.rl_category.setTag(position);
            holder.rl_category.setOnClickListener(view -> {

                int pos = (Integer) view.getTag();
                final WLM_CategoryResponse model = items.get(pos);

                if (isBrowse) {
                    Intent intent = new Intent(getActivity(), WLM_CategoryProductsActivity.class);
                    intent.putExtra("categoryid", model.categoryid);
                    startActivity(intent);
                } else {
                    Log.e("model", model.categoryid);
                    Intent intent = new Intent(getActivity(), WLM_ProductListActivity.class);
                    intent.putExtra("categoryid", model.categoryid);
                    // FLAG_ACTIVITY_CLEAR_TOP makes an existing product list activity in the task
                    // come to the front, with the activities above it closed, instead of stacking
                    // a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.tvTitle.setText(title);
        }

        private class HeaderViewHolder extends RecyclerView.ViewHolder {

            private final TextView tvTitle;

            HeaderViewHolder(View view) {
                super(view);

                tvTitle = (TextView) view.findViewById(R.id.tv_title);
            }
        }

        class CategoryViewHolder extends RecyclerView.ViewHolder {
            final TextView textView;
            final ImageView imageView;
            final RelativeLayout rl_category;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textViewName);
                imageView = itemView.findViewById(R.id.imageViewIcon);
                rl_category = itemView.findViewById(R.id.rl_category);
            }
        }

    }

    /**
     * Recreated by each category request, and hidden by that request's reply.
     */
    WLM_CircleProgressBar mProgressBarHandler;

    /**
     * Only a signed-in user, marked by a non-empty "entity_id" preference, gets a quote request.
     * Its reply is ignored except to trigger getCart, so the cart is fetched after the quote call
     * completes, whether or not it failed.
     */
    public void getQuote() {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            if (WLM_AppConstants.prefrences.getStringPref("entity_id") != null && WLM_AppConstants.prefrences.getStringPref("entity_id").length() > 0) {
                WLM_APIClient.getQuote(mContext, (response, error) -> getCart());
            }
        } else {
            WLM_AppConstants.showToast(getActivity(), this.getResources().getString(R.string.check_internet_connection));
        }
    }

    /**
     * Sends the stored entity id and the device id to the server and ignores the reply.
     */
    public void UpdateCustomer() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_APIClient.updateCustomer(WLM_AppConstants.prefrences.getStringPref("entity_id"), WLM_Preferences.getString(mContext, "deviceId"), mContext, (response, error) -> {

            });
        } else {
            getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(mContext, this.getResources().getString(R.string.check_internet_connection)));
        }
    }

    /**
     * Reads the cart, stores its badge count in the "count" preference that gates the cart button,
     * and redraws the badge. The reply is first parsed with JSONTokener and its string form is
     * handed to Gson. A null or unparseable reply, or a cart without items, throws inside the try,
     * so the stored count stays as it was.
     */
    public void getCart() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_APIClient.getCart(mContext, (response, error) -> {
                try {
                    Object json = new JSONTokener(response).nextValue();
                    WLM_CreateCartResponse createCartResponse = null;
                    Gson gson = new Gson();
                    createCartResponse = gson.fromJson(json.toString(), WLM_CreateCartResponse.class);
                    WLM_AppConstants.prefrences.setPref("count", Constants.getBadgeCountCreateCart(createCartResponse.items).intValue());
                    Constants.setBadgeValue(badge);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(mContext, this.getResources().getString(R.string.check_internet_connection)));
        }
    }

    /**
     * On a successful reply with at least one wishlist item, stored favourites are cleared and
     * each item is saved under "fav_" plus its product entity id, holding its wishlist item id. An
     * empty or missing list leaves the stored favourites untouched.
     */
    private void getWishlist() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            WLM_APIClient.getWishlist(mContext, (response, error) -> {
                if (error == null) {
                    Gson gson = new Gson();
                    WLM_AccountResponse mAccountResponse = gson.fromJson(response, WLM_AccountResponse.class);
                    if (mAccountResponse.items != null && mAccountResponse.items.size() > 0) {
                        WLM_AppConstants.prefrences.removeFavorites(mContext);
                        for (WLM_ProductListResponse item : mAccountResponse.items) {
                            WLM_Preferences.setFavString(mContext, "fav_" + item.entity_id, item.wishlist_item_id);
                        }
                    }
                }
            });
        } else {
            getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(mContext, this.getResources().getString(R.string.check_internet_connection)));
        }
    }

    /**
     * Set to the host activity in onCreateView, then used by the requests and cast to Activity by
     * the delivery dialog.
     */
    private Context mContext;
}
