/*
 * Holds an account response: a product list under items, plus the error and message fields from
 * the base.
 */
package models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WLM_AccountResponse extends WLM_CommonModel {
    @SerializedName("items")
    public ArrayList<WLM_ProductListResponse> items;

}
