/*
 * Drives the account screens the way a user would: each test launches a screen, types into fields,
 * taps buttons and follows each started intent into the next screen. It then checks the saved
 * preferences and what the server now holds, through the app's own API client or through raw HTTP.
 * Replies arrive asynchronously, so every check that depends on one polls with waitUntil.
 * Two-factor tests compute their passcodes locally from the secret the server hands out at
 * enrolment.
 */
package com.app.waitlessmunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.app.waitlessmunch.twofa.WLM_DisenrollActivity;
import com.app.waitlessmunch.twofa.WLM_EnrollActivity;
import com.app.waitlessmunch.twofa.WLM_QRCodeActivity;
import com.app.waitlessmunch.twofa.WLM_VerifyPasscodeActivity;
import com.app.waitlessmunch.twofa.WLM_VerifySuccessActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import common.WLM_AppConstants;
import common.WLM_Preferences;
import common.api.WLM_APIClient;

/** The account jobs, each from the screen where it starts, through the screens the app opens. */
public class AccountJobsTest extends AppTestSupport {

    /**
     * The application context, used for launch intents, the clipboard, preference reads and the
     * API client calls.
     */
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void signUpRegistersANewCustomer() {
        Activity browse = launch(WLM_BrowseActivity.class);
        tap(browse.findViewById(R.id.btn_signup));
        // Signing up should open the resend-email screen, whose subtitle ends with the address
        // just typed.
        Activity signUp = follow(browse, WLM_SignUpActivity.class);
        type(signUp, R.id.edt_fullname, "Ada");
        type(signUp, R.id.edt_lastName, "Lovelace");
        type(signUp, R.id.edt_email, "ada@example.com");
        type(signUp, R.id.edt_password, "Engine123");
        type(signUp, R.id.edt_phone, "07700900999");
        tap(signUp.findViewById(R.id.btn_signin));
        Activity resend = follow(signUp, WLM_ResendEmailActivity.class);
        assertTrue(text(resend, R.id.txt_resend_sub_title).endsWith(" ada@example.com"));
        // A fresh sign-in with the new credentials proves the server stored them, and it fills the
        // profile preferences checked below.
        signIn("ada@example.com", "Engine123");
        assertEquals("Ada", pref("firstname"));
        assertEquals("07700900999", pref("telephone"));
    }

    @Test
    public void logInSavesThePasswordAndOpensOutletSelection() {
        Activity browse = launch(WLM_BrowseActivity.class);
        tap(browse.findViewById(R.id.btn_login));
        Activity login = follow(browse, WLM_LoginActivity.class);
        // The save-password dialog is answered yes, so a second launch of the login screen must
        // come up with both fields already filled in.
        logIn(login, EMAIL, PASSWORD, true);
        Intent next = nextStarted(login);
        assertEquals(WLM_SelectLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("login"));
        assertEquals("1", pref("entity_id"));
        assertEquals("Test", pref("firstname"));
        assertTrue(login.isFinishing());
        Activity again = launch(WLM_LoginActivity.class);
        assertEquals(EMAIL, text(again, R.id.edt_email));
        assertEquals(PASSWORD, text(again, R.id.edt_password));
    }

    @Test
    public void forgotPasswordAsksForAReset() {
        Activity login = launch(WLM_LoginActivity.class);
        tap(login.findViewById(R.id.txt_forgotpwd));
        Activity forgot = follow(login, WLM_ForgotPasswordActivity.class);
        // The spaces around the address must not stop the reset: the test expects the success
        // message for the padded input.
        type(forgot, R.id.edt_email, " " + EMAIL + " ");
        assertEquals("A password reset link sent to you email.", toastAfterPressing(forgot, R.id.btn_submit));
    }

    @Test
    public void resendVerificationEmail() {
        Intent intent = new Intent(app, WLM_ResendEmailActivity.class).putExtra("email", "unconfirmed@example.com");
        Activity resend = launch(WLM_ResendEmailActivity.class, intent);
        tap(resend.findViewById(R.id.txt_continue));
        // The screen closes itself after the link is sent, so waiting for it to finish also waits
        // for the reply.
        waitUntil(resend::isFinishing);
        assertEquals("A link sent to you email.", latestToast());
    }

