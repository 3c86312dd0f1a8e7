package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.body;
import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.notificaitonUtils.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackgroundTest extends AppTestCase {

    private final MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    private static RemoteMessage push(String message, String type) {
        return new RemoteMessage.Builder("guests@push.example").addData("message", message).addData("type", type).build();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private List<String> trackedActions() {
        List<String> actions = new ArrayList<>();
        if (StayTusCacheUtils.getTrackingList() != null) {
            for (AppTrackingRecord record : StayTusCacheUtils.getTrackingList().getList()) {
                actions.add(record.getAction().getName());
            }
        }
        return actions;
    }

    @Test
    public void thePushTokenIsKeptAndSentWithTheSignUpSync() {
        messaging.onNewToken("fcm-token-77");
        assertEquals("fcm-token-77", app().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
        Guests.signUpByEmail(this, "pia@guest.example", "Pia", "Lund");
        assertTrue(sent(this, "PUT", "mobile/synchronize").stream()
                .anyMatch(r -> body(r).contains("\"pushToken\":\"fcm-token-77\"")));
    }

    @Test
    public void aPushWhileTheLauncherIsShowingIsPostedAsANotification() {
        OnBoardingActivity activity = launch(null);
        waitUntil("the register screen", () -> isShown(activity, R.id.create_new_account_button));
        messaging.onMessageReceived(push("The pool opens at 7", "post"));
        waitUntil("the notification", () -> notifications().size() == 1);
        assertEquals("The pool opens at 7", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aPushInTheBackgroundOpensTheLauncherWhichRecordsIt() throws Exception {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, new String[]{app().getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        messaging.onMessageReceived(push("Your room is ready", "chat"));
        assertEquals(1, notifications().size());

        Intent opened = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(OnBoardingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("chat", opened.getStringExtra("type"));
        Robolectric.buildActivity(OnBoardingActivity.class, opened).setup();
        assertTrue(trackedActions().contains("pushOpened"));
    }

    @Test
    public void showingAndLeavingTheAppStartsAndEndsASession() {
        ActivityController<OnBoardingActivity> launcher = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        assertTrue(trackedActions().contains("sessionStart"));
        launcher.pause().stop();
        assertTrue(trackedActions().contains("sessionEnd"));
    }
}
