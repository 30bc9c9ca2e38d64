/*
 * Holds the customer record returned by login, with account, reward, security and address values
 * in one flat object, and inherits error and message from WLM_CommonModel. Every field is a
 * String, including ids, counts, balances and flags, so callers parse or compare text before
 * treating any of them as numbers or booleans.
 */
package models;

import com.google.gson.annotations.SerializedName;

public class WLM_LoginModel extends WLM_CommonModel {

    @SerializedName("entity_id")
    public String entity_id;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;
    @SerializedName("email")
    public String email;
    @SerializedName("group_id")
    public String group_id;
    @SerializedName("is_active")
    public String is_active;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("created_in")
    public String created_in;
    @SerializedName("website_id")
    public String website_id;
    @SerializedName("attribute_set_id")
    public String attribute_set_id;
    @SerializedName("entity_type_id")
    public String entity_type_id;
    @SerializedName("password_hash")
    public String password_hash;
    @SerializedName("increment_id")
    public String increment_id;
    @SerializedName("store_id")
    public String store_id;
    @SerializedName("updated_at")
    public String updated_at;
    /**
     * point_balance and point_spent arrive as text; turning them into numbers needs a parse that
     * also handles null when the key is absent.
     */
    @SerializedName("point_balance")
    public String point_balance;
    @SerializedName("point_spent")
    public String point_spent;
    @SerializedName("referal_signup_link")
    public String referal_signup_link;
    @SerializedName("internal_credit")
    public String internal_credit;
    @SerializedName("secret_key")
    public String secret_key;
    @SerializedName("is_two_factor_enable")
    public String is_two_factor_enable;
    @SerializedName("is_subscribed")
    public String is_subscribed;
    @SerializedName("qr_code_url")
    public String qr_code_url;
    @SerializedName("is_email_verified")
    public String is_email_verified;
    @SerializedName("disable_auto_group_change")
    public String disable_auto_group_change;
    /**
     * The address fields sit directly on this object rather than in a nested one, so it carries a
     * single address per login.
     */
    @SerializedName("address_id")
    public String address_id;
    @SerializedName("street")
    public String street;
    @SerializedName("city")
    public String city;
    @SerializedName("zip")
    public String zip;
    @SerializedName("country")
    public String country;
    @SerializedName("telephone")
    public String telephone;
}
