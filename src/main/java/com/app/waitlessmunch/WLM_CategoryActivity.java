/*
 * Shows WLM_MenuFragment in contentContainer in browsing mode by passing isBrowse true in its
 * arguments.
 */
package com.app.waitlessmunch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import fragment.WLM_MenuFragment;

public class WLM_CategoryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wlm_activity_category);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Bundle b=new Bundle();
        b.putBoolean("isBrowse",true);
        Fragment frag = new WLM_MenuFragment();
        frag.setArguments(b);
        ft.replace(R.id.contentContainer, frag);
        ft.addToBackStack("menufragment");
        ft.commit();
    }

    /**
     * Back finishes the activity directly instead of popping the back stack entry added in
     * onCreate, which would leave the container empty.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
