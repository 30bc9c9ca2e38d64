/*
 * Shows WLM_ProductListFragment in contentContainer in browsing mode for the category id taken
 * from the categoryid extra.
 */
package com.app.waitlessmunch;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import fragment.WLM_ProductListFragment;

public class WLM_CategoryProductsActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlm_activity_category_products);

        // Defaults to an empty id when the extra is absent, so the fragment always receives a
        // categoryid argument; an extra that is present but holds null passes null.
        String categoryId="";
        if(getIntent().hasExtra("categoryid")){
            categoryId=getIntent().getStringExtra("categoryid");

        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle b=new Bundle();
        b.putBoolean("isBrowse",true);
        b.putString("categoryid",categoryId);
        WLM_ProductListFragment frag = new WLM_ProductListFragment();
        frag.setArguments(b);
        ft.replace(R.id.contentContainer, frag);
        ft.addToBackStack("menufragment");
        ft.commit();
    }

    /**
     * Back finishes the activity rather than popping the fragment transaction added in onCreate.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
