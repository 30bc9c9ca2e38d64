/*
 * Drives the cart screen end to end in Robolectric. Tests sign the seeded customer in, pick an
 * outlet and put lines in the server-side cart through WLM_APIClient, then open
 * WLM_CartListActivity and act on it with taps, typing and dialog answers. Replies arrive
 * asynchronously, so every wait goes through waitUntil, and reloaded treats a replaced list
 * adapter as the sign of fresh server state. Screens the cart starts are not run on their own: a
 * test takes the started intent with nextStarted, launches that activity itself and hands its
 * result back with receiveResult. Failure paths point the app at a one-reply HttpServer and later
 * back at the test server.
 */
package com.app.waitlessmunch;

import static com.app.waitlessmunch.ProductCartJobsTest.click;
import static com.app.waitlessmunch.ProductCartJobsTest.content;
import static com.app.waitlessmunch.ProductCartJobsTest.dialogView;
import static com.app.waitlessmunch.ProductCartJobsTest.row;
import static com.app.waitlessmunch.ProductCartJobsTest.serverCart;
import static com.app.waitlessmunch.ProductCartJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.WLM_Preferences;
import common.api.WLM_APIClient;

/** The cart and what is chosen on it before paying, run as the user runs them against the stand-in. */
@Config(qualifiers = "h2000dp")
public class CartJobsTest extends AppTestSupport {

    /** Puts a line in the cart with the app's client, as the product screens do. */
    static void add(String id, String sku, int qty, String options) throws Exception {
        // The callback's result and error are stored together in one array, so waitUntil can end
        // on any reply and a non-null error then fails the test. The options string is parsed
        // before the request, so malformed option JSON throws before anything is sent.
        AtomicReference<String[]> reply = new AtomicReference<>();
        WLM_APIClient.addItemToCart(id, sku, "" + qty, new JSONArray(options), app(), (r, e) -> reply.set(new String[]{r, e}));
        waitUntil(() -> reply.get() != null);
        assertNull(reply.get()[1]);
    }

    /** Signed in at the outlet with these fries in the cart; opens the cart as the toolbar's cart icon does. */
    WLM_CartListActivity cartWithFries(String at, int qty) throws Exception {
        // Follows the app's order: sign in, choose the outlet (which also fetches a quote), then
        // add the line. The tests that use this helper pass qty 1 or 2 of item 21.
        signIn(EMAIL, PASSWORD);
        outlet(at);
        add("21", "SIDE-FRIES", qty, "[]");
        return openCart();
    }

    /**
     * The lines load asynchronously; an adapter appearing on rv_products shows the first reply has
     * been bound, and settle runs before the screen is handed back.
     */
    static WLM_CartListActivity openCart() {
        WLM_CartListActivity cart = launch(WLM_CartListActivity.class);
        waitUntil(() -> lines(cart).getAdapter() != null);
        settle();
        return cart;
    }

    static RecyclerView lines(Activity cart) {
        return cart.findViewById(R.id.rv_products);
    }

