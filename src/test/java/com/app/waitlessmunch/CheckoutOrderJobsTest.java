/*
 * Drives the checkout, order and push-notification screens under Robolectric against the test HTTP
 * server, then checks each screen against what WLM_APIClient reads back. fillCart signs in, opens
 * an outlet and adds a Veggie Burger. toPayment builds on it to reach the payment screen, and
 * chooseMethod ticks a row and presses Continue, after which nextStarted hands on the started
 * intent. Card and Google Pay outcomes are scripted through the static hooks
 * HPPManagerFragment.hostedPage and PaymentsClient.paymentSheet, which resetPaymentHooks nulls
 * after every test. push feeds data intents straight to FCMMessaginService, and the tests then
 * read the notification it posts.
 */
package com.app.waitlessmunch;

import static com.app.waitlessmunch.ProductCartJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wallet.PaymentsClient;
import com.realexpayments.hpp.HPPManagerFragment;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_Credentials;
import common.WLM_Preferences;
import common.WLM_Enum.DeliveryOption;
import common.api.WLM_APIClient;
import common.fcm.FCMMessaginService;

/**
 * Checkout from the cart's Pay button on (cash, card, Google Pay), the orders list, an order's detail and reorder,
 * and the push notifications that lead to them.
 */
public class CheckoutOrderJobsTest extends AppTestSupport {
    /**
     * Hosted card page reply used as a successful card payment; once the right page returns it, an
     * order is placed with payment realexpayments_hpp.
     */
    private static final String PAID_CARD = "{\"RESULT\":\"00\",\"MESSAGE\":\"[ test system ] AUTHORISED\"}";
    /**
     * Payment data handed back by the paymentSheet hook in the shape the Google Pay sheet returns:
     * a gateway token plus card network and billing name.
     */
    private static final String GPAY_CARD = "{\"paymentMethodData\":{\"type\":\"CARD\",\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\","
            + "\"token\":\"gp-token-1\"},\"info\":{\"cardNetwork\":\"VISA\",\"billingAddress\":{\"name\":\"Test Customer\"}}}}";
    /**
     * Application context that every WLM_APIClient call in these tests is given.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Both hooks are static and outlive a test. With both null, the card page and the Google Pay
     * sheet end unpaid, as the first attempt in each payment test shows, so clearing them keeps
     * one test's scripted answer out of the next.
     */
    @After
    public void resetPaymentHooks() {
        HPPManagerFragment.hostedPage = null;
        PaymentsClient.paymentSheet = null;
    }

