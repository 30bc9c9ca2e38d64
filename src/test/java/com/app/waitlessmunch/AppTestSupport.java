package com.app.waitlessmunch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import backend.StandInServer;
import common.Constants;
import common.SingletonClass;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.api.WLM_APIClient;
import models.WLM_LoginModel;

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

    /** Signs the seeded customer in through the app's own client calls, as the login screen does. */
    protected void signIn(String email, String password) {
        AtomicReference<String[]> reply = new AtomicReference<>();
        WLM_APIClient.loginUser(email, password, RuntimeEnvironment.getApplication(),
                (result, error) -> reply.set(new String[]{result, error}));
        waitUntil(() -> reply.get() != null);
        assertNull(reply.get()[1]);
        Constants.parseLoginResponse(new Gson().fromJson((String) reply.get()[0], WLM_LoginModel.class));
    }
}