    /** Caption and value of each totals row. */
    static String totals(Activity cart) {
        // Reads only the rows that exist as child views of rv_totals, not the adapter's items, so
        // a row that was never laid out is missed. Each row adds "caption value; ", for example
        // "Subtotal £5.00; ".
        ViewGroup rows = cart.findViewById(R.id.rv_totals);
        settle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(text(rows.getChildAt(i), R.id.tv_caption)).append(' ').append(text(rows.getChildAt(i), R.id.tv_value)).append("; ");
        }
        return shown.toString();
    }

    /** Title and message of the alert on top. */
    static String alert() {
        // Reads the most recent AlertDialog Robolectric recorded, which need not still be on
        // screen, as "title: message", for example "Warning: Are you sure you want to remove this
        // ?".
        ShadowAlertDialog shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return shown.getTitle() + ": " + shown.getMessage();
    }

    /** Taps a button of the alert on top. */
    static void answer(int which) {
        // A dialog can be either the framework AlertDialog or the AppCompat one, so the button is
        // fetched from whichever class the latest dialog is. which is one of the
        // DialogInterface.BUTTON_ constants.
        Dialog alert = ShadowDialog.getLatestDialog();
        (alert instanceof AlertDialog ? ((AlertDialog) alert).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) alert).getButton(which)).performClick();
        settle();
    }

    /** Runs the action and waits for the cart to show the server's new state. */
    static void reloaded(Activity cart, Runnable action) {
        // The old adapter is captured before the action runs, and the wait ends only when
        // rv_products holds a different adapter object. If the screen only updated the existing
        // adapter, this would time out after 15 seconds.
        RecyclerView.Adapter<?> before = lines(cart).getAdapter();
        action.run();
        waitUntil(() -> lines(cart).getAdapter() != before);
        settle();
    }

    /**
     * Sets the text directly, with no key events. The id must name an EditText under parent, or
     * the cast fails.
     */
    static void type(View parent, int id, String value) {
        ((EditText) parent.findViewById(id)).setText(value);
    }

    /**
     * The tap can first show a progress dialog (see the fetching spinner in the failure test), so
     * the wait polls until the latest dialog contains the optionsSelection list.
     */
    static ListView timeSlots(Activity cart) {
        click(content(cart), R.id.rl_datepicker);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.optionsSelection) != null);
        return dialogView().findViewById(R.id.optionsSelection);
    }

    /**
     * This test and the instructions test override the class's tall h2000dp screen with a
     * phone-sized one, so rows can fall off screen and must be scrolled into view before they are
     * read or tapped.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void cartShowsLinesAndTotalsAndSavesQuantityChanges() throws Exception {
        signIn(EMAIL, PASSWORD);
        outlet("camden");
        add("11", "BURGER-CLASSIC", 1, "[{\"option_id\":\"1\",\"option_value\":\"2\"},{\"option_id\":\"2\",\"option_value\":\"3\"}]");
        add("21", "SIDE-FRIES", 2, "[]");
        add("31", "DRINK-COLA", 1, "[]");
        add("22", "SIDE-RINGS", 1, "[{\"option_id\":\"9\",\"option_value\":\"91\"}]");
        WLM_CartListActivity cart = openCart();
        assertEquals(4, lines(cart).getChildCount());
        // scrolledTo fails unless each of the four lines and the third totals row can be dragged
        // fully into view.
        for (int i = 0; i < 4; i++) scrolledTo(row(lines(cart), i));
        scrolledTo(row(cart.findViewById(R.id.rv_totals), 2));
        View burger = row(lines(cart), 0);
        assertEquals("1 x Classic Burger - ", text(burger, R.id.product_name));
        assertEquals("Cheese:Swiss\nExtras:Bacon\n", text(burger, R.id.mutlple_value));
        assertEquals("£7.00", text(burger, R.id.txt_prise));
        // Prices traced from the tests: fries £2.50 each (two give the £5.00 subtotal seen later),
        // burger £7.00, rings £2.95 and cola £1.50, so 7.00 + 5.00 + 1.50 + 2.95 = 16.45. With
        // £0.50 packaging the grand total is £16.95.
        assertEquals("Subtotal £16.45; Takeaway packaging £0.50; Grand Total £16.95; ", totals(cart));

        // The first iv_done tap enters editing. Plus and minus then change only the screen until
        // the second iv_done tap saves and reloads.
        click(content(cart), R.id.iv_done);
        click(scrolledTo(row(lines(cart), 3)), R.id.plus);
        click(scrolledTo(row(lines(cart), 1)), R.id.plus);
        // Minus on a quantity of one asks to remove the line; answering yes drops the burger, so
        // four lines become three.
        click(scrolledTo(row(lines(cart), 0)), R.id.minus);
        answer(DialogInterface.BUTTON_POSITIVE);
        reloaded(cart, () -> click(content(cart), R.id.iv_done));
        assertEquals(3, lines(cart).getAdapter().getItemCount());
        assertEquals("3 x Fries - ", text(row(lines(cart), 0), R.id.product_name));
        // After the save the lines are 3 fries (7.50), 1 cola (1.50) and 2 rings (5.90), which
        // gives 14.90, plus 0.50 packaging for 15.40.
        assertEquals("Subtotal £14.90; Takeaway packaging £0.50; Grand Total £15.40; ", totals(cart));
        // serverCart reads the cart back from the server, so this checks that the saved quantities
        // reached it and are not only on screen.
        assertEquals("Fries 3;Cola 1;Onion Rings 2;", serverCart().items.stream().map(l -> l.item_name + " " + l.item_qty + ";").reduce("", String::concat));
    }

    @Test
    public void failedSaveAndCouponRepliesStopTheSpinner() throws Exception {
        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
        WLM_CartListActivity cart = cartWithFries("camden", 1);
        // Every request to this gateway gets 502 with an HTML body. Each step below checks only
        // that its progress dialog closes and does not hang.
        HttpServer gateway = replying(502, "<html>Bad Gateway</html>");
        try {
            WLM_Credentials.useServer("http://127.0.0.1:" + gateway.getAddress().getPort());
            type(content(cart), R.id.edt_couponvalue, "SAVE10");
            // click hands back the dialog the tap opened, so the wait can end once the failed
            // reply dismisses it.
            Dialog applying = click(content(cart), R.id.txt_coupon_code_apply);
            waitUntil(() -> !applying.isShowing());
            assertEquals("Something went wrong", latestToast());

            click(content(cart), R.id.iv_done);
            click(row(lines(cart), 0), R.id.plus);
            Dialog saving = click(content(cart), R.id.iv_done);
            waitUntil(() -> !saving.isShowing());
            Dialog fetching = click(content(cart), R.id.rl_datepicker);
            waitUntil(() -> !fetching.isShowing());
        } finally {
            // stop(0) closes the gateway at once, including when an assertion inside the try has
            // failed.
            gateway.stop(0);
        }
        WLM_Credentials.useServer(server.rootUrl());
        add("22", "SIDE-RINGS", 5, "[{\"option_id\":\"9\",\"option_value\":\"91\"}]");   // all the rings in stock
        // A fresh cart screen is opened so its lines come from the test server again, with fries
        // in row 0 and rings in row 1.
        WLM_CartListActivity full = openCart();
        click(content(full), R.id.iv_done);
        click(row(lines(full), 1), R.id.plus);
        reloaded(full, () -> click(content(full), R.id.iv_done));   // a sixth is refused
        assertEquals("Something went wrong", latestToast());
        // The refused save leaves the server at 5, and the reloaded row shows 5, not the 6 that
        // was tapped in.
        assertEquals("5 x Onion Rings - ", text(row(lines(full), 1), R.id.product_name));
    }

    @Test
    public void closedStoreKeepsPayOffAfterEditing() throws Exception {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;   // the outlet's 0 = Sunday
        // Makes today a non-working day in a copy of the seed; replaceFirst changes only the first
        // matching entry.
        restartServer(seed -> seed.replaceFirst("\"non_working_days\": \"\"", "\"non_working_days\": \"" + today + "\""));
        WLM_CartListActivity cart = cartWithFries("camden", 1);
        // Pay is off from the first load, and entering and leaving editing with two iv_done taps
        // must not turn it back on.
        assertFalse(cart.findViewById(R.id.txt_payNow).isEnabled());
        click(content(cart), R.id.iv_done);
        click(content(cart), R.id.iv_done);
        assertFalse(cart.findViewById(R.id.txt_payNow).isEnabled());
    }

    @Test
    public void couponDiscountsTheTotalsAndIsRemoved() throws Exception {
        WLM_CartListActivity cart = cartWithFries("camden", 2);
        type(content(cart), R.id.edt_couponvalue, "NOPE");
        click(content(cart), R.id.txt_coupon_code_apply);
        // An unknown code ends with the server's message as a toast; the wait polls for it because
        // the check makes a request.
        waitUntil(() -> "The coupon code isn't valid. Verify the code and try again.".equals(latestToast()));

        type(content(cart), R.id.edt_couponvalue, "SAVE10");
        reloaded(cart, () -> click(content(cart), R.id.txt_coupon_code_apply));
        // The −£0.50 discount cancels the £0.50 packaging: 5.00 + 0.50 − 0.50 = £5.00 grand total,
        // while the subtotal row keeps £5.00.
        assertEquals("-£0.50", text(content(cart), R.id.txt_discount));
        assertEquals("Subtotal £5.00; Takeaway packaging £0.50; Grand Total £5.00; ", totals(cart));
        assertEquals("SAVE10", serverCart().couponCode);

        // Tapping the discount removes the coupon: the code field shows again, the total returns
        // to 5.00 + 0.50 = £5.50, and the server's couponCode is empty.
        reloaded(cart, () -> click(content(cart), R.id.txt_discount));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.edt_couponvalue).getVisibility());
        assertEquals("Subtotal £5.00; Takeaway packaging £0.50; Grand Total £5.50; ", totals(cart));
        assertEquals("", serverCart().couponCode);
    }

    @Test
    public void couponChecksShowTheirMessages() throws Exception {
        WLM_CartListActivity cart = cartWithFries("camden", 2);
        // With the field empty, the message is asserted at once with no wait.
        click(content(cart), R.id.txt_coupon_code_apply);
        assertEquals(app().getString(R.string.err_promocode), latestToast());
        type(content(cart), R.id.edt_couponvalue, "FIVEOFF");
        click(content(cart), R.id.txt_coupon_code_apply);
        // FIVEOFF is refused against the £5.00 subtotal, and the toast carries the minimum the
        // coupon needs.
        waitUntil(() -> "The coupon code needs a subtotal of at least £15.".equals(latestToast()));
    }

    @Test
    public void extraFeeRowTogglesTheFee() throws Exception {
        restartServer(seed -> seed.replaceFirst("\"delivery_option_prompt\": \"1\"", "\"delivery_option_prompt\": \"0\""));   // the cart offers the options
        WLM_CartListActivity cart = cartWithFries("camden", 2);
        ViewGroup totals = cart.findViewById(R.id.rv_totals);
        // The first totals row (the subtotal) opens no alert; only the fee row asks.
        tap(totals.getChildAt(0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(content(cart), R.id.rb_dinein);
        tap(totals.getChildAt(1));
        assertEquals("Warning: Are you sure you want to remove this ?", alert());
        // Answering yes takes the £0.50 packaging off on the server, so the grand total drops to
        // £5.00 and the server's grand_total reads "5".
        reloaded(cart, () -> answer(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Subtotal £5.00; Takeaway packaging £0.00; Grand Total £5.00; ", totals(cart));
        assertEquals("5", serverCart().grand_total);
        assertTrue(((RadioButton) cart.findViewById(R.id.rb_dinein)).isChecked());
        // Changing the fee must keep dine-in checked and the time field filled.
        assertTrue(text(content(cart), R.id.txt_credit1).startsWith("Today "));

        tap(totals.getChildAt(1));
        // The same row now offers to add the fee back, and a yes restores £5.50.
        assertEquals("Warning: Amount of £0.50 will be added to your cart ?", alert());
        reloaded(cart, () -> answer(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Subtotal £5.00; Takeaway packaging £0.50; Grand Total £5.50; ", totals(cart));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void instructionsAreSavedAndSentWithTheOrder() throws Exception {
        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
        WLM_CartListActivity cart = cartWithFries("camden", 1);
        Dialog notes = click(scrolledTo(cart.findViewById(R.id.ll_instruction)), R.id.ll_instruction);
        for (int field : new int[]{R.id.edt_instruction, R.id.edt_delivery_instruction}) {
            // Each note field must span at least half the screen width so it can be used on the
            // 360dp screen.
            assertTrue("field too narrow", dialogView().findViewById(field).getWidth() >= cart.getResources().getDisplayMetrics().widthPixels / 2);
        }
        type(dialogView(), R.id.edt_instruction, "No_onions");
        // A delivery note of only spaces is saved first; it is replaced by the second save below.
        type(dialogView(), R.id.edt_delivery_instruction, "  ");
        click(dialogView(), R.id.txt_save);
        assertFalse(notes.isShowing());
        click(content(cart), R.id.ll_instruction);
        // Reopening the dialog shows the order note that was saved, which proves it was kept.
        assertEquals("No_onions", text(dialogView(), R.id.edt_instruction));
        type(dialogView(), R.id.edt_delivery_instruction, "Ring the bell");
        click(dialogView(), R.id.txt_save);
        click(content(cart), R.id.ll_instruction);
        click(dialogView(), R.id.image);

        ListView times = timeSlots(cart);
        // The first time slot is chosen before paying, and the positive answer confirms the order.
        times.performItemClick(row(times, 0), 0, 0);
        click(content(cart), R.id.txt_payNow);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Pay starts the payment screen, launched here from the started intent; the wait lasts
        // until its method list is bound.
        Activity payment = launch(WLM_PaymentMethodActivity.class, nextStarted(cart));
        waitUntil(() -> ((ListView) payment.findViewById(R.id.listview)).getAdapter() != null);
        AtomicReference<String> placed = new AtomicReference<>();
        // The order is placed with cash through the client directly. r + e builds a non-null
        // string even when both are null, so the wait ends on any reply.
        WLM_APIClient.placeorder("cashondelivery", "cash transaction", app(), (r, e) -> placed.set(r + e));
        waitUntil(() -> placed.get() != null);
        // Reads the customer's orders straight from the server with the saved bearer token, then
        // takes the instructions of the first item.
        HttpURLConnection orders = (HttpURLConnection) new URL(server.baseUrl() + "camden/V2/orders").openConnection();
        orders.setRequestProperty("Authorization", "Bearer " + WLM_Preferences.getString(app(), "btoken"));
        String sent = JsonParser.parseString(new String(orders.getInputStream().readAllBytes())).getAsJsonObject().getAsJsonArray("items")
                .get(0).getAsJsonObject().getAsJsonObject("extension_attributes").get("instructions").getAsString();
        // Both notes travel as one JSON string, with the delivery note from the second save.
        assertEquals("{\"order\":\"No_onions\",\"delivery\":\"Ring the bell\"}", sent);
    }

    @Test
    public void collectionTimeIsChosenFromTheServersSlots() throws Exception {
        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
        WLM_CartListActivity cart = cartWithFries("camden", 1);
        AtomicReference<String> slots = new AtomicReference<>();
        // The slots are fetched once here to compare with the dialog. The error is ignored, so a
        // failed call leaves slots null and the wait times out.
        WLM_APIClient.getOrderTime(app(), (r, e) -> slots.set(r));
        waitUntil(() -> slots.get() != null);
        ListView times = timeSlots(cart);
        assertEquals(new JSONArray(slots.get()).length(), times.getAdapter().getCount());
        assertTrue(((String) times.getAdapter().getItem(0)).endsWith(" (ASAP)"));
        String second = (String) times.getAdapter().getItem(1);
        // The expected label follows the device's clock setting: a slot at 18:45:00 ends with "
        // 18:45" in 24-hour mode, or with " 06:45 PM" otherwise in an English locale.
        String time = new SimpleDateFormat(DateFormat.is24HourFormat(app()) ? " HH:mm" : " hh:mm a")
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new JSONArray(slots.get()).getString(1)));
        assertTrue(second, second.endsWith(time));
        times.performItemClick(row(times, 1), 1, 1);
        // Choosing the second slot puts the same label in the cart's time field.
        assertEquals(second, text(content(cart), R.id.txt_credit1));
    }

    @Test
    public void tableNumberIsAskedForAndChosen() throws Exception {
        WLM_CartListActivity cart = cartWithFries("camden", 1);
        // Dine-in, the default from AppTestSupport, with no table set, so pay asks for a table
        // first.
        click(content(cart), R.id.txt_payNow);
        assertTrue(alert().startsWith("SET TABLE: Please set the table number"));
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent pick = nextStarted(cart);
        Activity tables = launch(WLM_SelectTableNoActivity.class, pick);
        ListView numbers = tables.findViewById(R.id.lv_outlets);
        assertEquals(10, numbers.getAdapter().getCount());
        // There are ten choices; position 6 is shown back as table "7".
        numbers.performItemClick(row(numbers, 6), 6, 6);
        assertTrue(tables.isFinishing());
        // The cart shows 7 even though the result handed back is RESULT_CANCELED with no data, so
        // the choice does not travel in the result intent.
        shadowOf(cart).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("7", text(content(cart), R.id.tableno));
        click(content(cart), R.id.txt_payNow);
        // With a table set, pay reaches the order confirmation.
        assertEquals("Confirm your order: Do you want to place this order?", alert());
    }

    @Test
    public void stadiumCollectionPointIsChosen() throws Exception {
        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.collection;
        WLM_CartListActivity cart = cartWithFries("soho", 1);
        // At soho, collection asks for a pick-up point instead of a table, under the caption
        // "Collect From".
        assertEquals("Collect From", text(content(cart), R.id.txt_table_caption));
        click(content(cart), R.id.tableNoLayout);
        Intent pick = nextStarted(cart);
        ListView points = launch(WLM_SelectTableNoActivity.class, pick).findViewById(R.id.lv_outlets);
        assertEquals("Kiosk 2", points.getAdapter().getItem(1));
        points.performItemClick(row(points, 1), 1, 1);
        shadowOf(cart).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Kiosk 2", text(content(cart), R.id.tableno));
    }

    @Test
    public void deliveryAddressIsAddedListedAndChosen() throws Exception {
        SingletonClass.getInstance().deliveryOption = WLM_Enum.DeliveryOption.delivery;
        WLM_CartListActivity cart = cartWithFries("camden", 1);
        click(content(cart), R.id.ll_address);
        // Each screen the flow starts is launched by hand, and its result code and intent are
        // handed back as Android would on return.
        Intent adding = nextStarted(cart);
        Activity add = launch(WLM_AddAddressActivity.class, adding);
        type(content(add), R.id.txt_code, "NW1 7AA");
        click(content(add), R.id.txt_choose_address);
        Intent lookUp = nextStarted(add);
        Activity found = launch(WLM_ListAddressActivity.class, lookUp);
        ListView addresses = found.findViewById(R.id.listview);
        waitUntil(() -> addresses.getAdapter() != null);
        assertEquals("3 Parkway", text(row(addresses, 1), R.id.txt_address));
        addresses.performItemClick(row(addresses, 1), 1, 1);
        shadowOf(add).receiveResult(lookUp, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        assertEquals("3 Parkway", text(content(add), R.id.txt_choose_address));
        type(content(add), R.id.txt_addInfo, "Flat 1");
        click(content(add), R.id.btn_send);
        shadowOf(cart).receiveResult(adding, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("NW1 7AA", text(content(cart), R.id.txt_zipcode));
        // The cart joins the extra info and the chosen address line as "Flat 1, 3 Parkway".
        assertEquals("Flat 1, 3 Parkway", text(content(cart), R.id.txt_Address));

        // A new cart screen starts with no address chosen, so pay is refused with a toast until
        // one is picked from the saved list.
        cart = openCart();
        assertEquals("Select Delivery Address", text(content(cart), R.id.txt_selectAdderss));
        click(content(cart), R.id.txt_payNow);
        assertEquals("Please select deliver Address", latestToast());
        click(content(cart), R.id.ll_address);
        Intent choosing = nextStarted(cart);
        Activity saved = launch(WLM_ListWithAddAddressActivity.class, choosing);
        ListView list = saved.findViewById(R.id.listview);
        assertEquals("NW1 7AA\nFlat 1, 3 Parkway", text(row(list, 0), R.id.txt_address));
        list.performItemClick(row(list, 0), 0, 0);
        shadowOf(cart).receiveResult(choosing, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        assertEquals("NW1 7AA", text(content(cart), R.id.txt_zipcode));
        assertEquals("Flat 1, 3 Parkway", text(content(cart), R.id.txt_Address));

        // After switching to soho, the saved NW1 7AA address is refused as outside the delivery
        // radius and the list stays open.
        outlet("soho");
        click(content(cart), R.id.ll_address);
        Activity elsewhere = launch(WLM_ListWithAddAddressActivity.class, nextStarted(cart));
        ListView again = elsewhere.findViewById(R.id.listview);
        again.performItemClick(row(again, 0), 0, 0);
        assertEquals(app().getString(R.string.err_deliver_radius), latestToast());
        assertFalse(elsewhere.isFinishing());
    }

    @Test
    public void addressOutsideTheOutletsPostcodesIsRefused() throws Exception {
        signIn(EMAIL, PASSWORD);
        outlet("camden");
        Activity add = launch(WLM_AddAddressActivity.class);
        type(content(add), R.id.txt_code, "LS1 6HD");
        click(content(add), R.id.txt_choose_address);
        // A postcode outside camden's list is refused at once, with no wait, and the lookup screen
        // closes itself.
        Activity far = launch(WLM_ListAddressActivity.class, nextStarted(add));
        assertEquals(app().getString(R.string.err_deliver_radius), latestToast());
        assertTrue(far.isFinishing());

        type(content(add), R.id.txt_code, "W1A 0AX");
        click(content(add), R.id.txt_choose_address);
        Activity unknown = launch(WLM_ListAddressActivity.class, nextStarted(add));
        // This postcode gets past the outlet check, but the lookup returns nothing, so the toast
        // comes only after the reply.
        waitUntil(() -> "Address not found!".equals(latestToast()));
        assertTrue(unknown.isFinishing());
        // Send with no address chosen for the postcode is refused with a toast.
        click(content(add), R.id.btn_send);
        assertEquals("Please choose an address for your postcode", latestToast());

        outlet("soho");
        type(content(add), R.id.txt_code, "NW1 7AA");
        click(content(add), R.id.txt_choose_address);
        // soho refuses NW1 7AA, the postcode camden accepted earlier.
        assertTrue(launch(WLM_ListAddressActivity.class, nextStarted(add)).isFinishing());
        assertEquals(app().getString(R.string.err_deliver_radius), latestToast());

        // Switching the check to distance, with a centre and radius set in preferences, lets NW1
        // 7AA through, and its lookup lists "3 Parkway" second.
        WLM_AppConstants.prefrences.setPref("zipcode_validation_type", "distance");
        WLM_AppConstants.prefrences.setPref("latitude", "51.5136");
        WLM_AppConstants.prefrences.setPref("longitude", "-0.1321");
        WLM_AppConstants.prefrences.setPref("radius", "5");
        click(content(add), R.id.txt_choose_address);
        ListView near = launch(WLM_ListAddressActivity.class, nextStarted(add)).findViewById(R.id.listview);
        waitUntil(() -> near.getAdapter() != null);
        assertEquals("3 Parkway", text(row(near, 1), R.id.txt_address));

        // An empty 500 reply (replying sends no body when given ""), so the lookup closes itself
        // with the not-found toast.
        HttpServer gateway = replying(500, "");
        try {
            WLM_Credentials.useServer("http://127.0.0.1:" + gateway.getAddress().getPort());
            click(content(add), R.id.txt_choose_address);
            Activity failed = launch(WLM_ListAddressActivity.class, nextStarted(add));
            waitUntil(failed::isFinishing);
            assertEquals("Address not found!", latestToast());
        } finally {
            gateway.stop(0);
        }
    }
}
