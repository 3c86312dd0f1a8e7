/*
 * Walks one favourites flow for a guest at the harbour hotel. The guest hearts an outlet from the
 * outlet list and an activity from its page, opens Favorites through the profile, picks the hotel,
 * finds both entries, and removes the outlet with its heart. A fresh MyFavoriteActivity built from
 * the same intent then shows that the removal was kept and not only hidden on screen.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.favorite.HotelFavoriteActivity;
import com.android.staytusguestapp.controllers.inAppViews.favorite.MyFavoriteActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Hearts on an outlet and an activity; Favorites lists the hotel, then both; a heart removes one. */
@Config(qualifiers = "w411dp-h891dp")
public class FavoritesTest extends AppTestCase {

    @Test
    public void favouriteAnOutletAndAnActivityThenRemoveOne() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "fay@guest.example").get();
        click(app, R.id.dinning_drinking_button);
        // The outlet is hearted straight from its row, without opening it.
        ContentSteps.row(app, R.id.sub_directory_list, "Saffron Kitchen").findViewById(R.id.iv_favorite).performClick();
        click(app, R.id.activity_button);
        click(app, R.id.layout_see_activities);
        ContentSteps.row(app, R.id.recycler_view, "Jazz night").findViewById(R.id.chart_text_view).performClick();
        // The activity's heart is only clicked once its page has loaded its description.
        waitUntil("the activity page", () -> isShown(app, R.id.tv_activity_desc));
        click(app, R.id.favorite_layout);

        click(app, R.id.profile_layout);
        click(app, R.id.favorite_text);
        // Favorites first lists hotels; choosing the hotel must start the guest's favourites for
        // it.
        HotelFavoriteActivity hotels = ContentSteps.started(this, HotelFavoriteActivity.class);
        ContentSteps.row(hotels, R.id.hotel_list_view, "Grand Harbour Hotel").performClick();
        MyFavoriteActivity mine = ContentSteps.started(this, MyFavoriteActivity.class);
        ContentSteps.row(mine, R.id.activity_list, "Jazz night");
        // The outlet list is reached through tv_second.
        click(mine, R.id.tv_second);
        ContentSteps.row(mine, R.id.outlet_list, "Saffron Kitchen").findViewById(R.id.iv_favorite).performClick();
        // The row must be gone right after the click, before the removal message is waited for.
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.outlet_list)).getAdapter().getItemCount());
        waitUntil("the removal", () -> ContentSteps.text(mine, "Removed from your favorites") != null);

        // Rebuilt from the same intent so both lists are loaded again.
        MyFavoriteActivity again = Robolectric.buildActivity(MyFavoriteActivity.class, mine.getIntent()).setup().get();
        ContentSteps.row(again, R.id.activity_list, "Jazz night");
        RecyclerView outlets = again.findViewById(R.id.outlet_list);
        // The outlet adapter is only waited on, not assumed; once it is set, a count of 0 shows
        // the removal held while Jazz night stayed.
        waitUntil("the favourite outlets", () -> outlets.getAdapter() != null);
        assertEquals(0, outlets.getAdapter().getItemCount());
    }
}
