/*
 * Shows one product, passed as the product extra string, in a detail fragment, and offers the same
 * two tab handlers as the other screens to swap in the menu or the order list. Its layout is
 * inflated into frame_container, which comes from the base activity, instead of being set as the
 * content view. The handlers share orderfragement and menufragment: a tap clears the other tab's
 * field and builds a fragment only when its own field is null, so repeated taps on one tab are
 * ignored. Back always finishes the activity.
 */
package com.app.waitlessmunch;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import common.Constants;
import common.WLM_AppConstants;

import fragment.WLM_MenuFragment;
import fragment.WLM_OrderFragment;
import fragment.WLM_ProductDetailFragment;

public class WLM_ProductDetailActivity extends WLM_BaseActivity {
    /**
     * Stays null when the product extra is missing, and that null is still put into the fragment's
     * bundle.
     */
    String productJson;
    FrameLayout contentContainer;
    RelativeLayout txt_addcart;

    LinearLayout linear_menu, ll_reorder;
    ImageView lprofile, imgorder;

    WLM_OrderFragment orderfragement;
    WLM_MenuFragment menufragment;
    TextView txt_menu, txt_order;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before the lookups so that views from this layout can be found by the
        // findViewById calls that follow.
        ViewGroup.inflate(this, R.layout.wlm_product_detail, frame_container);
        txt_addcart = (RelativeLayout) findViewById(R.id.txt_addcart);
        contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
        linear_menu = (LinearLayout) findViewById(R.id.linear_menu);
        ll_reorder = (LinearLayout) findViewById(R.id.ll_reorder);
        txt_menu = (TextView) findViewById(R.id.txt_menu);
        txt_order = (TextView) findViewById(R.id.txt_order);
        lprofile = (ImageView) findViewById(R.id.lprofile);
        imgorder = (ImageView) findViewById(R.id.imgorder);

        WLM_AppConstants.setfont.setTextRegular(this, txt_menu);
        WLM_AppConstants.setfont.setTextRegular(this, txt_order);

        if (getIntent().hasExtra("product")) {
            productJson = getIntent().getStringExtra("product");
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        WLM_ProductDetailFragment productDetailFragment = new WLM_ProductDetailFragment();


        Bundle bundle = new Bundle();
        bundle.putString("product", productJson);
        productDetailFragment.setArguments(bundle);

        transaction.replace(R.id.contentContainer, productDetailFragment, "productdetailfragment");
        transaction.commit();
        // Index 0 is passed, the same value the menu handler uses.
        Constants.setTabSelected(getApplicationContext(), 0, linear_menu, ll_reorder);

        ll_reorder.setOnClickListener(v -> {
            menufragment = null;
            Constants.setTabSelected(getApplicationContext(), 2, linear_menu, ll_reorder);
            // Non-null only after a reorder tap with no menu tap since, because the menu handler
            // resets it.
            if (orderfragement == null) {
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                orderfragement = new WLM_OrderFragment();
                transaction1.replace(R.id.contentContainer, orderfragement);
                // One back stack entry is added per tab switch, but onBackPressed finishes the
                // activity without popping any of them.
                transaction1.addToBackStack("orderfragement");
                transaction1.commit();
            }
        });


        linear_menu.setOnClickListener(v -> {
            orderfragement = null;
            Constants.setTabSelected(getApplicationContext(), 0, linear_menu, ll_reorder);
            if (menufragment == null) {
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                menufragment = new WLM_MenuFragment();
                transaction1.replace(R.id.contentContainer, menufragment);
                transaction1.addToBackStack("menufragment");
                transaction1.commit();

            }


        });
    }

    /**
     * Skips super, so fragment back stack entries are ignored and the whole screen closes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
