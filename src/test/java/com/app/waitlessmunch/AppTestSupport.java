package com.app.waitlessmunch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.squareup.picasso.PicassoProvider;

import backend.StandInServer;
import common.Constants;
import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.api.WLM_APIClient;
import common.api.WLM_CallBack;
import models.WLM_LoginModel;
import models.WLM_StoreInformationResponse;

/**
 * Each test gets a fresh stand-in server on a free loopback port with the app pointed at it, and
 * the process-wide order state back at its start values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static final String EMAIL = "test@example.com";
    protected static final String PASSWORD = "Passw0rd!";

    protected StandInServer server;

    static {
        // The device and the outlets keep the same clock.
        System.setProperty("wlm.zone", java.util.TimeZone.getDefault().getID());
    }

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        WLM_Credentials.useServer(server.rootUrl());
        SingletonClass state = SingletonClass.getInstance();
        state.defStoreCode = "default";
        state.deliveryOption = WLM_Enum.DeliveryOption.dinein;
        state.tableNo = "";
        WLM_APIClient.is401 = false;
        // Robolectric starts none of the manifest's content providers; Picasso gets its context from its own
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A test in native graphics has its screens drawn frame by frame, as a device does: drawers slide, spinners end
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            ShadowView.setUseRealDrawTraversals(true);
            ShadowView.setUseRealViewAnimations(true);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Replies come on OkHttp's threads and are handed to the main looper: run it until cond holds. */
    protected static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits for the screen to start another one and returns that intent. */
    protected static Intent nextStarted(Activity from) {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil(() -> {
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String pref(String key) {
        return WLM_AppConstants.prefrences.getStringPref(key);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the view as a user does: it has to be shown, with a width and a height on the screen. */
    protected static void tap(View view) {
        assertTrue("can't be tapped: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** Opens the drawer with the drawer icon on the menu's toolbar, as a user does. */
    protected static WLM_MenuActivity drawer(WLM_MenuActivity menu) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(menu.findViewById(R.id.iv_back));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(menu.mDrawerLayout.isDrawerOpen(menu.menu_scroll));
        return menu;
    }

    /** A finger put on the top of the list and drawn down the screen, as a user asks for a reload. */
    protected static void pull(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float y = at[1] + 5;
        drag(list.getRootView(), at[0] + list.getWidth() / 2f, y, y + 300 * list.getResources().getDisplayMetrics().density);
    }

    /** Drags the screen, as a user scrolls, until the whole view is in sight; fails unless it shows there with a size. */
    protected static View scrolledTo(View view) {
        View window = view.getRootView();
        Rect seen = new Rect();
        int[] at = new int[2];
        for (int i = 0; i < 10 && !(view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight()); i++) {
            view.getLocationInWindow(at);
            float low = window.getHeight() * 0.7f, high = window.getHeight() * 0.3f;
            boolean below = at[1] + view.getHeight() / 2 > window.getHeight() / 2;
            drag(window, window.getWidth() / 2f, below ? low : high, below ? high : low);
        }
        assertTrue("not in sight: " + view, view.isShown() && view.getWidth() > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight());
        return view;
    }

    /** A finger drawn from one height to another, held still, then lifted: the screen moves by as much and no more. */
    private static void drag(View window, float x, float from, float to) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 310, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs one of the app's client calls, waits for its reply and returns the result; an error fails. */
    /** A started server on a free loopback port that answers every request with this status and body. */
    protected static HttpServer replying(int status, String body) throws IOException {
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, body.isEmpty() ? -1 : 0);
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        gateway.start();
        return gateway;
    }

    protected static String call(Consumer<WLM_CallBack> request) {
        AtomicReference<String[]> reply = new AtomicReference<>();
        request.accept((result, error) -> reply.set(new String[]{result, error}));
        waitUntil(() -> reply.get() != null);
        assertNull(reply.get()[1]);
        return reply.get()[0];
    }

    /** Signs the seeded customer in through the app's own client calls, as the login screen does. */
    protected void signIn(String email, String password) {
        String user = call(cb -> WLM_APIClient.loginUser(email, password, app(), cb));
        Constants.parseLoginResponse(new Gson().fromJson(user, WLM_LoginModel.class));
    }

    /** Picks the outlet from the server's list as the outlet screen does, then gets a quote as the menu does. */
    protected static void outlet(String code) {
        String stores = call(cb -> WLM_APIClient.getStoreList(app(), cb));
        for (WLM_StoreInformationResponse store : new Gson().fromJson(stores, WLM_StoreInformationResponse[].class)) {
            if (store.store_code.equals(code)) {
                Constants.parseLocationResponse(store);
                WLM_AppConstants.prefrences.setPref("name", store.store_name);
                WLM_AppConstants.prefrences.setPref("address", store.store_address);
                WLM_AppConstants.prefrences.setPref("store_id", store.store_id);
                WLM_AppConstants.prefrences.setPref("store_code", code);
                SingletonClass.getInstance().defStoreCode = code;
            }
        }
        call(cb -> WLM_APIClient.getQuote(app(), cb));
    }

    /** Restarts the stand-in server with a changed copy of its seed data. */
    protected void restartServer(UnaryOperator<String> change) throws IOException {
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, change.apply(Files.readString(Path.of("stubs/backend/seed.json"))));
        server.stop();
        server = StandInServer.start(0, seed.toString());
        Files.delete(seed);
        WLM_Credentials.useServer(server.rootUrl());
    }
}
