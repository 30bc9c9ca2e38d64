/*
 * Drives the product list, product detail and favourites screens under Robolectric and checks both
 * what they show and what the shop server ends up holding. Each test signs in and picks an outlet
 * through shop(), opens screens with launch, taps views through click, and waits on the main
 * looper or on app preferences before asserting. Server state is read back through the app's own
 * WLM_APIClient in serverCart and wishlist, so a passing test also shows that the screen's request
 * was accepted. Store closure and maintenance are switched by writing the app's preferences
 * between taps, not the server's store settings.
 */
package com.app.waitlessmunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.Gson;

import common.WLM_AppConstants;
import common.WLM_Preferences;
import common.api.WLM_APIClient;
import models.WLM_AccountResponse;
import models.WLM_ViewCartResponse;

/** Product list, product detail and favourites, each run as the user runs it against the stand-in. */
@Config(qualifiers = "h2000dp")
public class ProductCartJobsTest extends AppTestSupport {

    /** The cart as the server now holds it, read with the app's client. */
    static WLM_ViewCartResponse serverCart() {
        // The callback hands its result over through an AtomicReference, and waitUntil polls it
        // until getCart has reported a non-null reply.
        AtomicReference<String> cart = new AtomicReference<>();
        WLM_APIClient.getCart(app(), (result, error) -> cart.set(result));
        waitUntil(() -> cart.get() != null);
        return new Gson().fromJson(cart.get(), WLM_ViewCartResponse.class);
    }

    /**
     * Returns the names of the wishlist's products, each followed by ';'. For example, two items
     * read "Cola;Classic Burger;" and an empty wishlist gives "".
     */
    static String wishlist() {
        AtomicReference<String> reply = new AtomicReference<>();
        WLM_APIClient.getWishlist(app(), (result, error) -> reply.set(result));
        waitUntil(() -> reply.get() != null);
        StringBuilder names = new StringBuilder();
        new Gson().fromJson(reply.get(), WLM_AccountResponse.class).items.forEach(p -> names.append(p.name).append(';'));
        return names.toString();
    }

