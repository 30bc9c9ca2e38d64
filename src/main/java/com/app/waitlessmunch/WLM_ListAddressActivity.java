/*
 * Looks up the addresses for the postcode passed in the "code" extra and lets the user pick one,
 * which is returned to the caller with result code 2. onStart trims and upper-cases the code and,
 * when the validation type is "radius_by_zip", checks it against a prefix allowlist before calling
 * getAddressList. getAddressList fetches the postcode record over HTTP without blocking. Its
 * callback then either lists the addresses straight away (prefix mode, or a radius of "0") or
 * first measures the distance from the stored user coordinates to the postcode's coordinates. In
 * that distance mode it rejects postcodes that lie beyond the stored radius. zip_latitude and
 * zip_longitude are written by that callback and read when a row is tapped, so they are only
 * filled when the validation type is not "radius_by_zip". The failure paths show a toast and
 * finish the activity.
 */
package com.app.waitlessmunch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.WLM_Credentials;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WLM_ListAddressActivity extends FragmentActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {


    private static final String TAG = "LocationActivity";
    GoogleApiClient mGoogleApiClient;
    UsersAdapter adapter;
    ListView listView;
    String code;
    ImageView iv_logo, iv_back;
    int recallCount = 0;
    String zip_latitude;
    String zip_longitude;
    private final Context mContext = this;
    WLM_CircleProgressBar mProgressBarHandler;
    /**
     * Returns true at once unless the validation type is "radius_by_zip". In that mode code must
     * start, ignoring case, with one of the comma-separated entries of validzipcodes_list. For
     * example, list "ab1,cd" and code "AB12 3CD" match on the first entry. An empty list leaves
     * exist false, so every code is rejected. code must already be set, and non-null, by onStart
     * before this runs in that mode.
     */
    public Boolean validateZipRadius() {
        Boolean exist = false;
        if (WLM_AppConstants.prefrences.getStringPref("zipcode_validation_type").equalsIgnoreCase("radius_by_zip")) {
            String allowedZipcodes = WLM_AppConstants.prefrences.getStringPref("validzipcodes_list");
            if (allowedZipcodes.length() > 0) {
                String[] allowedZipsList = allowedZipcodes.split(",");
                for (String zip : allowedZipsList) {
                    String vZip = zip.toLowerCase();
                    if (code.toLowerCase().startsWith(vZip)) {
                        exist = true;
                        break;
                    }
                }
            }
        } else {
            exist = true;
        }
        return exist;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The failure dialog is shown inside isGooglePlayServicesAvailable. finish() only
        // schedules the close, so the rest of onCreate still runs.
        if (!isGooglePlayServicesAvailable()) { finish(); }

        setContentView(R.layout.wlm_list_address);
        Toolbar toolbar = findViewById(R.id.outlet_toolbar);
        iv_logo = toolbar.findViewById(R.id.iv_logo);
        iv_back = toolbar.findViewById(R.id.iv_back);
        listView = findViewById(R.id.listview);

        iv_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back));
        iv_back.setOnClickListener(view -> finish());


        // The row string is cut at its first comma and only the part before it is returned as
        // MESSAGE. It goes back with the row position and the coordinates from the last lookup,
        // and result code 2 signals to the caller that an address was chosen.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent();
            String[] message = ((String) parent.getItemAtPosition(position)).split(",");
            i.putExtra("MESSAGE", message[0]);
            i.putExtra("position", position);
            i.putExtra("zip_latitude", zip_latitude);
            i.putExtra("zip_longitude", zip_longitude);
            setResult(2, i);
            finish();
        });




        if (getIntent().hasExtra("isfrom")) {
            String isfrom = getIntent().getStringExtra("isfrom");
        }
    }

    /**
     * onStart runs on every return to the foreground, so the lookup is repeated each time.
     * Trimming and upper-casing happen before both validation and URL building; for example " ab1
     * 2cd " becomes "AB1 2CD".
     */
    @Override
    protected void onStart() {
        super.onStart();
        hideSoftKeyboard();
        if (getIntent().hasExtra("code")) {
            code = getIntent().getStringExtra("code");
            code = code.trim().toUpperCase();

        }
        if (validateZipRadius()) {
            getAddressList();
        } else {
            WLM_AppConstants.showToast(WLM_ListAddressActivity.this, getString(R.string.err_deliver_radius));
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a fresh lookup when a launched screen returns; other codes
        // are ignored.
        if (requestCode == 1) {
            getAddressList();
        }
    }


    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status shows the library's error
     * dialog with request code 0 and returns false.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        if (status != ConnectionResult.SUCCESS) {
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            Dialog dialog = googleApiAvailability.getErrorDialog(this, status, 0);
            dialog.show();
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG, "onConnectionSuspended - isSuspended ...............: " + mGoogleApiClient.isConnected());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    // Great-circle distance between two coordinates, in statute miles.
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        // Spherical law of cosines: the result is the cosine of the central angle, and acos turns
        // it into the angle itself.
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // Degrees of arc times 60 gives nautical miles, and times 1.1515 gives statute miles. For
        // example, 1 degree of arc gives 60 nautical miles and 69.09 miles.
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }
    private double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }

    /**
     * A new progress dialog is created and shown for each call and hidden on each callback
     * outcome. enqueue runs the callbacks on an OkHttp background thread, which is why toasts,
     * adapter changes and finish() go through runOnUiThread.
     */
    public void getAddressList() {
        mProgressBarHandler = new WLM_CircleProgressBar(mContext);
        mProgressBarHandler.show();
        // Connect and write time out after 10 seconds and reads after 30; a timeout ends in
        // onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The URL is POSTCODE_URL, then the trimmed code, then an api-key query parameter filled
        // from API_KEY below.
        String getzipcode = WLM_Credentials.POSTCODE_URL+code.trim()+"?api-key=";
        String  API_KEY = "YOUR_GETADDRESS_API_KEY";


        String strUrl = getzipcode + API_KEY;

        Request request = new Request.Builder()
                .url(strUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mProgressBarHandler.hide();
                e.printStackTrace();
                // recallCount counts consecutive failed requests; any response, successful or not,
                // resets it to 0.
                recallCount = recallCount + 1;
                runOnUiThread(()->{
                    WLM_AppConstants.showToast(WLM_ListAddressActivity.this, getString(R.string.check_internet_connection));
                    finish();
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                recallCount = 0;
                if (response.isSuccessful()) {

                    mProgressBarHandler.hide();

                    // The body can be read only once, so it is kept in strValue for all later
                    // parsing.
                    String strValue = response.body().string();

                    // An empty body shows no message and leaves the list empty, with the progress
                    // dialog already hidden.
                    if (strValue.length() > 0) {
                        try {
                            JSONObject jObject = new JSONObject(strValue);

                            // A top-level "Message" key is taken as the not-found reply, and
                            // return stops any further parsing.
                            if (jObject.has("Message")) {
                                runOnUiThread(()->{
                                    WLM_AppConstants.showToast(WLM_ListAddressActivity.this, "Address not found!");
                                    finish();
                                });
                                return;
                            }
                            // In prefix mode the postcode already passed validateZipRadius, so
                            // every "Addresses" entry is listed without a distance check. Each
                            // entry's toString is stored, and both the adapter and the click
                            // handler use the text before its first comma.
                            if (WLM_AppConstants.prefrences.getStringPref("zipcode_validation_type").equalsIgnoreCase("radius_by_zip")) {
                                JSONArray jsonArray = jObject.getJSONArray("Addresses");

                                ArrayList<String> addressList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    addressList.add(jsonArray.get(i).toString());
                                }
                                Log.e("size", "" + addressList.size());


                                runOnUiThread(()->{

                                    adapter = new UsersAdapter(WLM_ListAddressActivity.this, addressList);

                                    listView.setAdapter(adapter);

                                });


                            } else {
                                // A missing or non-numeric "Latitude" or "Longitude" throws here
                                // and lands in the catch below.
                                double latitude = jObject.getDouble("Latitude");
                                double longitude = jObject.getDouble("Longitude");

                                // The coordinates are kept as strings because they are returned as
                                // string extras when a row is picked.
                                zip_latitude = "" + latitude;
                                zip_longitude = "" + longitude;

                                String userlatitude = WLM_AppConstants.prefrences.getStringPref("latitude");
                                String userlongitude = WLM_AppConstants.prefrences.getStringPref("longitude");

                                // If either stored user coordinate is null, the else branch
                                // reports "Address not found!" and closes.
                                if (userlongitude != null && userlatitude != null) {


                                    // The user's stored position comes first and the postcode
                                    // second; the order does not change the distance.
                                    double miles = distance(Double.parseDouble(userlatitude), Double.parseDouble(userlongitude), latitude, longitude);

                                    Log.e("kmvalue", "" + miles);

                                    // With a null or empty radius none of the branches below runs,
                                    // so the list stays empty and the activity stays open.
                                    if (WLM_AppConstants.prefrences.getStringPref("radius") != null && WLM_AppConstants.prefrences.getStringPref("radius").length() > 0) {
                                        // A radius of "0" means no limit, so all addresses are
                                        // listed without comparing miles.
                                        if (WLM_AppConstants.prefrences.getStringPref("radius").equalsIgnoreCase("0")) {

                                            JSONArray jsonArray = jObject.getJSONArray("Addresses");

                                            ArrayList<String> addressList = new ArrayList<>();
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                addressList.add(jsonArray.get(i).toString());
                                            }
                                            Log.e("size", "" + addressList.size());


                                            runOnUiThread(()->{

                                                adapter = new UsersAdapter(WLM_ListAddressActivity.this, addressList);

                                                listView.setAdapter(adapter);

                                            });


                                        } else {
                                            // For example, with radius "5", a distance of 6.2
                                            // miles is rejected and 4.8 miles is listed.
                                            if (miles > Double.parseDouble(WLM_AppConstants.prefrences.getStringPref("radius"))) {
                                                runOnUiThread(()->{
                                                    WLM_AppConstants.showToast(WLM_ListAddressActivity.this, getString(R.string.err_deliver_radius));
                                                    finish();
                                                });

                                            } else {
                                                JSONArray jsonArray = jObject.getJSONArray("Addresses");

                                                ArrayList<String> addressList = new ArrayList<>();
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    addressList.add(jsonArray.get(i).toString());
                                                }


                                                runOnUiThread(()->{

                                                    adapter = new UsersAdapter(WLM_ListAddressActivity.this, addressList);

                                                    listView.setAdapter(adapter);

                                                });

                                            }
                                        }


                                    }


                                } else {

                                    runOnUiThread(()->{
                                        WLM_AppConstants.showToast(WLM_ListAddressActivity.this, "Address not found!");
                                        finish();
                                    });

                                }

                            }



                        } catch (Exception e) {
                            // Any JSON error, missing key or unparsable stored coordinate ends in
                            // the same not-found toast and finish.
                            e.printStackTrace();
                            runOnUiThread(()->{
                                WLM_AppConstants.showToast(WLM_ListAddressActivity.this, "Address not found!");
                                finish();
                            });
                        }



                    }
                } else {
                    mProgressBarHandler.hide();
                    // Non-2xx replies are closed without reading the body so the connection is
                    // released.
                    response.close();
                    runOnUiThread(()->{
                        WLM_AppConstants.showToast(WLM_ListAddressActivity.this, "Address not found!");
                        finish();
                    });
                }
            }
        });
    }

    /**
     * The keyboard is hidden only when some view has focus, since its window token is needed.
     */
    public void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Static adapter over the given list, reusing convertView rows. Each row shows only the text
     * before the first comma. A null entry leaves a recycled row showing its previous text.
     */
    public static class UsersAdapter extends ArrayAdapter<String> {

        final ArrayList<String> list;

        final Context context;

        public UsersAdapter(Context context, ArrayList<String> users) {
            super(context, 0, users);
            this.context = context;
            list = users;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.wlm_row_address, parent, false);
            }
            TextView txt_address =  convertView.findViewById(R.id.txt_address);
            if (list.get(position) != null) {
                String[] address = list.get(position).split(",");
                txt_address.setText(address[0]);

            }

            return convertView;
        }
    }

}
