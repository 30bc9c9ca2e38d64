/*
 * Holds a list of address strings together with one coordinate pair; absent coordinates read as
 * 0.0.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WLM_ListAdderessModel extends WLM_CommonModel {
    @SerializedName("Addresses")
    public ArrayList<String> Addresses;
    @SerializedName("Longitude")
    public double Longitude;
    @SerializedName("Latitude")
    public double Latitude;
}
