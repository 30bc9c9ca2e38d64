/*
 * Declares the server's REST endpoints as a Retrofit interface, where each method describes one
 * HTTP request. Most paths begin with a {wcode} segment filled from an argument, while a few paths
 * have none and resolve straight under the base URL. Request bodies and responses are plain
 * strings, so callers build and parse the JSON themselves. The Retrofit instance therefore needs a
 * string converter, plus an RxJava 3 call adapter for the two methods that return Observable.
 */
package common.api;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface  WLMApiInterface {


    /**
     * The filter field parent_id is fixed in the URL, and the caller supplies only its value at
     * the same [0][filters][0] index.
     */
    @GET("V1/categories/list?searchCriteria[filterGroups][0][filters][0][field]=parent_id")
    @Headers("Content-Type: application/json")
    Call<String> getCategoryList(
            @Query("searchCriteria[filterGroups][0][filters][0][value]") String value
    );
    /**
     * Here, and in forgetPassword, loginUser and updateCustomer, wcode is the second parameter;
     * most other methods take it first.
     */
    @POST("{wcode}/V1/customers/")
    @Headers("Content-Type: application/json")
    Call<String> registerUser(
            @Body String reqdata ,
            @Path("wcode") String wcode
    );

    @PUT("{wcode}/V1/customers/password")
    @Headers("Content-Type: application/json")
    Call<String> forgetPassword(
            @Body String reqdata ,
            @Path("wcode") String wcode
    );

    @POST("{wcode}/V1/integration/customer/token")
    @Headers("Content-Type: application/json")
    Call<String> loginUser(
            @Body String reqdata ,
            @Path("wcode") String wcode
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL. The form is URL-encoded from the two fields, and sid and qid are sent as
     * headers.
     */
    @FormUrlEncoded
    @POST("/rxpay/rxpay/consumer")
    Call<String> payByGpay( @Header("sid") String sid,
                                  @Header("qid") String qid,
                                  @Field("hppResponse") String hppResponse ,
                                   @Field("paymentType") String paymentType);

    /**
     * The form values go out as query parameters under contactForm[...] names, and no body is
     * sent.
     */
    @POST("{wcode}/V1/contactus")
    @Headers("Content-Type: application/json")
    Call<String> contactUs(
            @Path("wcode") String wcode,
            @Query("contactForm[name]") String name,
            @Query("contactForm[email]") String email,
            @Query("contactForm[telephone]") String number,
            @Query("contactForm[comment]") String message
    );

    /**
     * This path has no {wcode} segment, so it sits directly under the base URL.
     */
    @POST("V1/verifyordertime")
    @Headers("Content-Type: application/json")
    Call<String> verifyordertime(
            @Body String body
    );

    @PUT("{wcode}/V1/carts/mine/order")
    @Headers("Content-Type: application/json")
    Call<String> placeorder(
            @Path("wcode") String wcode,
            @Body String reqdata
    );

    /**
     * Orders are read through V2 paths, while most other endpoints use V1.
     */
    @GET("{wcode}/V2/orders/{order_id}")
    @Headers("Content-Type: application/json")
    Call<String> getOrderById(
            @Path("wcode") String wcode,
            @Path("order_id") String orderId
    );

    @GET("{wcode}/V1/update-stock/{product_id}")
    @Headers("Content-Type: application/json")
    Call<String> checkStock(
            @Path("wcode") String wcode,
            @Path("product_id") String productId
    );

    @GET("{wcode}/V1/carts/mine/")
    @Headers("Content-Type: application/json")
    Call<String>getCart(
            @Path("wcode") String wcode
    );

    @Headers("Content-Type: application/json")
    @POST("{wcode}/V1/carts/mine/items")
    Call<String>addItemToCart(
            @Path("wcode") String wcode,
            @Body String body
    );

    /**
     * Returns an Observable instead of a Call, as deleteCartItem also does; both need the RxJava 3
     * adapter and emit the response body as a string.
     */
    @PUT("{wcode}/V1/carts/mine/items/{itemid}")
    @Headers("Content-Type: application/json")
    Observable<String>updateCartItem(
            @Path("wcode") String wcode,
            @Path("itemid") String itemid ,
            @Body String body
    );

    @DELETE("{wcode}/V1/carts/mine/items/{itemid}")
    @Headers("Content-Type: application/json")
    Observable<String> deleteCartItem(
            @Path("wcode") String wcode,
            @Path("itemid") String itemid
    );

    /**
     * The five query arguments fill one sort order and one filter, each at index 0 of its list, in
     * the order declared.
     */
    @GET("{wcode}/V2/orders")
    @Headers("Content-Type: application/json")
    Call<String> getOrders(
            @Path("wcode") String wcode,
            @Query("searchCriteria[sortOrders][0][field]") String field,
            @Query("searchCriteria[sortOrders][0][direction]") String dircetion,
            @Query("searchCriteria[filter_groups][0][filters][0][field]") String type,
            @Query("searchCriteria[filter_groups][0][filters][0][value]") String status,
            @Query("searchCriteria[filter_groups][0][filters][0][condition_type]") String condition_type
    );

    /**
     * This path has no {wcode} segment; the user id alone picks the account.
     */
    @DELETE("V1/customers/{user_id}")
    @Headers("Content-Type: application/json")
    Call<String> deleteUser(
            @Path("user_id") String id
    );


    /**
     * The body is JSON text that the caller builds.
     */
    @POST("{wcode}/V1/wishlist/add")
    @Headers("Content-Type: application/json")
    Call<String> addToWishlist(
            @Path("wcode") String wcode,
            @Body String body
    );

    @POST("{wcode}/V1/integration/verify2fa")
    @Headers("Content-Type: application/json")
    Call<String> verify2fa(
            @Path("wcode") String wcode,
            @Body String body
    );
    @POST("{wcode}/V1/integration/enable2fa")
    @Headers("Content-Type: application/json")
    Call<String> enable2fa(
            @Path("wcode") String wcode,
            @Body String body
    );

    @GET("{wcode}/V1/wishlist/")
    @Headers("Content-Type: application/json")
    Call<String> getWishlist(
            @Path("wcode") String wcode
    );

    @POST("{wcode}/V1/carts/mine")
    @Headers("Content-Type: application/json")
    Call<String> getQuote(
            @Path("wcode") String wcode,
            @Body String body
    );

    @POST("{wcode}/V1/carts/mine/shipping-information")
    @Headers("Content-Type: application/json")
    Call<String> updateShippingInfo(
            @Path("wcode") String wcode,
            @Body String body
    );

    /**
     * This is a POST with no body parameter; only the code segment varies.
     */
    @POST("{wcode}/V1/carts/mine/payments")
    @Headers("Content-Type: application/json")
    Call<String> getPaymentMethod(
            @Path("wcode") String wcode
    );

    @POST("{wcode}/V1/carts/mine/totals-information")
    @Headers("Content-Type: application/json")
    Call<String> getCartTotal(
            @Path("wcode") String wcode,
            @Body String body
    );

    /**
     * The coupon code is a path segment, while removeCoupon sends a DELETE to the same path
     * without it.
     */
    @PUT("{wcode}/V1/carts/mine/coupons/{coupon_code}")
    @Headers("Content-Type: application/json")
    Call<String> applyCoupon(
            @Path("wcode") String wcode,
            @Path("coupon_code") String code
    );

    @DELETE("{wcode}/V1/carts/mine/coupons")
    @Headers("Content-Type: application/json")
    Call<String> removeCoupon(
            @Path("wcode") String wcode
    );


    /**
     * The category_id field and its eq condition are fixed in the URL, and only the value is
     * passed.
     */
    @GET("{wcode}/V1/products?searchCriteria[filter_groups][0][filters][0][field]=category_id&searchCriteria[filter_groups][0][filters][0][condition_type]=eq")
    @Headers("Content-Type: application/json")
    Call<String> getProductList(
            @Path("wcode") String wcode,
            @Query("searchCriteria[filter_groups][0][filters][0][value]") String category_id
    );
    /**
     * Both filters sit in filter group 0, at indices 0 and 1, and each argument fills the value at
     * the index where its field is fixed.
     */
    @GET("{wcode}/V1/products?searchCriteria[filter_groups][0][filters][0][field]=category_id&searchCriteria[filter_groups][0][filters][0][condition_type]=eq&searchCriteria[filter_groups][0][filters][1][field]=type_of_product&searchCriteria[filter_groups][0][filters][1][condition_type]=eq")
    @Headers("Content-Type: application/json")
    Call<String> getProductFilteredList(
            @Path("wcode") String wcode,
            @Query("searchCriteria[filter_groups][0][filters][0][value]") String category_id,
            @Query("searchCriteria[filter_groups][0][filters][1][value]") String type_of_product
    );

    /**
     * limit is passed as text and becomes a path segment, not a query parameter.
     */
    @GET("{wcode}/V1/notification/mine/{limit}")
    @Headers("Content-Type: application/json")
    Call<String> getNotifications(
            @Path("wcode") String wcode,
            @Path("limit") String limit
    );

    @GET("{wcode}/V1/bleep-systemconfig/collectiontime")
    @Headers("Content-Type: application/json")
    Call<String> getOrderTime(
            @Path("wcode") String wcode
    );

    /**
     * fields is an int, so Retrofit writes it into the query as decimal text.
     */
    @GET("{wcode}/V1/bleep-systemconfig/storelistbywebid")
    @Headers("Content-Type: application/json")
    Call<String> getStoreList(
            @Path("wcode") String wcode,
            @Query("fields") int fields
    );

    @PUT("{wcode}/V1/customers/me")
    @Headers("Content-Type: application/json")
    Call<String> updateCustomer(
            @Body String reqdata ,
            @Path("wcode") String wcode
    );

    @GET("{wcode}/V1/customers/me")
    @Headers("Content-Type: application/json")
    Call<String> getUser(
            @Path("wcode") String wcode
    );

    @POST("{wcode}/V1/customers/confirm")
    @Headers("Content-Type: application/json")
    Call<String> resendVerificationEmail(
            @Path("wcode") String wcode,

            @Body String body
    );


    @GET("{wcode}/V1/reorder/{order_id}")
    @Headers("Content-Type: application/json")
    Call<String>reorder(
            @Path("wcode") String wcode,
            @Path("order_id") String orderid
    );

    /**
     * Sign-out is a DELETE with no body, addressed only by the code segment.
     */
    @DELETE("{wcode}/V1/sign-out")
    @Headers("Content-Type: application/json")
    Call<String>logout(
            @Path("wcode") String wcode
    );

    /**
     * wish_id is a single wishlist item id placed in the path.
     */
    @DELETE("{wcode}/V1/wishlist/remove/{wish_id}")
    @Headers("Content-Type: application/json")
    Call<String>deleteFromWishlist(
            @Path("wcode") String wcode,
            @Path("wish_id") String id
    );

    /**
     * A GET that takes only the code segment; the charge details come back in the string response.
     */
    @GET("{wcode}/V1/createcharge")
    @Headers("Content-Type: application/json")
    Call<String>createcharge(
            @Path("wcode") String wcode
    );

}
