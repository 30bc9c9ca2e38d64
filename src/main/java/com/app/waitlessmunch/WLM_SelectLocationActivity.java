/*
 * Lets the user choose a store before the menu opens, in one of two modes picked by
 * WLM_Credentials.WEBSITE_ID. When it is 1, an auto-complete field fetches the store list while
 * the user types, and a picked suggestion is saved to preferences at once; otherwise a checkbox
 * list is loaded on every resume and the ticked outlet is saved on Continue. Continue compares the
 * chosen store_id with the previous one: on a change UpdateCustomer runs first, and either way
 * getStoreDetails parses the matching store from the fetched locations and replaces this screen
 * with WLM_MenuActivity. The preference keys name, address, store_id and store_code carry the
 * choice, and a changed store name resets count, quote_id and edt_instruction.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.Constants;
import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;
import common.WLM_Preferences;
import common.adapter.WLM_SelectLocationAdapter;
import common.api.WLM_APIClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

import models.WLM_CommonModel;
import models.WLM_StoreInformationResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The connection and result callbacks below only log or do nothing; the screen's work runs through
 * the store-list and customer-update calls on WLM_APIClient.
 */
public class WLM_SelectLocationActivity extends WLM_BaseActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<Status> {
    protected static final String TAG = "MainActivity";
    /**
     * Store name saved when the screen opened. continueClick compares the saved name against it to
     * decide whether to reset count, quote_id and edt_instruction; it stays null if nothing was
     * saved, and then no reset happens.
     */
    String storename;
    TextView txt_selecttext;
    AutoCompleteTextView autoCompleteTextView;
    TextView tv_address;
    ImageView iv_logo, iv_back;
    /**
     * storeid, address and name hold the outlet chosen most recently. preselectName is the saved
     * name that the list adapter ticks on its first matching render. savedstoreid is the store_id
     * saved at onCreate, which auto-complete mode uses to detect a switch.
     */
    String storeid, address, name, preselectName, savedstoreid;
    TextView btn_continue;
    ListView lv_outlets;
    /**
     * Replaced each time a progress dialog is shown, by OulrtWebcall in list mode or by
     * UpdateCustomer; callbacks hide whichever instance is current.
     */
    WLM_CircleProgressBar mProgressBarHandler;
    /**
     * Last parsed store list. getStoreDetails searches it by store_id and does nothing while it is
     * null, so no store can open before a fetch succeeds.
     */
    ArrayList<WLM_StoreInformationResponse> locations;
    /**
     * Null until the first store list arrives; until then continueClick in list mode finds nothing
     * to continue with.
     */
    OutletArrayAdapter outletAdapter;
    /**
     * Overlay hidden only when a list of two or more stores arrives; with exactly one store the
     * screen moves straight on without hiding it.
     */
    RelativeLayout rl_wlm_splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into frame_container from WLM_BaseActivity, so the base activity's frame
        // and drawer wrap this screen.
        LayoutInflater.from(this).inflate(R.layout.wlm_activity_outlet_selection, frame_container);

        btn_continue = (TextView) findViewById(R.id.btn_continue);

        txt_selecttext = (TextView) findViewById(R.id.txt_selecttext);

