/*
 * Covers the two places where a guest sets room number and stay dates: the edit-profile page and
 * the front-door box on the main screen. In both, tapping the date field starts
 * StayDateSelectionActivity for a result. Because Robolectric records started activities instead
 * of launching them, the test builds the picker from the captured intent, selects a range on its
 * calendar and hands its result back to the caller by hand. The room is then entered and
 * confirmed, and the backend stay record must hold the room and the dates as midnight in the
 * backend's text format.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.StayDateSelectionActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.IdentitySteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import com.andrewjapar.rangedatepicker.CalendarPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The guest gives the room number and picks the stay's dates (profile page, front door). */
public class RoomAndStayDatesTest extends AppTestCase {

    @Test
    public void roomAndDatesAreBoundAndSynced() {
        BaseActivity base = StaySteps.checkedInAtHarbour(this, "rita@guest.example").get();
        EditProfileActivity edit = StaySteps.openEditProfile(this, base).get();

        ((EditBox) edit.findViewById(R.id.check_in_edit_text)).dummy_edit_box.performClick();
        // The intent the page just started for a result; it is reused below as the request when
        // the result is delivered back.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        StayDateSelectionActivity dates = Robolectric.buildActivity(StayDateSelectionActivity.class, pick).setup().get();
        Calendar in = Calendar.getInstance();
        Calendar out = Calendar.getInstance();
        // The stay runs from today to three days later.
        out.add(Calendar.DATE, 3);
        ((CalendarPicker) dates.findViewById(R.id.calendar_view)).setSelectionDate(in.getTime(), out.getTime());
        click(dates, R.id.done_button);
        ShadowActivity picked = shadowOf(dates);
        // Delivers the picker's result code and data to the edit page, as its onActivityResult
        // would receive them.
        shadowOf(edit).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        ((EditBox) edit.findViewById(R.id.room_number_edit_text)).setText("201");
        click(edit, R.id.room_number_proceed);

        // The backend stores stay dates as a date followed by a midnight time, so each expected
        // value is formatted the same way, in the device's default time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd' 00:00:00'");
        // The edit page finishing is the sign that the room bind went through.
        waitUntil("the room bind", () -> edit.isFinishing());
        // The check-out date is waited for before the room and check-in date are read from the
        // stay record.
        waitUntil("the dates to reach the hotel", () -> day.format(out.getTime()).equals(backend.stayOf("rita@guest.example").get("checkOutDate")));
        assertEquals("201", backend.stayOf("rita@guest.example").get("room"));
        assertEquals(day.format(in.getTime()), backend.stayOf("rita@guest.example").get("checkInDate"));
        assertEquals("201", AppUtils.getSavedRoomNo(edit));
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
    }

    @Test
    public void frontDoorAtTheHotelTakesDatesAndRoom() {
        // Location must be allowed and the phone placed at these coordinates for the front-door
        // box to appear after sign-up.
        Guests.allowLocation(this);
        IdentitySteps.placePhone(this, 25.0800, 55.1400);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "fay@guest.example", "Fay", "Dor")).setup().get();
        waitUntil("the front door", () -> isShown(base, R.id.checkin_confirmation_stay_box));

        click(base, R.id.check_in_click_box);
        Intent pick = shadowOf(base).getNextStartedActivityForResult().intent;
        StayDateSelectionActivity dates = Robolectric.buildActivity(StayDateSelectionActivity.class, pick).setup().get();
        Calendar out = Calendar.getInstance();
        out.add(Calendar.DATE, 2);
        ((CalendarPicker) dates.findViewById(R.id.calendar_view)).setSelectionDate(Calendar.getInstance().getTime(), out.getTime());
        click(dates, R.id.done_button);
        shadowOf(base).receiveResult(pick, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        ((EditText) base.findViewById(R.id.fd_room_number_edit_text)).setText("102");
        click(base, R.id.fd_ok_button);

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd' 00:00:00'");
        // Success is judged from the backend's stay record, because this flow does not finish an
        // activity.
        waitUntil("the room bind", () -> "102".equals(backend.stayOf("fay@guest.example").get("room")));
        waitUntil("the check-out date", () -> day.format(out.getTime()).equals(backend.stayOf("fay@guest.example").get("checkOutDate")));
        assertEquals("102", AppUtils.getSavedRoomNo(base));
    }
}
