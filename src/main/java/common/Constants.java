/*
 * Static helpers shared across the screens, working mostly through WLM_AppConstants.prefrences.
 * The store and login responses are copied into preferences under fixed keys, which other screens
 * read back, for example store_on_maintanance and is_subscribed on the account screen. The basket
 * count is computed by summing item quantities and shown on a badge from the saved "count". Logout
 * and account deletion go through one API call that ends on a fresh login task, and the version
 * check compares the installed version with the saved store minimum.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.app.waitlessmunch.R;
import com.app.waitlessmunch.WLM_LoginActivity;

import common.api.WLM_APIClient;

import java.util.ArrayList;
import java.util.List;

import models.WLM_CreateCartResponse;
import models.WLM_LoginModel;
import models.WLM_StoreInformationResponse;
import models.WLM_ViewCartResponse;

public class Constants {

    /** Shows the saved basket count on the badge, or hides the badge when it is 0. */
    public static void setBadgeValue(WLM_BadgeView badge) {
        // A count of 3 shows "3" on the badge.
        int count = WLM_AppConstants.prefrences.getIntPref("count");
        if (count != 0) {
            badge.setText("" + count);
            badge.show();
        } else {
            badge.hide();
        }
    }

    /** Number of units in the basket: the sum of the item quantities. */
    public static Integer getBadgeCountCreateCart(List<WLM_CreateCartResponse.Items> items) {
        // Quantities 2 and 3 give 5. A null or empty list gives 0, which hides the badge once it
        // is saved.
        int count = 0;
        if (items != null) {
            for (WLM_CreateCartResponse.Items item : items) {
                count += item.item_qty;
            }
        }
        return count;
    }

    /** Number of units in the basket: the sum of the item quantities. */
    public static Integer getBadgeCountViewCart(ArrayList<WLM_ViewCartResponse.Items> items) {
        int count = 0;
        if (items != null) {
            for (WLM_ViewCartResponse.Items item : items) {
                count += item.item_qty;
            }
        }
        return count;
    }

    /** Highlights the bottom tab: 0 = menu, 2 = orders; any other index highlights neither. */
    public static void setTabSelected(Context context, int index, LinearLayout linear_menu, LinearLayout ll_reorder) {
        linear_menu.setSelected(index == 0);
        ll_reorder.setSelected(index == 2);
    }

    /** Logs the customer out on the server, then opens the login screen as a new task. */
    public static void logOutUser(Activity activity) {
        logOutUser(activity, false);
    }

    /** As logOutUser(activity); with isDelete the customer is also deleted. */
    public static void logOutUser(Activity activity, boolean isDelete) {
        // When offline, neither the spinner nor the request is started.
        if (!WLM_AppConstants.isInternetAvail(activity)) {
            WLM_AppConstants.showToast(activity, activity.getString(R.string.check_internet_connection));
            return;
        }
        WLM_CircleProgressBar progressBar = new WLM_CircleProgressBar(activity);
        progressBar.show();
        // The isDelete flag picks deletion over a plain logout within the same call.
        WLM_APIClient.logout(activity, WLM_AppConstants.prefrences.getStringPref("entity_id"), isDelete, (result, error) -> {
            progressBar.hide();
            // On error the customer stays on the current screen.
            if (error != null) {
                WLM_AppConstants.showToast(activity, error);
            } else {
                Intent intent = new Intent(activity, WLM_LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the back stack, so back from the login
                // screen cannot reach the signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    /** Saves the chosen store's settings for the screens; null (no matching store) changes nothing. */
    public static void parseLocationResponse(WLM_StoreInformationResponse store) {
        if (store == null) {
            return;
        }
        // Some keys differ from the field names: opening_times is stored as openingtimming and
        // about_us as aboutusUrl.
        WLM_Preferences prefs = WLM_AppConstants.prefrences;
        prefs.setPref("store_name", store.store_name);
        prefs.setPref("store_on_maintanance", store.store_on_maintanance);
        prefs.setPref("non_working_days", store.non_working_days);
        prefs.setPref("allow_dinein", store.allow_dinein);
        prefs.setPref("allow_delivery", store.allow_delivery);
        prefs.setPref("allow_collection", store.allow_collection);
        prefs.setPref("delivery_option_prompt", store.delivery_option_prompt);
        prefs.setPref("table_numbers", store.table_numbers);
        prefs.setPref("delivery_points", store.delivery_points);
        prefs.setPref("collection_points", store.collection_points);
        prefs.setPref("is_table_no_mandatory", store.is_table_no_mandatory);
        prefs.setPref("hide_product_images", store.hide_product_images);
        prefs.setPref("validzipcodes_list", store.validzipcodes_list);
        prefs.setPref("zipcode_validation_type", store.zipcode_validation_type);
        prefs.setPref("globalpay_service_url", store.globalpay_service_url);
        prefs.setPref("extra_fee_enable", store.extra_fee_enable);
        prefs.setPref("extra_fee_title", store.extra_fee_title);
        prefs.setPref("default_country", store.default_country);
        prefs.setPref("ham_ext_link_url_1", store.ham_ext_link_url_1);
        prefs.setPref("ham_ext_link_title_1", store.ham_ext_link_title_1);
        prefs.setPref("enable_stadium_mode", store.enable_stadium_mode);
        prefs.setPref("enable_rush_hour", store.enable_rush_hour);
        prefs.setPref("rush_hour_message", store.rush_hour_message);
        prefs.setPref("latitude", store.latitude);
        prefs.setPref("longitude", store.longitude);
        prefs.setPref("radius", store.radius);
        prefs.setPref("openingtimming", store.opening_times);
        prefs.setPref("aboutusUrl", store.about_us);
        prefs.setPref("food_drink_hours", store.food_drink_hours);
        prefs.setPref("min_android_version", store.min_android_version);
        prefs.setPref("create_account_confirm", store.create_account_confirm);
    }

    /** Saves the signed-in customer. */
    public static void parseLoginResponse(WLM_LoginModel user) {
        // These keys are the ones the account screen reads back: firstname, lastname, email,
        // is_subscribed and is_two_factor_enable.
        WLM_Preferences prefs = WLM_AppConstants.prefrences;
        prefs.setPref("entity_id", user.entity_id);
        prefs.setPref("firstname", user.firstname);
        prefs.setPref("lastname", user.lastname);
        prefs.setPref("email", user.email);
        prefs.setPref("telephone", user.telephone);
        prefs.setPref("is_subscribed", user.is_subscribed);
        prefs.setPref("is_two_factor_enable", user.is_two_factor_enable);
        prefs.setPref("is_email_verified", user.is_email_verified);
    }

    /**
     * Asks for an update when the installed version code is below the store's
     * min_android_version (compared as numbers).
     */
    public static void checkMinAppVersion(Activity activity) {
        try {
            // An empty minimum skips the check entirely.
            String minVersion = WLM_AppConstants.prefrences.getStringPref("min_android_version");
            long installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // Parsing as a double accepts both "12" and "12.0". With installed code 11 and a
            // minimum of "12" the dialog is shown, and with code 12 it is not.
            if (minVersion.length() > 0 && installed < Double.parseDouble(minVersion)) {
                // Because the dialog is not cancelable, back cannot dismiss it; only the Update
                // button leaves it, by opening the store listing.
                new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setTitle("Update required")
                        .setMessage("This version of the app is no longer supported. Please update it.")
                        .setCancelable(false)
                        .setPositiveButton("Update", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName()))))
                        .show();
            }
        } catch (Exception e) {
            // Any failure, including a non-numeric minimum, is only logged and no dialog appears.
            e.printStackTrace();
        }
    }
}
