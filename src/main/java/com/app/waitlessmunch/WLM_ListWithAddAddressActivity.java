/*
 * Lists the user's saved addresses and returns the one tapped, with result code 100, if it falls
 * inside the delivery area. The list is filled only when the screen is launched with isfrom
 * "swap", using the addresses from prefrences.getAddress. Each item is a colon-separated string. A
 * tap checks either the postcode part against the prefix allowlist (radius_by_zip mode) or the
 * stored coordinates against the stored radius. A footer row opens the add-address screen.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;

import java.util.ArrayList;

public class WLM_ListWithAddAddressActivity extends WLM_BaseActivity {


    UsersAdapter adapter;
    ListView listView;
    ImageView iv_logo, iv_back, iv_addcart;
    WLM_CircleProgressBar mProgressBarHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlm_list_address_with_add_address);
        Toolbar toolbar =  findViewById(R.id.outlet_toolbar);
        iv_logo = toolbar.findViewById(R.id.iv_logo);
        iv_back = toolbar.findViewById(R.id.iv_back);
        listView = findViewById(R.id.listview);

        iv_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back));
        iv_back.setOnClickListener(view -> finish());
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated with no parent and added before any adapter is set, so it sits
        // below the address rows.
        View footerView =  inflater.inflate(R.layout.footer_layout, null, false);
        listView.addFooterView(footerView);

        footerView.setOnClickListener(v -> {
            Log.e("click","txt_add_address");

            Intent intent = new Intent(this, WLM_AddAddressActivity.class);
            intent.putExtra("isfrom", "listadd");
            // This screen finishes right after the launch, so it does not stay open to handle
            // request code 200. The add screen is told its origin through isfrom "listadd".
            startActivityForResult(intent, 200);
            finish();
        });



        listView.setOnItemClickListener((parent, view, position, id) -> {

            Intent i = new Intent();
            String message = (String) parent.getItemAtPosition(position);
            // Items are colon-separated: postcode, address, latitude, longitude[, extra line]
            String[] parts = message.split(":");

            // The postcode is the first colon-separated part, used only for the prefix check.
            String postcode = parts[0];


            // This is the same prefix rule as WLM_ListAddressActivity.validateZipRadius; an empty
            // allowlist rejects every address.
            boolean exist = false;
            if (WLM_AppConstants.prefrences.getStringPref("zipcode_validation_type").equalsIgnoreCase("radius_by_zip")) {
                String allowedZipcodes = WLM_AppConstants.prefrences.getStringPref("validzipcodes_list");
                if (allowedZipcodes.length() > 0) {
                    String[] allowedZipsList = allowedZipcodes.split(",");
                    for (String zip : allowedZipsList) {
                        String vZip = zip.toLowerCase();
                        if (postcode.toLowerCase().startsWith(vZip)) {
                            exist = true;
                            break;
                        }
                    }
                }
                // A rejected address shows a toast but keeps the screen open so another row can be
                // chosen.
                if (!exist) {
                    WLM_AppConstants.showToast(WLM_ListWithAddAddressActivity.this, getString(R.string.err_deliver_radius));
                } else {
                    i.putExtra("position", position);
                    i.putExtra("MESSAGE", message);
                    setResult(100, i);
                    finish();
                }
            } else {

                // Distance mode needs at least four parts, with latitude and longitude in parts[2]
                // and parts[3]. A shorter or non-numeric item throws here.
                double latitude = Double.parseDouble(parts[2]);
                double longitude = Double.parseDouble(parts[3]);

                String userlatitude = WLM_AppConstants.prefrences.getStringPref("latitude");
                String userlongitude = WLM_AppConstants.prefrences.getStringPref("longitude");

                // If either stored coordinate is null, or the radius is null or empty below, the
                // tap does nothing.
                if (userlongitude != null && userlatitude != null) {
                    double miles = distance(Double.parseDouble(userlatitude), Double.parseDouble(userlongitude), latitude, longitude);
                    Log.e("kmvalue", "" + miles);

                    if (WLM_AppConstants.prefrences.getStringPref("radius") != null && WLM_AppConstants.prefrences.getStringPref("radius").length() > 0) {
                        // A radius of "0" means no limit, so the address is accepted without
                        // comparing miles.
                        if (WLM_AppConstants.prefrences.getStringPref("radius").equalsIgnoreCase("0")) {
                            i.putExtra("position", position);
                            i.putExtra("MESSAGE", message);
                            setResult(100, i);
                            finish();

                        } else {

                            // For example, with radius "3", an address 3.4 miles away is refused
                            // and one 2.9 miles away is returned.
                            if (miles > Double.parseDouble(WLM_AppConstants.prefrences.getStringPref("radius"))) {

                                WLM_AppConstants.showToast(WLM_ListWithAddAddressActivity.this, getString(R.string.err_deliver_radius));

                            } else {
                                i.putExtra("MESSAGE", message);
                                i.putExtra("position", position);
                                setResult(100, i);

                                finish();
                            }

                        }


                    }
                }
            }
        });
        // Only isfrom "swap" fills the list; otherwise only the footer is shown. onCreate already
        // runs on the main thread, so runOnUiThread runs the block at once.
        if (getIntent().hasExtra("isfrom")) {
            String isfrom = getIntent().getStringExtra("isfrom");
            if (isfrom.equalsIgnoreCase("swap")) {
                runOnUiThread(()->{

                    adapter = new UsersAdapter(WLM_ListWithAddAddressActivity.this, WLM_AppConstants.prefrences.getAddress(WLM_ListWithAddAddressActivity.this));
                    listView.setAdapter(adapter);

                });
            }
        }
    }




    /**
     * Each row is built as HTML with the trimmed postcode on the first line and a smaller second
     * line. That second line shows the fifth part, when present, and then the address part. For
     * example, "AB1 2CD:10 High St:51.5:-0.1:Flat 2" shows "AB1 2CD" over "Flat 2, 10 High St".
     */
    class UsersAdapter extends ArrayAdapter<String> {

        final ArrayList<String> list;

        public UsersAdapter(Context context, ArrayList<String> users) {
            super(context, 0, users);
            list = users;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.wlm_row_address, parent, false);
            }
            TextView txt_address =  convertView.findViewById(R.id.txt_address);
            if (list.get(position) != null) {
                String[] address = list.get(position).split(":");
                String complete_address = address[0].trim() + "<br><font><small>";

                if(address.length >4){
                    complete_address +=  address[4] + ", ";
                }

                complete_address += address[1] + "</small></font>";
                txt_address.setText(Html.fromHtml(complete_address, Html.FROM_HTML_MODE_LEGACY));
            }

            return convertView;
        }
    }

    // Great-circle distance between two coordinates, in statute miles.
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180 / Math.PI);
    }

}
