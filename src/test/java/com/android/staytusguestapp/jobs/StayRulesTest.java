/*
 * Covers the rules under the check-in paths, using a signed-up guest and the test backend. A
 * scanned code without slashes is sent unchanged and checks the guest in with no room. A wrong
 * invitation code shows the server's reason and binds nothing, and a bind during maintenance shows
 * the maintenance popup instead of a loader. An unknown room number is refused, and the stay-date
 * screen finishes only once both days are chosen.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.StayDateSelectionActivity;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.IdentitySteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import com.andrewjapar.rangedatepicker.CalendarPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Rules the check-in ways rest on: scanned keys, refused codes and rooms, maintenance, stay dates. */
public class StayRulesTest extends AppTestCase {

    /**
     * Signs the guest up by email and builds BaseActivity from the intent the helper returns, so
     * the screen starts as a freshly signed-in guest would see it.
     */
    private BaseActivity signedUp(String email) {
        return Robolectric.buildActivity(BaseActivity.class, Guests.signUpByEmail(this, email, "Lee", "Wu")).setup().get();
    }

    @Test
    public void scannedTextWithoutSlashesIsSentAsItIs() {
        BaseActivity activity = signedUp("lee@guest.example");

        StaySteps.scan(StaySteps.openScanner(activity), "LOBBY0001");

        // The hotel id becoming grand-harbour is the sign that the scanned code bound the stay.
        waitUntil("the check-in", () -> "grand-harbour".equals(AppUtils.getHotelId()));
        assertEquals("LOBBY0001", UserPreferences.getLastScannedCode(activity));
        // A plain code names no room, so the backend's stay must have no room entry.
        assertNull(backend.stayOf("lee@guest.example").get("room"));
    }

    @Test
    public void wrongInvitationCodeIsRefusedAndTheReasonShown() {
        BaseActivity activity = signedUp("lee@guest.example");

        StaySteps.enterInvitationCode(activity, "NOSUCHCODE");

        waitUntil("the refusal", () -> IdentitySteps.popupMessage() != null);
        assertEquals("This invitation code is not valid", IdentitySteps.popupMessage());
        // After a refused code, neither the backend stay nor the cached feed may hold anything.
        assertNull(backend.stayOf("lee@guest.example").get("hotel"));
        assertNull(AppUtils.getFeedResult());
    }

    @Test
    public void bindDuringMaintenanceShowsTheMaintenancePopup() {
        BaseActivity activity = signedUp("lee@guest.example");
        // Maintenance is switched on in the backend before the bind, so the bind's answer is the
        // maintenance response.
        backend.setMaintenance(true);

        StaySteps.enterInvitationCode(activity, "HARBOUR24");

        waitUntil("the maintenance popup", () -> ShadowDialog.getLatestDialog() instanceof MaintenancePopup
                && ShadowDialog.getLatestDialog().isShowing());
        // The bind's own answer took its loader away.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // A dialog still showing that contains msg_text_view would be a loader left on screen
            // behind the popup.
            assertFalse(shown.isShowing() && shown.findViewById(R.id.msg_text_view) != null);
        }
        // The backend is put back into normal mode before the stay is read.
        backend.setMaintenance(false);
        assertNull(backend.stayOf("lee@guest.example").get("hotel"));
    }

    @Test
    public void unknownRoomNumberIsRefused() {
        // Starts from a guest already checked in at the harbour hotel, so only the room step
        // remains to exercise.
        BaseActivity activity = StaySteps.checkedInAtHarbour(this, "lee@guest.example").get();

        click(activity, R.id.tv_enter_room_no);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.input_box_edit_text)).setText("999");
        ask.findViewById(R.id.positive_textview).performClick();

        // The refusal is matched against the app's own wrong_room_no_msg string, so the check
        // follows the resources rather than fixed text.
        waitUntil("the refusal", () -> activity.getString(R.string.wrong_room_no_msg).equals(IdentitySteps.popupMessage()));
        assertNull(backend.stayOf("lee@guest.example").get("room"));
    }

    @Test
    public void stayDatesNeedBothDaysAndCountTheNights() {
        Calendar in = Calendar.getInstance();
        Calendar out = Calendar.getInstance();
        out.add(Calendar.DATE, 3);
        StayDateSelectionActivity dates = Robolectric.buildActivity(StayDateSelectionActivity.class, new Intent()).setup().get();
        CalendarPicker calendar = dates.findViewById(R.id.calendar_view);

        // A single click in the picker leaves the range incomplete: the stay_desc hint is shown
        // and done must keep the screen open.
        calendar.getChildAt(calendar.getChildCount() - 1).performClick();
        assertTrue(isShown(dates, R.id.stay_desc));
        click(dates, R.id.done_button);
        assertFalse(dates.isFinishing());

        // Check-in today and check-out three days later count as three nights, returned as
        // STAY_DAYS in the result intent.
        calendar.setSelectionDate(in.getTime(), out.getTime());
        click(dates, R.id.done_button);
        assertTrue(dates.isFinishing());
        assertEquals(3, shadowOf(dates).getResultIntent().getIntExtra("STAY_DAYS", 0));
    }
}
