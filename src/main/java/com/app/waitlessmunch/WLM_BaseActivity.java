/*
 * Hosts the shared navigation drawer and connectivity banner for the screens that extend it.
 * onCreate inflates the main layout and stores its frame container, drawer and menu scroll view in
 * public fields, so a subclass can inflate its own content into frame_container once
 * super.onCreate has run. A NetworkStateReceiver, set up in initialization, shows a persistent
 * alert when connectivity drops and cancels it when connectivity returns; onStop unregisters it
 * and onRestart registers it again. On resume, if the application's wasInBackground flag is set
 * and a store id is saved, store information is fetched again, and the application's transition
 * timer is stopped here and started in onPause.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.waitlessmunch.databinding.WlmActivityMainBinding;
import com.devspark.appmsg.AppMsg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.Constants;
import common.NetworkStateReceiver;
import common.WLM_AppConstants;
import common.WLM_Application;
import common.api.WLM_APIClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

import models.WLM_StoreInformationResponse;

public class WLM_BaseActivity extends AppCompatActivity {

    /**
     * Context reference to this activity, used inside the API callback in getStoreInfo.
     */
    final Context mContext = this;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Public so subclasses can reach the drawer and the content container; these fields are
     * assigned in initialization, so they are null until super.onCreate has run.
     */
    public DrawerLayout mDrawerLayout;
    public ScrollView menu_scroll;
    public FrameLayout frame_container;
    private WlmActivityMainBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialization runs, because every drawer view and
        // listener there is read from it.
        binding=WlmActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is checked again on every resume because the receiver is unregistered while
        // the activity is stopped; a connected state clears any banner left from before.
        if (!WLM_AppConstants.isInternetAvail(this)) {
            setStatusMessage(getString(R.string.check_internet_connection));
        } else {
            AppMsg.cancelAll();
        }
        // Store information is fetched again only when the application reports wasInBackground and
        // a store id is saved; the transition timer started in onPause is stopped afterwards in
        // every case.
        if (((WLM_Application) this.getApplication()).wasInBackground ) {
            if( WLM_AppConstants.prefrences.getStringPref("store_id")!=null){
                getStoreInfo( WLM_AppConstants.prefrences.getStringPref("store_id"));
            }
        }
        ((WLM_Application) this.getApplication()).stopActivityTransitionTimer();
    }

    @Override
    public void onPause() {
        // Paired with stopActivityTransitionTimer in onResume, so moving from one screen that
        // extends this class to another starts the timer and then stops it.
        super.onPause();
        ((WLM_Application) this.getApplication()).startActivityTransitionTimer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The receiver released in onStop is registered again when the screen comes back.
        registerReceiver(networkStateReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is registered in initialization, which runs in onCreate, and again in
        // onRestart.
        try {
            // The null check and the catch cover unregistering a receiver that was never
            // registered or was already removed, which Android reports with an
            // IllegalArgumentException.
            if (networkStateReceiver != null) {
                unregisterReceiver(networkStateReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initialization() {

        // A new receiver is created each time initialization runs; its callbacks drive the same
        // banner methods that onResume uses.
        networkStateReceiver = new NetworkStateReceiver();
        networkStateReceiver.addListener(new NetworkStateReceiver.NetworkStateReceiverListener() {
            @Override
            public void networkAvailable() {
                AppMsg.cancelAll();
            }
            @Override
            public void networkUnavailable() {
                setStatusMessage(getString(R.string.check_internet_connection));
            }
        });
        // Connectivity broadcasts arrive only while the receiver is registered, and the listener
        // turns them into networkAvailable or networkUnavailable.
        registerReceiver(networkStateReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));

        frame_container = binding.frameContainer;
        mDrawerLayout = binding.drawerLayout;
        menu_scroll =  binding.menuScroll;

        // The location row starts hidden and is shown only for more than one outlet: an
        // outlets_count of 1 keeps it hidden and 2 shows it; getStoreInfo updates this count.
        binding.llLocation.setVisibility(View.GONE);
        if (WLM_AppConstants.prefrences.getIntPref("outlets_count") > 1)
            binding.llLocation.setVisibility(View.VISIBLE);

        //ext link1
        binding.llExtLink1.setVisibility(View.GONE);
        // The external link row appears only when a URL is saved; the saved title replaces the
        // layout's label only when it is non-empty.
        if(WLM_AppConstants.prefrences.getStringPref("ham_ext_link_url_1").length() > 0){
            String linkTitle=WLM_AppConstants.prefrences.getStringPref("ham_ext_link_title_1");
            if(linkTitle.length() > 0){
                binding.tvExtLink1.setText(linkTitle);
            }
            binding.llExtLink1.setVisibility(View.VISIBLE);
        }
        //ext link1


        String loginDisplayName = "";
        // Builds the header name and adds a space only before the last name: firstname "x" with
        // lastname "y" gives "x y", and lastname "y" alone gives " y"; the result passes through
        // changeStringCase before display.
        if (WLM_AppConstants.prefrences.getStringPref("firstname")!=null
                && WLM_AppConstants.prefrences.getStringPref("firstname").length() > 0)
            loginDisplayName = loginDisplayName + WLM_AppConstants.prefrences.getStringPref("firstname");
        if (WLM_AppConstants.prefrences.getStringPref("lastname")!=null
                && WLM_AppConstants.prefrences.getStringPref("lastname").length() > 0)
            loginDisplayName = loginDisplayName + " " + WLM_AppConstants.prefrences.getStringPref("lastname");
        binding.tvLoginHere .setText(WLM_AppConstants.changeStringCase((loginDisplayName)));

        // Each drawer row closes the drawer before starting its screen with the same right-to-left
        // slide transition.
        binding.llAccount.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, WLM_AccountActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        binding.llLocation.setOnClickListener(v -> {

            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, WLM_SelectLocationActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.llOpeningtime.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, WLM_OpeningActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        binding.llMessage.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, WLM_MessageActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        // This row opens login and finishes the current screen, while the top logout row passes
        // the work to Constants.logOutUser.
        binding.llLogout.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, WLM_LoginActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        });
        binding.llLogoutTop.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            Constants.logOutUser(this);
        });
        binding.llNotification.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            startActivity(new Intent(this, WLM_NotificationActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        binding.llAboutUs.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            // The about-us URL is passed as an extra; WLM_ContentWebviewActivity loads the same
            // preference when it gets no privacy or terms extra.
            Intent about_us = new Intent(this, WLM_ContentWebviewActivity.class);
            about_us.putExtra("aboutusUrl", WLM_AppConstants.prefrences.getStringPref("aboutusUrl"));
            startActivity(about_us);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        //ext link1
        binding.llExtLink1.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawers();
            // The URL is read again at click time, so a value saved after initialization is used;
            // resolveActivity skips the launch when no app can view the URI, where startActivity
            // would throw ActivityNotFoundException.
            String linkUrl=WLM_AppConstants.prefrences.getStringPref("ham_ext_link_url_1");
            if(linkUrl.length() > 0){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(browserIntent);
                }
            }

        });
        //ext link1
    }

    /**
     * Toggles the menu: closes all drawers when the menu_scroll drawer is open and opens it
     * otherwise.
     */
    public void OpenDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.menuScroll)) {
            binding.drawerLayout.closeDrawers();
        } else {
            binding.drawerLayout.openDrawer(binding.menuScroll);
        }
    }
    /**
     * A duration of Integer.MAX_VALUE keeps the alert on screen until it is cancelled, either by
     * tapping it or by AppMsg.cancelAll when the network returns.
     */
    public void setStatusMessage(String message) {
        AppMsg msg = AppMsg.makeText(this, message,
                AppMsg.STYLE_ALERT);
        msg.setDuration(Integer.MAX_VALUE);
        msg.show();
        msg.getView().setOnClickListener(v -> AppMsg.cancelAll());
    }



    /**
     * Fetches the whole store list, saves its size as outlets_count and the raw JSON as
     * getstorelist_response, then passes each entry whose store_id equals storeid to
     * Constants.parseLocationResponse. An empty list saves a count of 0 and skips the
     * minimum-version check; an API error saves nothing; with no connectivity a toast is shown
     * instead.
     */
    public void getStoreInfo(String storeid) {
        if (WLM_AppConstants.isInternetAvail(this)) {
            WLM_APIClient.getStoreList(mContext, (result, error) -> {
                if (error == null) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds WLM_StoreInformationResponse objects instead of generic maps.
                    Type listType = new TypeToken<ArrayList<WLM_StoreInformationResponse>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<WLM_StoreInformationResponse> arrayList = gson.fromJson(result, listType);

                    WLM_AppConstants.prefrences.setPref("outlets_count", arrayList.size());
                    WLM_AppConstants.prefrences.setPref("getstorelist_response", result);

                    if (arrayList.size() > 0) {
                        for (WLM_StoreInformationResponse storeItem : arrayList) {
                            // Every matching entry is applied in list order, so duplicate store
                            // ids would each trigger parseLocationResponse.
                            if (storeItem.store_id.equals(storeid))
                                Constants.parseLocationResponse(storeItem);
                        }
                        Constants.checkMinAppVersion(this);
                    }
                }
            });
        } else {
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));
        }
    }

}
