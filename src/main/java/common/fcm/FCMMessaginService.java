/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification whose tap
 * opens a screen chosen from the message data. onMessageReceived wraps the data map in a
 * JSONObject and passes it to parseNotification. That method maps the "type" field to a title and
 * a target activity intent with extras, then calls sendNotification to post it on a
 * high-importance channel. A message with no data payload instead posts a fallback intent to
 * WLM_NotificationActivity, using the notification's own title and body. onNewToken stores each
 * refreshed registration token in preferences.
 */
package common.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.waitlessmunch.WLM_AlertViewActivity;
import com.app.waitlessmunch.WLM_MenuActivity;
import com.app.waitlessmunch.WLM_NotificationActivity;
import com.app.waitlessmunch.WLM_OrdersDetailsActivity;
import com.bleep.bleepdev.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import common.WLM_AppConstants;
import common.WLM_Preferences;

import org.json.JSONObject;

public class FCMMessaginService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        JSONObject json = null;


        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Data payload values arrive as strings, so every field, including the numeric pnId,
            // must be read with getString.
            json = new JSONObject(remoteMessage.getData());
            Log.d("PN Payload", json.toString());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // json stays null only when the data payload is empty. A notification-only message then
        // shows its own title and body, or placeholder text when it has none.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (json != null) {
            parseNotification(json);
        } else {
            Intent intent = new Intent(FCMMessaginService.this, WLM_NotificationActivity.class);
            intent.putExtra("pn_message", "You have a message");
            // The fallback always uses id 0, so a second data-less message replaces the first on
            // screen instead of stacking beside it.
            sendNotification(intent, notification != null ? notification.getTitle() : "Title", notification != null ? notification.getBody() : "message", 0);
        }
    }

    @Override
    public void onNewToken(String token) {
        // Called whenever FCM issues or rotates this install's token; the token is only written to
        // local preferences here.
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Stores the new FCM token in the preferences under "deviceId".
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        WLM_Preferences.setString(FCMMessaginService.this, "deviceId", token);
    }

    /**
     * Every key is optional and falls back to a default: empty type and message, pnId 0 and empty
     * entity_id. For example,
     * {"type":"order_accepted","entity_id":"42","pnId":"7","message":"..."} yields title "Order
     * Accepted", a WLM_OrdersDetailsActivity intent with Order_Id "42", and notification id 7.
     */
    private void parseNotification(JSONObject message) {
        try {
            String typeString = "";
            if (message.has("type"))
                typeString =  message.getString("type");

            String messageString = "";
            if (message.has("message"))
                messageString = message.getString("message");

            // pnId becomes the notification id, so two pushes with the same pnId replace each
            // other. A pnId that is not an integer throws NumberFormatException, which the catch
            // below swallows, and no notification appears.
            int pnId = 0;
            if (message.has("pnId"))
                pnId = Integer.parseInt(message.getString("pnId"));

            String entityId = "";
            if (message.has("entity_id"))
                entityId = message.getString("entity_id");

            // Only the "offer" and "customergroup_offer" branches keep this default title; every
            // other branch overwrites it.
            String title = "Offer";
            Intent intent;
            // Types are matched case-insensitively, so "ORDER_RECEIVED" takes this branch too.
            if (typeString.equalsIgnoreCase("order_received")) {
                title = "Order Received";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("from", "notification");
                intent.putExtra("pn_message", messageString);
                // Only this branch touches shared state: it resets the stored "count" to 0 and
                // "quote_id" to empty. It is also the only order branch that adds the "from"
                // extra.
                WLM_AppConstants.prefrences.setPref("count", 0);
                WLM_AppConstants.prefrences.setPref("quote_id", "");
            } else if (typeString.equalsIgnoreCase("reward_points_earned")) {
                intent = new Intent(FCMMessaginService.this, WLM_MenuActivity.class);
                intent.putExtra("from", "notification");
                intent.putExtra("pn_message", messageString);
                title = "Thank You";
            } else if (typeString.equalsIgnoreCase("offer")) {
                intent = new Intent(FCMMessaginService.this, WLM_NotificationActivity.class);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("qrredemption")) {
                intent = new Intent(FCMMessaginService.this, WLM_NotificationActivity.class);
                intent.putExtra("pn_message", messageString);
                title = "Thank You";
            } else if (typeString.equalsIgnoreCase("order_accepted")) {
                title = "Order Accepted";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("ready_for_collection")) {
                title = "Order Ready For Collection";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("order_delivering")) {
                title = "Order Out For Delivery";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("order_delivered")) {
                title = "Order Delevered";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("collected")) {
                title = "Thank you";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("customergroup_offer")) {
                intent = new Intent(FCMMessaginService.this, WLM_NotificationActivity.class);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("order_canceled")) {
                title = "Order Cancelled";
                intent = new Intent(FCMMessaginService.this, WLM_OrdersDetailsActivity.class);
                intent.putExtra("Order_Id", entityId);
                intent.putExtra("pn_message", messageString);
            } else if (typeString.equalsIgnoreCase("order_status_comments")) {
                intent = new Intent(FCMMessaginService.this, WLM_NotificationActivity.class);
                intent.putExtra("pn_message", messageString);
                title = "Message";
            } else {
                intent = new Intent(FCMMessaginService.this, WLM_NotificationActivity.class);    //Notification List Activity
                intent.putExtra("pn_message", messageString);
                title = "Message";
            }

            // With SINGLE_TOP, if the target activity is already on top, it receives the intent
            // through onNewIntent instead of a new instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            sendNotification(intent, title, messageString, pnId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(Intent intent, String title, String messageBody, int id) {

        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id and name are suffixed with the package name. Recreating a channel with an
        // existing id does not add a duplicate, so calling this on every push is harmless.
        final String NOTIFICATION_CHANNEL_ID = "channel-01" + this.getApplication().getPackageName();
        final String channelName = "Channel Name" + this.getApplication().getPackageName();
        // Channels exist only from API 26. On older versions the builder's channel id is ignored
        // and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);

            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Instantiate a Builder object.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // Adds the back stack for the Intent
        stackBuilder.addParentStack(WLM_NotificationActivity.class);
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(intent);

        stackBuilder.addNextIntentWithParentStack(intent);

        // The cast applies before the mask, so the int from the current time keeps only its low 28
        // bits and is never negative. For example, low 32 bits 0xF0000005 give 5. A request code
        // that changes between pushes keeps one notification's PendingIntent from matching
        // another's, so each tap carries its own extras.
        int requestID = (int) System.currentTimeMillis() & 0xfffffff;
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_ONE_SHOT);

        // Sets the PendingIntent into the notification builder
        builder.setContentIntent(resultPendingIntent);

        // The same drawable serves as the small status-bar icon and, decoded to a bitmap, as the
        // large icon.
        builder.setSmallIcon(getNotificationIcon());
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), getNotificationIcon()));
        builder.setContentTitle(title);
        builder.setContentText(messageBody);
        // Only the default vibration is requested here. Auto-cancel removes the notification once
        // it is tapped.
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setAutoCancel(true);


        // Posting with an id already on screen updates that notification instead of adding a new
        // one.
        mNotificationManager.notify(id, builder.build());
    }

    /**
     * Opens the alert screen directly from the application context, carrying the text as
     * "pn_message", rather than posting a notification.
     */
    private void sendNotificationAlert(String messageBody) {

        Intent intent = new Intent(FCMMessaginService.this, WLM_AlertViewActivity.class);
        intent.putExtra("pn_message", messageBody);
        getApplicationContext().startActivity(intent);
    }

    /**
     * A single drawable is used for every notification posted by this service.
     */
    private int getNotificationIcon() {
        return R.drawable.ic_pushnoti;
    }
}
