/*
 * Holds one gallery image URL, read from the key image_url.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WLM_MediaGalleryImage {
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
}
