/*
 * Shows one order's details in a fragment inside contentContainer, built from the Order_Id and
 * IncrementId intent extras, and lets the two bottom tabs swap that fragment for the order list or
 * the menu. When the intent carries pn_message, an alert activity is started on top with that
 * text. The two click handlers share the orderfragement and menufragment fields: each tap clears
 * the other tab's field, so switching tabs builds a fresh fragment while a repeated tap on the
 * current tab does nothing. The from extra decides where back leads.
 */
package com.app.waitlessmunch;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import common.Constants;

import fragment.WLM_MenuFragment;
import fragment.WLM_OrderDetailFragment;
import fragment.WLM_OrderFragment;

public class WLM_OrdersDetailsActivity extends WLM_BaseActivity {
    LinearLayout linear_menu, ll_reorder;
    FrameLayout contentContainer;
    ImageView lprofile, imgorder;
    TextView txt_menu, txt_order;
    WLM_OrderFragment orderfragement;
    WLM_MenuFragment menufragment;

    /**
     * Stays empty unless the IncrementId extra exists, and is passed to the detail fragment either
     * way.
     */
    private String IncrementId = "";

    /**
     * Compared with "notification" in onBackPressed; an empty value leads to a plain finish.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlm_orders_details_activity);
        contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
        lprofile = (ImageView) findViewById(R.id.lprofile);
        String id = getIntent().getStringExtra("Order_Id");

        if (getIntent().hasExtra("IncrementId")) {
            this.IncrementId = getIntent().getStringExtra("IncrementId");
        }
        if (getIntent().hasExtra("from")) {
            this.from = getIntent().getStringExtra("from");
        }

        // The alert activity is started before the fragment is set up, so this activity still
        // builds its content beneath it.
        if (getIntent().hasExtra("pn_message")) {

            String pn_message = getIntent().getStringExtra("pn_message");

            Intent intent = new Intent(WLM_OrdersDetailsActivity.this, WLM_AlertViewActivity.class);
            intent.putExtra("pn_message", pn_message);
            startActivity(intent);

        }

        imgorder = (ImageView) findViewById(R.id.imgorder);
        ll_reorder = (LinearLayout) findViewById(R.id.ll_reorder);
        linear_menu = (LinearLayout) findViewById(R.id.linear_menu);
        txt_menu = (TextView) findViewById(R.id.txt_menu);
        txt_order = (TextView) findViewById(R.id.txt_order);

        WLM_OrderDetailFragment productlistfragment = new WLM_OrderDetailFragment();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("Order_Id", id);
        bundle.putString("IncrementId", IncrementId);

        productlistfragment.setArguments(bundle);

        transaction.replace(R.id.contentContainer, productlistfragment, "productfragment");
        transaction.commit();

        // Passes index 2 on start, the same value the ll_reorder handler passes.
        Constants.setTabSelected(getApplicationContext(), 2, linear_menu, ll_reorder);

        ll_reorder.setOnClickListener(v -> {
            // Clearing the menu reference lets a later menu tap build a new menu fragment; for
            // example, tapping reorder, then menu, then reorder replaces the content three times.
            menufragment = null;

            Constants.setTabSelected(getApplicationContext(), 2, linear_menu, ll_reorder);
            if (orderfragement == null) {
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                orderfragement = new WLM_OrderFragment();
                transaction1.replace(R.id.contentContainer, orderfragement);
                // Entries are added to the back stack, but onBackPressed finishes the activity
                // without calling super, so the back key never pops them.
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
     * Skipping super bypasses the fragment back stack; both branches finish this activity, and
     * only the notification case first starts the menu activity.
     */
    @Override
    public void onBackPressed() {
        // When opened from a notification, go back to the menu instead of just closing
        if (this.from != null && this.from.length() > 0 && this.from.equalsIgnoreCase("notification")) {
            Intent intent = new Intent(this, WLM_MenuActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}
