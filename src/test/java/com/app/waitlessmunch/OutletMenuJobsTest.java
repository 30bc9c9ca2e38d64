/*
 * Runs the outlet, category, menu and drawer screens under Robolectric against the test server,
 * each job from the screen where it starts. The static helpers walk view trees depth first: texts
 * gathers TextView strings by id, find returns the first view of a type, and rowWithText picks a
 * list child holding a text. pickFromList signs in and selects an outlet the way the app does
 * after login. restartServerWith rewrites one outlet's info in the seed JSON, http sends raw
 * authenticated requests, and network flips the shadow connectivity state. Static fields and
 * system properties changed by a test are restored in finally blocks.
 */
package com.app.waitlessmunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_BadgeView;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.WLM_Preferences;
import common.api.WLM_APIClient;

/** The outlet, menu and drawer jobs, each run from the screen where it starts; a tall screen shows the whole menu. */
@Config(qualifiers = "h1000dp")
public class OutletMenuJobsTest extends AppTestSupport {

    /** Texts of the views with the given ids below root, in screen order. */
    static List<String> texts(View root, int... ids) {
        // Pre-order walk, so the result follows layout order. A view counts when its id is one of
        // ids and it is a TextView; View.NO_ID gathers every id-less text, which the offline test
        // uses to find the alert wherever it is drawn. An id repeated in ids adds the same text
        // twice.
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), ids));
        }
        return out;
    }

    /**
     * The root itself is checked first, then each subtree in order; the first match wins, and null
     * means none was found.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Only direct children are searched, so only rows currently laid out; the AssertionError lists
     * the texts that were present.
     */
    static View rowWithText(ViewGroup list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), id).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    /**
     * Both the detailed and the coarse state are set together on a connected Wi-Fi record. No
     * broadcast is sent, so screens listening for changes need CONNECTIVITY_ACTION sent
     * separately.
     */
    static void network(boolean up) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Taps the view with this id and returns the intent it started.
     */
    static Intent tap(Activity screen, int id) {
        tap(screen.findViewById(id));
        return nextStarted(screen);
    }

    /** Signs in and picks the outlet from the list, as the app does after login; returns the menu's intent. */
    Intent pickFromList(String outlet) {
        signIn(EMAIL, PASSWORD);
        // The "login" extra reproduces the launch after sign-in.
        WLM_SelectLocationActivity screen = launch(WLM_SelectLocationActivity.class,
                new Intent(app(), WLM_SelectLocationActivity.class).putExtra("login", "login"));
        ListView list = screen.findViewById(R.id.lv_outlets);
        waitUntil(() -> list.getChildCount() > 0);
        tap(rowWithText(list, R.id.txt_product_name1, outlet));
        // Idling lets the row selection be handled before Continue reads it.
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.btn_continue));
        return nextStarted(screen);
    }

    /** Restarts the stand-in server with one outlet's settings changed (pairs of key, value). */
    void restartServerWith(String outlet, String... settings) throws IOException {
        restartServer(text -> {
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            for (JsonElement store : seed.getAsJsonArray("stores")) {
                JsonObject info = store.getAsJsonObject().getAsJsonObject("info");
                // The match test sits in the loop condition, so other outlets get no pairs. Values
                // are added as JSON strings, and an odd count of settings throws.
                for (int i = 0; info.get("store_code").getAsString().equals(outlet) && i < settings.length; i += 2) {
                    info.addProperty(settings[i], settings[i + 1]);
                }
            }
            return seed.toString();
        });
    }

    /** A call to the server with the signed-in customer's token. */
    String http(String method, String path) throws IOException {
        HttpURLConnection call = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        call.setRequestMethod(method);
        call.setRequestProperty("Authorization", "Bearer " + WLM_Preferences.getString(app(), "btoken"));
        call.setRequestProperty("Content-Type", "application/json");
        // POST requests carry an empty JSON object as their body.
        if (method.equals("POST")) {
            call.setDoOutput(true);
            call.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException here on an error status, so a refused call fails
        // the test instead of returning a body.
        return new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void entryScreenCachesOutletListAndSaysWhenOffline() throws Exception {
        launch(WLM_BrowseActivity.class);
        // Launching the entry screen fetches the outlet list and caches the raw JSON in
        // getstorelist_response; it holds two outlets.
        waitUntil(() -> pref("getstorelist_response").length() > 0);
        JSONArray outlets = new JSONArray(pref("getstorelist_response"));
        assertEquals(2, outlets.length());
        assertEquals("Camden", outlets.getJSONObject(0).getString("store_name"));
        assertEquals("soho", outlets.getJSONObject(1).getString("store_code"));

        // With the network down, a new launch only toasts; the earlier cache is left alone.
        network(false);
        launch(WLM_BrowseActivity.class);
        assertEquals(app().getString(R.string.check_internet_connection), latestToast());
    }

    @Test
    public void guestBrowsesCategoriesAndTheirProducts() throws Exception {
        WLM_BrowseActivity entry = launch(WLM_BrowseActivity.class);
        waitUntil(() -> pref("getstorelist_response").length() > 0);
        WLM_CategoryActivity categories = launch(WLM_CategoryActivity.class, tap(entry, R.id.btn_browse));
        ViewGroup grid = categories.findViewById(R.id.grid);
        waitUntil(() -> grid.getChildCount() > 0);
        // Group titles (tv_title) and category names (textViewName) are interleaved: the Food
        // heading, Burgers and Sides, then the Drinks heading and the Drinks category.
        assertEquals(Arrays.asList("Food", "Burgers", "Sides", "Drinks", "Drinks"), texts(grid, R.id.tv_title, R.id.textViewName));
        // The guest is put on outlet 1.
        assertEquals("1", pref("store_id"));

        tap(rowWithText(grid, R.id.textViewName, "Burgers"));
        WLM_CategoryProductsActivity products = launch(WLM_CategoryProductsActivity.class, nextStarted(categories));
        ListView rows = products.findViewById(R.id.ListProduct);
        waitUntil(() -> rows.getChildCount() > 0);
        // Prices carry a leading space as rendered.
        assertEquals(Arrays.asList("Classic Burger", " £6.50", "Veggie Burger", " £5.95"),
                texts(rows, R.id.txt_product_name1, R.id.txt_product_name2));
        // A guest gets no cart, and a product row takes no click and starts nothing.
        assertEquals(View.INVISIBLE, products.findViewById(R.id.fl_cart).getVisibility());
        assertFalse(rows.getChildAt(0).performClick());
        assertEquals(null, shadowOf(products).getNextStartedActivity());

        // Created and started but never resumed, then destroyed before the category reply; the
        // loading spinner must still close.
        ActivityController<WLM_CategoryActivity> left = Robolectric.buildActivity(WLM_CategoryActivity.class, categories.getIntent()).create().start();
        android.app.Dialog spinner = ShadowDialog.getLatestDialog();
        left.stop().destroy();    // the user leaves before the reply
        waitUntil(() -> !spinner.isShowing());

        // Sides has no group, Burgers' group has no sort index
        restartServer(text -> {
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            seed.getAsJsonArray("categories").get(0).getAsJsonObject().remove("parent_group_sort_index");
            seed.getAsJsonArray("categories").get(1).getAsJsonObject().remove("parent_group");
            return seed.toString();
        });
        ViewGroup regrouped = launch(WLM_CategoryActivity.class, categories.getIntent()).findViewById(R.id.grid);
        waitUntil(() -> regrouped.getChildCount() > 0);
        // Sides, with no group, is shown first under a "Menu" heading, ahead of the Food and
        // Drinks groups.
        assertEquals(Arrays.asList("Menu", "Sides", "Food", "Burgers", "Drinks", "Drinks"), texts(regrouped, R.id.tv_title, R.id.textViewName));
    }

    @Test
    public void picksOutletFromTheList() throws Exception {
        // Choosing Soho saves its name, id 2 and collection points, sets defStoreCode, and marks
        // the customer's device_type as android on the server.
        Intent menu = pickFromList("Soho");
        assertEquals(WLM_MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Soho", pref("store_name"));
        assertEquals("2", pref("store_id"));
        assertEquals("Kiosk 1,Kiosk 2", pref("collection_points"));
        assertEquals("soho", SingletonClass.getInstance().defStoreCode);
        assertTrue(http("GET", "V1/customers/me").contains("{\"attribute_code\":\"device_type\",\"value\":\"android\"}"));

        // Opened without the login extra, the screen still leads to the menu.
        WLM_SelectLocationActivity again = launch(WLM_SelectLocationActivity.class);
        ListView list = again.findViewById(R.id.lv_outlets);
        waitUntil(() -> list.getChildCount() > 0);
        tap(rowWithText(list, R.id.txt_product_name1, "Soho"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WLM_MenuActivity.class.getName(), tap(again, R.id.btn_continue).getComponent().getClassName());
    }

    @Test
    public void picksOutletByTypingItsName() throws Exception {
        signIn(EMAIL, PASSWORD);
        // The field is static, so the old value is restored in finally. With 1, typing part of a
        // name reaches Leeds (id 3, tables 1 to 3), which the list tests never show, and opens the
        // menu without Continue.
        int websiteId = WLM_Credentials.WEBSITE_ID;
        WLM_Credentials.WEBSITE_ID = 1;
        try {
            WLM_SelectLocationActivity screen = launch(WLM_SelectLocationActivity.class,
                    new Intent(app(), WLM_SelectLocationActivity.class).putExtra("login", "login"));
            ((EditText) screen.findViewById(R.id.edt_pincode)).setText("Lee");
            assertEquals(WLM_MenuActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
            assertEquals("Leeds", pref("store_name"));
            assertEquals("3", pref("store_id"));
            assertEquals("1,2,3", pref("table_numbers"));
            assertEquals("leeds", SingletonClass.getInstance().defStoreCode);
            assertTrue(http("GET", "V1/customers/me").contains("{\"attribute_code\":\"device_type\",\"value\":\"android\"}"));
        } finally {
            WLM_Credentials.WEBSITE_ID = websiteId;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menuGroupsCategoriesAsksForDeliveryOptionAndCountsTheCart() {
        Intent menuIntent = pickFromList("Camden");
        String[] added = new String[1];
        // The fries go into the quote that getQuote fetched, so the menu's badge must count two
        // items.
        WLM_APIClient.getQuote(app(), (quote, e) -> WLM_APIClient.addItemToCart("21", "SIDE-FRIES", "2",
                new JSONArray(), app(), (cart, error) -> added[0] = cart));
        waitUntil(() -> added[0] != null);

        WLM_MenuActivity menu = launch(WLM_MenuActivity.class, menuIntent);
        ViewGroup grid = menu.findViewById(R.id.grid);
        waitUntil(() -> grid.getChildCount() > 0 && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Camden", ((TextView) menu.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals(Arrays.asList("Food", "Burgers", "Sides", "Drinks", "Drinks"), texts(grid, R.id.tv_title, R.id.textViewName));
        RecyclerView.Adapter<?> loaded = ((RecyclerView) grid).getAdapter();
        pull(grid);
        // A pull refresh installs a new adapter, so comparing adapter identity shows the reload
        // happened.
        waitUntil(() -> ((RecyclerView) grid).getAdapter() != loaded);

        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome to Camden", shadowOf(prompt).getTitle().toString());
        assertEquals("Eat-In", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Delivery", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Neutral, the third choice beside Eat-In and Delivery, sets collection and dismisses the
        // prompt.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertEquals(WLM_Enum.DeliveryOption.collection, SingletonClass.getInstance().deliveryOption);

        WLM_BadgeView badge = find(menu.findViewById(R.id.home_toolbar), WLM_BadgeView.class);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerOpensTheOutletsPagesAccountNotificationsAndContact() throws Exception {
        // Camden gets opening-times, about-us and external-link settings, so each drawer entry has
        // a target.
        restartServerWith("camden", "opening_times", "https://example.com/hours", "about_us", "https://example.com/about",
                "ham_ext_link_url_1", "https://example.com/offers", "ham_ext_link_title_1", "Offers");
        WLM_MenuActivity menu = launch(WLM_MenuActivity.class, pickFromList("Camden"));
        // With the drawer open, back closes only the drawer after a second's idle; the menu is not
        // finished.
        drawer(menu).onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(menu.mDrawerLayout.isDrawerOpen(menu.menu_scroll));
        assertFalse(menu.isFinishing());

        assertEquals(WLM_SelectLocationActivity.class.getName(), tap(drawer(menu), R.id.ll_location).getComponent().getClassName());
        WLM_OpeningActivity hours = launch(WLM_OpeningActivity.class, tap(drawer(menu), R.id.ll_openingtime));
        assertEquals("https://example.com/hours", shadowOf((WebView) hours.findViewById(R.id.tv_openingtime)).getLastLoadedUrl());
        WLM_ContentWebviewActivity aboutUs = launch(WLM_ContentWebviewActivity.class, tap(drawer(menu), R.id.ll_AboutUs));
        assertEquals("https://example.com/about", shadowOf((WebView) aboutUs.findViewById(R.id.tv_about_us)).getLastLoadedUrl());
        assertEquals("About Us", ((TextView) aboutUs.findViewById(R.id.tv_title)).getText().toString());

        // A resolvable activity for the link is registered so the tap can start a view intent
        // carrying that address.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/offers"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(view, browser);
        assertEquals("Offers", ((TextView) menu.findViewById(R.id.tv_ext_link_1)).getText().toString());
        assertEquals(view.getData(), tap(drawer(menu), R.id.ll_ext_link_1).getData());

        assertEquals(WLM_AccountActivity.class.getName(), tap(drawer(menu), R.id.ll_account).getComponent().getClassName());

        WLM_NotificationActivity notes = launch(WLM_NotificationActivity.class, tap(drawer(menu), R.id.ll_Notification));
        ViewGroup list = notes.findViewById(R.id.notification_us);
        // The server holds three notifications, listed in this order.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("You earned 10 reward points.", "Your last order is ready for collection.",
                "Welcome! Use SAVE10 for 10% off your first order."), texts(list, R.id.order_text));

        WLM_MessageActivity contact = launch(WLM_MessageActivity.class, tap(drawer(menu), R.id.ll_message));
        ((EditText) contact.findViewById(R.id.edt_comment)).setText("Please add oat milk.");
        // Sending finishes the screen and thanks the customer with a toast.
        tap(contact.findViewById(R.id.iv_done));
        waitUntil(contact::isFinishing);
        assertEquals("Thank you for your message. We will get in touch with you shortly.", latestToast());
    }

    @Test
    public void offlineAlertComesAndGoesAndSettingsAreFetchedAfterBackground() throws Exception {
        pickFromList("Camden");
        // The opening-times screen is set up only to watch its content for the offline alert.
        ActivityController<WLM_OpeningActivity> controller = Robolectric.buildActivity(WLM_OpeningActivity.class).setup();
        String offline = app().getString(R.string.check_internet_connection);
        View content = controller.get().findViewById(android.R.id.content);

        network(false);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A minute of idling shows the alert does not time out while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // it stays up
        assertTrue(texts(content, View.NO_ID).contains(offline));
        network(true);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(content, View.NO_ID).contains(offline));

        // After a stop and three seconds in the background, restarting the screen fetches the
        // outlet settings again, so the rush-hour values changed on the server reach the
        // preferences.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        restartServerWith("camden", "enable_rush_hour", "1", "rush_hour_message", "Busy: 20 minutes wait");
        controller.restart().resume();
        waitUntil(() -> pref("rush_hour_message").equals("Busy: 20 minutes wait"));
        assertEquals("1", pref("enable_rush_hour"));
        // The connectivity listener still works after the restart.
        network(false); // back on the screen, the connection drops again
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(content, View.NO_ID).contains(offline));
    }

    @Test
    public void emptyCartScreenClearsTheLocalCartState() throws Exception {
        signIn(EMAIL, PASSWORD);
        // Count, quote id, instructions and table are filled first, so each reset can be seen.
        WLM_AppConstants.prefrences.setPref("count", 3);
        WLM_AppConstants.prefrences.setPref("quote_id", "99");
        WLM_AppConstants.prefrences.saveInstructions(new ArrayList<>(Arrays.asList("order_No onions")));
        SingletonClass.getInstance().tableNo = "4";

        launch(WLM_EmptyCartActivity.class);
        // Launching the screen alone clears these; the quote id then equals the cart id the server
        // returns for a POST to default/V1/carts/mine.
        assertEquals(0, WLM_AppConstants.prefrences.getIntPref("count"));
        assertEquals("", SingletonClass.getInstance().tableNo);
        assertTrue(WLM_AppConstants.prefrences.getInstructions().isEmpty());
        waitUntil(() -> pref("quote_id").length() > 0);
        assertEquals(http("POST", "default/V1/carts/mine"), pref("quote_id"));
    }

    // ---- rules and error paths the jobs rest on

    @Test
    public void entryScreenShowsTheServersRefusalOfTheOutletList() {
        // While the property reads "revoked", the outlet list request is refused. The server's
        // message is toasted and nothing is cached. It is cleared in finally so later tests see
        // the normal key.
        System.setProperty("wlm.consumer_key", "revoked");
        try {
            launch(WLM_BrowseActivity.class);
            waitUntil(() -> latestToast() != null);
        } finally {
            System.clearProperty("wlm.consumer_key");
        }
        assertEquals("The consumer isn't authorized to access admin resources.", latestToast());
        assertEquals("", pref("getstorelist_response"));
    }

    @Test
    public void emptyOutletListReplyLeavesTheListScreenOpen() throws Exception {
        // A 200 reply with an empty body: the loading dialog closes and the list screen stays
        // open; the gateway is stopped in finally.
        HttpServer gateway = replying(200, "");
        try {
            WLM_Credentials.useServer("http://127.0.0.1:" + gateway.getAddress().getPort());
            WLM_SelectLocationActivity screen = launch(WLM_SelectLocationActivity.class);
            Dialog loading = ShadowDialog.getLatestDialog();
            waitUntil(() -> !loading.isShowing());
            assertFalse(screen.isFinishing());
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    public void typedOutletMustNotBeBlank() {
        int websiteId = WLM_Credentials.WEBSITE_ID;
        WLM_Credentials.WEBSITE_ID = 1;
        try {
            WLM_SelectLocationActivity screen = launch(WLM_SelectLocationActivity.class);
            ((EditText) screen.findViewById(R.id.edt_pincode)).setText("  ");
            tap(screen.findViewById(R.id.btn_continue));
            assertEquals(app().getString(R.string.selectoulrtmessage), latestToast());
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        } finally {
            WLM_Credentials.WEBSITE_ID = websiteId;
        }
    }

    @Test
    public void menuOffersOnlyTheOutletsOptionsAndRefusesAnEmptyCart() {
        WLM_MenuActivity menu = launch(WLM_MenuActivity.class, pickFromList("Soho"));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Soho offers no Eat-In, so that button is hidden; the negative button sets delivery.
        assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WLM_Enum.DeliveryOption.delivery, SingletonClass.getInstance().deliveryOption);

        // With an empty cart the badge is hidden, and the cart icon toasts instead of opening the
        // cart.
        assertEquals(View.GONE, find(menu.findViewById(R.id.home_toolbar), WLM_BadgeView.class).getVisibility());
        tap(menu.findViewById(R.id.iv_addcart));
        assertEquals(app().getString(R.string.no_item_in_cart), latestToast());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_ext_link_1).getVisibility());
    }

    @Test
    public void contactMessageRefusedByTheServerIsNotThanked() {
        signIn(EMAIL, PASSWORD);
        WLM_MessageActivity contact = launch(WLM_MessageActivity.class);
        // Sending with no comment keeps the screen open; the server's refusal is toasted instead
        // of the thanks.
        tap(contact.findViewById(R.id.iv_done));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(contact.isFinishing());
        assertEquals("Enter the comment and try again.", latestToast());
    }
}