    @Test
    public void payAtTheCounter() throws Exception {
        // Dine-in at table 4 in Camden; cash goes straight to the placed-order screen with no card
        // step in between.
        WLM_PaymentMethodActivity pay = toPayment("camden", DeliveryOption.dinein, "4");
        chooseMethod(pay, "Cash on Delivery");
        WLM_OrderPlacedActivity placed = launch(WLM_OrderPlacedActivity.class, nextStarted(pay));

        // The first order on a freshly seeded server is number 000000001.
        assertEquals("#000000001", text(placed, R.id.txt_orderid));
        assertEquals("£6.45", text(placed, R.id.txt_amount));     // 5.95 + 0.50 packaging
        // Both the order time and the collection time are shown as yyyy-MM-dd HH:mm.
        assertTrue(text(placed, R.id.txt_order_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(text(placed, R.id.txt_coll_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("4", text(placed, R.id.txt_table_number));
        // The server is read back to confirm the stored method and pickup option, and that placing
        // the order left the cart with zero items.
        JSONObject order = new JSONArray(call(cb -> WLM_APIClient.getOrders(app, cb))).getJSONObject(0);
        assertEquals("cashondelivery", order.getString("payment"));
        assertEquals("dinein", order.getString("user_pickup_method"));
        assertEquals(0, new JSONObject(call(cb -> WLM_APIClient.getCart(app, cb))).getJSONArray("items").length());
    }

    @Test
    public void payByCardOnThePaymentPage() throws Exception {
        // Collection in Soho; the point is passed as the picker would hand it back.
        WLM_PaymentMethodActivity pay = toPayment("soho", DeliveryOption.collection, "Kiosk 1");
        chooseMethod(pay, "Pay by Card");   // the card holder leaves the page unpaid: back to the methods
        // After the unpaid page the fragment reference stays set, but the method list is visible
        // again and the card page container is hidden.
        waitUntil(() -> pay.hppManagerFragment != null);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_main).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.realax_frag_container).getVisibility());

        // An empty page answer ends in the decline dialog, with no screen started and no order on
        // the server.
        HPPManagerFragment.hostedPage = (page, producer) -> "";   // a page answer the server can't take
        chooseMethod(pay, "Pay by Card");
        waitUntil(() -> "Transaction declined from payment gateway. Please try using another card."
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, new JSONArray(call(cb -> WLM_APIClient.getOrders(app, cb))).length());

        HttpServer consumer = replying(200, "<html>Thank you</html>");   // the result comes back as a page
        WLM_Credentials.BASE_IMAGE_URL = "http://127.0.0.1:" + consumer.getAddress().getPort();
        HPPManagerFragment.hostedPage = (page, producer) -> PAID_CARD;
        // Counting the dialogs first lets the wait require exactly two new ones, the latest
        // already dismissed. The local server is then stopped, and useServer points the client
        // back at the test server before the final attempt.
        int dialogs = ShadowDialog.getShownDialogs().size();
        chooseMethod(pay, "Pay by Card");
        waitUntil(() -> ShadowDialog.getShownDialogs().size() == dialogs + 2 && !ShadowDialog.getLatestDialog().isShowing());
        consumer.stop(0);
        WLM_Credentials.useServer(server.rootUrl());

        // The hook pays only for that one page address and returns null for any other, so a placed
        // order shows the screen opened that page.
        HPPManagerFragment.hostedPage = (page, producer) -> page.equals("https://hpp.example.com/pay") ? PAID_CARD : null;
        chooseMethod(pay, "Pay by Card");
        WLM_OrderPlacedActivity placed = launch(WLM_OrderPlacedActivity.class, nextStarted(pay));
        assertEquals("#000000001", text(placed, R.id.txt_orderid));
        // £5.95 here against £6.45 for the dine-in orders: no 0.50 is added to this collection
        // order.
        assertEquals("£5.95", text(placed, R.id.txt_amount));
        assertEquals("realexpayments_hpp", new JSONArray(call(cb -> WLM_APIClient.getOrders(app, cb))).getJSONObject(0).getString("payment"));
    }

    @Test
    public void payWithGooglePay() throws Exception {
        WLM_PaymentMethodActivity pay = toPayment("camden", DeliveryOption.dinein, "4");
        chooseMethod(pay, "Google Pay");    // the sheet is closed unpaid
        // With no sheet hook, the sheet closes unpaid, nothing is started and no order exists.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, new JSONArray(call(cb -> WLM_APIClient.getOrders(app, cb))).length());

        // Captures the request JSON given to the sheet, so the test can check
        // transactionInfo.totalPrice is the cart total, 5.95 + 0.50 = 6.45.
        AtomicReference<String> request = new AtomicReference<>();
        PaymentsClient.paymentSheet = json -> {
            request.set(json);
            return GPAY_CARD;
        };
        chooseMethod(pay, "Google Pay");
        WLM_OrderPlacedActivity placed = launch(WLM_OrderPlacedActivity.class, nextStarted(pay));
        assertEquals("6.45", new JSONObject(request.get()).getJSONObject("transactionInfo").getString("totalPrice"));
        assertEquals("#000000001", text(placed, R.id.txt_orderid));
        assertEquals("£6.45", text(placed, R.id.txt_amount));
        assertEquals("pay-with-google", new JSONArray(call(cb -> WLM_APIClient.getOrders(app, cb))).getJSONObject(0).getString("payment"));
    }

    /** No method chosen; the server refusing the order time (the cart was emptied meanwhile). */
    @Test
    public void paymentScreenStopsWithItsReasons() throws Exception {
        WLM_PaymentMethodActivity pay = toPayment("camden", DeliveryOption.dinein, "4");
        // Continue with no row ticked is refused by a toast.
        tap(pay.findViewById(R.id.btn_continue));
        waitUntil(() -> "Please select payment method.".equals(latestToast()));

        // Setting the only item's qty to 0 empties the cart on the server while the screen still
        // offers methods, so the cash attempt is refused and nothing starts.
        String item = new JSONObject(call(cb -> WLM_APIClient.getCart(app, cb))).getJSONArray("items").getJSONObject(0).getString("item_id");
        JSONObject removeIt = new JSONObject().put(item, new JSONObject().put("qty", 0));
        call(cb -> WLM_APIClient.updateCartItem(removeIt, app, cb));
        chooseMethod(pay, "Cash on Delivery");
        waitUntil(() -> "Shopping cart is empty.".equals(latestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());

        // The cart this screen was opened with is ordered by another route and a new cart is
        // begun. Cash then ends in the time-out toast, with every dialog opened since the count
        // already closed.
        call(cb -> WLM_APIClient.addItemToCart("12", "BURGER-VEG", "1", new JSONArray(), app, cb));
        call(cb -> WLM_APIClient.placeorder("cashondelivery", "cash transaction", app, cb));   // ordered meanwhile elsewhere,
        call(cb -> WLM_APIClient.addItemToCart("12", "BURGER-VEG", "1", new JSONArray(), app, cb));   // and a new cart begun
        int dialogs = ShadowDialog.getShownDialogs().size();
        chooseMethod(pay, "Cash on Delivery");
        waitUntil(() -> "Request time out please try again".equals(latestToast()));
        for (Dialog shown : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
            assertFalse(shown.isShowing());
        }
        // Even with a paid sheet answer, the already ordered cart yields "Something went wrong".
        PaymentsClient.paymentSheet = json -> GPAY_CARD;
        chooseMethod(pay, "Google Pay");   // the ordered cart can't be charged
        waitUntil(() -> "Something went wrong".equals(latestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void ordersListDetailAndReorder() throws Exception {
        // The native graphics mode and 360x640 screen give views real widths, so lines() can check
        // that each price has room.
        placeOrder();

        WLM_MenuActivity menu = launch(WLM_MenuActivity.class);
        tap(menu.findViewById(R.id.ll_reorder));
        // The reorder tab fills recyclerView asynchronously; waiting for exactly one child avoids
        // reading a half-built list.
        waitUntil(() -> menu.findViewById(R.id.recyclerView) != null && ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildCount() == 1);
        View row = ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Veggie Burger", text(row, R.id.txt_product_name1));
        assertEquals("Order ID : 000000001", text(row, R.id.txt_order));
        assertEquals("Order Received", text(row, R.id.txt_status));
        assertEquals("£ 6.45", text(row, R.id.txt_price));
        // A second order only shows after the pull-to-refresh, which brings the list to two rows.
        placeOrder();
        RecyclerView orders = menu.findViewById(R.id.recyclerView);
        pull(orders);
        waitUntil(() -> orders.getChildCount() == 2);
        row = orders.getChildAt(0);

        tap(row.findViewById(R.id.card_view));
        WLM_OrdersDetailsActivity detail = launch(WLM_OrdersDetailsActivity.class, nextStarted(menu));
        // The summary table is filled after the order details arrive, hence the wait for its first
        // child.
        ViewGroup summary = detail.findViewById(R.id.table_summary);
        waitUntil(() -> summary.getChildCount() > 0);
        assertEquals("Order Received", text(detail, R.id.txt_status));
        assertEquals(List.of("Veggie Burger   x1.0 £5.95", "Payment Mode cashondelivery", "Sub Total £5.95",
                "Takeaway packaging £0.50", "Total £6.45"), lines(summary));

        // Reorder opens the cart screen, toasts, and puts the item in the server cart, whose
        // entity_id is saved as quote_id.
        tap(detail.findViewById(R.id.txt_reorder));
        assertEquals(WLM_CartListActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals("Added to the order.", latestToast());
        JSONObject cart = new JSONObject(call(cb -> WLM_APIClient.getCart(app, cb)));
        assertEquals("Veggie Burger", cart.getJSONArray("items").getJSONObject(0).getString("item_name"));
        assertEquals(cart.getString("entity_id"), WLM_AppConstants.prefrences.getStringPref("quote_id"));
        // A second detail screen on the same intent starts a reorder and is destroyed before the
        // reply; its spinner must still close.
        org.robolectric.android.controller.ActivityController<WLM_OrdersDetailsActivity> left = Robolectric.buildActivity(WLM_OrdersDetailsActivity.class, detail.getIntent()).setup();
        waitUntil(() -> ((ViewGroup) left.get().findViewById(R.id.table_summary)).getChildCount() > 0);
        tap(left.get().findViewById(R.id.txt_reorder));
        Dialog spinner = ShadowDialog.getLatestDialog();
        left.pause().stop().destroy();    // the user leaves before the reply
        waitUntil(() -> !spinner.isShowing());

        // Tapping linear_menu brings back the category grid and marks that tab selected.
        tap(menu.findViewById(R.id.linear_menu));
        waitUntil(() -> menu.findViewById(R.id.grid) != null);
        assertTrue(menu.findViewById(R.id.linear_menu).isSelected());

        // Orders are listed per store_id, so outlet 2 returns none of Camden's.
        WLM_AppConstants.prefrences.setPref("store_id", "2");    // another outlet lists none of them
        assertEquals(0, new JSONArray(call(cb -> WLM_APIClient.getOrders(app, cb))).length());
    }

    @Test
    public void ordersListLeavesOutAnOrderItCannotRead() throws Exception {
        // The seed loses the name field of the water product, which is then added to the cart by a
        // direct POST with the customer's token.
        restartServer(seed -> seed.replaceFirst("\"name\": \"Still Water\", ", ""));
        fillCart("camden");
        HttpURLConnection water = (HttpURLConnection) new URL(server.baseUrl() + "camden/V1/carts/mine/items").openConnection();
        water.setRequestMethod("POST");
        water.setDoOutput(true);
        water.setRequestProperty("Authorization", "Bearer " + WLM_Preferences.getString(app, "btoken"));
        water.getOutputStream().write("{\"cart_item\":{\"sku\":\"DRINK-WATER\",\"qty\":1}}".getBytes());
        assertEquals(200, water.getResponseCode());
        call(cb -> WLM_APIClient.updateShippingInfo("", "", "", "", "4", true, app, cb));
        AtomicReference<String> placed = new AtomicReference<>();
        // The callback stores reply plus error, so the wait ends whether placing succeeds or
        // fails; either way the test goes on.
        WLM_APIClient.placeorder("cashondelivery", "cash transaction", app, (r, e) -> placed.set(r + e));
        waitUntil(() -> placed.get() != null);
        // A second, readable order follows, and the list shows only that one row, order 000000002.
        placeOrder();
        WLM_MenuActivity menu = launch(WLM_MenuActivity.class);
        tap(menu.findViewById(R.id.ll_reorder));
        waitUntil(() -> menu.findViewById(R.id.recyclerView) != null && ((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildCount() == 1);
        assertEquals("Order ID : 000000002", text(((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0), R.id.txt_order));
    }

    // ---- push notifications, delivered to the service as Firebase hands them over

    @Test
    public void orderNotificationOpensTheOrderAndItsMessage() throws Exception {
        placeOrder();
        // The notification is posted under the pnId, 7, and its title comes from the type
        // order_accepted.
        push("type", "order_accepted", "message", "Order #000000001 has been accepted.", "pnId", "7", "entity_id", "1");

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("Order Accepted", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order #000000001 has been accepted.", shown.extras.getString(Notification.EXTRA_TEXT));
        // The content intent opens the order detail, which starts the alert screen carrying the
        // message, and still shows the server's status for order 1.
        WLM_OrdersDetailsActivity detail = launch(WLM_OrdersDetailsActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        WLM_AlertViewActivity alert = launch(WLM_AlertViewActivity.class, nextStarted(detail));
        assertEquals("Order #000000001 has been accepted.", text(alert, R.id.tv_message));
        waitUntil(() -> text(detail, R.id.txt_orderid).equals("Order ID : 000000001"));
        assertEquals("Order Received", text(detail, R.id.txt_status));
    }

    @Test
    public void rewardNotificationOpensTheMenuAndANewTokenIsKept() {
        fillCart("camden");
        // A reward push posts "Thank You" under id 8, and its intent opens the menu for the
        // current outlet.
        push("type", "reward_points_earned", "message", "You earned 10 reward points.", "pnId", "8");

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(8);
        assertEquals("Thank You", shown.extras.getString(Notification.EXTRA_TITLE));
        WLM_MenuActivity menu = launch(WLM_MenuActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        waitUntil(() -> menu.findViewById(R.id.tv_store_name) != null);
        assertEquals("Camden", text(menu, R.id.tv_store_name));

        // A NEW_TOKEN intent makes the service store the token under the deviceId preference.
        Robolectric.setupService(FCMMessaginService.class)
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));
        assertEquals("fcm-token-2", WLM_Preferences.getString(app, "deviceId"));
    }

    // ---- helpers: reach the payment screen as the app does

    /** Signs in, opens the outlet as the outlet screen does and puts a Veggie Burger in a new cart. */
    private void fillCart(String outlet) {
        signIn(EMAIL, PASSWORD);
        outlet(outlet);
        call(cb -> WLM_APIClient.addItemToCart("12", "BURGER-VEG", "1", new JSONArray(), app, cb));
    }

    /** Order #000000001 (£6.45, dine-in at table 4) placed through the app's client calls. */
    private void placeOrder() {
        fillCart("camden");
        call(cb -> WLM_APIClient.updateShippingInfo("", "", "", "", "4", true, app, cb));
        call(cb -> WLM_APIClient.placeorder("cashondelivery", "cash transaction", app, cb));
    }

    /** From the cart: the time, the table or point (as its picker hands it back), Pay, "Place order". */
    private WLM_PaymentMethodActivity toPayment(String outlet, DeliveryOption option, String tableOrPoint) {
        fillCart(outlet);
        // Set directly because the menu's prompt is not shown on this path.
        SingletonClass.getInstance().deliveryOption = option;   // as chosen at the menu's prompt
        WLM_CartListActivity cart = launch(WLM_CartListActivity.class);
        // cartModel is set once the cart reply is handled; the date check and Pay rely on it.
        waitUntil(() -> cart.cartModel != null);
        // A time is picked only if none is set yet, always taking the first offered slot.
        if (!cart.isDateSelected) {
            tap(cart.findViewById(R.id.rl_datepicker));
            waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.optionsSelection) != null);
            Dialog times = ShadowDialog.getLatestDialog();
            shadowOf((ListView) times.findViewById(R.id.optionsSelection)).performItemClick(0);
        }
        SingletonClass.getInstance().tableNo = tableOrPoint;
        tap(cart.findViewById(R.id.txt_payNow));
        // The positive button of the confirmation is "Place order", which starts the payment
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WLM_PaymentMethodActivity pay = launch(WLM_PaymentMethodActivity.class, nextStarted(cart));
        // mAdapter is set once the methods are loaded; chooseMethod reads the list through it.
        waitUntil(() -> pay.mAdapter != null);
        return pay;
    }

    /** Ticks the payment row with this label and presses Continue. */
    private static void chooseMethod(WLM_PaymentMethodActivity pay, String label) {
        ListView list = pay.findViewById(R.id.listview);
        // A ListView holds child views only for visible rows, so each position is scrolled to and
        // laid out by settle(). getChildAt(i - firstVisible) then maps the position to its child,
        // for example position 5 with first visible 3 is child 2. Every row with a matching label
        // is tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            list.setSelection(i);   // scrolled to the row, as a user scrolls
            settle();
            View row = list.getChildAt(i - list.getFirstVisiblePosition());
            if (text(row, R.id.textViewName).equals(label)) {
                tap(row.findViewById(R.id.mainRL));
            }
        }
        tap(pay.findViewById(R.id.btn_continue));
    }

    /** A data message as Firebase passes it to the app's messaging service. */
    private static void push(String... data) {
        // The pairs in data become string extras; an odd count throws at data[i + 1].
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "1234567890");
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        Robolectric.setupService(FCMMessaginService.class).handleIntent(message);
    }

    /**
     * Collects "name price" for each row that has an item_name, for example "Sub Total £5.95", and
     * skips other rows such as dividers. A zero price width fails the test, because the price
     * would be squeezed out of view.
     */
    private static List<String> lines(ViewGroup table) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i).findViewById(R.id.item_name) != null) {
                assertTrue("no room for the price", table.getChildAt(i).findViewById(R.id.item_price).getWidth() > 0);
                lines.add(text(table.getChildAt(i), R.id.item_name) + " " + text(table.getChildAt(i), R.id.item_price));
            }
        }
        return lines;
    }
}
