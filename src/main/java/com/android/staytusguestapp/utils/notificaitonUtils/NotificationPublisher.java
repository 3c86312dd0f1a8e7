package com.android.staytusguestapp.utils.notificaitonUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;

/**
 * Fired by the alarm a privilege reminder sets. Posts the reminder as a notification that opens
 * the app on the privilege's card.
 */
public class NotificationPublisher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        String cardId = intent.getStringExtra("cardId");
        Intent openIntent = new Intent(context, OnBoardingActivity.class);
        NotificationUtils.sendNotification(context, openIntent, message, "", "", cardId);
    }
}
