/*
 * Asks for an email address, checks it and posts a forgot-password request, showing a progress bar
 * until the reply arrives. The reply's "message" field is shown as a toast, and a reply that is
 * not JSON or lacks that field shows "Email not found". The toolbar's back button closes the
 * screen and its logo is hidden.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import org.json.JSONObject;

public class WLM_ForgotPasswordActivity extends AppCompatActivity {
    ImageView iv_back, iv_logo;

    Button btn_submit;
    EditText edt_email;
    TextView tv_title;
    private Handler handler;
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    /**
     * Passed to WLM_APIClient as the request context.
     */
    private final Context mContext = this;
    WLM_CircleProgressBar mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wlm_activity_forgot_pwd);
        Toolbar toolbar = findViewById(R.id.fg_toolbar);
        iv_logo = toolbar.findViewById(R.id.iv_logo);
        iv_back = toolbar.findViewById(R.id.iv_back);
        tv_title = toolbar.findViewById(R.id.tv_title);
        btn_submit = findViewById(R.id.btn_submit);
        edt_email = findViewById(R.id.edt_email);

        btn_submit.setOnClickListener(v -> {
            if (validation()) {
                if (WLM_AppConstants.isInternetAvail(WLM_ForgotPasswordActivity.this)) {
                    mProgressBarHandler = new WLM_CircleProgressBar(this);
                    mProgressBarHandler.show();
                    // The trimmed email is what the server receives.
                    WLM_APIClient.forgetPassword(edt_email.getText().toString().trim(), mContext, (response, error) -> {
                        // A null response shows no toast; only the progress bar is hidden.
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString throws when "message" is missing, which sends control
                                // to the catch below and its "Email not found" toast.
                                String messagereturn = jsonObject.getString("message");
                                if (messagereturn != null) {
                                    runOnUiThread(() -> {
                                        try {
                                            WLM_AppConstants.showToast(WLM_ForgotPasswordActivity.this, messagereturn);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                runOnUiThread(() -> {
                                    try {
                                        WLM_AppConstants.showToast(WLM_ForgotPasswordActivity.this, "Email not found");
                                    } catch (Exception error1) {
                                        error1.printStackTrace();
                                    }
                                });
                            }
                        }
                        mProgressBarHandler.hide();
                    });
                } else
                    WLM_AppConstants.showToast(WLM_ForgotPasswordActivity.this, getResources().getString(R.string.check_internet_connection));
            }
        });

        iv_back.setOnClickListener(v -> finish());
        iv_logo.setVisibility(View.GONE);
        tv_title.setText("Forget Password");
    }

    /**
     * An empty field returns false with the enter-email toast. A non-empty field returns false
     * with the format toast when isValidEmaillId returns true, and returns true otherwise.
     */
    public boolean validation() {
        if (edt_email.getText().toString().trim().length() != 0) {
            if (WLM_AppConstants.isValidEmaillId(edt_email.getText().toString().trim())) {
                WLM_AppConstants.showToast(WLM_ForgotPasswordActivity.this, getResources().getString(R.string.enteremailformate));
                return false;
            }
        } else {
            WLM_AppConstants.showToast(WLM_ForgotPasswordActivity.this, getResources().getString(R.string.enteremailid));
            return false;
        }
        return true;
    }
}
