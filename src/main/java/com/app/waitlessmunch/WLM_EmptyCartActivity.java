/*
 * Resets the local cart state: item count to 0, quote id and table number to empty, and saved
 * instructions removed. It also requests a quote from the server, with a progress indicator until
 * the callback returns. When launched with an isfrom extra, the drawer is locked closed and the
 * back arrow hidden, leaving the system back key as the way out.
 */
package com.app.waitlessmunch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

public class WLM_EmptyCartActivity extends WLM_BaseActivity {
    ImageView iv_logo, iv_back;
    WLM_CircleProgressBar mProgressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the base class's frame_container, which exists only after super.onCreate.
        ViewGroup.inflate(this, R.layout.wlm_activity_empty_cart, frame_container);
        Toolbar toolbar = (Toolbar)findViewById( R.id.outlet_toolbar );

        iv_logo=(ImageView)toolbar.findViewById( R.id.iv_logo );
        iv_back=(ImageView)toolbar.findViewById( R.id.iv_back );

        iv_back.setOnClickListener( v -> {
            finish();
        } );

        // Only the presence of isfrom matters, not its value.
        if (getIntent().hasExtra("isfrom"))
        {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            iv_back.setVisibility(View.GONE);
        }
        iv_back.setOnClickListener(v -> {
            finish();
        });
        // The request starts before the cart preferences are cleared, and its result is never
        // read; the callback only hides the progress indicator on the UI thread.
        getQuote();

        WLM_AppConstants.prefrences.setPref("count", 0);
        WLM_AppConstants.prefrences.setPref("quote_id", "");
        SingletonClass.getInstance().tableNo="";
        WLM_AppConstants.prefrences.removeInstructions();

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    public void getQuote() {
        if (WLM_AppConstants.isInternetAvail(mContext)) {

            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            WLM_APIClient.getQuote(mContext, (result, error) -> runOnUiThread(() -> {
                mProgressBarHandler.hide();
            }));
        } else {
            // With no connectivity only a toast is shown; onCreate still clears the cart state.
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
        }
    }
}
