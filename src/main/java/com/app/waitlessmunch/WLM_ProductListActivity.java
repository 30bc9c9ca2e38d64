/*
 * Lists the products of one category, whose id comes from the categoryid extra, by placing a
 * product list fragment in contentContainer. Its layout is inflated into the base activity's
 * frame_container. The menu and reorder tabs replace that fragment with a menu or order fragment.
 * Each tap nulls the other tab's field and builds a fragment only when its own field is null. Back
 * closes the activity outright.
 */
package com.app.waitlessmunch;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import common.Constants;
import common.WLM_AppConstants;

import fragment.WLM_MenuFragment;
import fragment.WLM_OrderFragment;
import fragment.WLM_ProductListFragment;

public class WLM_ProductListActivity extends WLM_BaseActivity {
    FrameLayout contentContainer;

    ImageView lprofile, imgorder;
    LinearLayout linear_menu, ll_reorder;
    WLM_OrderFragment orderfragement;
    WLM_MenuFragment menufragment;
    TextView txt_menu, txt_order;

    ListView ListProduct;
    /**
     * Null when the extra is absent, and passed to the fragment either way, so the fragment then
     * receives a null id.
     */
    String categoryid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup.inflate(this, R.layout.wlm_productlisting, frame_container);
        contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
        ListProduct = (ListView) findViewById(R.id.ListProduct);
        linear_menu = (LinearLayout) findViewById(R.id.linear_menu);
        ll_reorder = (LinearLayout) findViewById(R.id.ll_reorder);
        txt_menu = (TextView) findViewById(R.id.txt_menu);
        txt_order = (TextView) findViewById(R.id.txt_order);
        lprofile = (ImageView) findViewById(R.id.lprofile);
        imgorder = (ImageView) findViewById(R.id.imgorder);
        WLM_AppConstants.setfont.setTextRegular(this, txt_menu);
        WLM_AppConstants.setfont.setTextRegular(this, txt_order);


        // Marks index 0 before the list fragment is committed.
        Constants.setTabSelected(getApplicationContext(), 0, linear_menu, ll_reorder);
        if (getIntent().hasExtra("categoryid")) {
            categoryid = getIntent().getStringExtra("categoryid");
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        WLM_ProductListFragment productlistfragment = new WLM_ProductListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("categoryid", categoryid);
        productlistfragment.setArguments(bundle);
        // The tag lets this fragment be found again through the fragment manager.
        transaction.replace(R.id.contentContainer, productlistfragment, "productfragment");
        transaction.commit();

        ll_reorder.setOnClickListener(v -> {
            // For example, menu then reorder then menu gives three replacements, because each
            // handler clears the other's field.
            menufragment = null;
            Constants.setTabSelected(getApplicationContext(), 2, linear_menu, ll_reorder);
            if (orderfragement == null) {
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                orderfragement = new WLM_OrderFragment();
                // The replaced list fragment can only come back through the back stack, which
                // onBackPressed never pops.
                transaction1.replace(R.id.contentContainer, orderfragement);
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
     * Finishes without super, so no back stack entry is ever popped here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
