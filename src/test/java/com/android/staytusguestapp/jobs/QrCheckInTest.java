/*
 * Checks that scanning a room code on the scanner screen checks a newly signed-up guest into the
 * hotel and room. The app's hotel id, its cached feed, its stored last scanned code and the
 * backend's stay record must all agree on the room.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

/** More → "Scan or Enter Code" → scan the code on the room door. */
public class QrCheckInTest extends AppTestCase {

    @Test
    public void scanningTheRoomCodeChecksTheGuestIntoThatRoom() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "quinn@guest.example", "Quinn", "Ray")).setup().get();
        LoginMethodFragment scanner = StaySteps.openScanner(activity);

        // The scanned value carries the room; the assertions below expect it stored as the code
        // ROOM0101 and read as room 101, without the leading zero.
        StaySteps.scan(scanner, "https://qr.hotelguest.example/ROOM/0101");

        // Waiting on the hotel id and the confirmation button together means the check-in has
        // finished before the cached feed and the backend are read.
        waitUntil("the check-in", () -> "grand-harbour".equals(AppUtils.getHotelId()) && isShown(activity, R.id.got_it_button));
        assertEquals("101", AppUtils.getFeedResult().getRoom());
        assertEquals("ROOM0101", UserPreferences.getLastScannedCode(activity));
        assertEquals("101", backend.stayOf("quinn@guest.example").get("room"));
    }
}
