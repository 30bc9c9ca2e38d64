package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

import models.WLM_CategoryResponse;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * All saved settings, in one SharedPreferences file. The instance methods (through
 * WLM_AppConstants.prefrences) and the static ones (taking a Context) read and write the same
 * file, so a token saved through one is cleared through the other.
 */
public class WLM_Preferences {

    private static final String FILE = "wlm_preferences";
    private static final String FAVOURITE_PREFIX = "fav_";
    private static final String INSTRUCTIONS = "instructions";
    /** Logout clears this key with setPref("Addresslist", ""). */
    private static final String ADDRESS_LIST = "Addresslist";
    private static final String CATEGORIES = "categories";

    private final SharedPreferences preferences;

    public WLM_Preferences(Context context) {
        preferences = store(context);
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** "" for a missing key. */
    public String getStringPref(String key) {
        return preferences.getString(key, "");
    }

    /** 0 for a missing key. */
    public int getIntPref(String key) {
        return preferences.getInt(key, 0);
    }

    /** A null value removes the key, so it reads as "" again. */
    public void setPref(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void setPref(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Key "fav_<product id>", value the wishlist item id. */
    public void setFavPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Drops every favourite and nothing else. */
    public void removeFavorites(Context context) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(FAVOURITE_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /** The saved instruction strings, kept verbatim; empty when none are saved. */
    public ArrayList<String> getInstructions() {
        return getList(INSTRUCTIONS);
    }

    /** Replaces the whole saved list. */
    public void saveInstructions(ArrayList<String> instructions) {
        setPref(INSTRUCTIONS, new JSONArray(instructions).toString());
    }

    public void removeInstructions() {
        setPref(INSTRUCTIONS, null);
    }

    /** Saved delivery addresses, each "<postcode>:<address line>:<lat>:<lng>[:<extra line>]". */
    public ArrayList<String> getAddress(Context context) {
        return getList(ADDRESS_LIST);
    }

    /** Adds one address to the end of the saved list. */
    public void saveAddress(Context context, String address) {
        ArrayList<String> addresses = getList(ADDRESS_LIST);
        addresses.add(address);
        setPref(ADDRESS_LIST, new JSONArray(addresses).toString());
    }

    public void saveCatgoery(Context context, ArrayList<WLM_CategoryResponse> categories) {
        setPref(CATEGORIES, new Gson().toJson(categories));
    }

    private ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String saved = getStringPref(key);
        if (saved.length() > 0) {
            try {
                JSONArray array = new JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /** "" for a missing key. */
    public static String getString(Context context, String key) {
        return store(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    /** The wishlist item id saved under "fav_<product id>", or "" when it is not a favourite. */
    public static String getFavString(Context context, String key) {
        return store(context).getString(key, "");
    }

    public static void setFavString(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    public static void removeFav(Context context, String key) {
        store(context).edit().remove(key).apply();
    }
}
