/*
 * Displays web content inside the base drawer layout. One WebView loads a privacy policy URL, a
 * bundled terms page or the saved about-us URL, chosen from the launching intent's extras in that
 * order, and the toolbar title matches the choice. The toolbar also holds a cart button whose
 * badge shows the saved item count on each resume.
 */
package com.app.waitlessmunch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import common.WLM_AppConstants;
import common.WLM_BadgeView;

public class WLM_ContentWebviewActivity extends WLM_BaseActivity {
    WebView tv_about_us;
    ImageView iv_back, iv_logo, iv_addcart;
    WLM_BadgeView badge;
    TextView tv_title;
    FrameLayout fl_cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the base class's frame_container, which exists only after super.onCreate.
        ViewGroup.inflate(this, R.layout.wlm_activity_contentwebview,
                frame_container);

        Toolbar toolbar = (Toolbar) findViewById(R.id.home_toolbar);
        iv_logo = (ImageView) toolbar.findViewById(R.id.iv_logo);
        iv_back = (ImageView) toolbar.findViewById(R.id.iv_back);
        iv_addcart = (ImageView) toolbar.findViewById(R.id.iv_addcart);
        iv_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back));

        tv_title = (TextView) findViewById(R.id.tv_title);

        fl_cart = (FrameLayout) findViewById(R.id.fl_cart);
        View target = findViewById(R.id.label);
        // The badge is attached to the label view and its text is set in onResume.
        badge = new WLM_BadgeView(this, target);

        tv_about_us = (WebView) findViewById(R.id.tv_about_us);

        WebSettings webSettings = tv_about_us.getSettings();
        // JavaScript is enabled for the loaded pages; the cache mode uses a cached copy when one
        // exists, even a stale one, and goes to the network only when none does.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        iv_back.setOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();

        // Privacy wins when both extras are set, and a missing or empty extra falls through to the
        // next case; only the privacy and terms cases hide the cart area.
        if (intent.getStringExtra("privacyUrl") != null && intent.getStringExtra("privacyUrl").length() > 0) {
            tv_about_us.loadUrl(intent.getStringExtra("privacyUrl"));
            tv_title.setText("Privacy Policy");
            fl_cart.setVisibility(View.INVISIBLE);
        } else if (intent.getStringExtra("tocUrl") != null && intent.getStringExtra("tocUrl").length() > 0) {
            // The terms case uses tocUrl only as a switch and always loads the bundled asset page.
            String url = "file:///android_asset/html/CustomerTerms.html";
            tv_about_us.loadUrl(url);
            tv_title.setText("Terms and Conditions");
            fl_cart.setVisibility(View.INVISIBLE);
        } else {
            // Launches from the drawer's about-us row end up here, since they carry only
            // aboutusUrl.
            String url = WLM_AppConstants.prefrences.getStringPref("aboutusUrl");
            tv_about_us.loadUrl(url);
            tv_title.setText("About Us");
        }

        iv_addcart.setOnClickListener(v -> {
            // A count of 0 shows the empty-cart toast; otherwise the cart opens, unless
            // store_on_maintanance equals "1" ignoring case, which shows the maintenance toast.
            if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
                if (WLM_AppConstants.prefrences.getStringPref("store_on_maintanance").equalsIgnoreCase("1")) {
                    WLM_AppConstants.showToast(WLM_ContentWebviewActivity.this, getString(R.string.maintainence_mode));
                } else
                    startActivity(new Intent(WLM_ContentWebviewActivity.this, WLM_CartListActivity.class));
            } else {
                runOnUiThread(() -> {
                    WLM_AppConstants.showToast(WLM_ContentWebviewActivity.this, getString(R.string.no_item_in_cart));
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so a count changed on another screen shows on return; a count
        // of 3 displays as "3".
        if (WLM_AppConstants.prefrences.getIntPref("count") != 0) {
            badge.setText("" + WLM_AppConstants.prefrences.getIntPref("count"));
            badge.show();
        } else {
            badge.hide();
        }
    }
}
