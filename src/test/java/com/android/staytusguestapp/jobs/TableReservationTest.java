/*
 * Takes one table booking through its whole life. From the Eat & Drink list the guest books
 * Saffron Kitchen for tomorrow at 19:00, opens the booking again from My reservations, raises the
 * party from two to three, and cancels it. The page opened from the list is the one later
 * cancelled. A fresh page built from its intent then confirms that the Cancelled status came back
 * from the server. The qualifier runs the test on a 411 by 891 dp screen.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.AddReservationActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.UpdateReservationActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Book a table from Eat & Drink, see it under My reservations, change it, cancel it. */
@Config(qualifiers = "w411dp-h891dp")
public class TableReservationTest extends AppTestCase {

    @Test
    public void bookViewChangeAndCancelATable() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "rita@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        // Book is tapped on the restaurant's row in the directory list, not on the row itself.
        ContentSteps.row(app, R.id.sub_directory_list, "Saffron Kitchen").findViewById(R.id.tv_book_table).performClick();
        AddReservationActivity add = ContentSteps.started(this, AddReservationActivity.class);
        ContentSteps.chooseTomorrow(add);
        ContentSteps.row(add, R.id.time_grid_recycler_view, "19:00").performClick();
        click(add, R.id.button_next);
        String summary = ((TextView) add.findViewById(R.id.tv_reservation_detail)).getText().toString();
        // The summary must start with the restaurant name on its own line and contain no "null",
        // which would mean a field was left unfilled.
        assertTrue(summary, summary.startsWith("Saffron Kitchen\n") && !summary.contains("null"));
        click(add, R.id.button_reserve);
        UpdateReservationActivity booked = ContentSteps.started(this, UpdateReservationActivity.class);
        // No party size was chosen, so the confirmation shows two guests, written with a leading
        // zero as "02".
        assertTrue(detail(booked).contains("Saffron Kitchen") && detail(booked).contains("19:00") && detail(booked).contains("Party of 02"));
        click(booked, R.id.button_done);

        click(app, R.id.profile_layout);
        click(app, R.id.reservation_text);
        ContentSteps.row(app, R.id.my_reservation_list, "Saffron Kitchen").performClick();
        UpdateReservationActivity shown = ContentSteps.started(this, UpdateReservationActivity.class);
        // The status text is empty until the reservation is fetched, so the test waits until it
        // reads Confirmed.
        waitUntil("the reservation from the server", () -> status(shown).equals("Confirmed"));

        click(shown, R.id.button_edit_reservation);
        AddReservationActivity edit = ContentSteps.started(this, AddReservationActivity.class);
        waitUntil("the booked time", () -> ContentSteps.text(edit, "19:00") != null);
        // The plus control adds a guest, taking the party to three; the times are then looked up
        // again, so the test waits for 19:00 a second time.
        click(edit, R.id.plus_layout);
        waitUntil("the times for three", () -> ContentSteps.text(edit, "19:00") != null);
        click(edit, R.id.button_next);
        click(edit, R.id.button_reserve);
        UpdateReservationActivity changed = ContentSteps.started(this, UpdateReservationActivity.class);
        assertTrue(detail(changed), detail(changed).contains("Party of 03"));

        // Cancel is pressed on the page opened from the list, not on the edited one, and confirmed
        // through the latest dialog.
        click(shown, R.id.button_cancel_reservation);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        waitUntil("the cancellation", () -> status(shown).equals("Cancelled"));
        // A cancelled reservation must no longer offer editing.
        assertFalse(shown.findViewById(R.id.button_edit_reservation).isShown());
        // Rebuilding the page from the same intent shows the Cancelled status is stored on the
        // server, not only set on the old page.
        UpdateReservationActivity again = Robolectric.buildActivity(UpdateReservationActivity.class, shown.getIntent()).setup().get();
        waitUntil("the reservation from the server", () -> !status(again).isEmpty());
        assertEquals("Cancelled", status(again));
    }

    /**
     * Reads the reservation summary text shown on a page.
     */
    private static String detail(UpdateReservationActivity page) {
        return ((TextView) page.findViewById(R.id.tv_reservation_detail)).getText().toString();
    }

    /**
     * Reads the status text, which stays empty until the page has the reservation.
     */
    private static String status(UpdateReservationActivity page) {
        return ((TextView) page.findViewById(R.id.reservation_status_detail)).getText().toString();
    }
}
