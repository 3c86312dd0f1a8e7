/*
 * Two walks through the activity section for a guest of the harbour hotel. The first opens today's
 * schedule and the Jazz night page, and checks the page's name, outlet and description. It checks
 * that booking passes the activity's uuid to AddReservationActivity, then goes back to the outlet
 * list, checks that both outlets are visible in order, and opens the Pool Deck menu. The second
 * loads the category page directly, switches it to Drink, opens an activity and checks that back
 * returns to the list still titled Drink. The screen-size qualifier on the class fixes how many
 * outlet rows fit on screen.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.util.List;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.reservation.AddReservationActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** From the home card to today's schedule, an activity's page, and an outlet of the activity centre. */
@Config(qualifiers = "w411dp-h891dp")
public class ActivityCentreTest extends AppTestCase {

    @Test
    public void scheduleActivityPageAndOutlets() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "theo@guest.example").get();
        click(app, R.id.activity_button);
        click(app, R.id.layout_see_activities);
        // The tap goes to the row's chart_text_view child, not the row itself; the wait below
        // shows it is what opens the activity page.
        ContentSteps.row(app, R.id.recycler_view, "Jazz night").findViewById(R.id.chart_text_view).performClick();
        waitUntil("the activity page", () -> isShown(app, R.id.tv_activity_desc));
        assertEquals("Jazz night", text(app, R.id.tv_activity_name));
        assertEquals("Marina Bar", text(app, R.id.tv_outlet_name));
        assertEquals("Live jazz trio.", text(app, R.id.tv_activity_desc));
        click(app, R.id.book_button);
        // The booking screen receives the activity's id under the "activity-uuid" extra;
        // act-gh-jazz is the id expected for Jazz night.
        assertEquals("act-gh-jazz", ContentSteps.started(this, AddReservationActivity.class).getIntent().getStringExtra("activity-uuid"));

        click(app, R.id.back_layout);
        click(app, R.id.tv_second);
        // The returned row is not used; the lookup comes before the visible-names check.
        ContentSteps.row(app, R.id.activity_center_list, "Marina Bar");
        // Rows as tall as their outlet, not the list: the next outlet follows on this screen.
        assertEquals(List.of("Marina Bar", "Pool Deck"), ChatSteps.shown(app.findViewById(R.id.activity_center_list), R.id.tv_outlet_name));
        ContentSteps.row(app, R.id.activity_center_list, "Pool Deck").performClick();
        ContentSteps.row(app, R.id.directory_menu_list, "Sunrise yoga");
        assertEquals("Infinity pool and sun loungers.", text(app, R.id.tv_desc));
    }

    @Test
    public void backFromAnActivityKeepsTheChosenCategory() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "ivy@guest.example").get();
        click(app, R.id.activity_button);
        // The category page's own chart entry, as the host rebuilds it on a back press.
        app.loadGrantChatFragment(2, null, null);
        ContentSteps.row(app, R.id.recycler_view, "Jazz night");
        click(app, R.id.title_layout);
        click(app, R.id.drink_list_item);
        assertEquals("Drink", text(app, R.id.title_text_view));
        // Jazz night is still listed under Drink, so its page can be opened from the switched
        // category.
        ContentSteps.row(app, R.id.recycler_view, "Jazz night").findViewById(R.id.chart_text_view).performClick();
        waitUntil("the activity page", () -> isShown(app, R.id.tv_activity_desc));

        click(app, R.id.back_layout);
        // The list is back and the title still reads Drink, so the chosen category outlives the
        // back press that rebuilds the page.
        ContentSteps.row(app, R.id.recycler_view, "Jazz night");
        assertEquals("Drink", text(app, R.id.title_text_view));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(BaseActivity app, int id) {
        return ((TextView) app.findViewById(id)).getText().toString();
    }
}
