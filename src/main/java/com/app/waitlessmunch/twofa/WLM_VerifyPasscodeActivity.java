/*
 * Completes two-factor setup by checking a passcode from the user's authenticator. The Continue
 * listener validates the text field and only then calls verify2fa, which checks connectivity,
 * shows a progress indicator and sends the code through WLM_APIClient.verify2fa. A successful
 * reply is read with Gson as a WLM_LoginModel and passed to Constants.parseLoginResponse before
 * WLM_VerifySuccessActivity opens. An error reply becomes a toast and leaves the user here to try
 * again.
 */
package com.app.waitlessmunch.twofa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.waitlessmunch.R;
import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.databinding.WlmActivityVerifyPasscodeBinding;
import com.google.gson.Gson;

import common.Constants;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import models.WLM_LoginModel;

public class WLM_VerifyPasscodeActivity extends WLM_BaseActivity {
    /**
     * Kept as a field because verify2fa reads the passcode field again after the click handler has
     * validated it.
     */
    private WlmActivityVerifyPasscodeBinding binding;

    WLM_CircleProgressBar mProgressBarHandler;

    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WlmActivityVerifyPasscodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext= this;

        binding.txtContinue.setOnClickListener(view -> {
            String passcode = binding.edtPassword.getText().toString();
            // The checks run in order: an empty field gets the first message, and any other length
            // except 6, such as "12345", gets the second. Only the length is tested, so any six
            // characters reach verify2fa.
            if (passcode.isEmpty()) {
                WLM_AppConstants.showToast(mContext,"Please enter passcode");
            } else if (passcode.length() != 6) {
                WLM_AppConstants.showToast(mContext,"Please enter 6-digit passcode");
            } else {
                verify2fa();
            }
        });
    }

    public void verify2fa() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler =new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();

            String code = binding.edtPassword.getText().toString();

            WLM_APIClient.verify2fa(code, mContext, (data, error) -> {
                mProgressBarHandler.hide();

                if (error != null) {
                    runOnUiThread(()-> WLM_AppConstants.showToast(this, error));
                } else {
                    WLM_LoginModel loginModel = new Gson().fromJson(data, WLM_LoginModel.class);
                    // The parsed login data is applied before navigating, so the success screen
                    // opens only after parseLoginResponse has run.
                    Constants.parseLoginResponse(loginModel);

                    Intent intent = new Intent(WLM_VerifyPasscodeActivity.this, WLM_VerifySuccessActivity.class);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));
        }
    }
}
