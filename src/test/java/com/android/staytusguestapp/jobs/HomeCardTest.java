/*
 * Checks the Home tab for a guest checked in at the harbour hotel. The first test checks the
 * welcome card's texts and which of its sections are shown. The second checks the room-number
 * prompt: confirming it empty must leave the stay without a room, and confirming it with a number
 * must bind that number. Both tests read the stay back from the backend.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.StaySteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The Home tab's card welcomes the guest to the hotel they are checked in at. */
public class HomeCardTest extends AppTestCase {

    @Test
    public void homeCardWelcomesTheGuestToTheHotel() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "hana@guest.example").get();
        // Switches to the activity tab, which is where the home card with the welcome text is
        // shown.
        click(app, R.id.activity_button);
        waitUntil("the home card", () -> isShown(app, R.id.tv_welcome_hotel_name));
        assertEquals("Welcome Nora!", ((TextView) app.findViewById(R.id.tv_welcome_hotel_name)).getText().toString());
        assertEquals("Grand Harbour Hotel", ((TextView) app.findViewById(R.id.label_hotel_name)).getText().toString());
        assertTrue(isShown(app, R.id.layout_see_activities));
        // The announcement title, play/pause control and document view must all be hidden for this
        // stay.
        assertFalse(isShown(app, R.id.announcement_tittle) || isShown(app, R.id.play_pause) || isShown(app, R.id.document_view));
    }

    @Test
    public void roomNumberAskedOnTheHomeBindsTheRoom() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "hana@guest.example").get();
        click(app, R.id.tv_enter_room_no);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.findViewById(R.id.input_box_edit_text).isShown());
        // Confirms with the input box left empty. The stay's room must then still be null.
        ask.findViewById(R.id.positive_textview).performClick();
        assertNull(backend.stayOf("hana@guest.example").get("room"));

        // Opens the prompt again. The new dialog is fetched as the latest shown, not reused from
        // the first attempt.
        click(app, R.id.tv_enter_room_no);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.input_box_edit_text)).setText("101");
        again.findViewById(R.id.positive_textview).performClick();
        // The bind reaches the backend asynchronously, so the stay's room is polled rather than
        // asserted at once.
        waitUntil("the room bind", () -> "101".equals(backend.stayOf("hana@guest.example").get("room")));
    }
}
