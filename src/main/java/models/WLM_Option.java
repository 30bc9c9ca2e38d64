/*
 * Holds one selectable choice inside a WLM_CustomOption, with its id, title, price and flags.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WLM_Option {
    @Expose
    @SerializedName("option_type_id")
    public String optionTypeId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("default_flag")
    public String default_flag;
    @Expose
    @SerializedName("has_options")
    public String has_options;
    /**
     * Has no annotation and starts false; it holds selection state beside the parsed values.
     */
    public boolean selected;
}