        tv_address = (TextView) findViewById(R.id.tv_address);
        lv_outlets = (ListView) findViewById(R.id.lv_outlets);
        rl_wlm_splash = (RelativeLayout) findViewById(R.id.rl_wlm_splash);
        autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.edt_pincode);
        // Suggestions can drop down after one character, but in auto-complete mode the list itself
        // is only fetched once three characters are typed.
        autoCompleteTextView.setThreshold(1);
        WLM_AppConstants.setfont.setTextSemiBold(this, txt_selecttext);
        WLM_AppConstants.setfont.setTextRegular(this, tv_address);

        WLM_AppConstants.setfont.setTextViewBold(this, btn_continue);
        // Read before any pick overwrites store_id, so it still holds the store that was active
        // when the screen opened.
        savedstoreid = WLM_AppConstants.prefrences.getStringPref("store_id");
        // Only when both a name and an address were saved are they shown and remembered. Example:
        // name "Central" and address "Main St" fill the field with "Central", put the cursor at
        // its end, and set the label to "Address : Main St".
        if (!(WLM_AppConstants.prefrences.getStringPref("name") == null || WLM_AppConstants.prefrences.getStringPref("name").length() <= 0) &&
                !(WLM_AppConstants.prefrences.getStringPref("address") == null || WLM_AppConstants.prefrences.getStringPref("address").length() <= 0)) {
            Log.e("name", WLM_AppConstants.prefrences.getStringPref("name"));
            Log.e("address", WLM_AppConstants.prefrences.getStringPref("address"));
            storename = WLM_AppConstants.prefrences.getStringPref("name");
            preselectName = WLM_AppConstants.prefrences.getStringPref("name");
            autoCompleteTextView.setText(WLM_AppConstants.prefrences.getStringPref("name"));
            autoCompleteTextView.setSelection(WLM_AppConstants.prefrences.getStringPref("name").length());
            tv_address.setText("Address : " + WLM_AppConstants.prefrences.getStringPref("address"));
        }

        // A tap always shows progress; only the automatic single-store path calls
        // continueClick(false).
        btn_continue.setOnClickListener(view -> continueClick(true));

        // Picking a suggestion saves the store at once; items that are not store responses are
        // ignored.
        autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof WLM_StoreInformationResponse) {
                pickOutlet((WLM_StoreInformationResponse) item);
            }

        });

        // Auto-complete mode only. Every change leaving three or more characters fetches the full
        // list again, so typing "abcd" fetches twice, at "abc" and at "abcd". The watcher is added
        // after the saved name was filled in, so that prefill does not trigger a fetch.
        if (WLM_Credentials.WEBSITE_ID == 1) {


            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() >= 3) {

                        OulrtWebcall();
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // A list item click saves the outlet to preferences at once, as pickOutlet does, but
        // leaves defStoreCode unchanged; ticks are drawn by the adapter's own row and checkbox
        // listeners.
        lv_outlets.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof WLM_StoreInformationResponse) {
                WLM_StoreInformationResponse outlet = (WLM_StoreInformationResponse) item;
                storeid = outlet.store_id;
                address = outlet.store_address;
                name = outlet.store_name;

                Log.e("storeid", storeid);
                WLM_AppConstants.prefrences.setPref("name", name);
                WLM_AppConstants.prefrences.setPref("address", address);
                WLM_AppConstants.prefrences.setPref("store_id", storeid);
                WLM_AppConstants.prefrences.setPref("store_code", outlet.store_code);
                runOnUiThread(() -> {
                    tv_address.setText("Address " + address);
                    autoCompleteTextView.setText("Address " + address);
                });
            }

        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.outlet_toolbar);
        iv_logo = (ImageView) toolbar.findViewById(R.id.iv_logo);
        iv_back = (ImageView) toolbar.findViewById(R.id.iv_back);

        // This listener is replaced by the one set below, which also asks for confirmation when
        // the screen was opened with the isfrom or login extra.
        iv_back.setOnClickListener(view -> finish());

        // With isfrom, the drawer is locked shut and the back arrow hidden, so back press, which
        // asks about exiting the app, is the only way out.
        if (getIntent().hasExtra("isfrom")) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            iv_back.setVisibility(View.GONE);
        }

        iv_back.setOnClickListener(view -> {
            if (getIntent().hasExtra("isfrom")) {
                CloseDilaog(WLM_SelectLocationActivity.this);
            } else if (getIntent().hasExtra("login")) {
                CloseDilaog(WLM_SelectLocationActivity.this);
            } else {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opened with isfrom or login, back asks whether to exit the whole app instead of
        // returning to an earlier screen.
        if (getIntent().hasExtra("isfrom")) {
            CloseDilaog(WLM_SelectLocationActivity.this);
        } else if (getIntent().hasExtra("login")) {
            CloseDilaog(WLM_SelectLocationActivity.this);
        } else {
            finish();
        }
    }

    /**
     * Auto-complete mode: the picked store is saved at once, and Continue then opens it.
     */
    void pickOutlet(WLM_StoreInformationResponse outlet) {
        // Only auto-complete mode reaches this. Because the choice is written to preferences here,
        // continueClick later reads store_id from preferences rather than from the text field.
        storeid = outlet.store_id;
        address = outlet.store_address;
        name = outlet.store_name;
        Log.e("storeid", storeid);
        tv_address.setText("Address : " + address);
        WLM_AppConstants.prefrences.setPref("name", name);
        WLM_AppConstants.prefrences.setPref("address", address);
        WLM_AppConstants.prefrences.setPref("store_id", storeid);
        WLM_AppConstants.prefrences.setPref("store_code", outlet.store_code);
        // Also kept on the shared singleton, as continueClick does in list mode.
        SingletonClass.getInstance().defStoreCode = outlet.store_code;
    }

    /**
     * Completes the choice in either mode. showProgress is false only on the automatic
     * single-store path, where no progress dialog should appear.
     */
    void continueClick(boolean showProgress) {
        // List mode acts on the outlet whose selected flag is set; with none flagged, nothing
        // happens and no message is shown.
        if (WLM_Credentials.WEBSITE_ID != 1) {
            lv_outlets.setVisibility(View.VISIBLE);
            autoCompleteTextView.setVisibility(View.GONE);

            Log.d("Outlet", String.valueOf(outletAdapter));
            if (outletAdapter != null) {
                for (WLM_StoreInformationResponse outlet : outletAdapter.getAllData()) {
                    if (outlet.selected) {
                        Log.d("Outlet", "Selected");
                        storeid = outlet.store_id;
                        address = outlet.store_address;
                        name = outlet.store_name;

                        // The saved store_id still holds the previous choice here, since the new
                        // one is written further down. Neither branch stops this method, so the
                        // preference writes below still run after getStoreDetails starts the menu.
                        if (!WLM_AppConstants.prefrences.getStringPref("store_id").equals(storeid)) {
                            UpdateCustomer(storeid, showProgress);
                        } else {
                            getStoreDetails(WLM_AppConstants.prefrences.getStringPref("store_id"));
                        }

                        // Compares the name saved in preferences, ignoring case, with storename
                        // from onCreate; a mismatch sets count to 0 and clears quote_id and
                        // edt_instruction. With no name saved at start, storename is null and
                        // nothing is reset. The split text is only logged.
                        if (!(WLM_AppConstants.prefrences.getStringPref("address") == null || WLM_AppConstants.prefrences.getStringPref("address").length() <= 0)) {
                            String tv_address_value = tv_address.getText().toString();
                            String[] separated = tv_address_value.split(":");
                            Log.e("address", WLM_AppConstants.prefrences.getStringPref("address"));
                            Log.e("address=", separated[0].trim());
                            if (storename != null) {
                                if (!WLM_AppConstants.prefrences.getStringPref("name").equalsIgnoreCase(storename)) {
                                    WLM_AppConstants.prefrences.setPref("count", 0);
                                    WLM_AppConstants.prefrences.setPref("quote_id", "");
                                    WLM_AppConstants.prefrences.setPref("edt_instruction", "");

                                }

                            }
                        }

                        // The chosen outlet becomes the saved store only after the checks above
                        // have read the old values.
                        Log.e("storeid", storeid);
                        WLM_AppConstants.prefrences.setPref("name", name);
                        WLM_AppConstants.prefrences.setPref("address", address);
                        WLM_AppConstants.prefrences.setPref("store_id", storeid);
                        WLM_AppConstants.prefrences.setPref("store_code", outlet.store_code);
                        SingletonClass.getInstance().defStoreCode = outlet.store_code;
                    }
                }
            }

        } else {
            lv_outlets.setVisibility(View.GONE);
            autoCompleteTextView.setVisibility(View.VISIBLE);

            // A blank field shows a prompt and stops, without saving or opening anything.
            if (autoCompleteTextView.getText().toString().trim().length() == 0
                    && autoCompleteTextView.getText().toString().trim().length() == 0) {
                WLM_AppConstants.showToast(getApplicationContext(), getResources().getString(R.string.selectoulrtmessage));
            } else {
                // The saved store_id was already written when a suggestion was picked. The id saved
                // when this screen opened is compared against it to decide whether the customer
                // update is needed.
                if (!WLM_AppConstants.prefrences.getStringPref("store_id").equals(savedstoreid)) {
                    UpdateCustomer(WLM_AppConstants.prefrences.getStringPref("store_id"), showProgress);
                } else {
                    getStoreDetails(WLM_AppConstants.prefrences.getStringPref("store_id"));
                }

                // Example: the screen opened with "Central" saved and the user picked "North";
                // pickOutlet already saved "North", so the names differ and count, quote_id and
                // edt_instruction are reset. Picking "central" again resets nothing.
                if (!(WLM_AppConstants.prefrences.getStringPref("address") == null || WLM_AppConstants.prefrences.getStringPref("address").length() <= 0)) {
                    String tv_address_value = tv_address.getText().toString();
                    String[] separated = tv_address_value.split(":");
                    Log.e("address", WLM_AppConstants.prefrences.getStringPref("address"));
                    Log.e("address=", separated[0].trim());
                    if (storename != null) {
                        if (!WLM_AppConstants.prefrences.getStringPref("name").equalsIgnoreCase(storename)) {
                            WLM_AppConstants.prefrences.setPref("count", 0);
                            WLM_AppConstants.prefrences.setPref("quote_id", "");
                            WLM_AppConstants.prefrences.setPref("edt_instruction", "");
                        }

                    }
                }
            }
        }
    }

    /**
     * Both adapters are built on the UI thread from the same list object. The list adapter writes
     * selected flags into those shared outlets, which continueClick and the single-store path then
     * read.
     */
    public void SetOurletAdater(final ArrayList<WLM_StoreInformationResponse> outlets) {
        runOnUiThread(() -> {
            WLM_SelectLocationAdapter customAdapter = new WLM_SelectLocationAdapter(WLM_SelectLocationActivity.this, R.layout.wlm_activity_outlet_selection, R.id.lbl_name, outlets);

            autoCompleteTextView.setThreshold(1);
            autoCompleteTextView.setAdapter(customAdapter);
            outletAdapter = new OutletArrayAdapter(WLM_SelectLocationActivity.this, outlets);
            lv_outlets.setAdapter(outletAdapter);
        });
    }

    /**
     * Yes finishes this activity and every activity below it with the same affinity; No only
     * closes the dialog.
     */
    public void CloseDilaog(Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setMessage("Are You Sure you want to exit ?")
                .setPositiveButton("Yes",
                        (dialog, which) -> ActivityCompat.finishAffinity(WLM_SelectLocationActivity.this))
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    /**
     * For any result other than SUCCESS it shows Google's error dialog and reports false, after
     * which onResume finishes this screen.
     */
    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            googleAPI.getErrorDialog(this, result, 0).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The return stops the mode setup below from running on a screen that is closing.
        if (!isGooglePlayServicesAvailable()) {
            Log.e("select", "Google Play services unavailable.");
            finish();
            return;
        }

        // This runs on every return to the screen, so list mode fetches the store list again each
        // time it becomes visible; auto-complete mode waits for typing.
        if (WLM_Credentials.WEBSITE_ID != 1) {
            OulrtWebcall();
            lv_outlets.setVisibility(View.VISIBLE);
            autoCompleteTextView.setVisibility(View.GONE);
        } else {
            lv_outlets.setVisibility(View.GONE);
            autoCompleteTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("start", "start connect");
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e("connect", "google api connect");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("connect", "google api suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("connect", "google api failed");
    }


    /**
     * Reports whether fine location permission is already granted; it does not ask for it.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResult(Status status) {
    }

    /**
     * Fetches the store list and, on success, stores its size and raw JSON under outlets_count and
     * getstorelist_response before feeding both adapters. Without a connection it only shows a
     * toast, and no progress dialog is created.
     */
    public void OulrtWebcall() {
        if (WLM_AppConstants.isInternetAvail(this)) {
            if (WLM_Credentials.WEBSITE_ID != 1) {
                mProgressBarHandler = new WLM_CircleProgressBar(this);
                mProgressBarHandler.show();
            }

            WLM_APIClient.getStoreList(mContext, (result, error) -> {
                if (error == null) {
                    Type type = new TypeToken<ArrayList<WLM_StoreInformationResponse>>() {
                    }.getType();
                    // A null or empty parse leaves the adapters and the splash overlay as they
                    // were, and outlets_count becomes 0.
                    locations = new Gson().fromJson(result, type);

                    WLM_AppConstants.prefrences.setPref("outlets_count", locations == null ? 0 : locations.size());
                    WLM_AppConstants.prefrences.setPref("getstorelist_response", result);

                    if (locations != null && locations.size() > 0) {
                        SetOurletAdater(locations);
                        // With exactly one store there is nothing to choose. It is marked selected
                        // (picked, in auto-complete mode) and continues at once without a progress
                        // dialog. SetOurletAdater is
                        // posted first, so outletAdapter is already set when continueClick runs.
                        if (locations.size() == 1) {
                            locations.get(0).selected = true;
                            if (WLM_Credentials.WEBSITE_ID == 1) {
                                pickOutlet(locations.get(0));
                            }
                            runOnUiThread(() -> continueClick(false));
                        } else {
                            runOnUiThread(() -> rl_wlm_splash.setVisibility(View.GONE));
                        }
                    }
                } else {
                    runOnUiThread(() -> {
                        try {
                            WLM_AppConstants.showToast(this, error);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                // the progress bar is only created when the list is shown
                if (mProgressBarHandler != null) {
                    mProgressBarHandler.hide();
                }
            });
        } else {
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));
        }
    }

    /**
     * Picks the last outlet in locations whose store_id equals the argument, so with repeated ids
     * the later entry wins. It hands that outlet to Constants.parseLocationResponse and replaces
     * this screen with WLM_MenuActivity.
     */
    public void getStoreDetails(String store_id) {
        if (WLM_AppConstants.isInternetAvail(this)) {
            WLM_StoreInformationResponse storeInformationResponse = null;
            if (locations != null) {
                for (WLM_StoreInformationResponse outlet : locations) {
                    if (outlet.store_id.equals(store_id))
                        storeInformationResponse = outlet;
                }
                Constants.parseLocationResponse(storeInformationResponse);

                Intent intent = new Intent(this, WLM_MenuActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));
        }
    }

    /**
     * Sends the saved entity_id and the deviceId preference to the customer update call, then
     * opens the store through getStoreDetails in most outcomes: a JSON object without error "1",
     * any JSON array, a failed request or an unreadable reply. An object whose error is "1", or a
     * reply that is neither object nor array, keeps the user here.
     */
    public void UpdateCustomer(final String id, final boolean showProgress) {
        if (WLM_AppConstants.isInternetAvail(this)) {
            // The dialog is created on the UI thread and is not shown once the activity is
            // finishing.
            runOnUiThread(() -> {
                if (showProgress && !isFinishing()) {
                    mProgressBarHandler = new WLM_CircleProgressBar(this);
                    mProgressBarHandler.show();
                }
            });

            WLM_APIClient.updateCustomer(WLM_AppConstants.prefrences.getStringPref("entity_id"), WLM_Preferences.getString(mContext, "deviceId"), mContext, (result, error) -> {
                try {
                    if (error == null) {
                        // A null reply is sent to the JSONException handler below, so it is
                        // treated like unreadable JSON.
                        if (result == null) throw new JSONException("No customer in the reply");
                        // nextValue reads only the first JSON value, enough to tell an object from
                        // an array before Gson parses the object.
                        Object json = new JSONTokener(result).nextValue();
                        if (json instanceof JSONObject) {
                            WLM_CommonModel commonModel = new Gson().fromJson(result, WLM_CommonModel.class);

                            // A missing error field counts as success; only the exact string "1"
                            // is treated as a failure, and its message shows only when
                            // showProgress is true.
                            if (commonModel.error == null || !commonModel.error.equals("1")) {
                                getStoreDetails(id);
                            } else if (showProgress) {
                                runOnUiThread(() -> {
                                    mProgressBarHandler.hide();
                                    WLM_AppConstants.showToast(WLM_SelectLocationActivity.this, commonModel.message);
                                });
                            }
                        } else if (json instanceof JSONArray) {
                            getStoreDetails(id);
                        }
                        if (showProgress) {
                            runOnUiThread(() -> mProgressBarHandler.hide());
                        }
                    } else {
                        // A request error still continues to the store, and the error text is also
                        // shown as a toast.
                        getStoreDetails(id);
                        runOnUiThread(() -> {
                            try {
                                WLM_AppConstants.showToast(WLM_SelectLocationActivity.this, error);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable reply continues to the store, as a request failure does.
                    if (showProgress) {
                        runOnUiThread(() -> mProgressBarHandler.hide());
                    }
                    getStoreDetails(id);
                }
            });
        } else {
            WLM_AppConstants.showToast(WLM_SelectLocationActivity.this, getResources().getString(R.string.check_internet_connection));
        }
    }

    /**
     * Single-choice list over the shared outlets. selected_position is the one ticked row, -1 for
     * none, and each getView writes that choice into the outlets' selected flags, which
     * continueClick reads.
     */
    private class OutletArrayAdapter extends BaseAdapter {
        final Context context;
        final LayoutInflater inflater;
        final ArrayList<WLM_StoreInformationResponse> outlets;
        int selected_position = -1;
        ViewHolder viewHolder;

        public OutletArrayAdapter(Context activity, ArrayList<WLM_StoreInformationResponse> outlets) {
            this.outlets = outlets;
            this.context = activity;
            inflater = (LayoutInflater) WLM_SelectLocationActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return outlets.size();
        }

        @Override
        public Object getItem(int i) {
            return outlets.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            // A recycled row gets its ViewHolder back from the view tag; the extra tags keyed by
            // view id hold the same views again.
            if (view == null) {
                view = inflater.inflate(R.layout.wlm_row_locations, null);
                viewHolder = new ViewHolder();
                viewHolder.txt_product_name = (TextView) view.findViewById(R.id.txt_product_name1);
                viewHolder.txt_address = (TextView) view.findViewById(R.id.txt_address);
                viewHolder.rl_main = (RelativeLayout) view.findViewById(R.id.rl_main);
                viewHolder.cb_tick = (CheckBox) view.findViewById(R.id.cb_isFav);

                view.setTag(viewHolder);
                view.setTag(R.id.txt_product_name1, viewHolder.txt_product_name);
                view.setTag(R.id.rl_main, viewHolder.rl_main);
                view.setTag(R.id.cb_isFav, viewHolder.cb_tick);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.txt_product_name.setTag(position);
            viewHolder.cb_tick.setTag(position);

            viewHolder.txt_product_name.setText(outlets.get(position).store_name);
            viewHolder.txt_address.setText(outlets.get(position).store_address);

            // Preselects the row whose name matches the saved store name, ignoring case.
            // preselectName is then cleared, so this happens once and later renders follow
            // selected_position only. A null preselectName never matches.
            if (outlets.get(position).store_name.equalsIgnoreCase(preselectName)) {
                selected_position = position;
                preselectName = "";
            }

            // Flags are rewritten for each row as it is drawn, so for drawn rows selected always
            // mirrors selected_position.
            if (position == selected_position) {
                viewHolder.cb_tick.setChecked(true);
                outlets.get(position).selected = true;
            } else {
                viewHolder.cb_tick.setChecked(false);
                outlets.get(position).selected = false;
            }

            // A one-store list is always ticked and flagged, even while selected_position is still
            // -1.
            if (outlets.size() == 1) {
                viewHolder.cb_tick.setChecked(true);
                outlets.get(position).selected = true;
            }

            viewHolder.rl_main.setOnClickListener(v -> {

                for (WLM_StoreInformationResponse outlet : getAllData()) {
                    if (outlet.selected) {
                        viewHolder.cb_tick.setChecked(false);
                        outlets.get(position).selected = false;
                    }
                }
                preselectName = "";
                // Selection lives in selected_position. notifyDataSetChanged redraws the visible
                // rows, and that redraw recomputes every tick and flag, also when the row tapped is
                // already selected.
                selected_position = position;
                notifyDataSetChanged();

            });

            // A checkbox tap takes the same path as a row tap, so tapping an already ticked box
            // redraws it ticked again instead of clearing it.
            viewHolder.cb_tick.setOnClickListener(v -> {

                for (WLM_StoreInformationResponse outlet : getAllData()) {
                    if (outlet.selected) {
                        viewHolder.cb_tick.setChecked(false);
                        outlets.get(position).selected = false;
                    }
                }
                preselectName = "";
                selected_position = position;
                notifyDataSetChanged();

            });

            return view;
        }

        /**
         * Returns the adapter's own list rather than a copy, so callers read and change the same
         * outlet objects.
         */
        public ArrayList<WLM_StoreInformationResponse> getAllData() {
            return outlets;
        }

        /**
         * Caches a row's views so that recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView txt_product_name, txt_address;
            CheckBox cb_tick;
            RelativeLayout rl_main;
        }
    }
}
