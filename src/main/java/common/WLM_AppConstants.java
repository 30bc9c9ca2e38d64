package common;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Shared helpers and global state. prefrences is set by WLM_Application.onCreate, before any
 * activity is built.
 */
public class WLM_AppConstants {

    public static WLM_Preferences prefrences;

    public static final WLM_Fonts setfont = new WLM_Fonts();

    /** Mirror of the basket count. */
    public static int COUNT = 0;

    /** Server date formats: created_at and the collection slots, then the arrival date. */
    private static final String[] API_DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss"};

    /** The app ships no font files, so the weights map to the system typefaces. */
    public static class WLM_Fonts {

        public void setTextRegular(Context context, TextView textView) {
            textView.setTypeface(Typeface.DEFAULT);
        }

        public void setTextLight(Context context, TextView textView) {
            textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        }

        public void setTextSemiBold(Context context, TextView textView) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        }

        public void setTextViewBold(Context context, TextView textView) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /** Some callers pass a server message that may be null; that shows an empty toast. */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message == null ? "" : message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isInternetAvail(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The value as text, or fallback when the key is absent or JSON null. */
    public static String optString(JSONObject json, String key, String fallback) {
        if (json == null || json.isNull(key)) {
            return fallback;
        }
        return json.optString(key, fallback);
    }

    /** True when the text parses as a JSON object (not an array, string or other value). */
    public static boolean isJsonObject(String text) {
        try {
            return new JSONTokener(text).nextValue() instanceof JSONObject;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Returns true when the address is NOT a valid e-mail address; callers reject on true. */
    public static boolean isValidEmaillId(String email) {
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Parses a server date ("yyyy-MM-dd HH:mm:ss", or "dd-MM-yyyy HH:mm:ss"); null if neither fits. */
    public static Date getDateFromApiString(String value) {
        for (String format : API_DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            try {
                return parser.parse(value);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }

    /** "5 minutes ago", "Yesterday", "In 2 hours" and so on. */
    public static String getTimeAgo(long millis, Context context) {
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The rule the screens apply inline: closed when DAY_OF_WEEK - 1 or DAY_OF_WEEK appears in the
     * comma list non_working_days.
     */
    public static boolean isStoreClosed() {
        Calendar calendar = Calendar.getInstance();
        List<String> days = Arrays.asList(prefrences.getStringPref("non_working_days").split(","));
        return days.contains((calendar.get(Calendar.DAY_OF_WEEK) - 1) + "")
                || days.contains(calendar.get(Calendar.DAY_OF_WEEK) + "");
    }

    /** Display label for a raw order status; unknown codes are shown as they are. */
    public static String getOrderStatusLabel(String statusCode) {
        switch (statusCode) {
            case "pending":
                return "Order Received";
            case "processing":
            case "accepted":
                return "Order Accepted";
            case "ready_for_collection":
                return "Ready For Collection";
            case "delivering":
                return "Out For Delivery";
            case "delivered":
                return "Delivered";
            case "collected":
            case "complete":
                return "Completed";
            case "canceled":
                return "Cancelled";
            default:
                return statusCode;
        }
    }

    /** One ", " between non-empty parts and single spaces inside them. */
    public static String normaliseAddress(String address) {
        StringBuilder builder = new StringBuilder();
        for (String part : address.split(",")) {
            String cleaned = part.trim().replaceAll("\\s+", " ");
            if (cleaned.length() > 0) {
                builder.append(builder.length() > 0 ? ", " : "").append(cleaned);
            }
        }
        return builder.toString();
    }

    /** The store's type_of_product filter, or null for no filter. */
    public static String getFoodDrinkHours() {
        String hours = prefrences.getStringPref("food_drink_hours");
        return hours.length() > 0 ? hours : null;
    }

    /**
     * "dd-MM-yyyy HH:mm:ss" (24 h) or "dd-MM-yyyy h:mm a" (12 h) to the server's
     * "dd-MM-yyyy HH:mm:ss". Text that does not parse is returned unchanged.
     */
    public static String getDeliveryDate(String deliveryTime, Boolean is24Hour) {
        SimpleDateFormat parser = new SimpleDateFormat(is24Hour ? "dd-MM-yyyy HH:mm:ss" : "dd-MM-yyyy h:mm a", Locale.getDefault());
        try {
            return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(parser.parse(deliveryTime));
        } catch (ParseException e) {
            return deliveryTime;
        }
    }

    /** Each word starts upper case, the rest lower case: "jane doe" gives "Jane Doe". */
    public static String changeStringCase(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }
}
