/*
 * Holds one store location; the Java field storeCode is filled from the JSON key store_code.
 */
package models;

import com.google.gson.annotations.SerializedName;

public class WLM_LocationResponse {
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    @SerializedName("store_code")
    public String storeCode;

    @SerializedName("storeid")
    public String storeid;

}
