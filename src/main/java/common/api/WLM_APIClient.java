/*
 * Performs every backend request the app makes: each public static method builds a Retrofit client
 * through getClient, assembles a JSON body from its arguments and stored preferences, enqueues the
 * call and reports to WLM_CallBack.onComplete with either a result string or an error message.
 * getClient either signs admin calls with OAuth or adds the stored bearer token, and on a 401
 * clears the session once, guarded by the shared is401 flag. handleResponse returns null to mean
 * success. Flows chain: login stores the token and then loads the user, cart changes reload the
 * cart and then its totals, and placing an order fetches it.
 */
package common.api;

import android.content.Context;
import android.content.Intent;

import com.app.waitlessmunch.WLM_LoginActivity;

import common.SingletonClass;
import common.WLM_AppConstants;
import common.WLM_Credentials;
import common.WLM_Enum;
import common.WLM_Preferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;

/**
 * No client is cached here, so every method builds a fresh OkHttp client and Retrofit instance;
 * the only state shared between calls is the static is401 flag plus the preferences and
 * SingletonClass values read at call time.
 */
public class WLM_APIClient {

    /**
     * isAdmin true signs each request with OAuth 1 consumer and token credentials, while false
     * adds an interceptor that sets a JSON content type and the customer bearer token. isRxJava
     * true registers the RxJava 3 call adapter so interface methods can return Observables, which
     * updateCartItem needs; without it only Call return types work. The scalars converter is
     * registered before Gson, so String bodies and replies pass through as raw text instead of
     * being parsed as JSON.
     */
    static Retrofit getClient(Context context, Boolean isAdmin, Boolean isRxJava) {
        OkHttpClient client;
        OkHttpOAuthConsumer consumer;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // The second setLevel call replaces this one, so the effective level is HEADERS: request
        // and response lines plus headers, without bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Keep tokens and signatures out of the logs
        httpLoggingInterceptor.redactHeader("Authorization");
            // All three timeouts are fifteen minutes, so a stalled connection can keep a call
            // pending, and its callback unfired, for up to that long before onFailure runs.
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.MINUTES)
                    .writeTimeout(15, TimeUnit.MINUTES).
                    readTimeout(15, TimeUnit.MINUTES);
        if (isAdmin) {
            // Only for admin authorisation
            consumer = new OkHttpOAuthConsumer(WLM_Credentials.getConsumerKey(context), WLM_Credentials.getConsumerSecrete(context));
            consumer.setTokenWithSecret(WLM_Credentials.getToken(context), WLM_Credentials.getTokenSecret(context));
            okBuilder.addInterceptor(new SigningInterceptor(consumer));
        } else {
            // Runs for every request on an OkHttp worker thread, and the token is read at request
            // time, so it reflects whatever btoken holds when the request goes out.
            okBuilder.addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();

                // A fresh Headers.Builder is used, so builder.headers below replaces every header
                // the interface method had set, leaving only Content-Type and, when present,
                // Authorization.
                Headers.Builder headersBuilder = new Headers.Builder();

                headersBuilder.add("Content-Type", "application/json; charset=utf-8");
                String token = WLM_Preferences.getString(context, "btoken");
                // An empty stored token, as left by logout or the 401 cleanup below, sends the
                // request with no Authorization header at all.
                if (token.length()>0) {
                    headersBuilder.add("Authorization", "Bearer " + token);
                }
                builder.headers(headersBuilder.build());

                // The request runs first and the response is inspected afterwards, so a 401 can
                // trigger session cleanup while the response itself is still handed back to the
                // caller.
                okhttp3.Response response = chain.proceed(builder.build());

                // Cleanup happens only when a customer is stored (non-empty entity_id) and is401
                // is still false; is401 is set to true inside the block and nothing in this class
                // sets it back, so later 401s skip the cleanup and the login redirect.
                if (response.code() == 401){
                    if (WLM_AppConstants.prefrences.getStringPref("entity_id").length()>0){
                        if (!is401) {
                            // Clears the stored profile, store, cart quote and token keys;
                            // clearing btoken makes every later request from this interceptor go
                            // out without a bearer header.
                            WLM_AppConstants.prefrences.setPref("entity_id", "");
                            WLM_AppConstants.prefrences.setPref("firstname", "");
                            WLM_AppConstants.prefrences.setPref("lastname", "");
                            WLM_AppConstants.prefrences.setPref("email", "");
                            WLM_AppConstants.prefrences.setPref("entity_id", "");
                            WLM_AppConstants.prefrences.setPref("store_id", "");
                            WLM_AppConstants.prefrences.setPref("store_code", "");
                            WLM_AppConstants.prefrences.setPref("count", 0);
                            WLM_AppConstants.prefrences.setPref("quote_id", "");
                            WLM_AppConstants.prefrences.setPref("name", "");
                            WLM_AppConstants.prefrences.setPref("address", "");
                            WLM_AppConstants.prefrences.setPref("is_email_verified", "");
                            WLM_AppConstants.prefrences.setPref("is_subscribed", "");
                            WLM_AppConstants.prefrences.setPref("btoken", "");
                            WLM_AppConstants.prefrences.removeFavorites(context);
                            // Set before the Intent is fired, so a second 401 arriving on another
                            // worker thread after this point skips the block.
                            is401 = true;

                    // FLAG_ACTIVITY_NEW_TASK is required to start an Activity from a context that
                    // may not be an Activity, as here on a worker thread; CLEAR_TASK drops the
                    // existing back stack so the login screen becomes the only one.
                    Intent intent = new Intent(context, WLM_LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                        }

                    }
                }
                // The 401 response is still returned, so the calling method's onResponse runs as
                // well and usually reports an error through handleResponse or its mapper.
                return response;

            });
        }

        // Added after the auth or signing interceptor, so the log shows requests as they actually
        // go out, with the Authorization header redacted.
        okBuilder.addInterceptor(httpLoggingInterceptor);
        client = okBuilder.build();

        if (is401)
            client.dispatcher().cancelAll();

        // Retrofit rejects a base URL whose path does not end in a slash, so
        // WLM_Credentials.BASE_URL must keep one.
        Retrofit.Builder retroBuilder = new Retrofit.Builder()
                .baseUrl(WLM_Credentials.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);

            // Only updateCartItem passes true; every other method in this class uses Call<String>
            // with enqueue.
            if (isRxJava){
                retroBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
            }

        return retroBuilder.build();
    }
    /**
     * Shared by all clients and threads for the life of the process; once true, the cleanup block
     * in getClient is skipped. Being public and static, code outside this class can also read or
     * reset it.
     */
    public static Boolean is401  = false;
    /**
     * Returns null for success, or an error message. For a JSON object body with both message and
     * error, error 1 yields the message and any other error value counts as success; with message
     * alone, the message is returned after its %n placeholders are filled. A JSON object without
     * message is success. Any other body counts as success only under HTTP 200. Example: a 404
     * body {"message":"%1 not found","parameters":["Cart"]} returns "Cart not found".
     */
    static String handleResponse(Response<String> response) {
       try{
           final String response_string = getResponseBody(response);
           // Only bodies that WLM_AppConstants.isJsonObject accepts are parsed; everything else,
           // including a null string, falls to the status-code check.
           if (response_string != null && WLM_AppConstants.isJsonObject(response_string)){
               JSONObject jsonObject = new JSONObject(response_string);
               // Replies that carry an error flag beside message decide success by that flag, so a
               // message with error 0 is not treated as a failure.
               if (jsonObject.has("message")&&jsonObject.has("error")){
                   if (jsonObject.getInt("error")==1){

                       return jsonObject.getString("message");
                   }else return null;
               }else if (jsonObject.has("message")){
                   // getMagentoErrorMessage returns null if substitution throws; the
                   // NullPointerException from getString on that null is caught below and becomes
                   // the generic message.
                   return getMagentoErrorMessage(jsonObject).getString("message");
               }else return null;
           }else return response.code() == 200 ? null : "Something went wrong";
       }catch (Exception e){
           // Reached on a JSON parse failure or when getInt meets a non-numeric error value.
           return "Something went wrong";
       }
    }

    /**
     * Chooses body() for HTTP 200 and errorBody() for any other status, because Retrofit keeps
     * unsuccessful payloads out of body(). A ResponseBody can be read only once, so each response
     * should pass through here a single time; handleResponse does so.
     */
    static String getResponseBody(Response<String> response){
        String rawResponse = null;

        if (response.code() == 200){
            rawResponse = response.body();
        }else {
            try {
                rawResponse = response.errorBody().string();
            } catch (IOException e) {
                // A failed read leaves rawResponse null, which callers treat as an empty reply.
                e.printStackTrace();
            }
        }
        return rawResponse;
    }
    /**
     * Replaces numbered placeholders in message with the parameters array entries in order and
     * writes the result back into the same object, which is returned. Example: message "%1 of %2
     * left", parameters ["2","5"] becomes "2 of 5 left". Objects without parameters come back
     * unchanged; if reading the fields fails, for instance when parameters is not an array, null
     * is returned.
     */
    public static JSONObject getMagentoErrorMessage(JSONObject jsonObject) {
        try {
            if (jsonObject.has("parameters")) {
                String message = jsonObject.getString("message");
                JSONArray params = jsonObject.getJSONArray("parameters");
                for (int i = 0; i < params.length(); i++) {
                    // String.replace substitutes every occurrence, so a placeholder used twice in
                    // the message is filled both times.
                    message = message.replace("%" + (i + 1), params.getString(i));
                }
                jsonObject.put("message", message);
            }
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the credentials as a JSON body, stores the returned token under btoken and then calls
     * getLoginUser, so on success the callback receives the customer profile, not the token.
     */
    public static void loginUser(String emailId, String password, Context context, WLM_CallBack callBack){

        try {

            // The non-admin client adds whatever btoken is currently stored, so an older token may
            // accompany the login request itself.
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", emailId);
            jsonObject.put("password", password);

            // defStoreCode is read from the SingletonClass instance at call time and scopes the
            // request to the current store; most methods below pass it the same way.
            Call<String> call = apiInterface.loginUser(jsonObject.toString(), SingletonClass.getInstance().defStoreCode);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {

                        if (response.code() == 200){
                            String bToken = response.body();
                            // The token arrives as a JSON string literal, so dropping the first
                            // and last characters strips its quotes: a body of "abc" in quotes
                            // becomes abc. A body shorter than two characters, or a null body,
                            // throws and is reported as the generic error.
                            bToken = bToken.substring(1);
                            bToken = bToken.substring(0, bToken.length()-1);

                            // Must be stored before getLoginUser runs, because that call's
                            // interceptor reads btoken to authorise the profile request.
                            WLM_Preferences.setString(context, "btoken", bToken);

                            getLoginUser(context, callBack);

                        }else {
                            // The error body must be a JSON object with a message field; anything
                            // else throws and becomes the generic error.
                            String error = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error);
                            callBack.onComplete(null, jsonObject.getString("message"));
                        }

                    } catch (Exception e) {
                        callBack.onComplete(null, "Something went wrong");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network errors, timeouts and cancellations all map to the same generic text;
                    // the Throwable is not passed on.
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            // Catches failures while building the client or the JSON body, so the caller still
            // receives an error through the callback.
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Creates an account: the customer fields go under customer, the subscription flag under
     * extension_attributes, the phone number as a customer_mobile custom attribute, and the
     * password beside customer. On success the mapped customer is passed on; no token is stored
     * here, so the user is not logged in by this call.
     */
    public static void registerUser(String firstname, String lastname, String email, String password, String phoneNumber, Boolean isSubscribe, Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectCust = new JSONObject();
            jsonObjectCust.put("websiteId", WLM_Credentials.WEBSITE_ID);
            jsonObjectCust.put("email", email);
            jsonObjectCust.put("firstname", firstname);
            jsonObjectCust.put("lastname", lastname);

            JSONObject jsonExtdObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null isSubscribe simply
            // leaves is_subscribed out of the body.
            jsonExtdObject.put("is_subscribed", isSubscribe);
            jsonObjectCust.put("extension_attributes", jsonExtdObject );


            JSONArray jsonArray  = new JSONArray();

            JSONObject jsonObjMob = new JSONObject();
            jsonObjMob.put("attribute_code", "customer_mobile");
            jsonObjMob.put("value", phoneNumber);
            jsonArray.put(jsonObjMob);

            jsonObjectCust.put("custom_attributes", jsonArray );

            jsonObject.put("customer",jsonObjectCust);
            jsonObject.put("password",password);


            // The whole body is sent as one JSON string, which the scalars converter passes
            // through unchanged.
            Call<String> call = apiInterface.registerUser(jsonObject.toString(), SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                   // body() is null for error statuses; the mapper only receives it when
                   // handleResponse reports no error.
                   final String response_string = response.body();
                    String error = handleResponse(response);
                    String customer = null ;
                    if (error == null ){
                        customer = WLM_ResponseMapper.customer(response_string);
                        callBack.onComplete(customer, null);
                    }else callBack.onComplete(null, error);

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Fetches the current customer with the stored bearer token; it is also the last step of
     * loginUser and verify2fa, so both hand their callback this mapped profile.
     */
    public static void getLoginUser(Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getUser(SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    final String response_string = response.body();
                    // A 401 here has already run the session cleanup in getClient's interceptor
                    // before this callback runs.
                    String error = handleResponse(response);
                    String customer = null ;
                    if (error == null ){
                        customer = WLM_ResponseMapper.customer(response_string);
                        callBack.onComplete(customer, null);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Requests a password-reset email using the email_reset template and the configured website
     * id.
     */
    public static void forgetPassword(String emailId, Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", emailId);
            jsonObject.put("template", "email_reset");
            jsonObject.put("websiteId", WLM_Credentials.WEBSITE_ID);


            Call<String> call = apiInterface.forgetPassword(jsonObject.toString(), SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    final String response_string = getResponseBody(response);
                    String forgetPwd = null ;
                    // Any non-empty body counts, including an error status's body, since
                    // getResponseBody returns errorBody text for those; the forgetPwd mapper is
                    // left to tell success from failure.
                    if (response_string!=null&&response_string.length()>0){
                        forgetPwd = WLM_ResponseMapper.forgetPwd(response_string);
                        callBack.onComplete(forgetPwd, null);
                    }else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }


    /**
     * Uses the OAuth-signed admin client, so it works without a customer token; the store code and
     * WEBSITE_ID are passed to the interface method.
     */
    public static void getStoreList(Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, true, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> storeCall = apiInterface.getStoreList(SingletonClass.getInstance().defStoreCode, WLM_Credentials.WEBSITE_ID);
            storeCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    final String response_string = response.body();
                    String storeList= null ;
                    String error = handleResponse(response);

                    if (error == null ){
                        // The mapper receives the raw body only after handleResponse has accepted
                        // the response.
                        storeList = WLM_ResponseMapper.storeList(response_string);
                        callBack.onComplete(storeList, null);
                    }else callBack.onComplete(null, error);

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Admin-signed request that passes only WLM_Credentials.ROOT_CAT, with no store code.
     */
    public static void getCategoryList(Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, true, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> catCall = apiInterface.getCategoryList(WLM_Credentials.ROOT_CAT);
            catCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    final String response_string = response.body();
                    String catList= null ;
                    String error = handleResponse(response);

                    if (error == null ){
                        catList = WLM_ResponseMapper.categoryList(response_string);
                        callBack.onComplete(catList, null);

                    }else callBack.onComplete(null, error);

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");


                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Registers this device for push by sending three custom attributes, the given token,
     * device_type android and enable_push 1, together with the id, email, names and website id of
     * the customer.
     */
    public static void updateCustomer(String customerId, String fcmToken, Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectCust = new JSONObject();

            JSONArray jsonArray  = new JSONArray();

            JSONObject pushTokenAttribute = new JSONObject();
            pushTokenAttribute.put("attribute_code", "push_token");
            pushTokenAttribute.put("value", fcmToken);
            jsonArray.put(pushTokenAttribute);

            JSONObject deviceTypeAttribute = new JSONObject();
            deviceTypeAttribute.put("attribute_code", "device_type");
            deviceTypeAttribute.put("value", "android");
            jsonArray.put(deviceTypeAttribute);

            JSONObject enablePushAttribute = new JSONObject();
            enablePushAttribute.put("attribute_code", "enable_push");
            enablePushAttribute.put("value", "1");
            jsonArray.put(enablePushAttribute);


            jsonObjectCust.put("custom_attributes", jsonArray );

            // These come from preferences, so they are empty strings after the 401 cleanup or
            // logout has cleared them.
            String email = WLM_AppConstants.prefrences.getStringPref("email");
            String firstname = WLM_AppConstants.prefrences.getStringPref("firstname");
            String lastname = WLM_AppConstants.prefrences.getStringPref("lastname");


            jsonObjectCust.put("id", customerId);
            jsonObjectCust.put("email", email);
            jsonObjectCust.put("firstname", firstname);
            jsonObjectCust.put("lastname", lastname);
            jsonObjectCust.put("websiteId", WLM_Credentials.WEBSITE_ID);

            jsonObject.put("customer",jsonObjectCust);


            Call<String> call = apiInterface.updateCustomer(jsonObject.toString(), SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    final String response_string = getResponseBody(response);
                    String customer = null ;
                    // As in forgetPassword, success is any non-empty body, error bodies included;
                    // the customer mapper decides what to make of it.
                    if (response_string!=null&&response_string.length()>0){
                        customer = WLM_ResponseMapper.customer(response_string);
                        callBack.onComplete(customer, null);
                    }else callBack.onComplete(null, "Something went wrong");
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Sends the customer's core fields plus extension_attributes.is_subscribed to change the
     * subscription flag. Success is reported with an empty string rather than the updated
     * customer.
     */
    public static void updatePromotionsPreference(String customerId, Boolean promotions, Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectCust = new JSONObject();


            String email = WLM_AppConstants.prefrences.getStringPref("email");
            String firstname = WLM_AppConstants.prefrences.getStringPref("firstname");
            String lastname = WLM_AppConstants.prefrences.getStringPref("lastname");
            String store_id = WLM_AppConstants.prefrences.getStringPref("store_id");

            jsonObjectCust.put("id", customerId);
            jsonObjectCust.put("email", email);
            jsonObjectCust.put("firstname", firstname);
            jsonObjectCust.put("lastname", lastname);
            jsonObjectCust.put("websiteId", WLM_Credentials.WEBSITE_ID);
            // Integer.parseInt throws NumberFormatException when store_id is empty, as after
            // logout; the outer catch then reports the generic error and no request is sent.
            jsonObjectCust.put("store_id", Integer.parseInt(store_id));



            JSONObject jsonExtdObject = new JSONObject();
            jsonExtdObject.put("is_subscribed", promotions);
            jsonObjectCust.put("extension_attributes", jsonExtdObject );

            jsonObject.put("customer",jsonObjectCust);

            Call<String> call = apiInterface.updateCustomer(jsonObject.toString(), SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                   final String response_string = getResponseBody(response);

                    // Unlike forgetPassword and updateCustomer, this also requires HTTP 200, so a
                    // non-empty error body does not count as success.
                    if (response.code() == 200 && response_string!=null&&response_string.length()>0){
                       callBack.onComplete("", null);
                    }else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            callBack.onComplete(null, "Something went wrong");
        }

    }


    /**
     * Loads the products of category id through the admin client; the reply is checked by
     * handleResponse and then mapped by productList.
     */
    public static void getProductList(String id, Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, true, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getProductList(SingletonClass.getInstance().defStoreCode, id);

            String foodDrinkHours = WLM_AppConstants.getFoodDrinkHours();
            // The first Call is only a description: Retrofit sends nothing until enqueue, so
            // replacing it with the filtered call costs no request. When getFoodDrinkHours returns
            // non-null, that value is passed as the extra filter argument.
            if (foodDrinkHours != null)
                call = apiInterface.getProductFilteredList(SingletonClass.getInstance().defStoreCode, id, foodDrinkHours);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    final String response_string = response.body();
                    String productList = null;
                    String error = handleResponse(response);
                    if (error == null ){
                        productList = WLM_ResponseMapper.productList(response_string);
                        callBack.onComplete(productList, null);
                    }else callBack.onComplete(null, error);

                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Posts an empty JSON object and treats any non-empty reply body as the quote id, storing it
     * under quote_id, which addItemToCart, updateCartItem and verifyordertime read later. The
     * callback gets a locally built object holding that id.
     */
    public static void getQuote(Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getQuote(SingletonClass.getInstance().defStoreCode, "{}");
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        final String response_string = response.body();
                        // For error statuses body() is null, so they fall to the generic error.
                        if (response_string != null&&response_string.length()>0) {
                            WLM_AppConstants.prefrences.setPref("quote_id", response_string);

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("quote_id", response_string);
                            callBack.onComplete(jsonObject.toString(), null);
                        }else callBack.onComplete(null, "Something went wrong");

                    }catch (Exception e){
                        e.printStackTrace();
                        callBack.onComplete(null, "Something went wrong");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }

    /**
     * Loads and maps the cart, then hands the mapped cart to getCartTotal so the callback receives
     * cart and totals together. addItemToCart, updateCartItem and reorder finish by calling this,
     * so their callbacks receive the same combined result.
     */
    public static void getCart(Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getCart(SingletonClass.getInstance().defStoreCode);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    final String response_string = response.body();
                    String error = handleResponse(response);
                    if (error == null ){
                        String cart =  WLM_ResponseMapper.cart(response_string);
                        // callBack is handed on rather than called here, so a failure in the
                        // totals request is what the caller sees.
                        getCartTotal(cart, context, callBack);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }

    /**
     * Posts a fixed address object in which only country_id varies, taken from the default_country
     * preference, to obtain totals; cartTotal then combines those totals with the cart string
     * passed in.
     */
    public static void getCartTotal(String cart, Context context, WLM_CallBack callBack ){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            String shipAddInfo = "{\"addressInformation\":{\"address\":{\"region\":\"string\",\"region_id\":0,\"region_code\":\"string\",\"country_id\":\""+WLM_AppConstants.prefrences.getStringPref("default_country")+"\",\"street\":[\"string\"],\"telephone\":\"string\",\"postcode\":\"string\",\"city\":\"string\",\"firstname\":\"string\",\"lastname\":\"string\",\"email\":\"string\"}}}";
            // The body is parsed into a JSONObject so that shipping method fields can be added to
            // it next.
            JSONObject jsonObject = new JSONObject(shipAddInfo);

            // Only delivery adds the flatrate method and carrier codes; collection and dine-in
            // totals are requested with no shipping method.
            if (SingletonClass.getInstance().deliveryOption == WLM_Enum.DeliveryOption.delivery) {
                jsonObject.put("shipping_method_code", "flatrate");
                jsonObject.put("shipping_carrier_code", "flatrate");
            }
            Call<String> call = apiInterface.getCartTotal(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String response_string = response.body();
                    String error = handleResponse(response);
                    if (error == null ){
                        // cart is the mapped cart from getCart, captured by this anonymous class,
                        // which Java allows because the parameter is effectively final.
                        String cartTotal = WLM_ResponseMapper.cartTotal(response_string, cart);
                        callBack.onComplete(cartTotal, null);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Adds quantity of sku to the stored quote. With enable_stadium_mode "1" it first asks
     * checkStock about prodId and only posts when the reported stockQty is above zero; otherwise
     * it posts at once. Success in either branch reloads the cart through getCart.
     */
    public static void addItemToCart(String prodId , String sku, String quantity, JSONArray custom_options, Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            String quoteId = WLM_AppConstants.prefrences.getStringPref("quote_id");

            JSONObject jsonObjectCartItm = new JSONObject();
            jsonObjectCartItm.put("quote_id", quoteId);
            jsonObjectCartItm.put("sku", sku);
            jsonObjectCartItm.put("qty", quantity);

            // custom_options must not be null, since length() would throw and the generic error
            // would be reported; an empty array leaves productOption out of the body.
            if (custom_options.length() > 0) {
                JSONObject jsonProductObj = new JSONObject();

                JSONObject jsonExtdObject = new JSONObject();
                jsonExtdObject.put("customOptions", custom_options);
                jsonProductObj.put("extensionAttributes", jsonExtdObject);

                jsonObjectCartItm.put("productOption", jsonProductObj);
            }
            jsonObject.put("cart_item",jsonObjectCartItm);

            // Any stored value other than "1", ignoring case, takes the direct branch without a
            // stock check.
            if(WLM_AppConstants.prefrences.getStringPref("enable_stadium_mode").equalsIgnoreCase("1")){
                // checkStock only reports data when the reply's error field is "0", so data is
                // that JSON. Example: {"error":"0","stockQty":3} posts the item, stockQty 0 gives
                // "Product Out of Stock", and a missing stockQty throws into the generic error.
                checkStock(context, prodId, (data , error)->{
                    if (data != null) {
                        try {
                            JSONObject jsonstock = new JSONObject(data);
                            int stockQty = jsonstock.getInt("stockQty");
                            if (stockQty > 0) {
                                // The client, interface and body were built before checkStock was
                                // called and are reused here, so the request reflects the
                                // arguments at call time.
                                Call<String> call = apiInterface.addItemToCart(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

                                call.enqueue(new Callback<String>() {
                                    @Override
                                    public void onResponse(Call<String> call, Response<String> response) {
                                        String error = handleResponse(response);
                                        if (error == null ){
                                            getCart(context, callBack);
                                        }else callBack.onComplete(null, error);
                                    }

                                    @Override
                                    public void onFailure(Call<String> call, Throwable t) {
                                        callBack.onComplete(null, "Something went wrong");
                                    }
                                });
                            }
                            else{
                                // This path reports an error and leaves the cart as it was.
                                callBack.onComplete(null, "Product Out of Stock");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.onComplete(null, "Something went wrong");
                        }
                    }else callBack.onComplete(null, error);
                });
            }
            else{
                // Same request and handling as the stadium-mode branch, without the stock lookup.
                Call<String> call = apiInterface.addItemToCart(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String error = handleResponse(response);
                        if (error == null ){
                            getCart(context, callBack);
                        }else callBack.onComplete(null, error);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        callBack.onComplete(null, "Something went wrong");
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Posts the sku; once handleResponse accepts the reply, the addToWishlist mapper's value is
     * what the callback receives.
     */
    public static void addToWishlist(String sku, Context context, WLM_CallBack callBack){

        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put ("sku", sku);

            Call<String> call = apiInterface.addToWishlist(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String response_string = response.body();
                    String error = handleResponse(response);
                    String wishlistID = null;
                    if (error == null) {
                        wishlistID = WLM_ResponseMapper.addToWishlist(response_string);
                        callBack.onComplete(wishlistID, null);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }


    }

    /**
     * Deletes the wishlist entry with the given id. A null from the mapper, even after an accepted
     * reply, is reported as "Cannot remove product from wishlist".
     */
    public static void deleteFromWishlist(String id, Context context, WLM_CallBack callBack){

        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.deleteFromWishlist(SingletonClass.getInstance().defStoreCode, id);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String response_string = response.body();
                    String error = handleResponse(response);
                    String wishlist = null;
                    if (error == null) {
                        wishlist = WLM_ResponseMapper.deleteFromWishlist(response_string);
                        if (wishlist != null){
                            callBack.onComplete(wishlist, null);
                        }else callBack.onComplete(null, "Cannot remove product from wishlist");
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }


    }

    // GET-wishlist
    public static void getWishlist(Context context, WLM_CallBack callBack){
        try {
            // Uses the customer token, so the list belongs to whoever is logged in; handleResponse
            // gates the mapper.
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getWishlist(SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String response_string = response.body();
                    String error = handleResponse(response);
                    if (error == null) {
                        String productDataModel = WLM_ResponseMapper.getWishlist(response_string);
                        callBack.onComplete(productDataModel, null);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }


    }

    /**
     * Loads order-time settings for the current store code; the mapped settings string goes to the
     * callback.
     */
    public static void getOrderTime(Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getOrderTime(SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String response_string = response.body();
                    String error = handleResponse(response);
                    if (error == null) {
                        String settings = WLM_ResponseMapper.getOrderTime(response_string);
                        callBack.onComplete(settings, null);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }

    /**
     * Applies several quantity changes at once. object maps cart item ids to objects with a qty: a
     * qty of zero or less becomes a delete request, any other an update carrying item_id, qty and
     * the stored quote_id. Example: {"12":{"qty":0},"15":{"qty":3}} deletes item 12 and sets item
     * 15 to 3. When all requests finish, the cart is reloaded.
     */
    public static void updateCartItem(JSONObject object, Context context, WLM_CallBack callBack){

        try {
            // The only caller of getClient that passes isRxJava true, because deleteCartItem and
            // updateCartItem return Observables here.
            final Retrofit retrofit = getClient(context, false, true);
            final WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);
            String quoteId =  WLM_AppConstants.prefrences.getStringPref("quote_id");
            final List<Observable<?>> requests = new ArrayList<>();

                // names() is null for an empty object, but object.length() is then 0, so the loop
                // never reads it and zip over an empty list completes at once, which just reloads
                // the cart.
                JSONArray jsonArray = object.names();
                for (int i = 0; i < object.length(); i++) {
                    String key = jsonArray.getString(i);
                    // getJSONObject and getInt throw when an entry lacks a numeric qty; the outer
                    // catch then reports the generic error before any request is sent, since the
                    // Observables are not yet subscribed.
                    int qty = object.getJSONObject(key).getInt("qty");
                    if (qty <= 0) {
                        // subscribeOn(Schedulers.io()) on each source lets the requests run
                        // concurrently once zip subscribes to them.
                        Observable<?> observable = apiInterface.deleteCartItem(SingletonClass.getInstance().defStoreCode, key)
                                .subscribeOn(Schedulers.io());
                        requests.add(observable);
                    } else {
                        JSONObject jsonObjectCart = new JSONObject();
                        jsonObjectCart.put("item_id", key);
                        jsonObjectCart.put("qty", qty);
                        jsonObjectCart.put("quote_id", quoteId);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cartItem", jsonObjectCart);

                        Observable<?> observable = apiInterface.updateCartItem(SingletonClass.getInstance().defStoreCode, key, jsonObject.toString())
                                .subscribeOn(Schedulers.io());
                        requests.add(observable);
                    }
                }

            // zip waits until every source has emitted; the combined array is not used. If any
            // request fails, onError reports the generic message and getCart is not called.
            Observable.zip(
                    requests,
                    new Function<Object[], Object>() {
                        @Override
                        public Object apply(Object[] results) {
                            return results;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            callBack.onComplete(null, "Something went wrong");
                        }

                        @Override
                        public void onComplete() {
                            // Now you know all requests have been finished
                            getCart(context, callBack);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }


    }

    /**
     * Admin-signed request for the payment methods of the current store code; handleResponse gates
     * the mapper.
     */
    public static void getPaymentMethod(Context context, WLM_CallBack callBack){

        try {
                Retrofit retrofit = getClient(context, true, false);
                WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

                Call<String> call = apiInterface.getPaymentMethod(SingletonClass.getInstance().defStoreCode);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String response_string = response.body();
                        String error = handleResponse(response);
                        if (error == null) {
                            String paymentMethodsArray = WLM_ResponseMapper.getPaymentMethod(response_string);
                            callBack.onComplete(paymentMethodsArray, null);
                        }else callBack.onComplete(null, error);
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        callBack.onComplete(null, "Something went wrong");
                    }
                });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Sends a contact message with a name, the stored email, a fixed phone of "0" and the message
     * text.
     */
    public static void contactUs(String message, Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            String email = WLM_AppConstants.prefrences.getStringPref("email");
            String firstname = WLM_AppConstants.prefrences.getStringPref("firstname");
            String lastname = WLM_AppConstants.prefrences.getStringPref("lastname");

            String name = (firstname.equals("") && lastname.equals(""))?WLM_AppConstants.prefrences.getStringPref("email").split("@")[0]:firstname+" "+lastname;
            String phone = "0";


            Call<String> call = apiInterface.contactUs(SingletonClass.getInstance().defStoreCode, name, email, phone, message);


            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    String response_string = response.body();
                    String error = handleResponse(response);
                    // The raw body and handleResponse's result are passed together, so the caller
                    // gets both instead of one or the other and must check the error itself.
                    callBack.onComplete(response_string, error);

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }

    /**
     * Applies a coupon code to the current cart. On HTTP 200 the applyCoupon mapper must return
     * non-null; otherwise the error body is parsed as JSON and its message, with placeholders
     * filled by getMagentoErrorMessage, is reported. An unparseable error body gives the generic
     * message.
     */
    public static void applyCoupon(String coupon, Context context, WLM_CallBack callBack){
       try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.applyCoupon(SingletonClass.getInstance().defStoreCode, coupon);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            String couponString = WLM_ResponseMapper.applyCoupon(response.body());
                            if (couponString != null) {
                                callBack.onComplete(couponString, null);
                            } else callBack.onComplete(null, "Something went wrong");
                        }else {
                            String error = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error);
                            callBack.onComplete(null, getMagentoErrorMessage(jsonObject).getString("message"));
                        }

                   }catch (Exception e){
                            e.printStackTrace();
                            callBack.onComplete(null, "Something went wrong");
                   }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }


    }

    /**
     * Reuses the applyCoupon mapper on the reply. Success depends only on that mapper returning
     * non-null; the status code is not checked, and body() is null for error statuses.
     */
    public static void removeCoupon(Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.removeCoupon(SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    String couponString = WLM_ResponseMapper.applyCoupon(response.body());
                    if (couponString != null) {
                        callBack.onComplete(couponString, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }

    /**
     * Sends store_id, quote_id, website id and the requested time from preferences and arguments,
     * without a store code.
     */
    public static void verifyordertime(String deliveryTime, Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("store_id", WLM_AppConstants.prefrences.getStringPref("store_id"));
            jsonObject.put("quote_id", WLM_AppConstants.prefrences.getStringPref("quote_id"));
            jsonObject.put("website_id", WLM_Credentials.WEBSITE_ID);
            jsonObject.put("time", deliveryTime);

            Call<String> call = apiInterface.verifyordertime(jsonObject.toString());
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String error = handleResponse(response);
                    // When handleResponse finds no error the raw body is passed on unmapped, so a
                    // reply carrying error 1 surfaces its message instead.
                    if (error == null)  {
                        callBack.onComplete(response.body() ,null);
                    }else callBack.onComplete(null, error);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }



    /**
     * Requests a charge for the current cart; success means the createcharge mapper returned
     * non-null for the body.
     */
    public static void createcharge( Context context, WLM_CallBack callBack){

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.createcharge(SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    String charge = WLM_ResponseMapper.createcharge(response.body());
                    if (charge != null) {
                        callBack.onComplete(charge, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }


    /**
     * Sets the checkout shipping details. The delivery option in SingletonClass picks the shipping
     * codes and whether the address and postcode are used. Phone and names come from preferences,
     * and table, arrival date and instructions go into the address's extension_attributes. The
     * reply runs through the createcharge mapper, whose non-null result counts as success.
     */
    public static void updateShippingInfo(String date, String instruction, String address,String postcode, String table, Boolean take_away_fee,  Context context, WLM_CallBack callBack) {
        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectShippingAdd = new JSONObject();

            JSONObject shippingAddressObj = new JSONObject();

            JSONArray streetArray  = new JSONArray();
            String postCode = "NA";

            // Any delivery option other than the three handled below leaves both codes as empty
            // strings.
            String methodCode = "", carrierCode = "";

            // Only delivery sends a street and the real postcode; collection and dine-in keep an
            // empty street array and the postcode "NA".
            if (SingletonClass.getInstance().deliveryOption == WLM_Enum.DeliveryOption.delivery) {
                streetArray.put(WLM_AppConstants.normaliseAddress(address));
                postCode = postcode;
                methodCode = "flatrate";
                carrierCode = "flatrate";
            }
            else if (SingletonClass.getInstance().deliveryOption == WLM_Enum.DeliveryOption.collection) {
                methodCode = "collection";
                carrierCode = "collection";
            }
            else if (SingletonClass.getInstance().deliveryOption == WLM_Enum.DeliveryOption.dinein) {
                methodCode = "dinein";
                carrierCode = "dinein";
            }

            shippingAddressObj.put("street", streetArray);
            shippingAddressObj.put("postcode", postCode);
            // Country and city are fixed values, not taken from the address argument.
            shippingAddressObj.put("country_id", "GB");
            shippingAddressObj.put("city", "London");
            shippingAddressObj.put("telephone", WLM_AppConstants.prefrences.getStringPref("telephone"));
            shippingAddressObj.put("firstname", WLM_AppConstants.prefrences.getStringPref("firstname"));
            shippingAddressObj.put("lastname", WLM_AppConstants.prefrences.getStringPref("lastname"));


            JSONObject jsonExtdObject = new JSONObject();
            jsonExtdObject.put("table_number", table);
            jsonExtdObject.put("shipping_arrival_date", date);
            jsonExtdObject.put("instructions", instruction);
            shippingAddressObj.put("extension_attributes", jsonExtdObject );

            jsonObjectShippingAdd.put("shipping_address",shippingAddressObj);
            jsonObjectShippingAdd.put("shipping_method_code", methodCode);
            jsonObjectShippingAdd.put("shipping_carrier_code", carrierCode);

            // The fee object is added only when the stored flag is "1"; otherwise take_away_fee is
            // ignored.
            if (WLM_AppConstants.prefrences.getStringPref("extra_fee_enable").equalsIgnoreCase("1")) {
                JSONObject jsonExtTakenAwayObject = new JSONObject();
                jsonExtTakenAwayObject.put("fee", take_away_fee);
                jsonObjectShippingAdd.put("extension_attributes", jsonExtTakenAwayObject );
            }

            jsonObject.put("addressInformation",jsonObjectShippingAdd);

            Call<String> call = apiInterface.updateShippingInfo(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    String shippingInfo = WLM_ResponseMapper.createcharge(response.body());
                    if (shippingInfo != null) {
                        callBack.onComplete(shippingInfo, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }


    /**
     * Submits payment with method and stripe_data wrapped in a one-element additional_data array.
     * On HTTP 200 the body is the quoted order id; its quotes are stripped as in loginUser and
     * getOrderById loads the order, which the callback finally receives.
     */
    public static void placeorder( String method, String stripe_data, Context context, WLM_CallBack callBack) {

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjPayment = new JSONObject();
            JSONArray jsonArray  = new JSONArray();

            // stripe_data is added as a string element, so any JSON it holds is sent as an escaped
            // string, not as a nested object.
            jsonArray.put(stripe_data);
            jsonObjPayment.put("method", method);
            jsonObjPayment.put("additional_data", jsonArray);
            jsonObject.put("paymentMethod",jsonObjPayment);


            Call<String> call = apiInterface.placeorder(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    try {
                        // A body shorter than two characters throws during quote stripping and is
                        // reported as the generic error.
                        if (response.code() == 200) {
                            String id = response.body();
                            id = id.substring(1);
                            id = id.substring(0, id.length() - 1);

                            getOrderById(id, context, callBack);
                        } else {
                            String error = response.errorBody().string();
                            JSONObject jsonObjectError = new JSONObject(error);
                            // The error body must be a JSON object with message; the message is
                            // shown as sent, with no placeholder substitution.
                            callBack.onComplete(null, jsonObjectError.getString("message"));
                        }

                    } catch (Exception e) {

                        callBack.onComplete(null, "Something went wrong");
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }


    }


    /**
     * Fetches one order; success is the order mapper returning non-null, whatever the status code.
     */
    public static void getOrderById( String orderId, Context context, WLM_CallBack callBack) {

        try {

            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getOrderById(SingletonClass.getInstance().defStoreCode, orderId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    String order = WLM_ResponseMapper.order(response.body());
                    if (order != null) {
                        callBack.onComplete(order, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }

    /**
     * Lists orders for the stored store_id, newest first: the interface method receives sort field
     * created_at, direction DESC, and a filter of store_id eq the stored id.
     */
    static public void getOrders(Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            String storeId = WLM_AppConstants.prefrences.getStringPref("store_id");
            Call<String> call = apiInterface.getOrders(SingletonClass.getInstance().defStoreCode, "created_at", "DESC", "store_id", storeId, "eq");

            call.enqueue(new Callback<String>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<String> call, Response<String> response) {
                    String orders = WLM_ResponseMapper.orders(response.body());
                    if (orders != null) {
                        callBack.onComplete(orders, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }

    /**
     * Fetches notifications for the current store code, passing "100" as the second interface
     * argument; success is a non-null mapper result.
     */
    public static void getNotifications(Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.getNotifications(SingletonClass.getInstance().defStoreCode, "100");

            call.enqueue(new Callback<String>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<String> call, Response<String> response) {
                    String notifications = WLM_ResponseMapper.notifications(response.body());
                    if (notifications != null) {
                        callBack.onComplete(notifications, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }



    /**
     * Logs out on the server; only when the mapped reply has error 0 are the profile, store,
     * quote, token, address list and favorites cleared. With is_delete true the account is then
     * deleted through deleteUser, whose result reaches the callback instead of the logout reply.
     */
    public static void logout(Context context, String userId, Boolean is_delete, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);
            Call<String> call = apiInterface.logout(SingletonClass.getInstance().defStoreCode);

            call.enqueue(new Callback<String>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String logout = WLM_ResponseMapper.logout(response.body());

                        if (logout != null ) {
                            JSONObject jsonresponse = new JSONObject(logout);
                            // getInt also accepts the string "0", while a non-numeric value throws
                            // and is reported as the generic error; local data is left untouched
                            // in that case.
                            if (jsonresponse.has("error") && jsonresponse.getInt("error") == 0) {
                                WLM_AppConstants.prefrences.setPref("entity_id", "");
                                WLM_AppConstants.prefrences.setPref("firstname", "");
                                WLM_AppConstants.prefrences.setPref("lastname", "");
                                WLM_AppConstants.prefrences.setPref("email", "");
                                WLM_AppConstants.prefrences.setPref("entity_id", "");
                                WLM_AppConstants.prefrences.setPref("store_id", "");
                                WLM_AppConstants.prefrences.setPref("store_code", "");
                                WLM_AppConstants.prefrences.setPref("count", 0);
                                WLM_AppConstants.prefrences.setPref("quote_id", "");
                                WLM_AppConstants.prefrences.setPref("name", "");
                                WLM_AppConstants.prefrences.setPref("address", "");
                                WLM_AppConstants.prefrences.setPref("is_email_verified", "");
                                WLM_AppConstants.prefrences.setPref("is_subscribed", "");
                                // btoken is cleared before deleteUser runs, which is fine because
                                // deleteUser uses the admin-signed client and needs no customer
                                // token.
                                WLM_AppConstants.prefrences.setPref("btoken", "");
                                // Addresslist is cleared here, though the 401 cleanup in getClient
                                // does not clear it.
                                WLM_AppConstants.prefrences.setPref("Addresslist", "");
                                WLM_AppConstants.prefrences.removeFavorites(context);

                                // is_delete is a boxed Boolean; a null would throw on unboxing and
                                // be caught below as the generic error, after local data has
                                // already been cleared.
                                if (is_delete){
                                    deleteUser(context, userId, callBack);
                                }else {
                                    callBack.onComplete(logout, null);
                                }
                            } else callBack.onComplete(null, "Something went wrong");
                        }
                        else callBack.onComplete(null, "Something went wrong");
                    }catch (Exception e){
                        callBack.onComplete(null, "Something went wrong");
                    }
                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }

    /**
     * Deletes the customer by userId through the admin-signed client; only a mapped result equal
     * to "true", ignoring case, counts as success.
     */
    public static void deleteUser(Context context, String userId, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, true, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);
            Call<String> call = apiInterface.deleteUser(userId);

            call.enqueue(new Callback<String>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<String> call, Response<String> response) {
                    String deleted = WLM_ResponseMapper.deleteUser(response.body());
                    if (deleted != null && deleted.equalsIgnoreCase("true")) {
                        callBack.onComplete(deleted, null);
                    } else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }

    /**
     * Asks the server to rebuild the cart from orderId; when the mapped reply's error is "0" the
     * cart is reloaded through getCart, so the callback receives cart plus totals.
     */
    public static void reorder(Context context, String orderId, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.reorder(SingletonClass.getInstance().defStoreCode, orderId);

            call.enqueue(new Callback<String>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<String> call, Response<String> response) {

                    String reorder = WLM_ResponseMapper.reorder(response.body());

                    try{
                        if (reorder != null) {
                            JSONObject jsonObject = new JSONObject(reorder);
                            // getString turns a numeric 0 into "0", so both the string and number
                            // forms pass.
                            if (jsonObject.has("error") && jsonObject.getString("error").equalsIgnoreCase("0")) {
                                getCart(context, callBack);
                            } else {
                                callBack.onComplete(null, "Something went wrong");
                            }
                        } else callBack.onComplete(null, "Something went wrong");
                    }catch (Exception e){
                        e.printStackTrace();

                        callBack.onComplete(null, "Something went wrong");

                    }
                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<String> call, Throwable t) {

                    callBack.onComplete(null, "Something went wrong");

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }

    /**
     * Queries stock for productId and passes the mapped JSON on only when its error field is "0",
     * so callers such as addItemToCart can read stockQty from it.
     */
    public static void checkStock(Context context, String productId, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.checkStock(SingletonClass.getInstance().defStoreCode, productId);
            call.enqueue(new Callback<String>() {
                @Override
                @EverythingIsNonNull
                public void onResponse(Call<String> call, Response<String> response) {

                    String stock = WLM_ResponseMapper.checkStock(response.body());
                    try {
                        if (stock != null) {
                            JSONObject jsonObject = new JSONObject(stock);
                            if (jsonObject.has("error") && jsonObject.getString("error").equalsIgnoreCase("0")) {
                                callBack.onComplete(stock, null);
                            } else callBack.onComplete(null, "Something went wrong");
                        } else callBack.onComplete(null, "Something went wrong");
                    }catch (Exception e){
                        e.printStackTrace();

                        callBack.onComplete(null, "Something went wrong");

                    }
                }

                @Override
                @EverythingIsNonNull
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }
    }

    /**
     * Submits the second-factor password; when handleResponse accepts the reply it loads the
     * customer through getLoginUser, so the callback receives the profile.
     */
    public static void verify2fa(String pwd, Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("password",pwd);

            Call<String> call = apiInterface.verify2fa(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    String error = handleResponse(response);
                    if (error == null ) {
                        getLoginUser(context, callBack);
                    } else {
                        callBack.onComplete(null,error);
                    }

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Sends enable as a JSON boolean to switch two-factor checks on or off; the enable2fa mapper's
     * non-null result goes to the callback.
     */
    public static void enable2fa( Boolean enable, Context context, WLM_CallBack callBack){
        try {
            Retrofit retrofit = getClient(context, false, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("enable",enable);

            Call<String> call = apiInterface.enable2fa(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    final String response_string = response.body();

                    String customer = WLM_ResponseMapper.enable2fa(response_string);

                    if (customer != null ){
                        callBack.onComplete(customer, null);
                    }else callBack.onComplete(null, "Something went wrong");

                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");
        }

    }

    /**
     * Admin-signed request to resend the verification email for the given address, with an empty
     * redirectUrl. Only a non-empty success body counts, since body() is null for error statuses.
     */
    public static void resendVerificationEmail( String email, Context context, WLM_CallBack callBack) {


        try {

            Retrofit retrofit = getClient(context, true, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email", email);
            jsonObject.put("websiteId", WLM_Credentials.WEBSITE_ID);
            jsonObject.put("redirectUrl", "");

            Call<String> call = apiInterface.resendVerificationEmail(SingletonClass.getInstance().defStoreCode, jsonObject.toString());

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    final String response_string = response.body();

                    String resEmail = null;
                    if (response_string!=null&&response_string.length()>0){
                        resEmail = WLM_ResponseMapper.resendVerificationEmail(response_string);
                        callBack.onComplete(resEmail, null);

                    }else callBack.onComplete(null, "Something went wrong");
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }

    /**
     * Admin-signed payment call passing the store id, cart id, the payment token and a fixed
     * method name.
     */
    public static void payByGPay( String cartId, String storeId, String token, Context context, WLM_CallBack callBack) {


        try {
            Retrofit retrofit = getClient(context, true, false);
            WLMApiInterface apiInterface = retrofit.create(WLMApiInterface.class);

            Call<String> call = apiInterface.payByGpay(storeId, cartId, token, "pay-with-google");

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    final String response_string = response.body();

                    // Any non-empty success body is handed to the callback as raw text without
                    // mapping or error checks.
                    if (response_string!=null&&response_string.length()>0){
                        callBack.onComplete(response_string, null);

                    }else callBack.onComplete(null, "Something went wrong");
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callBack.onComplete(null, "Something went wrong");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            callBack.onComplete(null, "Something went wrong");

        }

    }
}
