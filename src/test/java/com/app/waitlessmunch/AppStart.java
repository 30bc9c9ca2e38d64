/*
 * Resolves the app's launcher activity from the package manager and starts it in Robolectric
 * against the per-test server that AppTestSupport starts. It waits until the outlet list has been
 * cached in preferences, then prints the server address, the entry screen's three button captions
 * and the name and address of each cached outlet.
 */
package com.app.waitlessmunch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONArray;
import org.junit.Test;

import common.WLM_AppConstants;

/**
 * The README's start: opens the manifest's launcher activity against a stand-in server on a free
 * port and prints what the entry screen shows once the outlet list has arrived.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match only; if the manifest declares no launcher activity for this
        // package, get(0) throws and the run stops here.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> screen =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity entry = launch(screen, main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        // The store-list preference is filled asynchronously after launch, so waitUntil idles the
        // main looper until it is non-empty and fails after 15 seconds.
        waitUntil(() -> WLM_AppConstants.prefrences.getStringPref("getstorelist_response").length() > 0);

        System.out.println("Server: " + server.baseUrl());
        System.out.println("Entry screen: " + screen.getSimpleName());
        for (int id : new int[]{R.id.btn_signup, R.id.btn_login, R.id.btn_browse}) {
            System.out.println("  [" + ((Button) entry.findViewById(id)).getText() + "]");
        }
        JSONArray outlets = new JSONArray(WLM_AppConstants.prefrences.getStringPref("getstorelist_response"));
        System.out.println("Outlets cached: " + outlets.length());
        for (int i = 0; i < outlets.length(); i++) {
            System.out.println("  " + outlets.getJSONObject(i).optString("store_name")
                    + " - " + outlets.getJSONObject(i).optString("address"));
        }
    }
}