    @Test
    public void twoFactorEnrolFromAccount() throws Exception {
        signIn(EMAIL, PASSWORD);
        Activity account = launch(WLM_AccountActivity.class);
        tap(account.findViewById(R.id.cb_twofa));
        Activity enroll = follow(account, WLM_EnrollActivity.class);
        tap(enroll.findViewById(R.id.txt_continue));
        Activity qr = follow(enroll, WLM_QRCodeActivity.class);
        // The secret shown on the QR screen is the one used to compute codes, so the clipboard
        // must carry exactly this text.
        String secret = text(qr, R.id.tv_secret_code);
        tap(qr.findViewById(R.id.iv_copy));
        assertEquals("Code copied", latestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(secret, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(qr.findViewById(R.id.txt_continue));
        Activity passcode = follow(qr, WLM_VerifyPasscodeActivity.class);
        passToOutletSelection(passcode, secret);
        assertEquals("1", pref("is_two_factor_enable"));
        assertEquals("1", customer().getString("is_two_factor_enable"));
    }

    @Test
    public void twoFactorLogin() throws Exception {
        String secret = enableTwoFactor();
        // Clearing the bearer token and the customer id makes the login start from a signed-out
        // state even though enableTwoFactor signed in.
        WLM_Preferences.setString(app, "btoken", "");
        WLM_AppConstants.prefrences.setPref("entity_id", null);
        Activity login = launch(WLM_LoginActivity.class);
        logIn(login, EMAIL, PASSWORD, false);
        Activity passcode = follow(login, WLM_VerifyPasscodeActivity.class);
        // The login stops at the passcode screen without storing the customer id, and with the
        // dialog answered no it saves no password.
        assertEquals("", pref("entity_id"));
        assertEquals("", pref("password"));
        passToOutletSelection(passcode, secret);
        assertEquals("1", pref("entity_id"));
    }

    @Test
    public void twoFactorOffFromAccount() throws Exception {
        enableTwoFactor();
        Activity account = launch(WLM_AccountActivity.class);
        CheckBox twofa = account.findViewById(R.id.cb_twofa);
        assertTrue(twofa.isChecked());
        tap(twofa);
        Activity disenroll = follow(account, WLM_DisenrollActivity.class);
        tap(disenroll.findViewById(R.id.txt_continue));
        // Turning two-factor off leads to the menu, and afterwards both the local flag and the
        // server's record read "0".
        Intent menu = nextStarted(disenroll);
        assertEquals(WLM_MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("0", pref("is_two_factor_enable"));
        assertEquals("0", customer().getString("is_two_factor_enable"));
    }

    @Test
    public void accountShowsTheCustomerSetsPromotionsAndDeletesTheAccount() throws Exception {
        signIn(EMAIL, PASSWORD);
        WLM_AppConstants.prefrences.setPref("store_id", "1");
        Activity account = launch(WLM_AccountActivity.class);
        assertEquals("Test Customer", text(account, R.id.txtfname));
        assertEquals(EMAIL, text(account, R.id.txt_dishname));
        // The promotions box is toggled on and then off. The saved flag is the string form of the
        // boolean, and the update is asynchronous, so each round waits for the preference before
        // it checks the server.
        for (boolean on : new boolean[]{true, false}) {
            tap(account.findViewById(R.id.cbPromotions));
            waitUntil(() -> pref("is_subscribed").equals(String.valueOf(on)));
            assertEquals(on, customer().getBoolean("is_subscribed"));
        }
        tap(account.findViewById(R.id.tv_delete_account));
        // The delete action first asks for confirmation, and the positive button is what actually
        // deletes the account.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLoginOpenedSignedOut(account);
        AtomicReference<String> error = new AtomicReference<>();
        // Signing in again with the same credentials must fail with the server's sign-in error,
        // which shows the account is gone.
        WLM_APIClient.loginUser(EMAIL, PASSWORD, app, (result, e) -> error.set(e));
        waitUntil(() -> error.get() != null);
        assertTrue(error.get().startsWith("The account sign-in was incorrect"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logOutFromBothDrawerEntriesAndFromAccount() throws Exception {
        // Both logout entries are tried from a freshly signed-in state. The token is captured
        // before logout so the server can be asked afterwards whether it was revoked, in which
        // case it answers 401.
        for (int entry : new int[]{R.id.ll_logout_top, R.id.tv_logout}) {
            signIn(EMAIL, PASSWORD);
            String token = WLM_Preferences.getString(app, "btoken");
            Activity screen = entry == R.id.tv_logout ? launch(WLM_AccountActivity.class) : drawer(launch(WLM_MenuActivity.class));
            tap(screen.findViewById(entry));
            assertLoginOpenedSignedOut(screen);
            assertEquals(401, status("GET", "V1/customers/me", token));
        }
        // After the loop the customer is already signed out. The third entry is only checked to
        // open login and to finish the menu.
        WLM_MenuActivity menu = drawer(launch(WLM_MenuActivity.class));
        tap(menu.findViewById(R.id.ll_logout));
        assertEquals(WLM_LoginActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    // ---- the checks and error paths these jobs rest on

    @Test
    public void loginAndSignUpRefuseBadInputAndShowTheServersMessage() {
        // Both forms run the same checks in order: empty email, an address without a dot in its
        // domain, then a valid address with an empty password.
        for (Class<? extends Activity> screen : List.of(WLM_LoginActivity.class, WLM_SignUpActivity.class)) {
            Activity form = launch(screen);
            int button = screen == WLM_LoginActivity.class ? R.id.btn_login : R.id.btn_signin;
            type(form, R.id.edt_email, "");
            type(form, R.id.edt_password, "");
            assertRefused(form, button, R.string.enteremailid);
            type(form, R.id.edt_email, "test@example");
            assertRefused(form, button, R.string.enteremailformate);
            type(form, R.id.edt_email, EMAIL);
            assertRefused(form, button, R.string.enterpwd);
        }
        Activity login = launch(WLM_LoginActivity.class);
        type(login, R.id.edt_email, EMAIL);
        type(login, R.id.edt_password, "wrong-password");
        assertEquals("The account sign-in was incorrect or your account is disabled temporarily. Please wait and try again later.",
                toastAfterPressing(login, R.id.btn_login));
        // A failed login shows only the server's message and never reaches the save-password
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Activity signUp = launch(WLM_SignUpActivity.class);
        type(signUp, R.id.edt_fullname, "Another");
        type(signUp, R.id.edt_lastName, "Test");
        type(signUp, R.id.edt_email, EMAIL);
        type(signUp, R.id.edt_password, "Another123");
        assertEquals("A customer with the same email address already exists in an associated website.",
                toastAfterPressing(signUp, R.id.btn_signin));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordRefusesBadInputAndAnUnknownEmail() {
        Activity forgot = launch(WLM_ForgotPasswordActivity.class);
        assertRefused(forgot, R.id.btn_submit, R.string.enteremailid);
        type(forgot, R.id.edt_email, "nobody.example.com");
        assertRefused(forgot, R.id.btn_submit, R.string.enteremailformate);
        type(forgot, R.id.edt_email, "nobody@example.com");
        // the client maps every reply but "true" to this message (WLM_ResponseMapper.forgetPwd)
        assertEquals("Something went wrong.", toastAfterPressing(forgot, R.id.btn_submit));
    }

    @Test
    public void passcodeScreenRefusesEmptyShortAndWrongCodes() throws Exception {
        signIn(EMAIL, PASSWORD);
        AtomicReference<String> reply = new AtomicReference<>();
        // Enrolment is started but never verified, so the server keeps two-factor off, as the last
        // assertion checks.
        WLM_APIClient.enable2fa(true, app, (result, error) -> reply.set(result));
        waitUntil(() -> reply.get() != null);
        String code = totp(new JSONObject(reply.get()).getString("secret"));
        Activity passcode = launch(WLM_VerifyPasscodeActivity.class);
        assertEquals("Please enter passcode", toastAfterPressing(passcode, R.id.txt_continue));
        // Dropping the first digit leaves five digits, which the screen refuses as too short.
        type(passcode, R.id.edt_password, code.substring(1));
        assertEquals("Please enter 6-digit passcode", toastAfterPressing(passcode, R.id.txt_continue));
        // Shifting the code by 500000 always gives a different six-digit code. For example,
        // "012345" becomes 512345, then 1512345, and after dropping the leading 1 it is "512345".
        type(passcode, R.id.edt_password, String.valueOf((Integer.parseInt(code) + 500000) % 1000000 + 1000000).substring(1));
        assertEquals("Invalid passcode", toastAfterPressing(passcode, R.id.txt_continue));
        assertNull(shadowOf(passcode).getNextStartedActivity());
        assertEquals("0", customer().getString("is_two_factor_enable"));
    }

    @Test
    public void unauthorisedCustomerCallClearsTheLoginAndOpensLogin() throws Exception {
        signIn(EMAIL, PASSWORD);
        WLM_AppConstants.prefrences.setPref("store_id", "1");
        // The token is signed out directly on the server, so the app still holds a token the
        // server now refuses.
        assertEquals(200, status("DELETE", "V1/sign-out", WLM_Preferences.getString(app, "btoken")));
        Activity account = launch(WLM_AccountActivity.class);
        // The next customer call gets the refusal, which must clear the login, open the login
        // screen and leave the subscription preference unset.
        tap(account.findViewById(R.id.cbPromotions));
        assertLoginOpenedSignedOut(account);
        waitUntil(() -> "Something went wrong".equals(latestToast()));
        assertEquals("", pref("is_subscribed"));
    }

    // ---- helpers

    static String toastAfterPressing(Activity screen, int button) {
        // Resetting first keeps an earlier toast from being returned as this button's answer.
        ShadowToast.reset();
        tap(screen.findViewById(button));
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    /** Presses the button and checks the screen shows the message and goes nowhere. */
    static void assertRefused(Activity form, int button, int message) {
        assertEquals(form.getString(message), toastAfterPressing(form, button));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /**
     * Launching with the started intent itself carries its extras into the next screen.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the credentials, presses Login and answers "save password?". */
    static void logIn(Activity login, String email, String password, boolean save) {
        type(login, R.id.edt_email, email);
        type(login, R.id.edt_password, password);
        tap(login.findViewById(R.id.btn_login));
        // The dialog only appears once the asynchronous login reply arrives.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(save ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    /** Enters the current code, lets the success animation play and checks outlet selection opens. */
    void passToOutletSelection(Activity passcode, String secret) throws Exception {
        type(passcode, R.id.edt_password, totp(secret));
        tap(passcode.findViewById(R.id.txt_continue));
        // A device shows the screen, so the success animation plays; Robolectric marks windows visible on request.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        Activity success;
        try {
            success = follow(passcode, WLM_VerifySuccessActivity.class);
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each poll advances the main looper by 100 ms until the success screen starts the next
        // screen.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next.set(shadowOf(success).getNextStartedActivity());
            return next.get() != null;
        });
        assertEquals(WLM_SelectLocationActivity.class.getName(), next.get().getComponent().getClassName());
        assertEquals("login", next.get().getStringExtra("login"));
        // The clear-task flag means outlet selection replaces the sign-in screens in the back
        // stack.
        assertTrue((next.get().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    void assertLoginOpenedSignedOut(Activity from) {
        Intent login = nextStarted(from);
        assertEquals(WLM_LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", pref("entity_id"));
        assertEquals("", WLM_Preferences.getString(app, "btoken"));
    }

    /** Signs the seeded customer in and turns two-factor on through the app's client; returns the secret. */
    String enableTwoFactor() throws Exception {
        signIn(EMAIL, PASSWORD);
        AtomicReference<String> reply = new AtomicReference<>();
        WLM_APIClient.enable2fa(true, app, (result, error) -> reply.set(result));
        waitUntil(() -> reply.get() != null);
        String secret = new JSONObject(reply.get()).getString("secret");
        // Clearing the reply makes the next wait hold out for the verify reply instead of
        // returning the enrolment reply again.
        reply.set(null);
        WLM_APIClient.verify2fa(totp(secret), app, (result, error) -> reply.set(result));
        waitUntil(() -> reply.get() != null);
        // Enabling two-factor through the client skips the screens that would set this flag, so it
        // is set by hand.
        WLM_AppConstants.prefrences.setPref("is_two_factor_enable", "1");
        return secret;
    }

    /** The signed-in customer as the server now holds it, through the app's client. */
    JSONObject customer() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>();
        WLM_APIClient.getLoginUser(app, (result, error) -> reply.set(result));
        waitUntil(() -> reply.get() != null);
        return new JSONObject(reply.get());
    }

    int status(String method, String path, String token) throws Exception {
        // This raw request goes around the app's client, so only the server's status code is
        // observed.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Authorization", "Bearer " + token);
        return http.getResponseCode();
    }

    /** RFC 6238: HMAC-SHA1 over the 30-second step count, dynamic truncation, 6 digits. */
    static String totp(String base32) throws Exception {
        // Each base32 character carries 5 bits, so 16 characters give 80 bits, which is a 10-byte
        // key.
        ByteBuffer key = ByteBuffer.allocate(base32.length() * 5 / 8);
        int buffer = 0, bits = 0;
        for (char c : base32.toCharArray()) {
            // Bits are appended to the buffer, and a byte is written whenever at least 8 are
            // pending. The count then drops back below 8, so the cast takes exactly the next 8
            // bits.
            buffer = buffer << 5 | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
            if ((bits += 5) >= 8) key.put((byte) (buffer >> (bits -= 8)));
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.array(), "HmacSHA1"));
        // The 30-second step count is hashed as an 8-byte big-endian long.
        byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30000).array());
        // The low nibble of the last of the 20 SHA-1 bytes picks the offset of 4 bytes. The sign
        // bit is cleared, and the remainder modulo one million gives the code, which is
        // zero-padded to six digits.
        int code = (ByteBuffer.wrap(h, h[19] & 0xf, 4).getInt() & 0x7fffffff) % 1000000;
        return String.format("%06d", code);
    }
}
