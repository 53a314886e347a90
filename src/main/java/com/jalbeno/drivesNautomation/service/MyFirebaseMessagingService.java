/*
 * Receives Firebase Cloud Messaging messages and turns them into in-app broadcasts, notifications
 * or activity launches. If a message has a notification part, its body goes to
 * handleForegroundMessage. There the body is broadcast as "pushNotification" and a sound plays,
 * but only while the app is in the foreground. If a message has a data part, that map is re-read
 * as JSON and handleDataMessage dispatches on push_type to the product, plain-text or web-view
 * handler. Those handlers build a notification only when is_background is false. A message that
 * carries both parts goes through both paths.
 */
package com.jalbeno.drivesNautomation.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.jalbeno.drivesNautomation.Activity.NotificationActivity;
import com.jalbeno.drivesNautomation.Activity.ProductDetailActivity;
import com.jalbeno.drivesNautomation.Activity.subscribeWebviewActivity;
import com.jalbeno.drivesNautomation.model.Products;
import com.jalbeno.drivesNautomation.notification.NotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Replaced with a new helper on every show call, so it only holds the most recent one.
     */
    private NotificationHelper notificationHelper;
    private static final String logTag = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(logTag, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        if (remoteMessage.getNotification() != null) {
            Log.e(logTag, "remoteMessage Body : " + remoteMessage.getNotification().getBody());
            Log.e(logTag, "remoteMessage  Data size : " + remoteMessage.getData().size());
            Log.e(logTag, "remoteMessage  Data : " + remoteMessage.getData());
            handleForegroundMessage(remoteMessage.getNotification().getBody());
        }

        // This is not an else branch, so the data part is handled even after the notification
        // block above has run.
        if (remoteMessage.getData().size() > 0) {
            Log.e(logTag, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // Map.toString writes entries as key=value, and the org.json parser also accepts
                // '=' as a key separator. So a "data" entry holding JSON text becomes a nested
                // object here.
                JSONObject json = new JSONObject(remoteMessage.getData().toString());
                handleDataMessage(json);
            } catch (Exception e) {
                Log.e(logTag, "Exception: " + e.getMessage());
            }
        }
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(logTag, "handleDataMessage : ");

        try {
            // If there is no nested "data" object, or any of the four keys below is missing, a
            // JSONException is thrown and caught at the end of the method, so nothing is shown.
            JSONObject data = json.getJSONObject("data");

            String title = data.getString("title");
            // getBoolean accepts a JSON boolean or the strings "true" and "false"; other values
            // throw.
            boolean isBackground = data.getBoolean("is_background");
            String pushType = data.getString("push_type");
            String pushPayload = data.getString("payload");

            if (pushType != null) {
                // push_type arrives as a string. For example, "2" goes to handleNotificationPush,
                // while "3" falls to default. A value that is not a number throws
                // NumberFormatException, which the second catch logs.
                switch (Integer.parseInt(pushType)) {
                    case 1:
                        handleProductPush(title, isBackground, pushPayload);
                        break;
                    case 2:
                        handleNotificationPush(title, isBackground, pushPayload);
                        break;
                    case 4:
                        handleWebviewPush(title, isBackground, pushPayload);
                        break;
                    default:
                        // For any unmatched type, the activity opens at once, with no notification
                        // and regardless of is_background.
                        openNotificationActivity();
                }
            }

        } catch (JSONException e) {
            Log.e(logTag, "handleDataMessage Exception 1 : " + e.getMessage());
        } catch (Exception e) {
            Log.e(logTag, "handleDataMessage Exception 2 : " + e.getMessage());
        }
    }


    private void handleForegroundMessage(String message) {
        Log.e(logTag, "App Foreground : " + message);

        // When the app is in the background, this method does nothing.
        if (!NotificationHelper.isAppInBackground(getApplicationContext())) {
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // play notification sound
            NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
            notificationHelper.playNotificationSound();
        }
    }

    private void handleProductPush(String title, Boolean isBackground, String pushPayload) {

        // If is_background is true, the payload is ignored and no notification is shown.
        if (!isBackground) {

            try {
                JSONObject payload = new JSONObject(pushPayload);

                // All four product keys and created_at must be present; one missing key aborts
                // through the catch with no notification.
                Products products = new Products();
                products.setProductId(payload.getString("product_id"));
                products.setProductName(payload.getString("product_name"));
                products.setProductImage(payload.getString("product_image"));
                products.setProductDescription(payload.getString("product_description"));
                String created_at = payload.getString("created_at");

                Intent resultIntent = new Intent(getApplicationContext(), ProductDetailActivity.class);
                // putExtra only takes an object if it is Serializable or Parcelable, so Products
                // must be one of them.
                resultIntent.putExtra("detail_object", products);
                resultIntent.putExtra("go_home", true);


                showNotificationWithImage(getApplicationContext(), title, products.getProductName(),
                        created_at, resultIntent, products.getProductImage());

            } catch (JSONException e) {
                Log.e(logTag, "json parsing error: " + e.getMessage());
            }
        }
    }


    private void handleWebviewPush(String title, boolean isBackground, String pushPayload) {

        if (!isBackground) {

            try {
                JSONObject payload = new JSONObject(pushPayload);

                String created_at = payload.getString("created_at");
                // The "message" value is treated as a URL and put under both the "message" and
                // "user" extras.
                String mUrl = payload.getString("message");

                Intent resultIntent = new Intent(getApplicationContext(), subscribeWebviewActivity.class);
                resultIntent.putExtra("message", mUrl);
                resultIntent.putExtra("user", mUrl);


                // The URL itself becomes the notification text.
                showNotification(getApplicationContext(), title, mUrl,
                        created_at, resultIntent);

            } catch (JSONException e) {
                Log.e(logTag, "json parsing error: " + e.getMessage());
            }
        }
    }


    private void handleNotificationPush(String title, boolean isBackground, String pushPayload) {

        if (!isBackground) {
            try {
                JSONObject payload = new JSONObject(pushPayload);

                String created_at = payload.getString("created_at");
                String message = payload.getString("message");

                Intent resultIntent = new Intent(getApplicationContext(), NotificationActivity.class);
                resultIntent.putExtra("message", message);
                resultIntent.putExtra("go_home", true);

                // The same message string is both the notification text and the extra that
                // NotificationActivity receives.
                showNotification(getApplicationContext(), title, message, created_at, resultIntent);

            } catch (JSONException e) {
                Log.e(logTag, "json parsing error: " + e.getMessage());
            }
        }
    }

    private void showNotification(Context context, String title, String message,
                                  String timeStamp, Intent intent) {
        notificationHelper = new NotificationHelper(context);
        // setFlags replaces any flags already on the intent. NEW_TASK with CLEAR_TASK makes a tap
        // start the target in a fresh task that clears the task's earlier activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.showNotification(title, message, timeStamp, intent);
    }


    private void showNotificationWithImage(Context context, String title, String message,
                                           String timeStamp, Intent intent, String imageUrl) {

        notificationHelper = new NotificationHelper(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The image URL goes to the helper unchanged; this class does not load it.
        notificationHelper.showNotificationWithImage(title, message, timeStamp, intent, imageUrl);
    }


    private void openNotificationActivity() {

        Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
        // A service has no task of its own to start the activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
