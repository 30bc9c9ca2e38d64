package common;

import android.content.Context;

/**
 * Server addresses and API credentials, read from Java system properties. The defaults point at
 * the stand-in server on this machine; the fields are not final, so a test can point them at the
 * port of the server it started.
 */
public class WLM_Credentials {

    /** REST root; the endpoint paths are relative to it, so it ends with "/". */
    public static String BASE_URL;
    /** Site root without trailing slash, for images and the payment pages. */
    public static String BASE_IMAGE_URL;
    /** Postcode lookup; the postcode and the api-key query follow it. */
    public static String POSTCODE_URL;
    /** 1 = the outlet is found by typing its name, any other value = pick from the list. */
    public static int WEBSITE_ID = Integer.getInteger("wlm.website_id", 2);
    /** Parent category whose children make up the menu. */
    public static String ROOT_CAT = System.getProperty("wlm.root_cat", "2");

    static {
        useServer(System.getProperty("wlm.server", "http://127.0.0.1:8080"));
    }

    /** Points all three addresses at one server root, e.g. "http://127.0.0.1:8080". */
    public static void useServer(String root) {
        BASE_URL = root + "/rest/";
        BASE_IMAGE_URL = root;
        POSTCODE_URL = root + "/v2/uk/";
    }

    // OAuth 1.0a credentials of the integration used for the admin calls

    public static String getConsumerKey(Context context) {
        return System.getProperty("wlm.consumer_key", "standin-consumer-key");
    }

    public static String getConsumerSecrete(Context context) {
        return System.getProperty("wlm.consumer_secret", "standin-consumer-secret");
    }

    public static String getToken(Context context) {
        return System.getProperty("wlm.token", "standin-token");
    }

    public static String getTokenSecret(Context context) {
        return System.getProperty("wlm.token_secret", "standin-token-secret");
    }
}
