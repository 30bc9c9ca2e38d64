/*
 * Holds one product's full detail: stock, favourite flag, name, SKU, price, description, custom
 * options and gallery images, plus the inherited error and message.
 */
package models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WLM_ProductDetail extends WLM_CommonModel implements Serializable {
    @SerializedName("is_in_stock")
    public String is_in_stock;
    @Expose
    @SerializedName("entity_id")
    public String entityId;
    @SerializedName("is_favourite")
    public boolean is_favourite;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("sku")
    public String sku;
    @Expose
    @SerializedName("price")
    public String price;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("visibility")
    public String visibility;
    /**
     * Both lists start empty, so a response without the key leaves an empty list, not null.
     */
    @Expose
    @SerializedName("custom_options")
    public final ArrayList<WLM_CustomOption> customOptions = new ArrayList<>();
    @Expose
    @SerializedName("media_gallery_images")
    public final ArrayList<WLM_MediaGalleryImage> mediaGalleryImages = new ArrayList<>();

}
