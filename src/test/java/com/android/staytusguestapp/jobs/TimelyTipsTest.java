/*
 * Checks each action on a What's On tip for a checked-in guest. The event button starts a calendar
 * insert, and the email button starts a chooser wrapping a send intent to the hotel's events
 * address. The call button places a phone call once the permission is granted and the popup is
 * accepted, and the link button views the tip's URL. Actions are checked in order by draining the
 * activities started so far; startedWith skips unrelated intents until one with the wanted action
 * appears.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.IdentitySteps;
import com.android.staytusguestapp.support.PrivilegeSteps;
import com.android.staytusguestapp.support.StaySteps;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** What's On shows the hotel's tips, and a tip's actions add the event, write to or call the hotel, or open the tip's link. */
public class TimelyTipsTest extends AppTestCase {

    /**
     * Clears what earlier tests left behind before each test, so it runs as in a new app process.
     */
    @Before
    public void newAppProcess() throws Exception {
        PrivilegeSteps.forgetEarlierTests();
    }

    @Test
    public void aTipCallsOpensItsLinkAddsItsEventAndEmailsTheHotel() throws Exception {
        BaseActivity activity = StaySteps.checkedInAtHarbour(this, "ivy@guest.example").get();
        View page = PrivilegeSteps.whatsOnTab(activity, "Sunset on the terrace");

        page.findViewById(R.id.event_icon).performClick();
        Intent event = startedWith(Intent.ACTION_INSERT);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        assertEquals("Add to calendar", event.getStringExtra(CalendarContract.Events.TITLE));
        // The expected begin time is parsed with an explicit +0400 offset, so it is the same
        // instant whatever the test machine's time zone.
        long begins = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).parse("2030-06-01T18:00:00+0400").getTime();
        assertEquals(begins, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        page.findViewById(R.id.email_icon).performClick();
        Intent email = startedWith(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"events@grand-harbour.hotelguest.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // Granting CALL_PHONE first lets the call go out as ACTION_CALL once the confirmation
        // popup is answered yes.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.call_icon).performClick();
        IdentitySteps.answerPopup(true);
        assertEquals("tel:+97140000031", startedWith(Intent.ACTION_CALL).getDataString());

        page.findViewById(R.id.url_icon).performClick();
        assertEquals("https://grand-harbour.hotelguest.example/terrace", startedWith(Intent.ACTION_VIEW).getDataString());
    }

    /**
     * Takes started intents one by one, discarding those with other actions; if the queue runs out
     * first, the test fails and names the action.
     */
    private Intent startedWith(String action) {
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (action.equals(next.getAction())) return next;
        }
        throw new AssertionError("nothing started with " + action);
    }
}