    /** Lets the screens draw their next frames. */
    static void settle() {
        // Advances the paused main looper by 50 ms of virtual time and runs the tasks that fall
        // due in it, such as list layout and dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The row shown at this position once the screen has drawn. */
    static View row(ViewGroup list, int position) {
        // Settling first matters because a ListView's getChildAt returns only rows it has already
        // laid out. The tall h2000dp screen keeps the few rows used here on screen, so the
        // position equals the child index.
        settle();
        return list.getChildAt(position);
    }

    static View content(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    static View dialogView() {
        // The newest dialog's whole window, so findViewById reaches its title, quantity, list and
        // buttons.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static int image(View parent, int id) {
        // Reads the resource id Robolectric records for the ImageView's current drawable, which
        // lets the heart icons be compared with R.drawable.heart and heart_selected.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String badge(Activity screen) {
        // The cart count is the second child of the label view's parent. The tests expect it to
        // follow the quantity added, for example "2" after two Fries.
        return ((TextView) ((ViewGroup) screen.findViewById(R.id.label).getParent()).getChildAt(1)).getText().toString();
    }

    /** Taps the view and returns the dialog on top afterwards. */
    static Dialog click(View parent, int id) {
        // getLatestDialog gives the last dialog ever shown, so a tap that opens nothing returns
        // the previous one. The maintenance check on the detail screen relies on this to show that
        // no new dialog appeared.
        tap(parent.findViewById(id));
        settle();
        return ShadowDialog.getLatestDialog();
    }

    void shop() {
        signIn(EMAIL, PASSWORD);
        outlet("camden");
    }

    /** The menu's category tile opens this. */
    static ListView productList(String category, int rows) {
        // Category ids "3", "4" and "5" are the burger, side and drink lists used here, and each
        // is expected to hold two products.
        Activity screen = launch(WLM_ProductListActivity.class, new Intent(app(), WLM_ProductListActivity.class).putExtra("categoryid", category));
        ListView list = screen.findViewById(R.id.ListProduct);
        // The adapter is filled only after the product request returns, so the wait covers both
        // its presence and the expected row count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    /** Taps the first burger on its list and opens the screen that starts. */
    static Activity burgerDetail() {
        ListView burgers = productList("3", 2);
        click(row(burgers, 0), R.id.rl_main);
        // nextStarted takes the intent the list screen started, so the detail screen is built from
        // it together with the "product" extra that is read later.
        return launch(WLM_ProductDetailActivity.class, nextStarted((Activity) burgers.getContext()));
    }

    /** Restarts the stand-in with one change to its seed, as a shop may set up its catalogue. */
    void reseed(String regex, String replacement) throws Exception {
        // Each call builds a fresh server from the changed seed, which loses in-memory sign-ins,
        // carts and wishlists. That is why the tests reseed before shop(). replaceFirst changes
        // only the first match.
        restartServer(seed -> seed.replaceFirst(regex, replacement));
    }

    @Test
    public void productListShowsTheCategoryAndQuickAddsAProduct() {
        shop();
        ListView rows = productList("4", 2);
        View fries = row(rows, 0);
        assertEquals("Fries", text(fries, R.id.txt_product_name1));
        assertEquals(" £2.50", text(fries, R.id.txt_product_name2));
        assertEquals("Skin-on fries.", text(fries, R.id.txt_product_desc));

        click(fries, R.id.rl_main);
        assertEquals("Fries", text(dialogView(), R.id.textTitle));
        // One tap on the stepper raises the quantity from 1 to 2, and the button shows the line
        // total: 2 × £2.50 = £5.00.
        click(dialogView(), R.id.stepIncrement);
        assertEquals("x 2", text(dialogView(), R.id.txt_qty));
        assertEquals("Add(£5.00)", text(dialogView(), R.id.done));
        click(dialogView(), R.id.done);
        // Waiting on the count preference keeps the badge and server checks from running before
        // the add has finished.
        waitUntil(() -> WLM_AppConstants.prefrences.getIntPref("count") == 2);
        assertEquals("2", badge((Activity) rows.getContext()));
        WLM_ViewCartResponse.Items line = serverCart().items.get(0);
        assertEquals("Fries", line.item_name);
        assertEquals(2, line.item_qty);
    }

    @Test
    public void closedOrMaintenanceStoreRefusesOrdering() {
        shop();
        ListView rows = productList("4", 2);
        // With maintenance set, the done button must refuse with the maintenance toast. The server
        // cart is checked at the end and must still be empty.
        WLM_AppConstants.prefrences.setPref("store_on_maintanance", "1");
        click(row(rows, 0), R.id.rl_main);
        click(dialogView(), R.id.done);
        assertEquals(app().getString(R.string.maintainence_mode), latestToast());

        // Calendar numbers days from 1 = Sunday to 7 = Saturday, so day - 1 is today on the
        // outlet's scale. On a Wednesday, for example, 4 becomes "3".
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        WLM_AppConstants.prefrences.setPref("store_on_maintanance", "0");
        WLM_AppConstants.prefrences.setPref("non_working_days", "" + (day - 1));    // the outlet's 0 = Sunday
        click(row(rows, 0), R.id.rl_main);
        click(dialogView(), R.id.done);
        assertEquals(app().getString(R.string.err_store_close), latestToast());
        // The second form lists today and tomorrow to cover the comma-separated case. On a
        // Saturday it reads "6,7", and today still matches.
        WLM_AppConstants.prefrences.setPref("non_working_days", (day - 1) + "," + day);
        click(row(rows, 0), R.id.rl_main);
        click(dialogView(), R.id.done);
        assertEquals(app().getString(R.string.err_store_close), latestToast());
        // None of the three refusals may have left a line in the server cart.
        assertTrue(serverCart().items.isEmpty());
    }

    @Test
    public void sizeDialogAddsTheChosenSizeFromTheListAndTheFavourites() throws Exception {
        shop();
        ListView rows = productList("4", 2);
        click(row(rows, 1), R.id.rl_main);
        ListView sizes = dialogView().findViewById(R.id.filterlistview);
        assertEquals("Large (£ 1.00) ", text(row(sizes, 1), R.id.custom_tv));
        click(row(sizes, 1), R.id.act_select_row);
        // A second tap on the same size must leave it chosen, as the checkbox assertion shows.
        click(row(sizes, 1), R.id.act_select_row);
        assertTrue(((CheckBox) row(sizes, 1).findViewById(R.id.checkbox)).isChecked());
        click(dialogView(), R.id.done);
        waitUntil(() -> WLM_AppConstants.prefrences.getIntPref("count") == 1);

        click(row(rows, 1), R.id.cb_isFav);
        waitUntil(() -> WLM_Preferences.getFavString(app(), "fav_22").length() > 0);
        ViewGroup favourites = launch(WLM_FavouritesActivity.class).findViewById(R.id.ListProduct);
        waitUntil(() -> favourites.getChildCount() == 1);
        click(row(favourites, 0), R.id.rl_main);
        // The favourites copy takes the first size at quantity 2. Its options differ from the
        // Large line, so the server's addLine adds a second line instead of merging, because it
        // merges only lines with the same product and options.
        click(row(dialogView().findViewById(R.id.filterlistview), 0), R.id.act_select_row);
        click(dialogView(), R.id.stepIncrement);
        click(dialogView(), R.id.done);
        waitUntil(() -> WLM_AppConstants.prefrences.getIntPref("count") == 2);

        WLM_ViewCartResponse cart = serverCart();
        assertEquals("Size", cart.items.get(0).custom_options.get(0).label);
        assertEquals("Large", cart.items.get(0).custom_options.get(0).value);
        // 3.95 is the unit price held on the line, which is the base price plus the £1.00 Large
        // charge.
        assertEquals(3.95, cart.items.get(0).price, 0.001);
        assertEquals("Regular", cart.items.get(1).custom_options.get(0).value);
    }

    @Test
    public void favouritesLeaveOutAProductTheyCannotRead() throws Exception {
        // Removes the water product's name from the seed. The server's obj then leaves the name
        // key out, because it drops null values, and the favourites screen must skip that entry
        // rather than show it.
        reseed("\"name\": \"Still Water\", ", "");
        shop();
        call(cb -> WLM_APIClient.addToWishlist("DRINK-WATER", app(), cb));
        call(cb -> WLM_APIClient.addToWishlist("DRINK-COLA", app(), cb));
        ViewGroup favourites = launch(WLM_FavouritesActivity.class).findViewById(R.id.ListProduct);
        // Two wishlist items are added, but only one of them may come back as a row.
        waitUntil(() -> favourites.getChildCount() == 1);
        assertEquals("Cola", text(row(favourites, 0), R.id.txt_product_name1));
    }

    @Test
    public void productDetailTakesOptionsAndQuantityIntoTheCart() {
        shop();
        Activity detail = burgerDetail();
        assertEquals("Classic Burger", text(content(detail), R.id.txt_dishname));
        assertEquals("£6.50", text(content(detail), R.id.txt_price_product));
        ViewGroup options = detail.findViewById(R.id.rv_add);
        assertEquals("Cheddar", text(row(options, 0), R.id.txt_type));

        click(row(options, 0), R.id.ll_main);
        click(row(dialogView().findViewById(R.id.filterlistview), 1), R.id.act_select_row);
        click(dialogView(), R.id.done);
        click(row(options, 1), R.id.ll_main);
        click(row(dialogView().findViewById(R.id.filterlistview), 0), R.id.act_select_row);
        click(dialogView(), R.id.done);
        // The third option is an on/off toggle, and turning it on charges £2.50.
        click(row(options, 2), R.id.tb_on_off);
        assertEquals("Swiss", text(row(options, 0), R.id.txt_type));
        assertEquals("£0.50", text(row(options, 0), R.id.txt_pointtext));
        assertEquals("£ 2.50", text(row(options, 2), R.id.txt_pointtext));

        click(content(detail), R.id.txt_addcart);
        // 6.50 + 0.50 Swiss + 2.50 for the toggle gives £9.50, because the first choice of the
        // second option adds nothing. One more stepper tap doubles this to £19.00.
        assertEquals("Add(£9.50)", text(dialogView(), R.id.done));
        click(dialogView(), R.id.stepIncrement);
        assertEquals("Add(£19.00)", text(dialogView(), R.id.done));
        click(dialogView(), R.id.done);
        waitUntil(() -> "Item added to your basket".equals(latestToast()));
        assertEquals("2", badge(detail));
        WLM_ViewCartResponse.Items line = serverCart().items.get(0);
        assertEquals(2, line.item_qty);
        // The server keeps the per-unit price, so the line reads 9.5 with qty 2, not 19.
        assertEquals(9.5, line.price, 0.001);
        assertEquals("Swiss", line.custom_options.get(0).value);
        assertEquals("Bacon", line.custom_options.get(1).value);
        assertEquals("Fries and a drink", line.custom_options.get(2).value);

        click(row(options, 1), R.id.ll_main);
        click(row(dialogView().findViewById(R.id.filterlistview), 1), R.id.act_select_row);
        click(dialogView(), R.id.done);
        assertEquals("£1.00", text(row(options, 1), R.id.txt_pointtext));    // Egg free, Bacon charged
        click(content(detail), R.id.txt_addcart);
        // The added choice raises the second option to £1.00, so the unit becomes 9.50 + 1.00 =
        // £10.50.
        assertEquals("Add(£10.50)", text(dialogView(), R.id.done));
    }

    @Test
    public void productDetailRefusesMissingRequiredOptionsOutOfStockAndMaintenance() throws Exception {
        // Empties the option's default values, so the detail opens with nothing chosen and shows
        // "Select".
        reseed("\"default_values\": \\[\"1\"]", "\"default_values\": []");
        shop();
        Activity detail = burgerDetail();
        assertEquals("Select", text(row(detail.findViewById(R.id.rv_add), 0), R.id.txt_type));
        click(row(detail.findViewById(R.id.rv_add), 0), R.id.ll_main);
        click(dialogView(), R.id.done);    // nothing picked
        // Kept so the maintenance tap can be shown to open no new dialog, because click must then
        // return this same dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(content(detail), R.id.txt_addcart);
        assertEquals("Please choose option: Cheese", latestToast());
        WLM_AppConstants.prefrences.setPref("store_on_maintanance", "1");
        assertEquals(before, click(content(detail), R.id.txt_addcart));
        assertEquals(app().getString(R.string.maintainence_mode), latestToast());

        // Inserts "is_in_stock":"0" as the first key of the product JSON from the intent, so the
        // same product reopens as sold out.
        String soldOut = detail.getIntent().getStringExtra("product").replaceFirst("\\{", "{\"is_in_stock\":\"0\",");
        Activity gone = launch(WLM_ProductDetailActivity.class, new Intent(detail.getIntent()).putExtra("product", soldOut));
        assertEquals("Out Of Stock", text(content(gone), R.id.tx_add));
        // Clearing toasts first lets the null assertion show that tapping add on a sold-out
        // product raises no toast.
        ShadowToast.reset();
        click(content(gone), R.id.txt_addcart);
        assertNull(latestToast());
    }

    @Test
    public void favouritesAreAddedAndRemovedAndGoToTheCart() {
        shop();
        ListView drinks = productList("5", 2);
        click(row(drinks, 0), R.id.cb_isFav);
        waitUntil(() -> "Product has been successfully added to wishlist.".equals(latestToast()));
        assertEquals(R.drawable.heart_selected, image(row(drinks, 0), R.id.cb_isFav));
        click(row(drinks, 1), R.id.cb_isFav);
        waitUntil(() -> WLM_Preferences.getFavString(app(), "fav_32").length() > 0);
        // A second tap on the same row's heart must remove the favourite and restore the plain
        // heart drawable.
        click(row(drinks, 1), R.id.cb_isFav);
        waitUntil(() -> WLM_Preferences.getFavString(app(), "fav_32").isEmpty());
        assertEquals(R.drawable.heart, image(row(drinks, 1), R.id.cb_isFav));

        Activity detail = burgerDetail();
        click(content(detail), R.id.ll_info);
        waitUntil(() -> WLM_Preferences.getFavString(app(), "fav_11").length() > 0);
        assertEquals(R.drawable.heart_selected, image(content(detail), R.id.img_heart));
        // The wishlist lists products in the order they were added. The second drink was removed
        // again, so only Cola and the burger remain.
        assertEquals("Cola;Classic Burger;", wishlist());
        click(content(detail), R.id.ll_info);
        waitUntil(() -> "Product has been successfully removed from wishlist.".equals(latestToast()));
        assertEquals(R.drawable.heart, image(content(detail), R.id.img_heart));

        ViewGroup favourites = launch(WLM_FavouritesActivity.class).findViewById(R.id.ListProduct);
        waitUntil(() -> favourites.getChildCount() == 1);
        assertEquals("Cola", text(row(favourites, 0), R.id.txt_product_name1));
        // With today marked closed, adding from a favourites row must refuse just as the product
        // list does. Clearing the list afterwards reopens the store.
        WLM_AppConstants.prefrences.setPref("non_working_days", "" + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        click(row(favourites, 0), R.id.rl_main);
        click(dialogView(), R.id.done);
        assertEquals(app().getString(R.string.err_store_close), latestToast());
        WLM_AppConstants.prefrences.setPref("non_working_days", "");
        click(row(favourites, 0), R.id.rl_main);
        click(dialogView(), R.id.done);
        waitUntil(() -> WLM_AppConstants.prefrences.getIntPref("count") == 1);
        assertEquals("Cola", serverCart().items.get(0).item_name);
        // Unmarking the last favourite must empty both the screen and the server wishlist.
        click(row(favourites, 0), R.id.cb_isFav);
        waitUntil(() -> favourites.getChildCount() == 0);
        assertEquals("", wishlist());
    }
}
