/*
 * Holds one category as parsed from JSON. Every value arrives as a String, including the sort
 * indexes, so ordering by them needs a numeric parse first.
 */
package models;

import com.google.gson.annotations.SerializedName;

public class WLM_CategoryResponse {
    @SerializedName("categoryid")
    public String categoryid;
    @SerializedName("parent_group")
    public String parent_group;
    @SerializedName("parent_group_sort_index")
    public String parent_group_sort_index;
    @SerializedName("name")
    public String name;
    @SerializedName("sort_index")
    public String sort_index;
    @SerializedName("image_url")
    public String image_url;
}
