/*
 * Holds the cart returned after creation: its entity_id, its website_id and a list of Items, each
 * with a quantity and a price.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WLM_CreateCartResponse extends WLM_CommonModel {
    @SerializedName("items")
    public List<Items> items;
    @SerializedName("website_id")
    public int website_id;
    @SerializedName("entity_id")
    public String entity_id;

    /**
     * One cart line; item_qty is an int, so a missing key reads as 0, while price stays a String.
     */
    public static class Items {
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("product_id")
        public String product_id;
        @SerializedName("item_qty")
        public int item_qty;
        @SerializedName("price")
        public String price;
    }
}
