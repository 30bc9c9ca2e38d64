/*
 * Tells the user a verification email went to the address in the email extra and, on Continue,
 * asks the API client to send it again. resendVerificationEmail shows a circle progress bar, calls
 * WLM_APIClient.resendVerificationEmail and handles its callback. A parsable response with a
 * message shows that text and closes the screen, while a parse failure shows a not-found toast and
 * a null response shows the error string. Toasts and finish are posted through runOnUiThread.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import com.app.waitlessmunch.databinding.WlmActivityResendEmailBinding;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import org.json.JSONObject;

public class WLM_ResendEmailActivity extends WLM_BaseActivity {

    Context mContext;
    /**
     * Created fresh on each request and hidden first thing in the callback.
     */
    WLM_CircleProgressBar mProgressBarHandler;
    private WlmActivityResendEmailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = WlmActivityResendEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String email = getIntent().getStringExtra("email");

        // The subtitle text and the address are joined with a single space.
        String msg = getString(R.string.resend_sub_title) + " " + email;
        binding.txtResendSubTitle.setText(msg);

        String content = getString(R.string.resend_message);
        // FROM_HTML_MODE_COMPACT renders the HTML tags held in the string resource.
        binding.txtResendMessage.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));

        binding.txtContinue.setOnClickListener(v -> {
            // An empty address sends nothing.
            if (email.length() > 0) {
                resendVerificationEmail(email);
            }
        });

        binding.txtBack.setOnClickListener(v -> finish());
    }

    public void resendVerificationEmail(String email) {
        // Without a connection only a toast is shown, and no progress bar appears.
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();


            WLM_APIClient.resendVerificationEmail(email, mContext, ((response, error) -> {
                // Hidden before any branch, so every callback outcome clears the spinner.
                mProgressBarHandler.hide();

                // A null response shows the error.
                if (response != null) {

                    try {
                        // Throws for text that is not a JSON object, which also lands in the catch
                        // below.
                        JSONObject res = new JSONObject(response);
                        String message_response = res.getString("message");

                        if (message_response != null) {

                            runOnUiThread(() -> {
                                try {
                                    WLM_AppConstants.showToast(mContext, message_response);
                                    // The screen closes only after the server's message is shown.
                                    finish();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Response without a "message" field means the address is unknown
                        runOnUiThread(() -> {
                            try {
                                WLM_AppConstants.showToast(mContext, "Email not found");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        });
                    }
                } else {
                    // The toast shows the error string passed to the callback alongside the null
                    // response.
                    runOnUiThread(() -> WLM_AppConstants.showToast(mContext, error));
                }
            }));
        } else {
            WLM_AppConstants.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection));
        }
    }
}
