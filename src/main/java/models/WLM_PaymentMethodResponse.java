/*
 * Holds one payment method as a label and value pair.
 */
package models;

import com.google.gson.annotations.SerializedName;

public class WLM_PaymentMethodResponse extends WLM_CommonModel {
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;
    /**
     * An unannotated flag that starts false; it holds selection state.
     */
    public boolean isSelected;
}
