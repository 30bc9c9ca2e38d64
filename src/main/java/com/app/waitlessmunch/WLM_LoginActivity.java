/*
 * Runs the login screen. The form is prefilled from stored credentials, and a button press
 * validates the input, checks connectivity and calls WLM_APIClient.loginUser. A successful result
 * is parsed with Gson into WLM_LoginModel, and the user is asked whether to save the password
 * before being routed on. handleLogin sends the user to two-factor verification or to location
 * selection and finishes this screen either way.
 */
package com.app.waitlessmunch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatActivity;

import com.app.waitlessmunch.databinding.WlmActivityLoginBinding;
import com.app.waitlessmunch.twofa.WLM_VerifyPasscodeActivity;
import com.google.gson.Gson;

import common.Constants;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

import models.WLM_LoginModel;

public class WLM_LoginActivity extends AppCompatActivity {

    private WlmActivityLoginBinding binding;

    private final Context mContext = this;
    WLM_CircleProgressBar mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = WlmActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This policy permits every operation on the calling main thread for the rest of the
        // process.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        initComponents();
        fetchCredentials();

        binding.btnLogin.setOnClickListener(v -> {

            // The shared WLM_APIClient.is401 flag is cleared before each attempt.
            WLM_APIClient.is401 = false;
            if (validation()) {
                if (WLM_AppConstants.isInternetAvail(WLM_LoginActivity.this)) {

                    mProgressBarHandler = new WLM_CircleProgressBar(WLM_LoginActivity.this);
                    mProgressBarHandler.show();
                    WLM_APIClient.loginUser(
                            binding.edtEmail.getText().toString().trim(),
                            binding.edtPassword.getText().toString().trim(),
                            mContext,
                            (result, error) -> {
                                try {
                                    // On success the progress dialog is not hidden here; the
                                    // save-password dialog appears over it and handleLogin then
                                    // finishes the activity.
                                    if (error == null) {
                                        WLM_LoginModel user = new Gson().fromJson(result, WLM_LoginModel.class);
                                        saveCredentials(user);
                                    } else {
                                        runOnUiThread(() -> {
                                            try {
                                                WLM_AppConstants.showToast(WLM_LoginActivity.this, error);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        });
                                        mProgressBarHandler.hide();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                    );
                } else {
                    WLM_AppConstants.showToast(WLM_LoginActivity.this, getResources().getString(R.string.check_internet_connection));
                }
            }
        });

        binding.btnSignup.setOnClickListener(v -> startActivity(new Intent(WLM_LoginActivity.this, WLM_SignUpActivity.class)));

        binding.txtForgotpwd.setOnClickListener(v -> startActivity(new Intent(WLM_LoginActivity.this, WLM_ForgotPasswordActivity.class)));
    }

    private void initComponents() {
        WLM_AppConstants.setfont.setTextRegular(this, binding.txtForgotpwd);
        WLM_AppConstants.setfont.setTextRegular(this, binding.edtEmail);
        WLM_AppConstants.setfont.setTextRegular(this, binding.edtPassword);
    }

    /**
     * Checks run in order (empty email, then the isValidEmaillId result, then empty password), and
     * the first failure shows its toast and returns false.
     */
    public boolean validation() {
        if (binding.edtEmail.getText().toString().trim().length() == 0) {
            WLM_AppConstants.showToast(WLM_LoginActivity.this, getResources().getString(R.string.enteremailid));
            return false;
        } else if (WLM_AppConstants.isValidEmaillId(binding.edtEmail.getText().toString().trim())) {
            WLM_AppConstants.showToast(WLM_LoginActivity.this, getResources().getString(R.string.enteremailformate));
            return false;
        } else if (binding.edtPassword.getText().toString().trim().length() == 0) {
            WLM_AppConstants.showToast(WLM_LoginActivity.this, getResources().getString(R.string.enterpwd));
            return false;
        }
        return true;
    }

    /**
     * "Yes" stores the untrimmed field text under "username" and "password", while the login call
     * used trimmed values. Both buttons continue to handleLogin.
     */
    private void saveCredentials(WLM_LoginModel user) {

        AlertDialog.Builder builder = new AlertDialog.Builder(WLM_LoginActivity.this, R.style.AlertDialogTheme);
        builder.setTitle("Login Success")
                .setMessage("Do you want to save your password for future login?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    WLM_AppConstants.prefrences.setPref("username", binding.edtEmail.getText().toString());
                    WLM_AppConstants.prefrences.setPref("password", binding.edtPassword.getText().toString());
                    handleLogin(user);
                })
                .setNegativeButton("No", (dialog, which) -> handleLogin(user));
        builder.show();
    }

    /**
     * Runs on every onCreate, so saved credentials reappear each time the screen opens.
     */
    private void fetchCredentials() {
        binding.edtEmail.setText(WLM_AppConstants.prefrences.getStringPref("username"));
        binding.edtPassword.setText(WLM_AppConstants.prefrences.getStringPref("password"));
    }
    /**
     * Two-factor users go to WLM_VerifyPasscodeActivity without Constants.parseLoginResponse being
     * called. All other users have the response parsed and go to location selection with a "login"
     * extra. finish() removes this screen in both cases.
     */
    private void handleLogin(WLM_LoginModel user) {
        if (user.is_two_factor_enable != null && user.is_two_factor_enable.equals("1")) {
            startActivity(new Intent(WLM_LoginActivity.this, WLM_VerifyPasscodeActivity.class));
        } else {

            Constants.parseLoginResponse(user);

            Intent intent = new Intent(WLM_LoginActivity.this, WLM_SelectLocationActivity.class);
            intent.putExtra("login", "login");
            startActivity(intent);
        }
        finish();
    }
}
