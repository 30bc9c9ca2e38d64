/*
 * Base type for responses that carry an error field and a message alongside their own data.
 */
package models;

import com.google.gson.annotations.SerializedName;

public class WLM_CommonModel {
    @SerializedName("error")
    public String error;
    @SerializedName("message")
    public String message;
}
