/*
 * Shows the signed-in customer's saved details and wires the profile screen's controls, all backed
 * by WLM_AppConstants.prefrences. onCreate inflates the layout into the inherited frame_container
 * and fills in name, initials, email and version once. onResume rereads the promotions and
 * two-factor preferences and the basket badge every time the screen comes back, so changes made on
 * the enrol or disenrol screens show up. The promotions switch changes as soon as it is tapped,
 * and updatePromotions then either stores the new value or sets the switch back.
 */
package com.app.waitlessmunch;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.app.waitlessmunch.databinding.WlmMyProfileLayoutBinding;
import com.app.waitlessmunch.twofa.WLM_DisenrollActivity;
import com.app.waitlessmunch.twofa.WLM_EnrollActivity;

import common.Constants;
import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

/**
 * The drawer's Account entry: the signed-in customer's name and email, promotions and two-factor
 * switches, favourites, logout and account deletion.
 */
public class WLM_AccountActivity extends WLM_BaseActivity {

    private WlmMyProfileLayoutBinding binding;
    WLM_CircleProgressBar mProgressBarHandler;
    WLM_BadgeView badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With attach set to true the profile layout is added under frame_container, and the
        // binding must exist before onResume touches its switches.
        binding = WlmMyProfileLayoutBinding.inflate(getLayoutInflater(), frame_container, true);
        badge = new WLM_BadgeView(this, binding.label);

        String firstname = WLM_AppConstants.prefrences.getStringPref("firstname");
        String lastname = WLM_AppConstants.prefrences.getStringPref("lastname");
        // For firstname "jane" and lastname "doe" this shows "Jane Doe"; with an empty lastname,
        // trim drops the trailing space and "Jane" is shown.
        binding.txtfname.setText(WLM_AppConstants.changeStringCase((firstname + " " + lastname).trim()));
        binding.txtDishname.setText(WLM_AppConstants.prefrences.getStringPref("email"));
        // Initials are the first character of each non-empty name, upper-cased: "jane" and "doe"
        // give "JD", and an empty lastname gives just "J".
        binding.imgProfile.setText(((firstname.length() > 0 ? firstname.substring(0, 1) : "")
                + (lastname.length() > 0 ? lastname.substring(0, 1) : "")).toUpperCase());

        try {
            // If the package lookup fails, the exception is only logged and the label keeps
            // whatever the layout set.
            binding.tvVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.ivBack.setOnClickListener(v -> finish());

        binding.ivAddcart.setOnClickListener(v -> {
            // The cart opens only when the count is non-zero and store_on_maintanance is not "1".
            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                // The flag is stored as text by Constants.parseLocationResponse and compared
                // ignoring case.
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1"))
                    WLM_AppConstants.showToast(this, getString(R.string.maintainence_mode));
                else
                    startActivity(new Intent(this, WLM_CartListActivity.class));
            } else {
                WLM_AppConstants.showToast(this, getString(R.string.no_item_in_cart));
            }
        });

        // By the time the click fires, isChecked already reflects the new state, so the requested
        // value is passed on.
        binding.cbPromotions.setOnClickListener(v -> updatePromotions(binding.cbPromotions.isChecked()));

        // The switch only opens the enrol or disenrol screen; its state is read back from the
        // preference in onResume.
        binding.cbTwofa.setOnClickListener(v -> {
            if (binding.cbTwofa.isChecked())
                startActivity(new Intent(this, WLM_EnrollActivity.class));
            else
                startActivity(new Intent(this, WLM_DisenrollActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.tvFavourites.setOnClickListener(v -> {
            startActivity(new Intent(this, WLM_FavouritesActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        binding.tvLogout.setOnClickListener(v -> Constants.logOutUser(this));

        binding.tvDeleteAccount.setOnClickListener(v -> new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle("Delete Account")
                .setMessage("Do you want to delete your account?")
                .setPositiveButton("Yes", (dialog, which) -> Constants.logOutUser(this, true))
                .setNegativeButton("No", null)
                .show());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading here makes both switches follow the stored preference rather than the last
        // tap, which matters after the two-factor screens return.
        binding.cbPromotions.setChecked(WLM_AppConstants.prefrences.getStringPref("is_subscribed").equalsIgnoreCase("true"));
        binding.cbTwofa.setChecked(WLM_AppConstants.prefrences.getStringPref("is_two_factor_enable").equals("1"));
        Constants.setBadgeValue(badge);
    }

    /**
     * Sends the requested promotions state; the preference changes only after the server accepts
     * it, so a failure leaves the old value in place.
     */
    private void updatePromotions(boolean promotions) {
        if (WLM_AppConstants.isInternetAvail(this)) {
            mProgressBarHandler = new WLM_CircleProgressBar(this);
            mProgressBarHandler.show();
            WLM_APIClient.updatePromotionsPreference(WLM_AppConstants.prefrences.getStringPref("entity_id"), promotions, mContext, (result, error) -> {
                // The spinner is hidden on both outcomes before the result is handled.
                mProgressBarHandler.hide();
                runOnUiThread(() -> {
                    if (error == null) {
                        // The value is stored as "true" or "false", which onResume compares
                        // case-insensitively.
                        WLM_AppConstants.prefrences.setPref("is_subscribed", String.valueOf(promotions));
                    } else {
                        // The tap is undone so the switch matches the unchanged preference again.
                        binding.cbPromotions.setChecked(!promotions);
                        WLM_AppConstants.showToast(this, error);
                    }
                });
            });
        } else {
            // When offline no request is sent, and the switch is set back to its previous state.
            binding.cbPromotions.setChecked(!promotions);
            WLM_AppConstants.showToast(this, getString(R.string.check_internet_connection));
        }
    }
}
