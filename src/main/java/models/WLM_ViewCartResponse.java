/*
 * Holds a cart view: its Items with options and associated products, subtotals and grand total,
 * coupon and rule titles, TotalSegments and an optional extra fee, plus the inherited error and
 * message. Numeric values come in mixed forms: some are strings, some are primitives that read as
 * 0 when absent, and some are boxed types that stay null.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WLM_ViewCartResponse extends WLM_CommonModel implements Serializable {
    @SerializedName("items")
    public ArrayList<Items> items;
    @SerializedName("website_id")
    public int website_id;
    @SerializedName("entity_id")
    public String entity_id;
    @SerializedName("subtotal")
    public String subtotal;
    @SerializedName("base_subtotal")
    public String base_subtotal;
    @SerializedName("grand_total")
    public String grand_total;
    /**
     * An int, so the JSON value must be a whole number; a fractional amount such as 2.5 makes Gson
     * fail the whole parse.
     */
    @SerializedName("shipping_amount")
    public int shipping_amount;
    @SerializedName("min_order_amount")
    public String min_order_amount;
    @SerializedName("total_segments")
    public ArrayList<TotalSegments> total_segments;
    @SerializedName("couponCode")
    public String couponCode;
    @SerializedName("rule_titles")
    public String rule_titles;
    @SerializedName("base_subtotal_with_discount")
    public double base_subtotal_with_discount;
    /**
     * Boxed Boolean and Double, so absent keys leave null, and unboxing them without a check
     * throws NullPointerException.
     */
    @SerializedName("extra_fee_enable")
    public Boolean extra_fee_enable;
    @SerializedName("extra_fee_label")
    public String extra_fee_label;
    @SerializedName("extra_fee_amount")
    public Double extra_fee_amount;

    public static class Items implements Serializable {
        @SerializedName("item_id")
        public String item_id;
        @SerializedName("product_id")
        public String product_id;
        @SerializedName("item_name")
        public String item_name;
        /**
         * An int flag read as a number; a missing key reads as 0.
         */
        @SerializedName("is_free_product")
        public int is_free_product;
        @SerializedName("item_qty")
        public int item_qty;
        /**
         * Unlike the String price in Associated_Products, this price is a double.
         */
        @SerializedName("price")
        public double price;
        @SerializedName("custom_options")
        public ArrayList<Custom_options> custom_options;
        @SerializedName("associated_products")
        public ArrayList<Associated_Products> associated_products;
    }

    public static class Custom_options implements Serializable {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        @SerializedName("type")
        public String type;
    }

    public static class Associated_Products implements Serializable {
        @SerializedName("item_name")
        public String item_name;
        @SerializedName("price")
        public String price;

    }

    public static class TotalSegments implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("code")
        public String code;
        /**
         * Boxed Double, null when the segment has no value.
         */
        @SerializedName("value")
        public Double value;
    }
}
