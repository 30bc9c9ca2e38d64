/*
 * Reshapes JSON text returned by the server into the JSON layout the rest of the app reads, with
 * one public static method per kind of reply: customer, store list, categories, products, cart and
 * totals, wishlist, orders, coupons and a few status replies. Each method parses its input with
 * org.json, copies the fields it needs under new or unchanged key names, fills keys the server
 * does not send with fixed placeholder values, and returns the result serialised back to a string.
 * No state is kept between calls. The one required order is that cartTotal takes the string
 * produced by cart as its second argument. Two private helpers flatten custom attribute arrays and
 * map single products, and productList and getWishlist both route their items through the product
 * mapping. Where a method catches a JSONException it prints the stack trace and returns null, so
 * callers must treat null as a failed mapping.
 */
package common.api;

import common.WLM_AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so nothing is shared between calls and each method can
 * be used on its own.
 */
public class WLM_ResponseMapper {
    // Turns an array of {attribute_code, value} entries into a single object keyed by attribute_code
    private static JSONObject flatCustomAttributes(JSONArray old_custom_attributes) {
        JSONObject new_custom_attributes = new JSONObject();

        // A JSONException stops the loop but is caught here, so the caller gets the attributes
        // collected so far rather than null.
        try {

            for (int i = 0; i < old_custom_attributes.length(); i++) {
                JSONObject old_custom_attribute = old_custom_attributes.getJSONObject(i);
                // Entries are keyed by attribute_code, so a repeated code keeps the value of its
                // last entry. An entry missing attribute_code or value throws and ends the loop.
                // Example: [{attribute_code: image, value: a.jpg}] gives {image: a.jpg}.
                new_custom_attributes.put(old_custom_attribute.getString("attribute_code"), old_custom_attribute.get("value"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new_custom_attributes;
    }

    /**
     * Maps one product JSON string to the app's product object and returns it as a JSONObject, not
     * a string, so callers can add keys before serialising. It returns null when the input is null
     * or when any field read with a get method is missing, including id, name, price, sku,
     * options, custom_attributes and the fields of every option and value.
     */
    private static JSONObject product(String response) {

        if (response != null) {
            try {
                JSONObject old_product = new JSONObject(response);
                JSONObject new_product = new JSONObject();

                String id = old_product.getString("id");
                String name = old_product.getString("name");
                String price = old_product.getString("price");
                String sku = old_product.getString("sku");
                // options is required; a product without this array fails as a whole and comes
                // back null.
                JSONArray options = old_product.getJSONArray("options");

                JSONArray new_options = new JSONArray();

                for (int i = 0; i < options.length(); i++) {
                    JSONObject old_option = options.getJSONObject(i);
                    JSONObject new_option = new JSONObject();


                    String option_id = old_option.getString("option_id");
                    String title = old_option.getString("title");
                    String type = old_option.getString("type");
                    String isRequire = old_option.getString("is_require");

                    // max_free, max_selection and default_values must all sit under the option's
                    // extension_attributes, or the whole product fails.
                    JSONObject extension_attributes = old_option.getJSONObject("extension_attributes");

                    String max_free = extension_attributes.getString("max_free");
                    String max_selection = extension_attributes.getString("max_selection");
                    JSONArray default_values_json_array = extension_attributes.getJSONArray("default_values");

                    // Ids of the values marked as default for this option, used below to set each
                    // value's default_flag.
                    List<String> default_values = new ArrayList<>();

                    for (int j = 0; j < default_values_json_array.length(); j++) {
                        default_values.add(default_values_json_array.getString(j));
                    }

                    JSONArray old_values = old_option.getJSONArray("values");

                    JSONArray new_values = new JSONArray();

                    for (int j = 0; j < old_values.length(); j++) {
                        JSONObject new_value = new JSONObject();
                        JSONObject old_value = old_values.getJSONObject(j);

                        String option_type_id = old_value.getString("option_type_id");
                        String valueTitle = old_value.getString("title");
                        String valuePrice = old_value.getString("price");
                        String valuePriceType = old_value.getString("price_type");

                        // default_flag is "1" only when the value's option_type_id appears in
                        // default_values. For example, with default_values ["12"], value 12 gets
                        // "1" and value 13 gets "0".
                        String defaultFlag = "0";
                        if (default_values.contains(""+option_type_id)) {
                            defaultFlag = "1";
                        }
                        new_value.put("option_type_id", option_type_id);
                        new_value.put("title", valueTitle);
                        // product_id, sku and has_options are not in the source value, so fixed
                        // placeholders are written for every value.
                        new_value.put("product_id", "");
                        new_value.put("price", valuePrice);
                        new_value.put("price_type", valuePriceType);
                        new_value.put("default_flag", defaultFlag);
                        new_value.put("sku", "");
                        new_value.put("has_options", "0");
                        new_values.put(new_value);
                    }

                    new_option.put("option_id", option_id);
                    new_option.put("title", title);
                    new_option.put("type", type);
                    // The option itself carries no price; it is set to "0", and the prices live on
                    // the individual values.
                    new_option.put("price", "0");
                    new_option.put("is_require", isRequire);
                    // The source's max_free is published under the name max_allowed.
                    new_option.put("max_allowed", max_free);
                    new_option.put("max_selection", max_selection);
                    new_option.put("options", new_values);
                    new_options.put(new_option);
                }

                // Custom attributes are flattened first so the fields below can be looked up by
                // code.
                JSONArray custom_attributes = old_product.getJSONArray("custom_attributes");
                JSONObject new_custom_attributes = flatCustomAttributes(custom_attributes);
                // optString returns an empty string for a missing attribute, so a product without
                // an image, description or flag still maps, with those keys set to empty strings.
                String image = new_custom_attributes.optString("image");
                String has_options = new_custom_attributes.optString("has_options");
                String description = new_custom_attributes.optString("description");
                String is_wishlist_product = new_custom_attributes.optString("is_wishlist_product");
                String bleep_product_code = new_custom_attributes.optString("bleep_product_code");

                new_product.put("entity_id", id);
                // The image attribute goes in unchanged as the thumbnail, with no path prefix,
                // unlike category images.
                new_product.put("thumbnail", image);
                new_product.put("has_options", has_options);
                // type_of_product is always empty, and is_favourite below takes the
                // is_wishlist_product attribute.
                new_product.put("type_of_product", "");
                new_product.put("name", name);
                new_product.put("price", price);
                new_product.put("description", description);
                new_product.put("is_favourite", is_wishlist_product);
                new_product.put("sku", sku);
                new_product.put("custom_options", new_options);
                new_product.put("bleep_product_code", bleep_product_code);
                return new_product;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a customer JSON string to the app's customer object. id, email, firstname, lastname,
     * store_id, extension_attributes.is_subscribed and custom_attributes are required, and a
     * missing one makes the result null. The mobile, QR code, secret key and two-factor attributes
     * are optional.
     */
    public static String customer(String response) {
        if (response != null) {
            try {

                JSONObject new_customer = new JSONObject();
                JSONObject old_customer = new JSONObject(response);

                String id = old_customer.getString("id");
                String email = old_customer.getString("email");
                String firstname = old_customer.getString("firstname");
                String lastname = old_customer.getString("lastname");
                String store_id = old_customer.getString("store_id");

                JSONObject extension_attributes = old_customer.getJSONObject("extension_attributes");
                // is_subscribed is read as a boolean and written back as one, not as a string like
                // the other fields.
                Boolean is_subscribed = extension_attributes.getBoolean("is_subscribed");

                JSONArray old_custom_attributes = old_customer.getJSONArray("custom_attributes");
                JSONObject new_custom_attributes = flatCustomAttributes(old_custom_attributes);

                // Each optional attribute defaults to an empty string and is read only when its
                // code was present, so a customer without it still maps.
                String customer_mobile = "";
                if(new_custom_attributes.has("customer_mobile")) {
                    customer_mobile = new_custom_attributes.getString("customer_mobile");
                }
                String qr_code_url = "";
                if(new_custom_attributes.has("qr_code_url")) {
                    qr_code_url = new_custom_attributes.getString("qr_code_url");
                }
                String secret_key = "";
                if(new_custom_attributes.has("secret_key")) {
                    secret_key = new_custom_attributes.getString("secret_key");
                }
                String is_two_factor_enable = "";
                if(new_custom_attributes.has("is_two_factor_enable")) {
                    is_two_factor_enable = new_custom_attributes.getString("is_two_factor_enable");
                }

                    new_customer.put("entity_id", id);

                    new_customer.put("email", email);

                    new_customer.put("firstname", firstname);
                    new_customer.put("lastname", lastname);

                       // In org.json a put with a null value removes the key, so is_email_verified
                       // is not present in the returned object.
                       new_customer.put("is_email_verified", null);
                    new_customer.put("is_subscribed", is_subscribed);

                    new_customer.put("store_id", store_id);
                    // The phone number comes from the customer_mobile custom attribute and is
                    // written out as telephone.
                    new_customer.put("telephone", customer_mobile);

                new_customer.put("qr_code_url", qr_code_url);
                new_customer.put("secret_key", secret_key);
                new_customer.put("is_two_factor_enable", is_two_factor_enable);


                    return new_customer.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds a status reply from a plain true/false response. A case-insensitive match of "true",
     * such as "TRUE", gives error "0" with the reset-link message; any other text gives error "1".
     */
    public static String forgetPwd(String response){
        try{
            JSONObject json_result = new JSONObject();

            if(response.equalsIgnoreCase("true")) {
                json_result.put("message","A password reset link sent to you email.");
                json_result.put("error","0");
            }
            else{
                json_result.put("message","Something went wrong.");
                json_result.put("error","1");
            }

            return json_result.toString();

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps an array of store configuration objects to the app's store list, keeping input order. A
     * response that is not a JSON array gives null.
     */
    public static String storeList(String response){
        try {
            JSONArray new_stores_list = new JSONArray();
            JSONArray old_store_list = new JSONArray(response);
            for(int i=0;i<old_store_list.length();i++){
                // The instanceof check lets strings, numbers or nested arrays in the list be
                // passed over instead of making getJSONObject throw.
                if (old_store_list.get(i) instanceof JSONObject) {
                    JSONObject old_store = old_store_list.getJSONObject(i);

                    if(old_store!=null) {
                        JSONObject new_store = new JSONObject();
                        // Every field is read through WLM_AppConstants.optString with a null
                        // fallback, so no single store field is required here. When it yields
                        // null, org.json's put leaves that key out of the store object.
                        String storeId = WLM_AppConstants.optString(old_store, "store_id", null);
                        String storeCode = WLM_AppConstants.optString(old_store, "store_code", null);
                        String storeName = WLM_AppConstants.optString(old_store, "name", null);
                        String phoneNumber = WLM_AppConstants.optString(old_store, "phone", null);

                        String workingHours = WLM_AppConstants.optString(old_store, "working_hours", null);
                        // order_pickup_hours is derived from the same working_hours value with
                        // every hyphen turned into a comma, so 09:00-17:00 becomes 09:00,17:00.
                        // The null check keeps replace from running on an absent value.
                        String orderPickUpHours = WLM_AppConstants.optString(old_store, "working_hours", null);

                        String validZipCode = WLM_AppConstants.optString(old_store, "validzipcodes_list", null);

                        if(orderPickUpHours!=null) {
                            orderPickUpHours = orderPickUpHours.replace("-", ",");
                        }
                        String maintananceMode = WLM_AppConstants.optString(old_store, "app_maintanance_mode", null);
                        String nextDayOrder = WLM_AppConstants.optString(old_store, "next_day_order_allow", null);

                        String nonWorkingDays = WLM_AppConstants.optString(old_store, "non_working_days", null);
                        String partialOrderRedemption = WLM_AppConstants.optString(old_store, "partial_order_redemption", null);
                        String deliveryOptionPrompt = WLM_AppConstants.optString(old_store, "delivery_option_prompt", null);
                        // Both hide_product_image and hide_product_images are read and passed on
                        // under their own names.
                        String hideProductImages = WLM_AppConstants.optString(old_store, "hide_product_image", null);
                        String appMinVersion = WLM_AppConstants.optString(old_store, "min_android_version", null);
                        String iosMinVersion = WLM_AppConstants.optString(old_store, "min_ios_version", null);
                        String ocmMinVersion = WLM_AppConstants.optString(old_store, "min_ocm_version", null);

                        String address = WLM_AppConstants.optString(old_store, "address", null);
                        String aboutUs = WLM_AppConstants.optString(old_store, "about_us", null);
                        String openingTimes = WLM_AppConstants.optString(old_store, "opening_times", null);
                        String collection = WLM_AppConstants.optString(old_store, "allow_collection", null);

                        String delivery = WLM_AppConstants.optString(old_store, "allow_delivery", null);
                        String dineIn = WLM_AppConstants.optString(old_store, "allow_dine_in", null);
                        String globalPayUrl = WLM_AppConstants.optString(old_store, "globalpay_service_url", null);
                        String hideProductImage = WLM_AppConstants.optString(old_store, "hide_product_images", null);


                        String isTableNoMandatory = WLM_AppConstants.optString(old_store, "is_table_no_mandatory", null);
                        String tableNumbers = WLM_AppConstants.optString(old_store, "table_numbers", null);

                        String foodDrinkHours = WLM_AppConstants.optString(old_store, "food_drink_hours", null);

                        String enableStadiumMode = WLM_AppConstants.optString(old_store, "enable_stadium_mode", null);
                        String deliveryPoints = WLM_AppConstants.optString(old_store, "delivery_points", null);
                        String collectionPoints = WLM_AppConstants.optString(old_store, "collection_points", null);
                        String defaultCountryCode = WLM_AppConstants.optString(old_store,"default_country",null);
                        String extraFeeEnabled = WLM_AppConstants.optString(old_store,"extra_fee_enable",null);
                        String extraFeeTitle = WLM_AppConstants.optString(old_store,"extra_fee_title",null);
                        String enableRushHour = WLM_AppConstants.optString(old_store,"enable_rush_hour",null);
                        String rushHourMessage = WLM_AppConstants.optString(old_store,"rush_hour_message",null);
                        String extLinkUrl1 = WLM_AppConstants.optString(old_store,"ham_ext_link_url_1",null);
                        String extLinkTitle1 = WLM_AppConstants.optString(old_store,"ham_ext_link_title_1",null);
                        String createAccountConfirmation = WLM_AppConstants.optString(old_store,"create_account_confirm",null);


                        // Several keys are renamed on the way out: name becomes store_name,
                        // working_hours becomes store_operationhours, app_maintanance_mode becomes
                        // store_on_maintanance and allow_dine_in becomes allow_dinein. The rest
                        // keep their source names.
                        new_store.put("store_id", storeId);
                        new_store.put("store_code", storeCode);
                        new_store.put("store_name", storeName);
                        new_store.put("phone", phoneNumber);
                        new_store.put("store_operationhours", workingHours);
                        new_store.put("order_pickup_hours", orderPickUpHours);
                        new_store.put("address", address);
                        new_store.put("store_on_maintanance", maintananceMode);
                        new_store.put("next_day_order_allow", nextDayOrder);
                        new_store.put("non_working_days", nonWorkingDays);
                        new_store.put("partial_order_redemption", partialOrderRedemption);
                        new_store.put("delivery_option_prompt", deliveryOptionPrompt);
                        new_store.put("hide_product_image", hideProductImages);
                        new_store.put("min_android_version", appMinVersion);
                        new_store.put("min_ios_version", iosMinVersion);
                        new_store.put("min_ocm_version", ocmMinVersion);
                        new_store.put("about_us", aboutUs);
                        new_store.put("opening_times", openingTimes);
                        new_store.put("allow_collection", collection);
                        new_store.put("allow_delivery", delivery);
                        new_store.put("allow_dinein", dineIn);

                        // delivery_option_prompt, next_day_order_allow and
                        // partial_order_redemption are put a second time with the same values. The
                        // later put is the one that stands, so changing only the earlier one has
                        // no effect.
                        new_store.put("delivery_option_prompt", deliveryOptionPrompt);


                        new_store.put("globalpay_service_url", globalPayUrl);
                        new_store.put("hide_product_images", hideProductImage);
                        new_store.put("is_table_no_mandatory", isTableNoMandatory);
                        new_store.put("next_day_order_allow", nextDayOrder);
                        new_store.put("partial_order_redemption", partialOrderRedemption);
                        new_store.put("table_numbers", tableNumbers);
                        new_store.put("validzipcodes_list", validZipCode);
                        // referal_earn_type and zipcode_validation_type are not read from the
                        // source; every store gets these fixed values.
                        new_store.put("referal_earn_type", "");
                        new_store.put("zipcode_validation_type", "radius_by_zip");
                        new_store.put("food_drink_hours", foodDrinkHours);
                        new_store.put("enable_stadium_mode", enableStadiumMode);
                        new_store.put("delivery_points", deliveryPoints);
                        new_store.put("collection_points", collectionPoints);
                        new_store.put("default_country",defaultCountryCode);
                        new_store.put("extra_fee_enable",extraFeeEnabled);
                        new_store.put("extra_fee_title",extraFeeTitle);
                        new_store.put("enable_rush_hour",enableRushHour);
                        new_store.put("rush_hour_message",rushHourMessage);
                        new_store.put("ham_ext_link_url_1",extLinkUrl1);
                        new_store.put("ham_ext_link_title_1",extLinkTitle1);
                        new_store.put("create_account_confirm",createAccountConfirmation);
                        new_stores_list.put(new_store);

                    }
                }

            }
            return new_stores_list.toString();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps a category search result, an object whose items array holds the categories, to a flat
     * array of the app's category objects in the same order. Each category needs id, name and
     * custom_attributes, and one missing field makes the whole result null.
     */
    public static String categoryList(String response){
        if (response != null) {
            try {

                JSONArray newCategoryList = new JSONArray();

                JSONObject oldCategoryObject = new JSONObject(response);
                JSONArray oldCategoryList = oldCategoryObject.getJSONArray("items");

                for (int i = 0; i < oldCategoryList.length(); i++) {
                    JSONObject oldCategory = oldCategoryList.getJSONObject(i);
                    JSONObject newCategory = new JSONObject();

                    String categoryid = oldCategory.getString("id");
                    String name = oldCategory.getString("name");

                    JSONArray custom_attributes = oldCategory.getJSONArray("custom_attributes");
                    JSONObject new_custom_attributes = flatCustomAttributes(custom_attributes);

                    // Missing attributes come back from optString as empty strings.
                    String image_url = new_custom_attributes.optString("image");
                    String sortIndex = new_custom_attributes.optString("sort_index");
                    String parentGroup = new_custom_attributes.optString("parent_group");
                    // An empty parent_group is turned into null, and because put with null removes
                    // the key, such a category has no parent_group in the output.
                    // parent_group_sort_index below is treated the same way. An empty sort_index,
                    // by contrast, is kept as an empty string.
                    if(parentGroup!=null) {
                        if (parentGroup.length() <= 0) {
                            parentGroup = null;
                        }
                    }
                    String parentGroupIndex = new_custom_attributes.optString("parent_group_sort_index");
                    if(parentGroupIndex!=null){
                        if(parentGroupIndex.length()<=0){
                            parentGroupIndex=null;
                        }
                    }

                    newCategory.put("categoryid", categoryid);
                    // The image name is prefixed with the category media path, so cat.png becomes
                    // /media/catalog/category/cat.png. With no image attribute the value is the
                    // bare prefix.
                    newCategory.put("image_url", "/media/catalog/category/" + image_url);
                    newCategory.put("sort_index", sortIndex);
                    newCategory.put("parent_group",parentGroup);
                    newCategory.put("name", name);

                    newCategory.put("parent_group_sort_index",parentGroupIndex);

                    newCategoryList.put(newCategory);
                }
                return  newCategoryList.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a product search result, an object with an items array, to an array of app product
     * objects in the same order. Each item is serialised and handed to product(), which parses it
     * again.
     */
    public static String productList(String response) {
        if (response != null) {
            try {

                JSONArray newProductList = new JSONArray();

                JSONObject oldProductObject = new JSONObject(response);
                JSONArray oldProductList = oldProductObject.getJSONArray("items");

                for (int i = 0; i < oldProductList.length(); i++) {
                    JSONObject oldProduct = oldProductList.getJSONObject(i);

                    // product() returns null for an item it cannot map, and that null is what gets
                    // put at this position.
                    newProductList.put(product(oldProduct.toString()));
                }
                return newProductList.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a cart JSON string to the app's cart object. id and items are required, and each item
     * needs item_id, sku, name, qty and price. Processing fee, rule titles and minimum order
     * amount are not read from the source and are set to fixed defaults.
     */
    public static String cart(String response) {
        if (response != null) {
            try {

                JSONObject new_cart = new JSONObject();
                JSONObject old_cart = new JSONObject(response);
                String quoteId = old_cart.getString("id");

                double extraFeeAmount = 0;
                String extraFeeLabel = "";
                boolean extraFeeEnabled = false;

                JSONObject exct_attr = old_cart.optJSONObject("extension_attributes");
                // The extra fee is taken only when extension_attributes holds all three of
                // extra_fee_amount, extra_fee_label and extra_fee_enable. If any is missing, the
                // cart keeps 0, an empty label and false.
                if (exct_attr != null && exct_attr.has("extra_fee_amount") && exct_attr.has("extra_fee_label") && exct_attr.has("extra_fee_enable")) {
                    // getDouble accepts a number or a numeric string; a non-numeric amount throws,
                    // and the whole cart maps to null.
                    extraFeeAmount = exct_attr.getDouble("extra_fee_amount");
                    extraFeeLabel = exct_attr.getString("extra_fee_label");
                    // Only a case-insensitive "1" enables the fee; "0" or any other text gives
                    // false.
                    extraFeeEnabled = exct_attr.getString("extra_fee_enable").equalsIgnoreCase("1") ? true : false;
                }

                JSONArray old_items_list = old_cart.getJSONArray("items");

                JSONArray new_items_list = new JSONArray();

                for (int i = 0; i < old_items_list.length(); i++) {
                    JSONObject old_item = old_items_list.getJSONObject(i);
                    JSONObject new_item = new JSONObject();

                    String item_id = old_item.getString("item_id");
                    String sku = old_item.getString("sku");
                    String name = old_item.getString("name");
                    String qty = old_item.getString("qty");
                    String price = old_item.getString("price");

                    // product_option is optional, but when it is present its
                    // extension_attributes.option_values array is required. That array is copied
                    // unchanged into custom_options, so an item without options has no
                    // custom_options key.
                    if(old_item.has("product_option")){
                        JSONObject product_option = old_item.getJSONObject("product_option");
                        JSONObject extension_attributes = product_option.getJSONObject("extension_attributes");
                        JSONArray option_values = extension_attributes.getJSONArray("option_values");
                        new_item.put("custom_options", option_values);
                    }

                    // product_id and is_free_product are fixed placeholders for every item.
                    new_item.put("product_id", "");
                    new_item.put("item_id", item_id);
                    new_item.put("sku", sku);
                    new_item.put("item_name", name);
                    new_item.put("item_qty", qty);
                    new_item.put("price", price);
                    new_item.put("is_free_product", "0");
                    new_items_list.put(new_item);
                }
                String processing_fee = "0";
                String processing_fee_enable = "0";
                String processing_fee_title = "";
                String rule_titles = "";
                String min_order_amount = "0";
                new_cart.put("entity_id", quoteId);
                new_cart.put("processing_fee", processing_fee);
                new_cart.put("processing_fee_enable", processing_fee_enable);
                new_cart.put("processing_fee_title", processing_fee_title);
                new_cart.put("rule_titles", rule_titles);
                new_cart.put("min_order_amount", min_order_amount);
                new_cart.put("items", new_items_list);

                // The extra fee values go out with their JSON types, a number and a boolean, not
                // as strings.
                new_cart.put("extra_fee_amount", extraFeeAmount);
                new_cart.put("extra_fee_label", extraFeeLabel);
                new_cart.put("extra_fee_enable", extraFeeEnabled);

                return new_cart.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Adds totals to a cart already mapped by cart(): response is the totals JSON and cart is that
     * earlier output string. The cart is parsed first, so the returned string carries both the
     * cart items and the totals. If the cart object has an errors key, nothing is added and null
     * is returned.
     */
    public static String cartTotal(String response,String cart) {

        if (response != null) {
            try {
                JSONObject new_cart = new JSONObject(cart);
                JSONObject old_cart = new JSONObject(response);

                if (!new_cart.has("errors")) {
                    // These eight totals are required; any missing one makes the result null.
                    String grandTotal = old_cart.getString("grand_total");
                    String baseGrandTotal = old_cart.getString("base_grand_total");
                    String subtotal = old_cart.getString("subtotal");
                    String baseSubtotal = old_cart.getString("base_subtotal");
                    String subtotalWithDiscount = old_cart.getString("subtotal_with_discount");
                    String baseSubtotalWithDiscount = old_cart.getString("base_subtotal_with_discount");
                    String taxAmount = old_cart.getString("tax_amount");
                    String shippingAmount = old_cart.getString("shipping_amount");

                    // coupon_code is optional and defaults to an empty string. It is written out
                    // under the camelCase key couponCode.
                    String couponCode = "";
                    if (old_cart.has("coupon_code")) {
                        couponCode = old_cart.getString("coupon_code");
                    }

                    // Keep only the total segments with a positive value
                    JSONArray totalSegments = old_cart.optJSONArray("total_segments");
                    JSONArray newSegments = new JSONArray();
                    if (totalSegments != null) {
                        JSONObject segment;
                        for (int k = 0; k < totalSegments.length(); k += 1) {
                            segment = totalSegments.getJSONObject(k);
                            // Each segment must have a numeric value, and a segment without one
                            // makes the whole result null. For values 10.5, 0 and -2, only the
                            // first segment is kept.
                            if (segment.getDouble("value") > 0) {
                                newSegments.put(segment);
                            }
                        }
                    }
                    new_cart.put("grand_total", grandTotal);
                    new_cart.put("base_grand_total", baseGrandTotal);
                    new_cart.put("subtotal", subtotal);
                    new_cart.put("base_subtotal", baseSubtotal);
                    new_cart.put("subtotal_with_discount", subtotalWithDiscount);
                    new_cart.put("base_subtotal_with_discount", baseSubtotalWithDiscount);
                    new_cart.put("tax_amount", taxAmount);
                    new_cart.put("shipping_amount", shippingAmount);
                    new_cart.put("couponCode", couponCode);
                    new_cart.put("total_segments", newSegments);

                    return new_cart.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps an add-to-wishlist reply. wishlist_item_id is returned as entity_id alongside
     * wishlist_id, with a fixed success message, and either id missing gives null.
     */
    public static String addToWishlist(String response) {
        if (response != null) {
            try {
                JSONObject resultObject = new JSONObject();
                JSONObject oldResultObject = new JSONObject(response);

                String entityId = oldResultObject.getString("wishlist_item_id");
                String wishlistId = oldResultObject.getString("wishlist_id");

                resultObject.put("entity_id",entityId);
                resultObject.put("wishlist_id",wishlistId);
                resultObject.put("message", "Product has been successfully added to wishlist.");

                return resultObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Treats the reply as a success only when it contains a wishlist_items key. Any other object,
     * or text that is not a JSON object, gives null.
     */
    public static String deleteFromWishlist(String response) {
        if (response != null) {
            try {
                JSONObject resultObject = new JSONObject();
                JSONObject oldResultObject = new JSONObject(response);

                if (oldResultObject.has("wishlist_items")) {
                    resultObject.put("message", "Product has been successfully removed from wishlist.");
                    return resultObject.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a wishlist reply to an object with the mapped products in items and a fixed
     * internal_credit of "0". wishlist_items is required, and each entry needs a product object,
     * or the whole wishlist is null.
     */
    public static String getWishlist(String response) {
        if (response != null) {
            try {
                JSONObject newWishListObject = new JSONObject();
                JSONObject oldWishListObject = new JSONObject(response);

                JSONArray oldProductsArray = oldWishListObject.getJSONArray("wishlist_items");
                JSONArray newProductsArray = new JSONArray();
                for(int i =0;i<oldProductsArray.length();i++){
                    JSONObject item = oldProductsArray.getJSONObject(i);
                    JSONObject product = item.getJSONObject("product");
                    // Wishlist products reuse the single-product mapping, and each one then gets
                    // the wishlist item id so the entry can be removed later. A product that
                    // cannot be mapped is left out, so one bad item does not abort the list.
                    JSONObject newProduct = product(product.toString());
                    if (newProduct == null) continue;
                    // item_id is required here. Unlike a product that fails to map, a missing
                    // item_id throws and makes the whole wishlist null.
                    newProduct.put("wishlist_item_id",item.get("item_id"));
                    newProductsArray.put(newProduct);
                }

                newWishListObject.put("internal_credit", "0");
                newWishListObject.put("items", newProductsArray);
                return newWishListObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses the reply as a JSON array and serialises it again, so only array text is passed on;
     * an object or malformed text gives null.
     */
    public static String getOrderTime(String response) {
        if (response != null) {
            try {
                return new JSONArray(response).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Applies the same array check as getOrderTime, here to the payment method list.
     */
    public static String getPaymentMethod(String response) {
            try {
                return new JSONArray(response).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        return null;
    }

    /**
     * The reply's content is not read; any non-null response becomes a fixed Success message.
     */
    public static String contactUs(String response){
        if(response != null){
            try{
                JSONObject resultObject = new JSONObject();
                resultObject.put("message","Success");
                return resultObject.toString();
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Success means a case-insensitive "true" reply. Anything else returns null rather than an
     * error object, unlike forgetPwd.
     */
    public static String applyCoupon(String response) {
        if (response != null) {
            try {
                JSONObject resultObject = new JSONObject();
                if(response.equalsIgnoreCase("true")) {
                    resultObject.put("message", "Success");
                    return resultObject.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Follows the same rule as applyCoupon: only a "true" reply gives the Success message.
     */
    public static String removeCoupon(String response) {
        if (response != null) {
            try {
                JSONObject resultObject = new JSONObject();
                if(response.equalsIgnoreCase("true")) {
                    resultObject.put("message", "Success");
                    return resultObject.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the first object of the array reply. An empty array gives null, and a first entry
     * that is not an object throws and also gives null.
     */
    public static String verifyordertime(String response){
        if(response!=null){
            try{
                JSONArray oldResultObjectList = new JSONArray(response);
                if(oldResultObjectList.length()>0) {
                    return oldResultObjectList.getJSONObject(0).toString();
                }

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Checks that the reply is a JSON object and returns it re-serialised, with the same content.
     */
    public static String createcharge(String response){
        if(response!=null){
            try{
                return new JSONObject(response).toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps one order JSON string to the app's order object. Every field read with getString or
     * getJSONObject is required, including payment.method and extension_attributes.arrival_date
     * and pickup_method, and a missing one makes the result null. Payment fee and extra fee values
     * are optional and become empty strings when absent.
     */
    public static String order(String response){
        if(response!=null){
            try{
                JSONObject oldOrderObject = null;
                JSONObject newOrderObject = new JSONObject();

                oldOrderObject = new JSONObject(response);

                String incrementId = oldOrderObject.getString("increment_id");
                String entityId = oldOrderObject.getString("entity_id");
                String createdAt = oldOrderObject.getString("created_at");

                // status is copied into both order_status and order_status_code.
                String status = oldOrderObject.getString("status");

                String orderStatusCode = oldOrderObject.getString("status");

                String storeName = oldOrderObject.getString("store_name");
                String customerName = oldOrderObject.getString("customer_firstname");
                String customerEmail = oldOrderObject.getString("customer_email");

                String subtotal = oldOrderObject.getString("subtotal");

                String grandTotal = oldOrderObject.getString("grand_total");
                String storeId = oldOrderObject.getString("store_id");
                String orderCurrencyCode = oldOrderObject.getString("order_currency_code");
                String shippingDescription = oldOrderObject.getString("shipping_description");
                String shippingAmount = oldOrderObject.getString("shipping_amount");
                String taxAmount = oldOrderObject.getString("tax_amount");
                String discountAmount = oldOrderObject.getString("discount_amount");
                String orderCustomerId = oldOrderObject.getString("customer_id");

                JSONObject paymentObject = oldOrderObject.getJSONObject("payment");
                String paymentMethod = paymentObject.getString("method");

                JSONObject oldOrderExtensionAttributes = oldOrderObject.getJSONObject("extension_attributes");
                String arrivalDate = oldOrderExtensionAttributes.getString("arrival_date");
                String pickupMethod = oldOrderExtensionAttributes.getString("pickup_method");

                String paymentFee = oldOrderExtensionAttributes.optString("payment_fee");
                String paymentFeeTitle = oldOrderExtensionAttributes.optString("payment_fee_title");

                String extension_fee = oldOrderExtensionAttributes.optString("extra_fee");
                String extension_fee_title = oldOrderExtensionAttributes.optString("extra_fee_title");

                // Each order item needs item_id, product_id, name, qty_ordered and price;
                // thumbnail is always written empty.
                JSONArray oldItemsList = oldOrderObject.getJSONArray("items");
                JSONArray newItemsList = new JSONArray();

                for (int i = 0; i < oldItemsList.length(); i++) {
                    JSONObject oldItem = oldItemsList.getJSONObject(i);
                    String itemId = oldItem.getString("item_id");
                    String productId = oldItem.getString("product_id");
                    String productName = oldItem.getString("name");
                    String productQty = oldItem.getString("qty_ordered");
                    String price = oldItem.getString("price");

                    JSONObject newItem = new JSONObject();
                    newItem.put("item_id", itemId);
                    newItem.put("product_id", productId);
                    newItem.put("product_name", productName);
                    newItem.put("item_qty", productQty);
                    newItem.put("price", price);
                    newItem.put("thumbnail", "");
                    newItemsList.put(newItem);
                }
                // Addresses, phone, processing fee, reward points, rating fields, table number and
                // refund flag are not read from the source and are written as these fixed
                // defaults.
                String billingAddress = "";
                String shippingAddress = "";
                String customerPhone = "";

                String processingFee = "0";
                String processingFeeTitle = "";
                // shipping_arrival_date reuses the arrival_date from extension_attributes.
                String shippingArrivalDate = arrivalDate;
                String shippingArriveComment = "";
                String foodQuality = "";
                String service = "";
                String rewardPointsSpent="0";
                String rewardPointsAmount = "0";
                String earningPoints = "0";
                String rewardpointsDiscount = "0";
                String tableNo = "";
                String is_refunded = "";
                String point_balance = "0";

                // entity_id is written under both order_id and entity_id.
                newOrderObject.put("order_id", entityId);
                newOrderObject.put("entity_id",entityId);

                newOrderObject.put("increment_id", incrementId);

                newOrderObject.put("date", createdAt);

                newOrderObject.put("order_status", status);

                newOrderObject.put("order_status_code", orderStatusCode);

                newOrderObject.put("purchased_from", storeName);

                newOrderObject.put("customer_name", customerName);

                newOrderObject.put("customer_email", customerEmail);
                newOrderObject.put("customer_phone", customerPhone);
                newOrderObject.put("user_pickup_method", pickupMethod);
                newOrderObject.put("billing_address", billingAddress);
                newOrderObject.put("shipping_address", shippingAddress);
                newOrderObject.put("processing_fee", processingFee);
                newOrderObject.put("processing_fee_title", processingFeeTitle);
                newOrderObject.put("shipping_arrival_date", shippingArrivalDate);
                newOrderObject.put("shipping_arrival_comment", shippingArriveComment);
                newOrderObject.put("reward_points_earn", earningPoints);
                newOrderObject.put("reward_points_spent", rewardPointsSpent);
                newOrderObject.put("reward_points_amount", rewardPointsAmount);
                newOrderObject.put("subtotal", subtotal);
                newOrderObject.put("order_total", grandTotal);
                newOrderObject.put("store_id", storeId);
                newOrderObject.put("order_currency_code", orderCurrencyCode);
                newOrderObject.put("shipping_description", shippingDescription);
                newOrderObject.put("shipping_amount", shippingAmount);
                newOrderObject.put("rewardpoints_discount", rewardpointsDiscount);
                newOrderObject.put("tax_amount", taxAmount);
                newOrderObject.put("discount_amout", discountAmount);
                newOrderObject.put("customer_id", orderCustomerId);
                newOrderObject.put("foodquality", foodQuality);
                newOrderObject.put("service", service);
                newOrderObject.put("payment", paymentMethod);
                newOrderObject.put("table_no", tableNo);
                newOrderObject.put("is_refunded", is_refunded);
                newOrderObject.put("point_balance", point_balance);

                newOrderObject.put("items", newItemsList);
                // The confirmation message is fixed text, the same for every order.
                newOrderObject.put("message", "YOUR " +
                        "ORDER HAS BEEN RECEIVED." +
                        "THANK YOU FOR YOUR PURCHASE!" +
                        "You will receive an order confirmation email with details of your order and a link to track its progress.");

                newOrderObject.put("payment_fee", paymentFee);
                newOrderObject.put("payment_fee_title", paymentFeeTitle);

                newOrderObject.put("extra_fee", extension_fee);
                newOrderObject.put("extra_fee_title", extension_fee_title);

                return newOrderObject.toString();

            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Maps a page of orders, an object with an items array, to a plain array of app order objects.
     */
    public static String orders(String response) {
        if (response != null) {
            try {
                JSONObject pageObject = new JSONObject(response);
                JSONArray pageOrders = pageObject.getJSONArray("items");
                JSONArray orders = new JSONArray();
                for(int i=0;i<pageOrders.length();i++){
                    // Each page entry goes through order() and is parsed back, so the result array
                    // holds objects rather than JSON strings, in input order. An order that cannot
                    // be mapped is left out, so one bad order does not abort the page.
                    String order = order(pageOrders.optJSONObject(i).toString());
                    if (order != null) orders.put(new JSONObject(order));
                }
                return orders.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Follows the same true/false rule as forgetPwd, with a verification-link message.
     */
    public static String resendVerificationEmail(String response) {
        try{
            JSONObject json_result = new JSONObject();

            if(response.equalsIgnoreCase("true")) {
                    json_result.put("message","A link sent to you email.");
                    json_result.put("error","0");
            }
            else{
                    json_result.put("message","Something went wrong.");
                    json_result.put("error","1");
            }

            return json_result.toString();

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This method and the six below pass the reply through unchanged, null included, so callers
     * get the server's text as is.
     */
    public static String checkStock(String response) {
        return response;
    }

    public static String deleteUser(String response) {
        return response;
    }

    public static String enable2fa(String response) {
        return response;
    }

    public static String logout(String response) {
        return response;
    }

    public static String notifications(String response) {
        return response;
    }

    public static String reorder(String response) {
        return response;
    }

    public static String verify2fa(String response) {
        return response;
    }
}
