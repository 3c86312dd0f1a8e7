package com.android.staytusguestapp.utils.notificaitonUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Keeps the FCM token in the "ah_firebase" preferences (key "regId"), where the synchronize and
 * register calls read it, and hands incoming pushes to the app. A push carries "message" and
 * optionally "title", "type", "cardId" and "roomId" in its data.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d(TAG, "FCM.. onNewToken");
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        pref.edit().putString("regId", token).apply();

        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * While a screen of the app is showing, the push goes out as a local "pushNotification"
     * broadcast for the screen to show. Otherwise it is posted as a system notification that opens
     * OnBoardingActivity with the push data as extras.
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        String message = data.get("message");
        String title = data.get("title");
        if (remoteMessage.getNotification() != null) {
            if (TextUtils.isEmpty(message)) {
                message = remoteMessage.getNotification().getBody();
            }
            if (TextUtils.isEmpty(title)) {
                title = remoteMessage.getNotification().getTitle();
            }
        }
        Log.d(TAG, "FCM.. onMessageReceived:" + message);
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            pushNotification.putExtra("title", title);
            pushNotification.putExtra("cardId", data.get("cardId"));
            pushNotification.putExtra("type", data.get("type"));
            pushNotification.putExtra("roomId", data.get("roomId"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
        } else {
            Intent resultIntent = new Intent(getApplicationContext(), OnBoardingActivity.class);
            resultIntent.putExtra("message", message);
            if (!TextUtils.isEmpty(data.get("type"))) {
                resultIntent.putExtra("type", data.get("type"));
            }
            if (!TextUtils.isEmpty(data.get("roomId"))) {
                resultIntent.putExtra("roomId", data.get("roomId"));
            }
            String timeStamp = remoteMessage.getSentTime() > 0 ? String.valueOf(remoteMessage.getSentTime()) : "";
            NotificationUtils.sendNotification(getApplicationContext(), resultIntent, message, title,
                    timeStamp, data.get("cardId"));
        }
    }
}
