/*
 * Shows the store's opening times by loading the URL stored in the "openingtimming" preference
 * into a WebView, under a toolbar with back and cart icons. The cart badge is created once in
 * onCreate and refreshed from the "count" preference in every onResume. The cart icon opens the
 * cart only when items exist and the store is not in maintenance mode.
 */
package com.app.waitlessmunch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import common.WLM_AppConstants;
import common.WLM_BadgeView;

public class WLM_OpeningActivity extends WLM_BaseActivity {

    ImageView iv_back, iv_logo, iv_addcart;
    WebView tv_openingtime;
    TextView txt_static_text;
    String test, test2;
    View target;
    WLM_BadgeView badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.wlm_activity_opening_timing, frame_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);

        iv_logo = (ImageView) toolbar.findViewById(R.id.iv_logo);
        iv_back = (ImageView) toolbar.findViewById(R.id.iv_back);
        iv_addcart = (ImageView) toolbar.findViewById(R.id.iv_addcart);
        target = toolbar.findViewById(R.id.label);

        // The badge is created once here and only its text and visibility change in onResume.
        badge = new WLM_BadgeView(WLM_OpeningActivity.this, target);

        // The cart opens only when the stored count is non-zero and "store_on_maintanance" isn't
        // "1". Otherwise a maintenance or empty-cart toast is shown.
        iv_addcart.setOnClickListener(view -> {

            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
                    WLM_AppConstants.showToast(WLM_OpeningActivity.this, getString(R.string.maintainence_mode));
                } else {
                    Intent mIntentCart = new Intent(WLM_OpeningActivity.this, WLM_CartListActivity.class);
                    startActivity(mIntentCart);
                }

            } else {

                runOnUiThread(() -> {
                    WLM_AppConstants.showToast(WLM_OpeningActivity.this, getString(R.string.no_item_in_cart));
                });

            }
        });
        txt_static_text = (TextView) findViewById(R.id.txt_static_text);
        txt_static_text.setText("Opening Timming");
        iv_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back));
        tv_openingtime = (WebView) findViewById(R.id.tv_openingtime);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even if it has expired and goes to the
        // network only when none is cached.
        tv_openingtime.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        iv_back.setOnClickListener(view -> {
            finish();
        });
        Log.e("Opening_Timing", "" + WLM_AppConstants.prefrences.getStringPref("openingtimming"));
        // The WebView loads only when the preference is non-null and non-empty, and otherwise
        // stays blank.
        if (WLM_AppConstants.prefrences.getStringPref("openingtimming") != null && WLM_AppConstants.prefrences.getStringPref("openingtimming").length() > 0) {

            tv_openingtime.loadUrl(WLM_AppConstants.prefrences.getStringPref("openingtimming"));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A count of 2 shows the badge with "2", and 0 hides it.
        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
            badge.setText("" + WLM_AppConstants.prefrences.getIntPref("count"));
            badge.show();

        } else {
            badge.hide();
        }
    }
}
