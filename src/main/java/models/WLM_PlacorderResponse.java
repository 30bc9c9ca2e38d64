/*
 * Holds the result of placing an order: totals and amounts as strings, customer and address
 * details, reward point figures, a nested projected time and the ordered Items, each with its
 * Custom_options. Several Java fields read JSON keys with other names. Renaming such a field keeps
 * its key, but changing a SerializedName value breaks the mapping.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WLM_PlacorderResponse extends WLM_CommonModel {

    @SerializedName("order_status")
    public String order_status;
    @SerializedName("entity_id")
    public String entity_id;
    @SerializedName("increment_id")
    public String increment_id;
    @SerializedName("store_id")
    public String store_id;
    @SerializedName("subtotal")
    public String subtotal;
    /**
     * grandtotal is filled from the key order_total, and order_date below is filled from date.
     */
    @SerializedName("order_total")
    public String grandtotal;
    @SerializedName("customer_name")
    public String customer_name;
    @SerializedName("date")
    public String order_date;
    @SerializedName("order_currency_code")
    public String order_currency_code;
    @SerializedName("purchased_from")
    public String purchased_from;
    @SerializedName("tax_amount")
    public String tax_amount;
    /**
     * The key is spelled discount_amout, and the annotation must match the JSON spelling exactly
     * for the value to be read.
     */
    @SerializedName("discount_amout")
    public String discount_amout;
    @SerializedName("shipping_amount")
    public String shipping_amount;
    @SerializedName("service")
    public String service;
    @SerializedName("payment")
    public String payment;
    @SerializedName("billing_address")
    public String billing_address;
    @SerializedName("shipping_arrival_date")
    public String shipping_arrival_date;
    @SerializedName("shipping_address")
    public String shipping_address;
    @SerializedName("shipping_description")
    public String shipping_description;
    @SerializedName("foodquality")
    public String foodquality;
    @SerializedName("point_balance")
    public String point_balance;
    @SerializedName("customer_email")
    public String customer_email;
    @SerializedName("reward_points_amount")
    public String reward_points_amount;
    @SerializedName("rewardpoints_discount")
    public String rewardpoints_discount;
    @SerializedName("reward_points_earn")
    public String reward_points_earn;
    @SerializedName("reward_points_spent")
    public String reward_points_spent;
    /**
     * Nested object that stays null when the response omits projected_time, so check it before
     * reading preparation_time.
     */
    @SerializedName("projected_time")
    public Projected_time projected_time;
    @SerializedName("items")
    public List<Items> items;

    public static class Projected_time {
        @SerializedName("preparation_time")
        public String preparation_time;

    }

    public static class Items {
        @SerializedName("product_id")
        public String product_id;
        @SerializedName("item_id")
        public String item_id;
        /**
         * item_name is read from the key product_name.
         */
        @SerializedName("product_name")
        public String item_name;
        /**
         * An int, so a missing item_qty reads as 0.
         */
        @SerializedName("item_qty")
        public int item_qty;
        @SerializedName("price")
        public String price;
        /**
         * Null when the item has no custom_options key, because no empty list is preset here.
         */
        @SerializedName("custom_options")
        public List<Custom_options> custom_options;
        @SerializedName("thumbnail")
        public String thumbnail;

    }

    /**
     * One chosen option on an ordered item, carrying its id, its value and a display label.
     */
    public static class Custom_options {
        @SerializedName("option_id")
        public String option_id;
        @SerializedName("option_value")
        public String option_value;
        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
        @SerializedName("label")
        public String label;

    }
}
