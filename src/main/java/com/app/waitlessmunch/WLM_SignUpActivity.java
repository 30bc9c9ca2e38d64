/*
 * Collects the sign-up form, runs the local email and password checks, then sends every field and
 * the promotions choice to WLM_APIClient.registerUser while a spinner is shown. On success the
 * email is forwarded to the resend-email screen and this form is finished. On failure the server's
 * message is shown and the form stays filled in for another try.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.waitlessmunch.databinding.WlmActivitySignupBinding;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

/**
 * Registers a customer. Registration returns no session token, so on success the customer is sent
 * to the verification email screen and signs in from the login screen afterwards.
 */
public class WLM_SignUpActivity extends AppCompatActivity {

    private WlmActivitySignupBinding binding;

    /**
     * The activity itself, handed to the API client as its context.
     */
    private final Context mContext = this;
    WLM_CircleProgressBar mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WlmActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The shared toolbar layout is reused with its logo hidden and the title set.
        binding.commonToolbar.ivLogo.setVisibility(View.GONE);
        binding.commonToolbar.tvTitle.setText("Sign Up");
        binding.commonToolbar.ivBack.setOnClickListener(v -> finish());

        binding.tvToc.setOnClickListener(v -> {
            // The web screen only checks that tocUrl is present and loads its bundled terms page.
            Intent intent = new Intent(WLM_SignUpActivity.this, WLM_ContentWebviewActivity.class);
            // Points at a page bundled in the app's assets rather than at a remote address.
            intent.putExtra("tocUrl", "file:///android_asset/html/CustomerTerms.html");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.btnSignin.setOnClickListener(v -> {
            // Input is checked before connectivity, so a bad form never shows the spinner or
            // reaches the network.
            if (validation()) {
                if (WLM_AppConstants.isInternetAvail(WLM_SignUpActivity.this)) {
                    mProgressBarHandler = new WLM_CircleProgressBar(WLM_SignUpActivity.this);
                    mProgressBarHandler.show();
                    // The email is captured before the call so the success branch forwards exactly
                    // the address that was registered.
                    String email = binding.edtEmail.getText().toString().trim();
                    WLM_APIClient.registerUser(
                            binding.edtFullname.getText().toString().trim(),
                            binding.edtLastName.getText().toString().trim(),
                            email,
                            binding.edtPassword.getText().toString().trim(),
                            binding.edtPhone.getText().toString().trim(),
                            binding.cbPromotions.isChecked(),
                            mContext,
                            (result, error) -> {
                                // The spinner is hidden on both outcomes, before the UI-thread
                                // work.
                                mProgressBarHandler.hide();
                                runOnUiThread(() -> {
                                    if (error == null) {
                                        Intent intent = new Intent(WLM_SignUpActivity.this, WLM_ResendEmailActivity.class);
                                        intent.putExtra("email", email);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        // Finishing removes the form from the back stack, so back
                                        // from the resend screen does not return to it.
                                        finish();
                                    } else {
                                        WLM_AppConstants.showToast(WLM_SignUpActivity.this, error);
                                    }
                                });
                            }
                    );
                } else {
                    WLM_AppConstants.showToast(WLM_SignUpActivity.this, getResources().getString(R.string.check_internet_connection));
                }
            }
        });
    }

    /**
     * The login screen's checks. isValidEmaillId returns true for an invalid address.
     */
    public boolean validation() {
        // The checks run in order and only the first failure is shown. First name, last name and
        // phone are not checked here.
        if (binding.edtEmail.getText().toString().trim().length() == 0) {
            WLM_AppConstants.showToast(WLM_SignUpActivity.this, getResources().getString(R.string.enteremailid));
            return false;
        } else if (WLM_AppConstants.isValidEmaillId(binding.edtEmail.getText().toString().trim())) {
            WLM_AppConstants.showToast(WLM_SignUpActivity.this, getResources().getString(R.string.enteremailformate));
            return false;
        } else if (binding.edtPassword.getText().toString().trim().length() == 0) {
            // The password is only required to be non-empty after trimming, and the trimmed text
            // is what gets sent.
            WLM_AppConstants.showToast(WLM_SignUpActivity.this, getResources().getString(R.string.enterpwd));
            return false;
        }
        return true;
    }
}
