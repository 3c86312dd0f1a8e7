/*
 * Drives the privilege card of a checked-in guest. Liking it sets an exact alarm, and firing that
 * alarm posts an expiry notification. Sharing starts a chooser for a JPEG stream. Redeeming with
 * the staff PIN marks the card redeemed and leads to a rating dialog that opens the store page.
 * Earlier state is reset before each test. Started intents are read one at a time through
 * nextStarted, so startedWith and the store-page wait consume any intents that came before the one
 * they want.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.AppRatingDialog;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.PrivilegeSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Privilege cards — like with a reminder, share, redeem with the staff PIN, rate the app. */
public class PrivilegesTest extends AppTestCase {

    @Before
    public void newAppProcess() throws Exception {
        PrivilegeSteps.forgetEarlierTests();
    }

    @Test
    public void likingRemindsBeforeTheWindowEndsAndSharingSendsTheCard() {
        // Exact alarms are allowed before the like, since peekNextScheduledAlarm below must find
        // the reminder.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        BaseActivity activity = StaySteps.checkedInAtHarbour(this, "lea@guest.example").get();
        View page = PrivilegeSteps.privilegesTab(activity, "Free welcome drink");

        page.findViewById(R.id.privilege_like).performClick();
        assertEquals(activity.getString(R.string.liked), ((TextView) page.findViewById(R.id.privilege_like_text)).getText().toString());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Takes the earliest scheduled alarm; only the fact that it lies in the future is
        // asserted.
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("a reminder is set", reminder);
        // Six hours before today's window ends; the stand-in's window closes nine hours after now's hour.
        assertTrue(reminder.getTriggerAtMs() > System.currentTimeMillis());
        // Firing runs the alarm's pending intent, and the notification can be posted later, hence
        // the wait.
        shadowOf(alarms).fireAlarm(reminder);
        waitUntil("the reminder", () -> !notifications(activity).isEmpty());
        assertEquals(activity.getString(R.string.privilege_expire_soon),
                notifications(activity).get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Storage permission is granted before the share tap.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.share_image);
        Intent chooser = startedWith(Intent.ACTION_CHOOSER);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send intent inside the chooser must carry a JPEG type and a stream URI; the image
        // content itself is not checked.
        assertEquals("image/jpeg", send.getType());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theStaffPinRedeemsTheVoucherAndTheAppAsksForARating() {
        BaseActivity activity = StaySteps.checkedInAtHarbour(this, "max@guest.example").get();
        View page = PrivilegeSteps.privilegesTab(activity, "Free welcome drink");

        PrivilegeSteps.redeemWithStaffPin(activity, page);
        assertEquals(activity.getString(R.string.privilege_redeemed), ((TextView) page.findViewById(R.id.validity_intro)).getText().toString());
        assertFalse(page.findViewById(R.id.like_reedem).isShown());
        assertEquals(20, StayTusCacheUtils.getPoints().getPointsOfStay());

        // Both checks are needed: the latest dialog may be a different one, or may exist without
        // showing yet.
        waitUntil("the rating question", () -> ShadowDialog.getLatestDialog() instanceof AppRatingDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.rate_like_icon).performClick();
        // Liking in the dialog moves it to the offer step, and the sure button appears only then.
        waitUntil("the rating offer", () -> rating.findViewById(R.id.sure_button).isShown());
        rating.findViewById(R.id.sure_button).performClick();
        // Each poll takes the next started intent, so unrelated intents are consumed until a view
        // intent for this package's store URI appears.
        waitUntil("the store page", () -> {
            Intent next = nextStarted();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                    && ("market://details?id=" + app().getPackageName()).equals(String.valueOf(next.getData()));
        });
    }

    private static java.util.List<Notification> notifications(Context context) {
        // All notifications recorded by the shadow manager; the reminder check reads the first.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent startedWith(String action) {
        // Consumes started intents until one's action matches; skipped intents are gone for later
        // calls, and running out throws an AssertionError.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (action.equals(next.getAction())) return next;
        }
        throw new AssertionError("nothing started with " + action);
    }
}
