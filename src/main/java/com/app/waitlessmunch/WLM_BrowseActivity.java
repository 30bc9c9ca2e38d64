/*
 * Entry screen with sign-up, login and browse buttons. On creation it requests the store list and
 * caches the raw response in the getstorelist_response preference, showing a circular progress
 * indicator while the call runs; with no connectivity it only shows a toast and caches nothing.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.waitlessmunch.databinding.WlmActivityBrowseBinding;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

public class WLM_BrowseActivity extends Activity {

    WLM_CircleProgressBar mProgressBarHandler;
    private final Context mContext = this;
    private WlmActivityBrowseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= WlmActivityBrowseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The store list request starts before the buttons are wired, so it runs while the user
        // picks an option; each button opens its screen with the slide transition.
        storeListWebCall();
        binding.btnSignup.setOnClickListener(view -> {
            startActivity(new Intent(WLM_BrowseActivity.this, WLM_SignUpActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.btnLogin.setOnClickListener(v -> {
            startActivity(new Intent(WLM_BrowseActivity.this, WLM_LoginActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.btnBrowse.setOnClickListener(v -> {
            startActivity(new Intent(WLM_BrowseActivity.this, WLM_CategoryActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
    }

    /**
     * Back finishes this screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public void storeListWebCall() {
        if (WLM_AppConstants.isInternetAvail(this)) {

            mProgressBarHandler = new WLM_CircleProgressBar(this);
            mProgressBarHandler.show();

            // On success the response replaces any cached list; on error the message is shown as a
            // toast on the UI thread; the progress indicator is hidden in both cases.
            WLM_APIClient.getStoreList(mContext, (result, error) -> {
                if (error == null) {
                    mProgressBarHandler.hide();
                    WLM_AppConstants.prefrences.setPref("getstorelist_response", result);
                } else {
                    runOnUiThread(() -> {
                        WLM_AppConstants.showToast(WLM_BrowseActivity.this, error);
                    });
                }

                mProgressBarHandler.hide();
            });
        } else {
            WLM_AppConstants.showToast(this, getResources().getString(R.string.check_internet_connection));
        }

    }

}
