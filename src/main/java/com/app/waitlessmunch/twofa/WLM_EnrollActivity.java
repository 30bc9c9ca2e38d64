/*
 * Starts two-factor enrollment. Continue calls enableTwoFA, which checks connectivity, shows a
 * progress indicator and calls WLM_APIClient.enable2fa with true. The response text is parsed as
 * JSON, and its "qr_code" and "secret" fields are passed to WLM_QRCodeActivity as the
 * "qr_code_url" and "secret" extras to continue setup. Errors from the call become a toast, and
 * Cancel closes the screen without contacting the server.
 */
package com.app.waitlessmunch.twofa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.app.waitlessmunch.R;
import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.databinding.WlmActivityEnrollBinding;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import org.json.JSONObject;

public class WLM_EnrollActivity extends WLM_BaseActivity {
    WLM_CircleProgressBar mProgressBarHandler;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WlmActivityEnrollBinding binding = WlmActivityEnrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext= this;
        ViewGroup.inflate(this, R.layout.wlm_activity_verify_email, frame_container);

        binding.txtContinue.setOnClickListener(v -> enableTwoFA());
        binding.txtCancel.setOnClickListener(v -> finish());
    }

    public void enableTwoFA() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler =new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();

            // Uses the same endpoint as disenrollment, with true selecting enrollment; the
            // progress indicator is hidden before either branch runs.
            WLM_APIClient.enable2fa(true, mContext, (data, error) -> {
                mProgressBarHandler.hide();

                if (error != null) {
                    runOnUiThread(()-> WLM_AppConstants.showToast(mContext, error));
                } else {
                    try {
                        Intent intent = new Intent(WLM_EnrollActivity.this, WLM_QRCodeActivity.class);

                        JSONObject resObj = new JSONObject(data);
                        // optString returns an empty string instead of throwing when a field is
                        // absent, so a response without "qr_code" still opens the QR screen.
                        intent.putExtra("qr_code_url", resObj.optString("qr_code"));
                        intent.putExtra("secret", resObj.optString("secret"));
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));
        }
    }
}
