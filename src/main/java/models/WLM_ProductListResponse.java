/*
 * Holds one product entry in a list, with price, thumbnail, option flag, wishlist id and a product
 * code, all as strings, plus its custom options and a favourite flag.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WLM_ProductListResponse {
    @SerializedName("entity_id")
    public String entity_id;
    @SerializedName("name")
    public String name;
    @SerializedName("sku")
    public String sku;
    @SerializedName("price")
    public String price;
    @SerializedName("spicyness_level")
    public String spicyness_level;
    @SerializedName("no_of_person")
    public String no_of_person;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("has_options")
    public String has_options;
    @SerializedName("visibility")
    public String visibility;
    @SerializedName("description")
    public String description;
    @SerializedName("wishlist_item_id")
    public String wishlist_item_id;
    @SerializedName("bleep_product_code")
    public String bleep_product_code;

    @Expose
    @SerializedName("custom_options")
    public final ArrayList<WLM_CustomOption> customOptions = new ArrayList<>();

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("is_favourite")
    public boolean is_favourite;
    /**
     * Unannotated and false by default; it holds selection state beside the parsed values.
     */
    public boolean isSelected = false;

}
