/*
 * Holds one store's configuration: identity and location, delivery and collection settings,
 * referral credits and rewards, opening hours, feature switches and a minimum Android version.
 * Every parsed value is a String, including coordinates, radii, flags and lists. Callers therefore
 * parse each one before using it as a number, boolean or collection.
 */
package models;

import com.google.gson.annotations.SerializedName;

public class WLM_StoreInformationResponse {
    @SerializedName("store_id")
    public String store_id;
    @SerializedName("store_code")
    public String store_code;
    @SerializedName("store_name")
    public String store_name;
    /**
     * latitude and longitude are text, so a numeric parse is needed before any distance check, and
     * an absent key leaves null.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("radius")
    public String radius;
    @SerializedName("delivery_radius")
    public String delivery_radius;
    @SerializedName("store_base_url")
    public String store_base_url;
    /**
     * store_address is read from the key address.
     */
    @SerializedName("address")
    public String store_address;

    @SerializedName("is_table_no_mandatory")
    public String is_table_no_mandatory;

    @SerializedName("referal_credit_new_customer")
    public String referal_credit_new_customer;

    @SerializedName("referal_credit_existing_customer")
    public String referal_credit_existing_customer;

    /**
     * The key refereal_reward_new_customer is spelled differently from its neighbours and must
     * stay as it is to match the JSON.
     */
    @SerializedName("refereal_reward_new_customer")
    public String refereal_reward_new_customer;

    @SerializedName("referal_reward_existing_customer")
    public String referal_reward_existing_customer;

    @SerializedName("referal_earn_type")
    public String referal_earn_type;

    @SerializedName("next_day_order_allow")
    public String next_day_order_allow;

    @SerializedName("non_working_days")
    public String non_working_days;

    /**
     * store_on_maintanance follows the key's own spelling. Renaming the Java field is harmless,
     * but changing the SerializedName value stops the value from being read.
     */
    @SerializedName("store_on_maintanance")
    public String store_on_maintanance;

    @SerializedName("food_drink_hours")
    public String food_drink_hours;

    @SerializedName("delivery_option_prompt")
    public String delivery_option_prompt;

    /**
     * table_numbers, collection_points and the other such settings each arrive as a single string,
     * so any splitting is left to the caller.
     */
    @SerializedName("table_numbers")
    public String table_numbers;

    @SerializedName("collection_points")
    public String collection_points;

    @SerializedName("allow_collection")
    public String allow_collection;

    @SerializedName("allow_dinein")
    public String allow_dinein;

    @SerializedName("allow_delivery")
    public String allow_delivery;

    @SerializedName("hide_product_images")
    public String hide_product_images;

    @SerializedName("store_minimumdelivery_time")
    public String store_minimumdelivery_time;

    @SerializedName("validzipcodes_list")
    public String validzipcodes_list;

    @SerializedName("zipcode_validation_type")
    public String zipcode_validation_type;

    @SerializedName("globalpay_service_url")
    public String globalpay_service_url;

    @SerializedName("order_pickup_hours")
    public String order_pickup_hours;

    @SerializedName("delivery_points")
    public String delivery_points;

    @SerializedName("extra_fee_title")
    public String extra_fee_title;

    @SerializedName("extra_fee_enable")
    public String extra_fee_enable;

    @SerializedName("default_country")
    public String default_country;

    @SerializedName("partial_order_redemption")
    public String partial_order_redemption;

    @SerializedName("ham_ext_link_title_1")
    public String ham_ext_link_title_1;

    @SerializedName("ham_ext_link_url_1")
    public String ham_ext_link_url_1;

    @SerializedName("opening_times")
    public String opening_times;

    @SerializedName("create_account_confirm")
    public String create_account_confirm;

    @SerializedName("enable_stadium_mode")
    public String enable_stadium_mode;

    @SerializedName("about_us")
    public String about_us;

    @SerializedName("enable_rush_hour")
    public String enable_rush_hour;

    @SerializedName("rush_hour_message")
    public String rush_hour_message;

    /**
     * Text like the rest; an absent key leaves null, so guard before parsing it as a version.
     */
    @SerializedName("min_android_version")
    public String min_android_version;

    /**
     * The only field without a SerializedName; it starts false and holds selection state beside
     * the parsed values.
     */
    public boolean selected;

}
