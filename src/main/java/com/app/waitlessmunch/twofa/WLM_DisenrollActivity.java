/*
 * Turns off two-factor authentication for the account once the user confirms. onCreate wires
 * Continue to disableTwoFA and Cancel to closing the screen. disableTwoFA checks connectivity,
 * shows a progress indicator and calls WLM_APIClient.enable2fa with false. On success the
 * "is_two_factor_enable" preference is set to "0" and the menu opens in a fresh task; on error the
 * message appears as a toast and this screen stays open.
 */
package com.app.waitlessmunch.twofa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.waitlessmunch.R;
import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.WLM_MenuActivity;
import com.app.waitlessmunch.databinding.WlmActivityDisenrollBinding;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

public class WLM_DisenrollActivity extends WLM_BaseActivity {
    /**
     * A new indicator is created for each attempt in disableTwoFA and hidden in the API callback
     * whatever the outcome.
     */
    WLM_CircleProgressBar mProgressBarHandler;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        WlmActivityDisenrollBinding binding = WlmActivityDisenrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Continue button click listener
        binding.txtContinue.setOnClickListener(v -> disableTwoFA());

        // Cancel button to close the activity
        binding.txtCancel.setOnClickListener(v -> finish());
    }

    public void disableTwoFA() {
        // Without connectivity no request is sent and the user only sees the
        // check_internet_connection toast.
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext); // Show progress bar
            mProgressBarHandler.show();

            // API call to disable 2FA
            WLM_APIClient.enable2fa(false, mContext, (data, error) -> {
                mProgressBarHandler.hide();

                if (error != null) {
                    runOnUiThread(() -> WLM_AppConstants.showToast(mContext, error));
                } else {
                    // Written only after the server reports no error, so a failed request leaves
                    // the stored flag unchanged.
                    WLM_AppConstants.prefrences.setPref("is_two_factor_enable", "0");

                    Intent intent = new Intent(WLM_DisenrollActivity.this, WLM_MenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // Clear all activities
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left); // Slide transition
                    finish(); // Finish this activity to move forward
                }
            });
        } else {
            WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));
        }
    }
}
