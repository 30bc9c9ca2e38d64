/*
 * Describes one configurable option of a product, with its type, title, limits and price; its
 * choices are WLM_Option entries in options.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WLM_CustomOption {
    @Expose
    @SerializedName("option_id")
    public String optionId;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("is_require")
    public String is_require;
    @Expose
    @SerializedName("max_allowed")
    public String max_allowed;
    @Expose
    @SerializedName("max_selection")
    public String max_selection;
    @Expose
    @SerializedName("price")
    public String price;
    /**
     * Starts as an empty list, so a response without the options key leaves it empty instead of
     * null.
     */
    @Expose
    @SerializedName("options")
    public ArrayList<WLM_Option> options = new ArrayList<>();
}
