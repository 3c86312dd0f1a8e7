/*
 * Drives the restaurant booking flow from the hotel's dining list to check two rules: places at a
 * time are shared between bookings, and the party size stops at one. The first test opens two
 * booking pages for the same party at the same time and reserves from the second. It then expects
 * the first page to be refused and, after the times are reloaded, the time to be unselectable.
 * bookingPage and partyOfTenAtSeven are the shared steps each page goes through.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.AddReservationActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.UpdateReservationActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Rules of table booking: places are counted per time, a party is at least one. */
@Config(qualifiers = "w411dp-h891dp")
public class ReservationRulesTest extends AppTestCase {

    @Test
    public void placesTakenMeanwhileAreRefusedAndTheFullTimeCannotBeChosen() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "ivy@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        AddReservationActivity first = bookingPage(app);
        partyOfTenAtSeven(first);
        AddReservationActivity second = bookingPage(app);
        partyOfTenAtSeven(second);
        // Reserving from the second page takes every place at 19:00, so the summary still held by
        // the first page is out of date.
        click(second, R.id.button_reserve);
        ContentSteps.started(this, UpdateReservationActivity.class);

        // The first page still holds the earlier choice, and the refusal is expected only when
        // this booking is sent.
        click(first, R.id.button_reserve);
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null
                && ContentSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not enough places are left at 19:00") != null);
        ShadowDialog.getLatestDialog().dismiss();
        click(first, R.id.back_layout);
        RecyclerView times = first.findViewById(R.id.time_grid_recycler_view);
        // Keeps the current adapter so the wait below can tell when a fresh list of times has been
        // set after the date is chosen again.
        RecyclerView.Adapter<?> before = times.getAdapter();
        ContentSteps.chooseTomorrow(first);
        waitUntil("the times again", () -> times.getAdapter() != before);
        ContentSteps.row(first, R.id.time_grid_recycler_view, "19:00").performClick();
        click(first, R.id.button_next);
        // With all places at 19:00 gone, picking that time and pressing next must not reach the
        // guest selection layout.
        assertFalse(isShown(first, R.id.guest_selected_layout));
    }

    @Test
    public void aPartyIsNeverSmallerThanOne() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "solo@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        AddReservationActivity page = bookingPage(app);
        // Two presses on minus must leave the count at one, shown zero-padded to two digits as
        // "01".
        click(page, R.id.minus_layout);
        click(page, R.id.minus_layout);
        assertEquals("01", ((TextView) page.findViewById(R.id.tv_people)).getText().toString());
    }

    private AddReservationActivity bookingPage(BaseActivity app) {
        // Finds the restaurant's row in the dining list and taps its book-table control, which
        // starts the booking activity that started() then returns.
        ContentSteps.row(app, R.id.sub_directory_list, "Saffron Kitchen").findViewById(R.id.tv_book_table).performClick();
        return ContentSteps.started(this, AddReservationActivity.class);
    }

    /** Tomorrow, a party of ten (all the places of a time), 19:00, then the summary. */
    private static void partyOfTenAtSeven(AddReservationActivity page) {
        ContentSteps.chooseTomorrow(page);
        // i runs from 2 to 9, so this is eight presses; the assertion below expects them to bring
        // the party to ten.
        for (int i = 2; i < 10; i++) {
            click(page, R.id.plus_layout);
        }
        // The list of times is waited for after both the date and the party size are set, until
        // the 19:00 row is present.
        waitUntil("the times for ten", () -> ContentSteps.text(page, "19:00") != null);
        ContentSteps.row(page, R.id.time_grid_recycler_view, "19:00").performClick();
        click(page, R.id.button_next);
        assertEquals("10", ((TextView) page.findViewById(R.id.tv_people)).getText().toString());
    }
}
