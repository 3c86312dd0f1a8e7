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
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipsFragment;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.PrivilegeSteps;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.notificaitonUtils.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.chat.ChatStandIn;

public class BackgroundTest extends AppTestCase {

    /**
     * JUnit makes a new instance for each test, so each test gets its own service; create() runs
     * its onCreate before any push arrives.
     */
    private final MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    /**
     * The push carries only "message" and "type" data; the address is the builder's required
     * destination.
     */
    private static RemoteMessage push(String message, String type) {
        return new RemoteMessage.Builder("guests@push.example").addData("message", message).addData("type", type).build();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The names of all cached tracking records, in order; a missing tracking list gives an empty
     * list, so contains() checks fail rather than throw.
     */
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
        // The token is stored at once under "regId" in the "ah_firebase" preferences, before any
        // guest exists; the later sign-up sync must carry it in its JSON body.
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
        // The launcher is in front, yet the push is still posted; the wait polls until exactly one
        // notification exists.
        waitUntil("the notification", () -> notifications().size() == 1);
        assertEquals("The pool opens at 7", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private void inTheBackground() {
        // The process list is replaced by one entry for the app's own package marked
        // IMPORTANCE_CACHED, so a foreground check based on running processes sees the app as not
        // visible.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), 1, new String[]{app().getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** Taps the newest notification: the launcher it opens hands over to the app. */
    private ActivityController<BaseActivity> tapNotification() {
        // Drains intents started earlier, so the BaseActivity lookup below can find only the
        // launch that the tap causes.
        while (nextStarted() != null) {
            // only what the tap starts counts
        }
        // The last notification is the newest; the saved intent in its PendingIntent is what a tap
        // would send.
        Intent opened = shadowOf(notifications().get(notifications().size() - 1).contentIntent).getSavedIntent();
        // The launcher must be set up first: it hands over to BaseActivity, whose recorded intent
        // is picked up on the next line.
        Robolectric.buildActivity(OnBoardingActivity.class, opened).setup();
        return Robolectric.buildActivity(BaseActivity.class, ChatSteps.started(this, BaseActivity.class)).setup();
    }

    @Test
    public void aPushInTheBackgroundOpensTheLauncherWhichRecordsIt() throws Exception {
        inTheBackground();
        messaging.onMessageReceived(push("Your room is ready", "chat"));
        // Checked without waiting: on the background path the notification is already posted when
        // onMessageReceived returns.
        assertEquals(1, notifications().size());

        Intent opened = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(OnBoardingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("chat", opened.getStringExtra("type"));
        // Setting up the launcher from the tapped intent is what must record "pushOpened".
        Robolectric.buildActivity(OnBoardingActivity.class, opened).setup();
        assertTrue(trackedActions().contains("pushOpened"));
    }

    @Test
    public void showingAndLeavingTheAppStartsAndEndsASession() {
        // setup() runs create, start and resume, and sessionStart is expected by then; pause plus
        // stop must add sessionEnd.
        ActivityController<OnBoardingActivity> launcher = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        assertTrue(trackedActions().contains("sessionStart"));
        launcher.pause().stop();
        assertTrue(trackedActions().contains("sessionEnd"));
    }

    @Test
    public void tappingACardPushOpensThatCardInTheApp() throws Exception {
        PrivilegeSteps.forgetEarlierTests();
        // Paused and stopped after check-in, so no app screen is in front when the push arrives.
        StaySteps.checkedInAtHarbour(this, "ida@guest.example").pause().stop();
        inTheBackground();
        messaging.onMessageReceived(new RemoteMessage.Builder("guests@push.example")
                .addData("message", "Live music tonight").addData("cardId", "503").build());
        BaseActivity activity = tapNotification().get();
        // A TimelyTipsFragment only counts once it is resumed and its view shows the tip text.
        waitUntil("the tip on the What's On tab", () -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TimelyTipsFragment && f.isResumed() && SocialSteps.hasText(f.requireView(), "Sunset on the terrace")));
    }

    @Test
    public void tappingAChatPushOpensItsRoom() throws Exception {
        ChatStandIn chat = ChatSteps.startChat(this);
        // The finally block stops the chat service even when a wait times out.
        try {
            chat.addStaff(ChatSteps.HARBOUR, "staff-maya", "Maya");
            // The guest signs in to chat and then leaves, so the app is stopped before the room
            // and the push exist.
            ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana").pause().stop();
            String room = chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101");
            chat.sendStaffMessage(room, "Your room is ready");
            inTheBackground();
            messaging.onMessageReceived(new RemoteMessage.Builder("guests@push.example")
                    .addData("message", "Your room is ready").addData("type", "chat").addData("roomId", room).build());
            // The screen ChatSteps.onTop gives for the tapped flow is the room; its message list
            // must then show the staff message.
            ChatActivity screen = ChatSteps.onTop(this, tapNotification());
            waitUntil("the staff message", () -> ChatSteps.shown(screen.findViewById(R.id.msg_listview), R.id.message_text)
                    .contains("Your room is ready"));
        } finally {
            ChatSteps.stopChat(chat);
        }
    }
}
