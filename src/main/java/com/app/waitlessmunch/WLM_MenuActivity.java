/*
 * Hosts the app's main screen inside the base activity's frame: a content container that shows
 * either the menu fragment or the order fragment, switched by two tab views. onCreate inflates the
 * layout, binds views through initization, and on a normal launch or a "notification" launch puts
 * the menu fragment in the container. The two fragment fields record which tab last filled the
 * container. Back presses close the drawer first, then pop the fragment back stack, and only then
 * ask before exiting the app.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import common.Constants;
import common.WLM_AppConstants;

import fragment.WLM_MenuFragment;
import fragment.WLM_OrderFragment;

public class WLM_MenuActivity extends WLM_BaseActivity {

    TextView txt_menu, txt_order;
    ImageView lprofile, imgorder;
    /**
     * menuFragment and orderFragment track which tab's fragment a tab click last placed. Each tab
     * click clears the other field, so at most one is set after a click. A null field is what
     * makes the next click on that tab build a fresh fragment.
     */
    WLM_MenuFragment menuFragment;
    WLM_OrderFragment orderFragment;
    LinearLayout linear_menu, ll_reorder;
    FrameLayout contentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated into frame_container before initization, because its
        // findViewById calls only find views already in the hierarchy.
        getLayoutInflater().inflate(R.layout.wlm_activity_cat_menu_list, frame_container);
        initization();

        Constants.checkMinAppVersion(this);

        // A "from" value of "notification", ignoring case, shows the menu as with no extra. Any
        // other "from" value leaves the container and tabs as they are. With no extra, the menu
        // fragment is added under tag "HELLO" and tab 0 is selected.
        if (getIntent().hasExtra("from")) {
            if (getIntent().getStringExtra("from").equalsIgnoreCase("notification")) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.contentContainer, menuFragment = new WLM_MenuFragment(), "HELLO");
                fragmentTransaction.commit();
                Constants.setTabSelected(getApplicationContext(), 0, linear_menu, ll_reorder);
            }
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            menuFragment = new WLM_MenuFragment();
            fragmentTransaction.replace(R.id.contentContainer, menuFragment, "HELLO");
            fragmentTransaction.commit();
            Constants.setTabSelected(getApplicationContext(), 0, linear_menu, ll_reorder);

        }

    }

    /**
     * Binds the tab views, applies the regular font to both tab labels and installs the tab click
     * listeners; onCreate calls it once, right after inflating the layout.
     */
    public void initization() {

        linear_menu = (LinearLayout) findViewById(R.id.linear_menu);
        ll_reorder = (LinearLayout) findViewById(R.id.ll_reorder);
        contentContainer = (FrameLayout) findViewById(R.id.contentContainer);
        txt_menu = (TextView) findViewById(R.id.txt_menu);
        txt_order = (TextView) findViewById(R.id.txt_order);
        lprofile = (ImageView) findViewById(R.id.lprofile);
        imgorder = (ImageView) findViewById(R.id.imgorder);

        WLM_AppConstants.setfont.setTextRegular(WLM_MenuActivity.this,txt_menu);
        WLM_AppConstants.setfont.setTextRegular(WLM_MenuActivity.this,txt_order);

        linear_menu.setOnClickListener(v -> {

            orderFragment = null;
            // Tapping the menu tab twice: the first tap clears orderFragment and, if menuFragment
            // is null, replaces the container. The second tap finds menuFragment set, so it skips
            // the transaction and only reselects tab 0.
            if (menuFragment == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                menuFragment = new WLM_MenuFragment();
                // This replace gives no tag, unlike the "HELLO" tag used in onCreate, and adds
                // nothing to the back stack.
                fragmentTransaction.replace(R.id.contentContainer, menuFragment);
                fragmentTransaction.commit();
            }

            Constants.setTabSelected(getApplicationContext(), 0, linear_menu, ll_reorder);
        });

        ll_reorder.setOnClickListener(view -> {

            menuFragment = null;
            if (orderFragment == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                orderFragment = new WLM_OrderFragment();
                fragmentTransaction.replace(R.id.contentContainer, orderFragment);
                fragmentTransaction.commit();
            }
            // The order tab is selected as index 2, while the menu tab uses 0.
            Constants.setTabSelected(getApplicationContext(), 2, linear_menu, ll_reorder);
        });

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first. With the drawer closed, a non-empty fragment
        // back stack is popped, and only an empty one leads to the exit dialog.
        if (mDrawerLayout.isDrawerOpen(menu_scroll)) {

            mDrawerLayout.closeDrawers();

        } else {

            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                CloseDilaog(WLM_MenuActivity.this);

            }
        }

    }

    /**
     * Builds the exit confirmation with the app's alert theme. "No" only dismisses, and "Yes" ends
     * the app's task stack.
     */
    public void CloseDilaog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.AlertDialogTheme);
        builder.setMessage("Are You Sure you want to exit ?")
                .setPositiveButton("Yes", (dialog, id) -> {
                    // finishAffinity finishes this activity and every activity below it in the
                    // task that shares its affinity, not just this screen.
                    ActivityCompat.finishAffinity(WLM_MenuActivity.this);
                })
                .setNegativeButton("No", (dialog, id) -> {
                    dialog.dismiss();
                });
        builder.show();
    }
}
