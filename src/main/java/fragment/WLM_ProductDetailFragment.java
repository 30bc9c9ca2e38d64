/*
 * Shows one product handed in as a JSON argument, lets the user choose its custom options and a
 * quantity, and posts the result to the cart API. onCreateView wires the views and listeners, then
 * ProductListWebcall parses the JSON into model, marks default values through
 * setDefaultCustomOptions and fills rv_add with one row per custom option. Each row either toggles
 * a switch or opens a multi-choice or single-choice dialog. Every path writes into
 * selectedOptions, which maps an option id to its comma-joined value ids and is read later for row
 * labels, validation, pricing and the cart request. The add button checks the maintenance flag,
 * the non-working days and the required options, then opens the quantity dialog, whose done button
 * leads to addProductToCart and AddToCartWebcall; the heart toggles a wishlist entry whose id is
 * kept in preferences under "fav_" plus the product's entity id.
 */
package fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.waitlessmunch.WLM_CartListActivity;
import com.bleep.bleepdev.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import common.Constants;
import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.WLM_Preferences;
import common.api.WLM_APIClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.WLM_CreateCartResponse;
import models.WLM_CustomOption;
import models.WLM_MediaGalleryImage;
import models.WLM_Option;
import models.WLM_ProductDetail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WLM_ProductDetailFragment extends Fragment {
    TextView txt_desc, txt_dishname, txt_price_product, text_static, tx_add;
    ImageView img_profile, img_heart;
    RecyclerViewAdapter adapter;
    RecyclerView rv_add;
    RelativeLayout txt_addcart;
    String Qty="0";
    /**
     * Custom options of the parsed product. RecyclerViewAdapter receives this same list, so an
     * adapter position is also an index here, which the switch listener and both dialogs rely on.
     */
    ArrayList<WLM_CustomOption> customlist;
    /**
     * Instruction text attached to the cart line after a successful add; the instruction
     * bookkeeping in AddToCartWebcall runs only when it is non-empty.
     */
    String temp;
    SharedPreferences sharedPreferences;
    /**
     * drop_downAllID holds the value id picked in the last single-choice dialog, allIds the last
     * comma-joined id list written by any path, and price the comma-joined prices from the last
     * multi-choice pass.
     */
    String drop_downAllID="0",allIds,itemTitle,price,radioValue="0",productJson = "";
    /**
     * Null until ProductListWebcall parses the argument; the heart listener checks for it before
     * use.
     */
    WLM_ProductDetail model;
    LinearLayout ll_like, ll_price_info;
   CustomAdapter customadpter;
   CustomAdapterOptions customadpterOptions;
    private Context mContext;
    WLM_BadgeView badge;
    View target;
    /**
     * Created anew by each web call and hidden from that call's callback, so it points at the
     * spinner of the latest call.
     */
    WLM_CircleProgressBar mProgressBarHandler;

    String OptionID="",drop_downID="",radioID="";
    String is_required_checkbox="",is_required="",is_required_dummytext="",is_required_dummytext1="";
    String title_drop_down="",title_check="";

    /**
     * Shared by all three dialogs. Their done and cancel listeners read this field when clicked,
     * so each dismisses whichever dialog was assigned last.
     */
    Dialog dialog;

    /**
     * Central selection state: option id to comma-joined value ids, such as "11,14". A key is
     * present only while that option has at least one value chosen, and validiateCustomOptions,
     * the row labels, the quantity price and the cart request all read it.
     */
    Map<String,String> selectedOptions = new HashMap<String,String>();
    /**
     * Snapshot of selectedOptions taken when the multi-choice dialog opens; its cancel button
     * restores the map from it.
     */
    Map<String,String> selectedOptionsCopy= new HashMap<String,String>();
    ArrayList<Integer> selectedQtyOptions = new ArrayList<>();
    /**
     * Float field zeroed in several places; the surcharge sums use their own local double of the
     * same name, which shadows it.
     */
    float rsvalue = 0.0F;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent; the fragment host attaches the returned view.
        View rootView = inflater.inflate(R.layout.wlm_productdetail_fragment, null);
        mContext = getActivity();

        // The "product" argument must be a JSON object string; ProductListWebcall parses it at the
        // end of this method.
        productJson = getArguments().getString("product");

        rv_add=(RecyclerView)rootView.findViewById(R.id.rv_add);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_add.setLayoutManager(layoutManager);
        rv_add.setItemAnimator(new DefaultItemAnimator());
        txt_addcart=(RelativeLayout) rootView.findViewById(R.id.txt_addcart);
        tx_add = rootView.findViewById(R.id.tx_add);
        txt_desc=(TextView) rootView.findViewById(R.id.txt_desc);
        text_static = (TextView) rootView.findViewById(R.id.text_static);
        txt_dishname=(TextView) rootView.findViewById(R.id.txt_dishname);
        img_profile=(ImageView)rootView.findViewById(R.id.img_profile);
        img_heart=(ImageView)rootView.findViewById(R.id.img_heart);
        ll_like=(LinearLayout)rootView.findViewById(R.id.ll_info);
        txt_price_product=(TextView)rootView.findViewById(R.id.txt_price_product);
        ll_price_info=rootView.findViewById(R.id.ll_price_info);
        /*typefaces*/
        WLM_AppConstants.setfont.setTextViewBold(getActivity(),txt_price_product);
        WLM_AppConstants.setfont.setTextLight(getActivity(),txt_desc);
        WLM_AppConstants.setfont.setTextLight(getActivity(),text_static);
        WLM_AppConstants.setfont.setTextViewBold(getActivity(),txt_dishname);
        WLM_AppConstants.setfont.setTextViewBold(getActivity(),tx_add);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.my_profile_toolbar);
        ImageView img_right = (ImageView) toolbar.findViewById(R.id.iv_back);
        target = rootView.findViewById(R.id.label);
         // The badge sits on the label view and shows the cart count; onResume and a successful
         // add refresh it.
         badge = new WLM_BadgeView(getActivity(), target);

        ImageView iv = toolbar.findViewById(R.id.iv_addcart);
        iv.setOnClickListener(v -> {
            // The cart list opens only when the stored count is non-zero and the maintenance flag
            // is not "1"; otherwise a toast says why.
            if(WLM_AppConstants.prefrences.getIntPref("count")!=0) {
                if(WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")){
                    WLM_AppConstants.showToast(getActivity(),getString(R.string.maintainence_mode));
                }else {
                    Intent intent = new Intent(getActivity(), WLM_CartListActivity.class);
                    startActivity(intent);
                }
            }else{
                getActivity().runOnUiThread(() -> WLM_AppConstants.showToast(getActivity(),getString(R.string.no_item_in_cart)));
            }
        });

        // The back icon finishes the whole host activity, not just this fragment.
        img_right.setOnClickListener(v -> getActivity().finish());




        // Adding passes three gates in order: maintenance flag, non-working day, then required
        // options. Only when all pass does the quantity dialog open.
        txt_addcart.setOnClickListener(v -> {
            boolean canOrder = true;
            if(WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")){
                canOrder = false;
                WLM_AppConstants.showToast(getActivity(),getString(R.string.maintainence_mode));
            }

            Calendar calander = Calendar.getInstance();
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). The zero-based day is just
            // that number minus one, so on a Sunday it is "0".
            String day_zero_based = ""+(calander.get(Calendar.DAY_OF_WEEK)-1);
            String day_today = ""+calander.get(Calendar.DAY_OF_WEEK);

            // With non_working_days "0,6", a Sunday gives zero-based "0", a Friday gives one-based
            // "6" and a Saturday gives zero-based "6", so all three are blocked. An empty
            // preference splits to one empty string that matches neither day.
            String[] nonworkingDays = WLM_AppConstants.prefrences.getStringPref("non_working_days").split("\\,");
            boolean isWorkingDayZeroBased = true;
            boolean isWorkingDayToday = true;

            for (String nonDay: nonworkingDays)
            {
                if (nonDay.equalsIgnoreCase(day_zero_based)){
                    isWorkingDayZeroBased = false;
                }

                if (nonDay.equalsIgnoreCase(day_today)){
                    isWorkingDayToday = false;
                }
            }

            // The flags start true and are set to false when a day is found in the list. Ordering
            // is blocked when today's number appears in non_working_days in either numbering.
            if (!isWorkingDayZeroBased || !isWorkingDayToday){
                canOrder = false;
                WLM_AppConstants.showToast(getActivity(),getString(R.string.err_store_close));
            }

            // The && short-circuits, so a closed store skips validation and its toast;
            // validiateCustomOptions reports only the first missing required option.
            if (canOrder && validiateCustomOptions()) {
                ShowDialgForQuantity();
            }

        });




        // Favourite state is read from the "fav_" preference rather than model.is_favourite: an
        // empty stored id adds the product, any other value deletes the stored wishlist entry.
        ll_like.setOnClickListener(v -> {
            if(model!=null)
            {
                if(WLM_Preferences.getFavString(mContext,"fav_"+model.entityId).length()==0)
                {
                    FavProductWebcall(model.entityId, model.sku,model.is_favourite);
                }else {
                    DeleteWishlist(model.entityId);
                }
            }
        });
        // After the listeners, so that an out-of-stock product can take the add listener away.
        ProductListWebcall();
        return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the count when the user comes back, for example after changing the cart in the
        // cart list.
        Constants.setBadgeValue(badge);
    }

    /*Parse the selected product and show its details*/

    public void ProductListWebcall() {
        // The connection check gates even this local parse; offline, the screen stays unfilled and
        // only a toast is shown.
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            try {
                Gson gson = new Gson();
                // Only a top-level JSON object is parsed; any other value leaves the screen
                // unfilled, and parse errors are printed and swallowed by the catch below.
                if(new JSONTokener(productJson).nextValue() instanceof JSONObject){
                    Log.e("test",productJson);
                    model = gson.fromJson(productJson, WLM_ProductDetail.class);
                    getActivity().runOnUiThread(() -> {
                        txt_dishname.setText(model.name);
                        txt_desc.setText(model.description);

                        img_heart.setImageResource(R.drawable.heart);
                        // The heart starts unselected and turns selected when a wishlist id is
                        // stored for this product.
                        if(WLM_Preferences.getFavString(mContext,"fav_"+model.entityId).length()!=0) {
                            img_heart.setImageResource(R.drawable.heart_selected);
                        }

                        DecimalFormat df2 = new DecimalFormat("0.00");
                        // The price string is parsed and shown with two decimals, so "4.5" appears
                        // as 4.50.
                        Double price = Double.valueOf(model.price);
                        txt_price_product.setText("\u00a3"+df2.format(price));

                        final ArrayList<WLM_MediaGalleryImage> images = model.mediaGalleryImages;

                        // With hide_product_images "1" the image is removed and the price strip
                        // gets a grey background instead of a transparent one.
                        if (WLM_AppConstants.prefrences.getStringPref("hide_product_images").equalsIgnoreCase("1")){
                            img_profile.setVisibility(View.GONE);
                            ll_price_info.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greyBackground));
                        } else {
                            ll_price_info.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                            img_profile.setVisibility(View.VISIBLE);

                            if (images != null && images.size()>0){
                                // Only the first gallery image is used; onlyScaleDown keeps images
                                // smaller than 1024 pixels at their own size.
                                Picasso.get().load(images.get(0).imageUrl)
                                        .resize(1024, 1024)
                                        .onlyScaleDown()
                                        .placeholder(R.drawable.placeholder)
                                        .error(R.drawable.placeholder)
                                        .into(img_profile);
                            }
                        }

                        // Defaults are marked before the adapter is created, so the first binding
                        // already shows them in the row labels and finds them in selectedOptions.
                        customlist= model.customOptions;

                        setDefaultCustomOptions();

                        // With no custom options rv_add gets no adapter and shows no rows.
                        if(customlist!=null && customlist.size()>0) {
                            adapter = new RecyclerViewAdapter(getActivity(), customlist);
                            rv_add.setAdapter(adapter);
                        }

                        // An is_in_stock value of "0" changes the button label and stops adding. A
                        // null value is treated as in stock.
                        if (model.is_in_stock != null && model.is_in_stock.equalsIgnoreCase("0")){
                            tx_add.setText("Out Of Stock");
                            txt_addcart.setOnClickListener(null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WLM_AppConstants.showToast(getActivity(), getResources().getString(R.string.check_internet_connection));
        }
    }

 /*Single Optional List and Multi Optional List*/


    public void ShowDialgForFilter(final Activity mActivity, final ArrayList<WLM_Option> filterlist, final String title, final TextView txt_product_name1, final TextView Vtxt_pointtext, final TextView txt_type, final int pos)
    {
        // Multi-choice dialog for checkbox and multiple options. Row taps inside it update
        // selectedOptions and the row's labels at once through setCustomOptionsSelected; done
        // recomputes the same result, and cancel rolls back to the snapshot taken on open.
        dialog= new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_filter);
        // Being cancelable, back or an outside tap closes it without running the cancel listener,
        // so changes made inside stay.
        dialog.setCancelable(true);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        TextView textstatic = (TextView) dialog.findViewById(R.id.textstatic);
        final ListView selectlistview = (ListView) dialog.findViewById(R.id.filterlistview);
        textstatic.setText("Select "+title );

        final WLM_CustomOption customOption = customlist.get(pos);
        // Both limits are parsed from strings; a non-numeric value throws NumberFormatException
        // before the dialog shows.
        final int max_allowed = Integer.parseInt(customOption.max_allowed);
        final int max_selection = Integer.parseInt(customOption.max_selection);

        if (filterlist != null && filterlist.size() > 0) {

            CustomAdapter apadter = new CustomAdapter(mActivity, filterlist, max_allowed, max_selection, customOption.optionId, txt_type, pos, Vtxt_pointtext);
            // Kept in a field because setCustomOptionsSelected and the done listener read the
            // values through customadpter.getAllData().
            WLM_ProductDetailFragment.this.customadpter = apadter;
            selectlistview.setAdapter(apadter);
        }


        // setCheckBox flips the flag without the max_selection check that the row and checkbox
        // listeners in getView apply.
        selectlistview.setOnItemClickListener((parent, view, position, id) -> customadpter.setCheckBox(position));

        done.setOnClickListener(v -> {
            if (filterlist.size()>0) {


                ArrayList<String> titles = new ArrayList<>();
                ArrayList<Double> price = new ArrayList<>();
                ArrayList<String> itemtypeId = new ArrayList<String>();

                if(itemtypeId.size()>0)
                {
                    itemtypeId.clear();
                }

                // The adapter's data is the same list as filterlist, so these are the flags the
                // rows toggled.
                for (WLM_Option data : customadpter.getAllData()) {

                    if(data.selected) {
                        itemtypeId.add(data.optionTypeId);
                        double newPrice = Double.valueOf(data.price);
                        price.add(newPrice);
                        titles.add(data.title);
                        Log.e("selected00",data.price);

                        }
                }


                // Ids keep list order, for example "11,14"; this string becomes the option's value
                // in selectedOptions.
                allIds=TextUtils.join(",",itemtypeId);
                this.price=TextUtils.join(",",price);

                itemTitle = TextUtils.join(",", titles);
                txt_type.setText(itemTitle);
                is_required_dummytext1=itemTitle;

                if(itemtypeId.size()<=0){
                    txt_type.setText("Select");

                }
                // Ascending sort puts the cheapest first, so the loop below sums all but the
                // max_allowed cheapest. With max_allowed 1 and prices 2.00, 0.50 and 1.00, the
                // sorted list 0.50, 1.00, 2.00 gives 3.00.
                Collections.sort(price);
                double rsvalue = 0;

                // the first max_allowed (cheapest) options are free
                if (price.size() > 0) {

                    for (int index = max_allowed; index < price.size(); index++) {
                        rsvalue = rsvalue + price.get(index);
                    }
                }


                DecimalFormat df2 = new DecimalFormat("0.00");
                // Only a positive surcharge is shown; when all selections are free the price label
                // is blank.
                if (rsvalue >0) {
                    Vtxt_pointtext.setText("\u00a3"+df2.format(rsvalue));
                    this.rsvalue=0;
                } else {
                    Vtxt_pointtext.setText("");
                }
                // An empty selection removes the key, so a required option counts as unchosen
                // again.
                if (itemtypeId.size() > 0) {
                    selectedOptions.put(customOption.optionId,allIds);
                } else {
                    selectedOptions.remove(customOption.optionId);
                }
            }

            dialog.dismiss();



        });

        cancle.setOnClickListener(v -> {
            rsvalue = 0;
            DecimalFormat df2 = new DecimalFormat("0.00");
            Double price=Double.valueOf(rsvalue);

            dialog.dismiss();
            // Restores the map and the values' selected flags from the snapshot and rebinds the
            // option rows so their summary text follows the restored selection.
            selectedOptions = new HashMap<>(selectedOptionsCopy);
            String kept = selectedOptions.get(customOption.optionId);
            for (WLM_Option option : filterlist) {
                option.selected = kept != null && Arrays.asList(kept.split(",")).contains(option.optionTypeId);
            }
            adapter.notifyDataSetChanged();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        // Taken after show and before any tap, so it holds the map as it was on open; row taps
        // write selectedOptions immediately, which is why cancel needs this copy.
        selectedOptionsCopy = new HashMap<>(selectedOptions);

    }

    /*function is use for comparison with max and specific options*/

    public boolean shouldCustomOptionSelected(Map<String,String> selectedOptions,int customOptionPos){
        // Answers whether another value may still be toggled for the option at customOptionPos. A
        // max_selection of zero or less means no limit; otherwise the answer is false once the
        // stored ids reach it, so with max_selection 2 and "11,14" stored it returns false.
        WLM_CustomOption customOption = customlist.get(customOptionPos);
        int max_selection = Integer.parseInt(customOption.max_selection);

        if (max_selection<=0){
            return true;
        }

        String selected =  selectedOptions.get(customOption.optionId);
        if (selected!=null){
            String[] array = selected.split(",");
            if (array.length>=max_selection){
                return false;
            }
        }

        return true;
    }

    /*function is use for onclickEvent  with max and specific options*/

    public void setCustomOptionsSelected(final ArrayList<WLM_Option> filterlist, final TextView txt_type, final int pos, final TextView Vtxt_pointtext) {

        // Same pass as the multi-choice done listener, run on each row tap so the summary text,
        // surcharge and selectedOptions follow the dialog live. It reads values from the
        // customadpter field, the adapter of the dialog opened last.
        final WLM_CustomOption customOption = customlist.get(pos);
        final int max_allowed = Integer.parseInt(customOption.max_allowed);

        if (filterlist.size() > 0) {

            ArrayList<String> titles = new ArrayList<>();
            ArrayList<Double> price = new ArrayList<>();
            ArrayList<String> itemtypeId = new ArrayList<String>();

            if (itemtypeId.size() > 0) {
                itemtypeId.clear();
            }

            for (WLM_Option data : customadpter.getAllData()) {

                if (data.selected) {
                    itemtypeId.add(data.optionTypeId);
                    double newPrice = Double.valueOf(data.price);
                    price.add(newPrice);
                    titles.add(data.title);
                    Log.e("selected00",data.price);

                }
            }


            allIds = TextUtils.join(",", itemtypeId);
            this.price = TextUtils.join(",", price);

            itemTitle = TextUtils.join(",", titles);
            txt_type.setText(itemTitle);
            is_required_dummytext1 = itemTitle;

            if (itemtypeId.size() <= 0) {
                txt_type.setText("Select");

            }
            // Cheapest first, as in the done listener: only values past the first max_allowed add
            // to the surcharge.
            Collections.sort(price);
            double rsvalue = 0;

            if (price.size() > 0) {

                for (int index = max_allowed; index < price.size(); index++) {
                    rsvalue = rsvalue + price.get(index);
                }
            }


            DecimalFormat df2 = new DecimalFormat("0.00");
            if (rsvalue > 0) {
                Vtxt_pointtext.setText("\u00a3" + df2.format(rsvalue));
                Log.e("selected",allIds);
                this.rsvalue = 0;

            } else {
                Vtxt_pointtext.setText("");
            }
            if (itemtypeId.size() > 0) {
                selectedOptions.put(customOption.optionId, allIds);
            } else {
                selectedOptions.remove(customOption.optionId);
            }
        }

    }

    /*function is use for selecting the default custom options*/

    public void setDefaultCustomOptions(){

        // Marks values whose default_flag is 1 as selected for drop_down, multiple and checkbox
        // options and records their ids in selectedOptions. Radio values and any other type stay
        // unselected, though default_flag is parsed for every value, so a non-numeric flag throws.
        for (int i = 0; i < customlist.size(); i++) {
            WLM_CustomOption customOption = customlist.get(i);
            String type = customOption.type;
            ArrayList<WLM_Option> options = customOption.options;
            ArrayList<String> selectedIds = new ArrayList<>();
            ArrayList<String> selectedPrices = new ArrayList<>();
            ArrayList<String> selectedTitles = new ArrayList<>();


            for (int j = 0; j < options.size(); j++) {
                WLM_Option option = options.get(j);
                int defaultFlag = Integer.parseInt(option.default_flag);
                switch (type) {

                    case "radio" :

                        break;

                    case "drop_down" :
                    case "multiple" :
                    case "checkbox" :

                        if (defaultFlag==1) {
                            selectedIds.add(option.optionTypeId);
                            selectedPrices.add(option.price);
                            selectedTitles.add(option.title);
                            option.selected = true;

                        }

                        break;
                }
                options.set(j,option);
            }
            customOption.options=options;
            customlist.set(i,customOption);

            // Options with no default get no key, so a required one still blocks adding until
            // chosen; allIds ends as the ids of the last option that had defaults.
            if (selectedIds.size() > 0) {
                allIds = TextUtils.join(",", selectedIds);
                this.selectedOptions.put(customOption.optionId,allIds);
            }

        }
    }

    /*function is use for validate Custom Options*/

    public boolean validiateCustomOptions(){
        // Checks options in list order and stops at the first with is_require "1" and no key in
        // selectedOptions, naming it in a toast; options not marked required are never checked.
        for (int i = 0; i < customlist.size(); i++) {
            WLM_CustomOption customOption = customlist.get(i);
            if (customOption.is_require.equalsIgnoreCase("1")){
                if (!selectedOptions.containsKey(customOption.optionId)) {
                    WLM_AppConstants.showToast(getActivity(),"Please choose option: " + customOption.title);
                    return false;
                }
            }
        }

        return true;
    }

    /*Custom adapter for checkbox and multiple options */

    private class CustomAdapter extends BaseAdapter {

        final LayoutInflater inflater;
        final ArrayList<WLM_Option > data;
        final Context context;
        final boolean[] checkBoxState;
        /**
         * Holds whichever holder getView handled last. The row click listener reads this field
         * when clicked, not the holder of its own row; what every row shows comes from its
         * selected flag, rebound by notifyDataSetChanged.
         */
        ViewHolder viewHolder;
        /**
         * max_allowed values are free and max_selection caps how many may be chosen; both come
         * from the custom option.
         */
        final int max_allowed, max_selection;
        /**
         * optionId is the key into selectedOptions; txt_type, Vtxt_pointtext and pos point back to
         * the option row so taps can update its labels.
         */
        final String optionId;
        final TextView txt_type;
        final TextView Vtxt_pointtext;
        final int pos;

        /**
         * Returns the live list rather than a copy, so callers read and change the same selected
         * flags.
         */
        final public ArrayList<WLM_Option > getAllData(){
            return data;
        }


        public CustomAdapter(Context context, ArrayList<WLM_Option > data, int max_allowed, int max_selection, String optionId, final TextView txt_type, final int pos, final TextView Vtxt_pointtext) {
            this.context = context;
            checkBoxState = new boolean[data.size()];
            this.data = data;
            this.max_allowed = max_allowed;
            this.max_selection = max_selection;
            this.optionId = optionId;
            this.txt_type = txt_type;
            this.pos = pos;
            this.Vtxt_pointtext = Vtxt_pointtext;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

        /**
         * Used by the list's item click; flips the flag with no limit check and rebinds.
         */
        public void setCheckBox(int position) {
            WLM_Option option = data.get(position);
            option.selected = !option.selected;
            notifyDataSetChanged();

        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // Holder pattern: a new row view gets a holder stored as its tag, a recycled one
            // reuses it.
            if (view == null) {
                view = inflater.inflate(R.layout.row_car_filter, null);
                viewHolder = new ViewHolder();

                viewHolder.name = (TextView) view.findViewById(R.id.custom_tv);
                viewHolder.act_select_row=(RelativeLayout)view.findViewById(R.id.act_select_row);
                viewHolder.checkBox = (CheckBox) view.findViewById(com.airbnb.lottie.R.id.checkbox);


                view.setTag(viewHolder);
                view.setTag(R.id.custom_tv, viewHolder.name);
                view.setTag(R.id.act_select_row, viewHolder.act_select_row);
                view.setTag(com.airbnb.lottie.R.id.checkbox, viewHolder.checkBox);


            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.name.setTag(position);
            viewHolder.checkBox.setTag(position);
            viewHolder.name.setText(data.get(position).title);

            // The checkbox mirrors the value's selected flag, so recycled rows show their own
            // value's state.
            viewHolder.checkBox.setChecked(data.get(position).selected);
            if (data.get(position).price != null) {
                DecimalFormat df2 = new DecimalFormat("0.00");
                double price = Double.parseDouble(data.get(position).price);
                WLM_Option option = data.get(position);

                // Surcharges appear only once the option already holds at least max_allowed
                // values, since until then the next pick is free. Then an unselected value shows
                // its price, and a selected one only if its index in the stored id list is
                // max_allowed or more. With max_allowed 1 and "5,7" stored, values 9 and 7 show a
                // price and 5 does not; this index follows stored id order, while totals sort by
                // price.
                if (selectedOptions.containsKey(optionId)) {
                    String selected =  selectedOptions.get(optionId);
                    List<String> list = new ArrayList<String>(Arrays.asList(TextUtils.split(selected, ",")));

                    if (list.size()>=max_allowed){

                        // price is shown for options beyond the free ones
                        boolean shouldAddPrice = false;

                        if (!list.contains(option.optionTypeId))
                        {
                            shouldAddPrice=true;
                        } else if (list.contains(option.optionTypeId) && list.indexOf(option.optionTypeId)>= max_allowed && list.size()>=max_allowed)
                        {
                            shouldAddPrice=true;
                        }

                        if (shouldAddPrice && price > 0) {

                            viewHolder.name.setText(data.get(position).title + " (+\u00a3 " + df2.format(price) + ") ");
                        }
                    }

                }
            }

            View.OnClickListener rowClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked before the toggle, so at the limit even a tap on a
                    // chosen value takes the else branch, which still deselects it.
                    boolean shouldSelect = shouldCustomOptionSelected(selectedOptions,pos);

                    if (shouldSelect){

                        if (data.get(position).selected) {
                            viewHolder.checkBox.setChecked(false);
                            data.get(position).selected = false;
                        } else {
                            viewHolder.checkBox.setChecked(true);
                            data.get(position).selected = true;
                        }
                        notifyDataSetChanged();
                        // Recomputes labels and selectedOptions right away, which is why the
                        // dialog's cancel needs the snapshot.
                        setCustomOptionsSelected(data, txt_type, pos, Vtxt_pointtext);

                    } else {
                        // At the limit a tap can only remove a value; unselected values stay
                        // unselected.
                        WLM_AppConstants.showToast(context,"You can select max "+max_selection+" options");
                        if (data.get(position).selected) {
                            viewHolder.checkBox.setChecked(false);
                            data.get(position).selected = false;
                        }
                        notifyDataSetChanged();
                        setCustomOptionsSelected(data, txt_type, pos, Vtxt_pointtext);
                    }




                }
            };
            viewHolder.act_select_row.setOnClickListener(rowClickListener);
            viewHolder.checkBox.setOnClickListener(rowClickListener);

            return view;

        }

        private class ViewHolder {
            TextView name;
            RelativeLayout act_select_row;
            CheckBox checkBox;

        }
    }

/*select base above child with radio button list*/

    public void ShowDialgForBaseOptions(final Activity mActivity, final ArrayList<WLM_Option> filterlist, final TextView txt_type, final String title, final TextView txt_product_name1, final TextView Vtxt_pointtext,final int pos) {
        // Single-choice dialog for drop_down options. The adapter preselects the value whose title
        // equals the row's current summary text; done stores the chosen id and shows its price,
        // and cancel only dismisses.
        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_filter);
        dialog.setCancelable(true);
        TextView done = (TextView) dialog.findViewById(R.id.done);
        TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
        TextView textstatic = (TextView) dialog.findViewById(R.id.textstatic);
        LinearLayout layout = dialog.findViewById(R.id.ll_main);

        final ListView selectlistview = (ListView) dialog.findViewById(R.id.filterlistview);
        textstatic.setText("Select "+title );
        // The price label is cleared on open, so after a cancel it stays blank until the row is
        // bound again.
        Vtxt_pointtext.setText("");

        if (filterlist != null && filterlist.size() > 0) {

            // Passes the current summary, such as "Select" or a value title, so the matching value
            // starts checked.
            customadpterOptions = new CustomAdapterOptions(mActivity, filterlist, txt_type.getText().toString());
            selectlistview.setAdapter(customadpterOptions);
        }

        done.setOnClickListener(v -> {

            if (filterlist.size()>0) {

                WLM_CustomOption customOption = customlist.get(pos);
                double price = 0;
                drop_downAllID = "";

                // If several values are flagged the last one wins; with none, drop_downAllID stays
                // empty and the key is removed below.
                for (WLM_Option option : customadpterOptions.getAllData()) {
                    if (option.selected) {
                        drop_downAllID = option.optionTypeId;
                        itemTitle=option.title;
                        price = Double.parseDouble(option.price);
                    }

                    // The summary shows the first selected title, or "Select" when nothing is
                    // chosen.
                    if (customadpterOptions.getSelectedAllData().equalsIgnoreCase("")) {
                        txt_type.setText("Select");
                        is_required_dummytext=txt_type.getText().toString().trim();
                    } else {
                        txt_type.setText(customadpterOptions.getSelectedAllData());
                        is_required_dummytext=txt_type.getText().toString().trim();
                    }
                }


                if (drop_downAllID.length() > 0) {
                    selectedOptions.put(customOption.optionId,drop_downAllID);
                } else {
                    selectedOptions.remove(customOption.optionId);
                }
                DecimalFormat df2 = new DecimalFormat("0.00");
                // No free allowance is applied to this label: any positive price of the chosen
                // value is shown.
                if (price>0) {
                    Vtxt_pointtext.setText("\u00a3"+df2.format(price));
                } else {
                    Vtxt_pointtext.setText("");
                }

            }

            dialog.dismiss();



        });

        // Leaves selectedOptions and the summary as they were; only the float field is zeroed.
        cancle.setOnClickListener(v -> {
            rsvalue = 0;
            DecimalFormat df2 = new DecimalFormat("0.00");
            Double price=Double.valueOf(rsvalue);
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

    }

/*Single choice adapter for drop down options */


    private class CustomAdapterOptions extends BaseAdapter {

        final LayoutInflater inflater;
        final ArrayList<WLM_Option > data;
        final Context context;

        ViewHolder viewHolder;
        /**
         * Title to preselect on binding; cleared once matched or once a row is tapped, so it
         * cannot override a later choice.
         */
        String type;
        /**
         * Index of the chosen row, -1 for none; getView writes each bound value's selected flag
         * from it.
         */
        int selected_position=-1;

        public CustomAdapterOptions(Context context, ArrayList<WLM_Option > data,String type) {
            this.context = context;
            this.data = data;
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.type=type;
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

        final public ArrayList<WLM_Option> getAllData() {
            return data;
        }

        /**
         * Title of the first selected value, or an empty string when none is selected.
         */
        public String getSelectedAllData() {
            for (WLM_Option option : data) {
                if (option.selected) {
                    return option.title;
                }
            }

            return "";
        }


        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            if (view == null) {
                view = inflater.inflate(R.layout.row_car_filter, null);
                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) view.findViewById(R.id.custom_tv);
                viewHolder.act_select_row=(RelativeLayout)view.findViewById(R.id.act_select_row);
                viewHolder.checkBox = (CheckBox) view.findViewById(com.airbnb.lottie.R.id.checkbox);

                view.setTag(viewHolder);
                view.setTag(R.id.custom_tv, viewHolder.name);
                view.setTag(R.id.act_select_row, viewHolder.act_select_row);
                view.setTag(com.airbnb.lottie.R.id.checkbox, viewHolder.checkBox);
            } else {

                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.name.setTag(position);
            viewHolder.checkBox.setTag(position);
            viewHolder.name.setText(data.get(position).title);
            if (data.get(position).price != null) {
                DecimalFormat df2 = new DecimalFormat("0.00");
                double price = Double.parseDouble(data.get(position).price);

                if (price>0) {
                    viewHolder.name.setText(data.get(position).title + " (+\u00a3 " + df2.format(price) + ") ");
                } else {
                    viewHolder.name.setText(data.get(position).title);
                }
            } else {
                viewHolder.name.setText(data.get(position).title);
            }
            // Binding is not read-only: it sets the value's selected flag to match
            // selected_position, so the data follows the checked row.
            if (position == selected_position) {
                viewHolder.checkBox.setChecked(true);
                data.get(position).selected = true;

            } else {

                viewHolder.checkBox.setChecked(false);
                data.get(position).selected = false;


            }

            // The first binding whose title matches the passed summary becomes the selection, and
            // type is then cleared so this happens once. A summary of "Select" matches no value
            // unless one carries that title.
            if (data.get(position).title.equalsIgnoreCase(type)) {
                viewHolder.checkBox.setChecked(true);
                data.get(position).selected = true;

                this.type="";
                this.selected_position=position;

            }

            // The decisive step is moving selected_position and rebinding, after which getView
            // rewrites the flags. Tapping the row already chosen changes nothing, so a choice
            // cannot be cleared by tapping it again.
            viewHolder.act_select_row.setOnClickListener(v -> {

                for (WLM_Option option : getAllData()) {
                    if (option.selected) {
                        viewHolder.checkBox.setChecked(false);
                        data.get(position).selected = false;
                    }
                }

                type="";
                if(selected_position!= position)
                {
                    selected_position = position;
                    notifyDataSetChanged();
                }
            });
            // The checkbox repeats the row's handling, so tapping either selects the same way.
            viewHolder.checkBox.setOnClickListener(v -> {

                for (WLM_Option option : getAllData()) {
                    if (option.selected) {
                        viewHolder.checkBox.setChecked(false);
                        data.get(position).selected = false;
                    }
                }

                type="";
                if(selected_position!= position)
                {
                    selected_position = position;
                    notifyDataSetChanged();
                }
            });
            return view;

        }

        private class ViewHolder {
            TextView name;
            RelativeLayout act_select_row;
            CheckBox checkBox;
        }
    }

    /*Quantity dialog before adding the product to cart*/

    public void ShowDialgForQuantity()
    {
        // Builds the quantity dialog around a unit total of the product price plus option
        // surcharges, and hands that total to the step buttons.
        DecimalFormat df = new DecimalFormat("0.00");
        dialog= new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.act_quantity);
        dialog.setCancelable(true);
        TextView done = (TextView) dialog.findViewById(R.id.done);


        TextView cancel=dialog.findViewById(R.id.cancel);
        TextView textTitle=(TextView) dialog.findViewById(R.id.textTitle);
        TextView textSub=(TextView) dialog.findViewById(R.id.textSub);
        TextView stepIncrement=(TextView) dialog.findViewById(R.id.stepIncrement);
        TextView stepDecrement=(TextView) dialog.findViewById(R.id.stepDecrement);
        TextView tx_qty=(TextView) dialog.findViewById(R.id.txt_qty);

        textTitle.setText(model.name);
        textSub.setText(model.description);

        tx_qty.setText("x " +1);

        // Local sum; the float field of the same name is not touched.
        double rsvalue=0;

        for (int i = 0; i < customlist.size(); i++) {
            WLM_CustomOption customOption = customlist.get(i);
            int max_allowed = Integer.parseInt(customOption.max_allowed);

            // Prices are found by matching each stored id against the option's values, and an id
            // with no match adds nothing. A single drop_down or radio value adds its price only
            // when that option's max_allowed is 0.
            if (selectedOptions.containsKey(customOption.optionId)) {
                String str =  selectedOptions.get(customOption.optionId);
                String[] array = str.split(",");


                // Only an option whose selection count is above max_allowed adds to the price
                // here, and then only the values past the max_allowed cheapest, as on the option
                // row. With max_allowed 2 and three values at 0.50, 1.00 and 1.50, this adds 1.50.
                if(array.length>max_allowed)
                {
                    ArrayList<Double> prices = new ArrayList<>();
                    for (String opId: array){
                        ArrayList<WLM_Option> options = customOption.options;
                        for (int j = 0; j < options.size(); j++) {
                            WLM_Option option = options.get(j);
                            if (option.optionTypeId.equalsIgnoreCase(opId)){
                                prices.add(Double.parseDouble(option.price));
                            }
                        }
                    }
                    Collections.sort(prices);
                    for (int index = max_allowed; index < prices.size(); index++) {
                        rsvalue = rsvalue + prices.get(index);
                    }
                }
            }

        }

        // Unit price for one item: base price plus surcharges. With a base of 5.00 and a surcharge
        // of 1.50, the button first reads Add with 6.50.
        double total_price=rsvalue+Double.parseDouble(model.price);

        // qty restarts at 1 every time the dialog opens, matching the "x 1" label, and is the
        // quantity the cart request sends.
        qty = 1;
        done.setText("Add(\u00a3"+df.format(qty*total_price)+")");

        // The listener gets this fragment, the quantity label, the done button, the format and the
        // unit total; onQuantityDialogClick takes the same values.
        QuantityClickListener quantityClick = new QuantityClickListener(this, tx_qty, done, df, total_price);
        stepIncrement.setOnClickListener(quantityClick);
        stepDecrement.setOnClickListener(quantityClick);

        // addProductToCart checks the store gates again at confirm time; the dialog closes whether
        // or not the request is sent.
        done.setOnClickListener(v -> {
            addProductToCart();
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> {

            dialog.dismiss();




        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    /**
     * Quantity chosen in the dialog, sent as a string by AddToCartWebcall.
     */
    int qty = 0;

    /** The quantity dialog's + and - steps: qty changes (never below 1) and both texts follow. */
    public void onQuantityDialogClick(TextView quantityView, TextView totalView, DecimalFormat format, double amount, View clicked) {
        // Any view other than stepIncrement counts as a decrement. With amount 4.50 and qty 1,
        // three increments give qty 4 and a button text of Add with 18.00.
        if (clicked.getId() == R.id.stepIncrement) {
            qty = qty + 1;
        } else if (qty > 1) {
            qty = qty - 1;
        }
        quantityView.setText("x " + qty);
        totalView.setText("Add(\u00a3" + format.format(qty * amount) + ")");
    }

    private boolean isOptions=false;

    void addProductToCart(){
        // Repeats the maintenance and non-working-day checks from the add button, so a change
        // while the quantity dialog is open still blocks the request; option validation is not
        // repeated here.
        boolean canOrder = true;
        if(WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")){
            canOrder = false;
            WLM_AppConstants.showToast(getActivity(),getString(R.string.maintainence_mode));
        }

        Calendar calander = Calendar.getInstance();
        String day_zero_based = ""+(calander.get(Calendar.DAY_OF_WEEK)-1);
        String day_today = ""+calander.get(Calendar.DAY_OF_WEEK);
        String[] nonworkingDays = WLM_AppConstants.prefrences.getStringPref("non_working_days").split(",");
        boolean isWorkingDayZeroBased = true;
        boolean isWorkingDayToday = true;

        for (String nonDay: nonworkingDays)
        {
            if (nonDay.equalsIgnoreCase(day_zero_based)){
                isWorkingDayZeroBased = false;
            }

            if (nonDay.equalsIgnoreCase(day_today)){
                isWorkingDayToday = false;
            }
        }

        if (!isWorkingDayZeroBased || !isWorkingDayToday){
            canOrder = false;
            WLM_AppConstants.showToast(getActivity(),getString(R.string.err_store_close));
        }

        if(canOrder) {
            AddToCartWebcall();
        }
    }
    public void AddToCartWebcall() {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            try {
                // The spinner shows before the request and is hidden from the callback.
                mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
                mProgressBarHandler.show();
                JSONArray customOptionsArray = new JSONArray();

                // Each key becomes an {option_id, option_value} object whose value is the
                // comma-joined ids, such as "11,14". HashMap order is unspecified, so the array
                // order can differ from the screen order.
                for (Map.Entry<String,String> entry : selectedOptions.entrySet()) {
                    String optionId = entry.getKey();
                    String value = entry.getValue();

                    JSONObject opt = new JSONObject();
                    opt.put("option_id",optionId);
                    opt.put("option_value",value);

                    customOptionsArray.put(opt);

                }



                // The quantity travels as a string such as "3".
                WLM_APIClient.addItemToCart(model.entityId,model.sku,""+qty, customOptionsArray,
                        mContext,
                        (data, error) -> {
                            // The user may have left the screen before the reply came.
                            if (getActivity() == null) {
                                mProgressBarHandler.hide();
                                return;
                            }

                            try {
                                if (error == null)
                                {
                                    // On success the cart reply sets the badge count from its
                                    // items and stores its entity id as quote_id.
                                    WLM_CreateCartResponse mCartResponse = new Gson().fromJson(data, WLM_CreateCartResponse.class);
                                    getActivity().runOnUiThread(() ->
                                    {
                                        WLM_AppConstants.showToast(getActivity(),"Item added to your basket");
                                        WLM_AppConstants.prefrences.setPref("count",
                                                Constants.getBadgeCountCreateCart(mCartResponse.items));
                                        Constants.setBadgeValue(badge);
                                    });

                                    // Written on the callback thread, outside the UI posts.
                                    WLM_AppConstants.prefrences.setPref("quote_id",mCartResponse.entity_id);

                                    getActivity().runOnUiThread(() -> {
                                        if (model != null) {
                                            // Instruction entries have the form
                                            // itemId_productId_text and are written only when temp
                                            // is non-empty, for each cart line whose product id
                                            // matches this product.
                                            for (WLM_CreateCartResponse.Items cartItem : mCartResponse.items){
                                                if (cartItem.product_id.equalsIgnoreCase(model.entityId)){
                                                    if (temp!=null && temp.length()>0){
                                                        ArrayList<String> instructionslist=new ArrayList<>();
                                                        instructionslist.add(cartItem.item_id+"_"+model.entityId+"_"+temp);

                                                        ArrayList<String> sharedPreferencesInstructions = WLM_AppConstants.prefrences.getInstructions();
                                                        if(sharedPreferencesInstructions!=null && sharedPreferencesInstructions.size()>0){
                                                            String newItem = cartItem.item_id+"_"+model.entityId+"_"+temp;
                                                            String newItemsIds = cartItem.item_id+"_"+model.entityId;
                                                            ArrayList<String> itemsFromSharedPreferences = new ArrayList<>();

                                                            // Existing entries are compared by their first two
                                                            // parts; entries that do not split into exactly
                                                            // three parts, for example text containing an
                                                            // underscore, are left out of the comparison.
                                                            for( String item : sharedPreferencesInstructions){
                                                                String[] itemInfo = item.split("_");
                                                                if(itemInfo!=null && itemInfo.length==3){
                                                                    String itemsId = itemInfo[0]+"_"+itemInfo[1];
                                                                    itemsFromSharedPreferences.add(itemsId);
                                                                }
                                                            }

                                                            // A line that already has an instruction keeps it;
                                                            // the new text does not replace it.
                                                            if (!itemsFromSharedPreferences.contains(newItemsIds)) {
                                                                sharedPreferencesInstructions.add(newItem);
                                                                WLM_AppConstants.prefrences.saveInstructions(sharedPreferencesInstructions);
                                                                Log.e("Update in list",""+ WLM_AppConstants.prefrences.getInstructions());
                                                            }

                                                        }else {
                                                            // No stored list yet, so a list holding just the new
                                                            // entry is saved.
                                                            WLM_AppConstants.prefrences.saveInstructions(instructionslist);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    // The error text from the client is shown as it came.
                                    getActivity().runOnUiThread(() -> {
                                        try {
                                            WLM_AppConstants.showToast(getActivity(),error);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Reached after either branch and after a caught exception, so the
                            // spinner is hidden in each of those cases.
                            getActivity().runOnUiThread(() -> mProgressBarHandler.hide());
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WLM_AppConstants.showToast(getActivity(), getResources().getString(R.string.check_internet_connection));
        }
    }

    public void FavProductWebcall(String itemId, String sku, final boolean is_favorite) {
        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            // Adds by sku; itemId only names the preference key that marks the product as a
            // favourite.
            mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
            mProgressBarHandler.show();
            WLM_APIClient.addToWishlist(sku,
                    mContext,
                    (data, error) -> {

                        try {
                            if (error == null) {
                                JSONObject responseObj = new JSONObject(data);
                                // A reply without "message" throws here and goes to the catch
                                // below.
                                String message = responseObj.getString("message");

                                if (responseObj.has("entity_id")){
                                    // Stores the passed flag and the wishlist id joined by an
                                    // underscore, such as "false_42".
                                    WLM_AppConstants.prefrences.setPref("wishlistid",is_favorite+"_"+responseObj.getString("entity_id"));
                                }
                                // Stores the wishlist entity id under "fav_" plus the product id;
                                // the heart listener and icon read this key and DeleteWishlist
                                // sends it back. getString throws when "entity_id" is missing,
                                // which lands in the catch.
                                WLM_AppConstants.prefrences.setFavPref("fav_"+itemId,responseObj.getString("entity_id"));

                                getActivity().runOnUiThread(() -> {
                                    mProgressBarHandler.hide();
                                    if(model!=null){
                                        model.is_favourite=true;
                                    }
                                    img_heart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.heart_selected));
                                });

                                getActivity().runOnUiThread(() -> {
                                    mProgressBarHandler.hide();
                                    WLM_AppConstants.showToast(getActivity(),message);
                                });

                            }
                            // Hides the spinner on both the success and the error path; an error
                            // from the client shows no toast.
                            getActivity().runOnUiThread(() -> mProgressBarHandler.hide());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // No wishlist entity id came back, so the product was not marked.
                            mProgressBarHandler.hide();
                            WLM_AppConstants.showToast(mContext, "Something went wrong");
                        }
                    });
        } else {
            WLM_AppConstants.showToast(getActivity(),getResources().getString(R.string.check_internet_connection));
        }
    }
    public void DeleteWishlist(final String id) {

        if (WLM_AppConstants.isInternetAvail(getActivity())) {
            mProgressBarHandler = new WLM_CircleProgressBar(getActivity());
            mProgressBarHandler.show();
            // Deleting needs the wishlist id stored by FavProductWebcall, read from the same
            // "fav_" key.
            String wishId=WLM_Preferences.getFavString(mContext,"fav_"+id);
            WLM_APIClient.deleteFromWishlist(wishId,
                    mContext,
                    (data, error) -> {
                        if (error == null) {
                            try {
                                // The favourite marker is removed before the reply is parsed, so
                                // the heart listener offers adding again even if parsing fails.
                                WLM_Preferences.removeFav(mContext,"fav_"+id);
                                JSONObject responseObj = new JSONObject(data);
                                mProgressBarHandler.hide();
                                String message = responseObj.getString("message");
                                try {

                                    // Icon, model flag and message update on the UI thread.
                                    getActivity().runOnUiThread(() -> {
                                        mProgressBarHandler.hide();
                                        img_heart.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.heart));
                                        model.is_favourite = false;
                                        WLM_AppConstants.showToast(getActivity(), message);
                                    });
                                } catch (Exception e) {
                                    mProgressBarHandler.hide();
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached on every path of the callback, errors included.
                        mProgressBarHandler.hide();
                    });
        } else {
            WLM_AppConstants.showToast(getActivity(),getResources().getString(R.string.check_internet_connection));
        }
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter <RecyclerViewAdapter.ListItemViewHolder>
    {
        /**
         * Same list object as customlist, so a position here is also an index there.
         */
        private final ArrayList<WLM_CustomOption> items;

        RecyclerViewAdapter(Context context, ArrayList<WLM_CustomOption> modelData)
        {
            items=modelData;
        }
        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.wlm_row_product_detail,parent,false);
            return new ListItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, final int position) {

           /* set values for key value*/
           if (items.get(position).options != null && items.get(position).options.size() >0){

               DecimalFormat df2 = new DecimalFormat("0.00");
               // The row price uses the option's first value. A radio row shows it only while its
               // option is in selectedOptions; other types show it here, though the binding below
               // resets the label from the selection.
               double price = Double.parseDouble(items.get(position).options.get(0).price);
               if(items.get(position).type.equals("radio")) {
                   holder.txt_product_name1.setText(items.get(position).title);
                   holder.txt_pointtext.setText("");
                   if (price>0) {
                       if(selectedOptions.containsKey(items.get(position).optionId)){
                           holder.txt_pointtext.setText("\u00a3 " + df2.format(price));
                       }
                   }
               } else if(price > 0 ) {
                   holder.txt_pointtext.setText("\u00a3 " + df2.format(price));
               }


               // The title is set again through Html.fromHtml, so markup in option titles renders.
               holder.txt_product_name1.setText(Html.fromHtml(items.get(position).title));
           }
           else
           {
               holder.txt_product_name1.setText(items.get(position).title);

           }

            if(items.get(position).options!=null && items.get(position).options.size() >0){
                    Log.e("Size",""+items.get(position).options.size());
                for (int i = 0; i <= items.get(position).options.size(); i++) {
                    ArrayList<WLM_Option> options = items.get(position).options;
                    if (items.get(position).type.equals("radio")) {
                        // A radio option is driven by its first value only: that id is what the
                        // switch stores.
                        radioValue = items.get(position).options.get(0).optionTypeId;
                        holder.tb_on_off.setVisibility(View.VISIBLE);
                        holder.txt_type.setVisibility(View.GONE);
                        holder.img_arraow.setVisibility(View.GONE);
                        holder.tb_on_off.setTag(position);
                        // A recycled row still holds the listener of its last bind.
                        holder.tb_on_off.setOnCheckedChangeListener(null);

                        // Switch state follows selectedOptions; clearing the listener above keeps
                        // this setChecked from firing the previous bind's listener.
                        if(selectedOptions.containsKey(items.get(position).optionId)){
                            holder.tb_on_off.setChecked(true);
                            isOptions = true;
                        }else {
                            holder.tb_on_off.setChecked(false);
                            isOptions = false;
                        }

                    } else {
                        holder.tb_on_off.setVisibility(View.GONE);
                        holder.txt_type.setVisibility(View.VISIBLE);
                        holder.img_arraow.setVisibility(View.VISIBLE);
                        // Labels start at "Select" and blank, then are rebuilt from
                        // selectedOptions.
                        holder.txt_type.setText("Select");
                        holder.txt_pointtext.setText("");
                        final int max_allowed = Integer.parseInt(items.get(position).max_allowed);

                        is_required_dummytext="Select";
                        is_required_dummytext1="Select";


                        if(items.get(position).type.equals("drop_down")) {
                            is_required = items.get(position).is_require;
                            title_drop_down=items.get(position).title;
                        }else {
                            is_required_checkbox=items.get(position).is_require;
                            title_check=items.get(position).title;
                        }

                        String optionId = items.get(position).optionId;

                        // Summary titles follow the option's own value order, while prices are
                        // sorted to take out the max_allowed cheapest. With max_allowed 2 and
                        // chosen prices 1.00, 0.00 and 0.50, only 1.00 is shown.
                        if (selectedOptions.containsKey(optionId)) {
                            String selected =  selectedOptions.get(optionId);
                            List<String> list = new ArrayList<String>(Arrays.asList(TextUtils.split(selected, ",")));

                            ArrayList<String> titles = new ArrayList<>();
                            ArrayList<Double> price = new ArrayList<>();
                            ArrayList<String> itemtypeId = new ArrayList<String>();

                            for (int j = 0; j < options.size(); j++) {
                                WLM_Option option = options.get(j);
                                if (list.contains(option.optionTypeId)){
                                    itemtypeId.add(option.optionTypeId);
                                    price.add(Double.parseDouble(option.price));
                                    titles.add(option.title);
                                }
                            }

                            Collections.sort(price);
                            itemTitle = TextUtils.join(",", titles);
                            holder.txt_type.setText(itemTitle);
                            is_required_dummytext1=itemTitle;

                            double rsvalue = 0;

                            if (price.size() > 0) {

                                for (int index = max_allowed; index < price.size(); index++) {
                                    rsvalue = rsvalue + price.get(index);
                                }
                            }
                            Log.e("rsvalue",""+rsvalue);

                            DecimalFormat df2 = new DecimalFormat("0.00");
                            if (rsvalue >0) {
                                holder.txt_pointtext.setText("\u00a3"+df2.format(rsvalue));
                                Log.e("selected",allIds);
                                WLM_ProductDetailFragment.this.rsvalue = 0;

                            } else {
                                holder.txt_pointtext.setText("");
                            }
                        }

                    }
                }
               }
/*click event for checkbox, multiple and dropdown options*/
            holder.ll_main.setOnClickListener(v -> {
                // Checkbox and multiple rows open the multi-choice dialog and drop_down rows the
                // single-choice one; radio rows react only through their switch.
                if (items.get(position).type.equals("checkbox")||items.get(position).type.equals("multiple")) {
                    OptionID=items.get(position).optionId;
                    ShowDialgForFilter(getActivity(), items.get(position).options, items.get(position).title, holder.txt_product_name1, holder.txt_pointtext, holder.txt_type, position);
                }
                else if(items.get(position).type.equals("drop_down")) {
                    drop_downID=items.get(position).optionId;
                    ShowDialgForBaseOptions(getActivity(), items.get(position).options, holder.txt_type, items.get(position).title, holder.txt_product_name1, holder.txt_pointtext,position);
                }
            });
/*click event after radio button select*/
            holder.tb_on_off.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The position comes from the tag set in the radio binding, updated on each bind
                // of the row.
                Integer pos = (Integer) buttonView.getTag();
                WLM_CustomOption customOption = customlist.get(pos);
                if (isChecked) {
                    isOptions = true;
                    radioID=items.get(pos).optionId;
                    WLM_Option option = customOption.options.get(0);
                    // Switching on stores the first value's id; switching off removes the key so a
                    // required radio blocks adding again.
                    selectedOptions.put(customOption.optionId,option.optionTypeId);
                } else {
                    isOptions = false;
                    radioID="";
                    selectedOptions.remove(customOption.optionId);
                }
                // Rebinds every row so the radio price label follows the switch.
                notifyDataSetChanged();

            });

        }

        @Override
        public int getItemCount() {

            return items.size();
        }

        public class ListItemViewHolder extends RecyclerView.ViewHolder
        {

            final ImageView img_arraow;
            final SwitchCompat tb_on_off;
            final TextView txt_pointtext,txt_type;
            final RelativeLayout rl;
            final TextView txt_product_name1;
            final LinearLayout ll_main;
            TextView txt_base,txt_noodles;
            public ListItemViewHolder(View v)
            {

                super(v);
                img_arraow=(ImageView)v.findViewById(R.id.img_arraow);
                tb_on_off=(SwitchCompat)v.findViewById(R.id.tb_on_off);
                txt_pointtext=(TextView)v.findViewById(R.id.txt_pointtext);
                txt_type=(TextView)v.findViewById(R.id.txt_type);
                rl=(RelativeLayout)v.findViewById(R.id.rl);
                txt_product_name1=(TextView)v.findViewById(R.id.txt_product_name1);
                ll_main=(LinearLayout)v.findViewById(R.id.ll_main);
                // Fonts are applied once per created holder, not on every bind.
                WLM_AppConstants.setfont.setTextViewBold(getActivity(),txt_product_name1);

                WLM_AppConstants.setfont.setTextLight(getActivity(),txt_pointtext);


            }
        }
    }}
