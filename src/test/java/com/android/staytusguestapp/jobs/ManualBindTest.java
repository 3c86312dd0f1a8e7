/*
 * Robolectric tests of the staff path for binding a guest by hand. The helper walks through About,
 * its clickable contact span and the PIN dialog until a SearchableManualBindDialog is the latest
 * dialog. The tests then filter its hotel list through the search view, tap a hotel and answer the
 * follow-up dialogs. They check that the first simulate option binds the stay with a spoofed
 * location, that a short query submitted after clearing the filter is still looked up, and that
 * only the last tapped row keeps the gray marking.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.SearchableManualBindDialog;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** About → contact link → staff PIN → pick a hotel and simulate being there. */
public class ManualBindTest extends AppTestCase {

    @Test
    public void pinUnlocksTheHotelListAndBindsWithTheSimulatedLocation() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "mo@guest.example", "Mo", "Field")).setup().get();
        Dialog list = hotelList(base);
        ((SearchView) list.findViewById(R.id.search)).setQuery("Gra", false);
        // The query above is set without submitting, so the list filters as typed; the wait needs
        // exactly one row, and that row's text must be the harbour hotel.
        RecyclerView hotels = list.findViewById(R.id.listItems);
        waitUntil("Grand Harbour alone in the list", () -> hotels.getChildCount() == 1
                && "Grand Harbour Hotel".contentEquals(((TextView) hotels.getChildAt(0).findViewById(R.id.text)).getText()));
        hotels.getChildAt(0).performClick();
        // Tapping the hotel opens an alert of ways to simulate being there, and its first item
        // triggers the bind.
        AlertDialog simulate = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(simulate).clickOnItem(0);

        // The bound hotel and the spoofed location are both polled in the backend's stay record
        // before the spoofed hotel is checked.
        waitUntil("the bind", () -> "grand-harbour".equals(backend.stayOf("mo@guest.example").get("hotel"))
                && "AT".equals(backend.stayOf("mo@guest.example").get("spoofedLocation")));
        Map<String, String> stay = backend.stayOf("mo@guest.example");
        assertEquals("grand-harbour", stay.get("spoofedHotel"));
    }

    @Test
    public void aShortQuerySubmittedAfterClearingTheSearchIsLookedUp() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "lu@guest.example", "Lu", "Field")).setup().get();
        Dialog list = hotelList(base);
        SearchView search = list.findViewById(R.id.search);
        RecyclerView hotels = list.findViewById(R.id.listItems);

        // The list goes from one row to all four when the query is cleared; then a two-letter
        // query submitted with true must still narrow it to the lodge.
        search.setQuery("Gra", false);
        waitUntil("Grand Harbour alone in the list", () -> hotels.getChildCount() == 1);
        search.setQuery("", false);
        waitUntil("every hotel again", () -> hotels.getChildCount() == 4);
        search.setQuery("Al", true);
        waitUntil("Alpine Lodge alone in the list", () -> hotels.getChildCount() == 1
                && "Alpine Lodge".contentEquals(((TextView) hotels.getChildAt(0).findViewById(R.id.text)).getText()));
    }

    @Test
    public void onlyTheLastTappedHotelStaysMarked() {
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "ray@guest.example", "Ray", "Field")).setup().get();
        Dialog list = hotelList(base);
        RecyclerView hotels = list.findViewById(R.id.listItems);
        // Gray is the background a tapped row gets; colours are compared as ints read from the
        // row's ColorDrawable.
        int gray = base.getColor(R.color.pin_color_gray);
        waitUntil("every hotel", () -> hotels.getChildCount() == 4);
        hotels.getChildAt(0).performClick();
        waitUntil("the first hotel marked", () -> background(hotels.getChildAt(0)) == gray);
        // The dialog opened by the first tap is dismissed with its negative button so the second
        // row can be tapped; the wait then needs the first row unmarked and the second marked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        hotels.getChildAt(1).performClick();

        waitUntil("the second hotel alone marked", () -> hotels.getChildCount() == 4
                && background(hotels.getChildAt(0)) != gray && background(hotels.getChildAt(1)) == gray);
    }

    /**
     * The text view's background must be a ColorDrawable; any other drawable type makes the cast
     * throw.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.text).getBackground()).getColor();
    }

    /** About → the contact link → the staff PIN, up to the list of hotels. */
    private Dialog hotelList(BaseActivity base) {
        click(base, R.id.profile_layout);
        click(base, R.id.about_staytus_layout);
        waitUntil("the about page", () -> isShown(base, R.id.about_text1));
        TextView about = base.findViewById(R.id.about_text1);
        Spanned text = (Spanned) about.getText();
        // The clickable span is found at the first character of the contact text within the about
        // text, and its onClick stands in for a tap on that link.
        int link = text.toString().indexOf(base.getString(R.string.staytus_about_click_area));
        text.getSpans(link, link + 1, ClickableSpan.class)[0].onClick(about);

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pinView)).setText("0000");
        // After the PIN is entered, the hotel list counts as open once the latest dialog is a
        // SearchableManualBindDialog, and that dialog is returned.
        waitUntil("the hotel list", () -> ShadowDialog.getLatestDialog() instanceof SearchableManualBindDialog);
        return ShadowDialog.getLatestDialog();
    }
}
