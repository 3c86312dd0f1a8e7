/*
 * Robolectric tests that drive the hotel search from the front line. Each test signs a guest up,
 * builds the home activity from the returned intent, and follows the taps through the search
 * fragments. Robolectric does not launch started activities itself, so each started intent is
 * taken back through SocialSteps and built into the next activity by hand. The first test goes
 * from a typed prefix to the map page and on to the hotel's posts. The second checks that a later
 * query's results replace an earlier one's. The third picks a hotel by its map marker and returns
 * the choice to the home activity as an activity result.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapFullSearchActivity;
import com.android.staytusguestapp.controllers.inAppViews.map.MapSearchFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapsActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.android.staytusguestapp.customViews.slidingpanel.SlidingUpPanelLayout;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.SocialSteps;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** From the front line, a hotel is searched by name and shown with its posts, or picked on the map. */
@Config(qualifiers = "h3000dp")
public class HotelSearchTest extends AppTestCase {

    @Test
    public void aHotelFoundByNameOpensWithItsPosts() {
        // Signing up yields the intent the home activity is built with; setup() runs it through
        // create, start and resume, so its fragments are attached before the first lookup.
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "eve@guest.example", "Eve", "Park")).setup().get();
        // The search bar on the lurkers page opens the map search fragment, and that fragment's
        // own search field starts the full search activity.
        SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.search_bar).performClick();
        SocialSteps.shown(app, MapSearchFragment.class).requireView().findViewById(R.id.tv_search).performClick();
        MapFullSearchActivity searchPage = Robolectric.buildActivity(MapFullSearchActivity.class,
                SocialSteps.started(this, MapFullSearchActivity.class)).setup().get();
        ((EditText) searchPage.findViewById(R.id.tv_search_box)).setText("Gra");
        RecyclerView found = searchPage.findViewById(R.id.search_list_view);
        // Tapping the matching row starts the map page with the hotel's name in the "hotel" extra,
        // which is checked straight after.
        SocialSteps.row(found, "Grand Harbour Hotel").performClick();
        Intent map = SocialSteps.started(this, MapsActivity.class);
        assertEquals("Grand Harbour Hotel", map.getStringExtra("hotel"));
        MapsActivity mapPage = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        waitUntil("the hotel's card", () -> isShown(mapPage, R.id.selected_hotel_view)
                && SocialSteps.hasText(mapPage.findViewById(R.id.tv_hotel_name), "Grand Harbour Hotel"));
        RecyclerView posts = mapPage.findViewById(R.id.list_view_container);
        // The posts sit in the panel under the map; the guest pulls it up.
        ((SlidingUpPanelLayout) mapPage.findViewById(R.id.sliding_layout)).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // The tap goes to the post's author line, not the row, and that is what starts the hotel's
        // page in a new GenericActivity.
        SocialSteps.row(posts, "The terrace is open again tonight").findViewById(R.id.tv_social_item_desc_created_by).performClick();
        // The hotel's page: a post opened from its list goes back to that list.
        GenericActivity hotelPage = Robolectric.buildActivity(GenericActivity.class,
                SocialSteps.started(this, GenericActivity.class)).setup().get();
        RecyclerView hotelPosts = SocialSteps.shown(hotelPage, FrontLineFeedListFragment.class).requireView().findViewById(R.id.list_view_container);
        // The comment icon replaces the list with the post's comment fragment inside the same
        // activity.
        SocialSteps.row(hotelPosts, "The terrace is open again tonight").findViewById(R.id.iv_comment).performClick();
        SocialSteps.shown(hotelPage, PostCommentFragment.class);
        // Back must pop the comment fragment rather than close the activity: the activity stays
        // unfinished and the feed list fragment is shown again.
        hotelPage.onBackPressed();
        assertFalse(hotelPage.isFinishing());
        SocialSteps.shown(hotelPage, FrontLineFeedListFragment.class);
    }

    @Test
    public void aNewerSearchShowsOnlyItsOwnHotels() {
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "kim@guest.example", "Kim", "Berg")).setup().get();
        SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.search_bar).performClick();
        SocialSteps.shown(app, MapSearchFragment.class).requireView().findViewById(R.id.tv_search).performClick();
        // Two queries are typed back to back without waiting, so the answer to the first may come
        // after the second's; the final list must hold only the second query's hotels.
        MapFullSearchActivity searchPage = Robolectric.buildActivity(MapFullSearchActivity.class,
                SocialSteps.started(this, MapFullSearchActivity.class)).setup().get();
        ((EditText) searchPage.findViewById(R.id.tv_search_box)).setText("Gra");
        ((EditText) searchPage.findViewById(R.id.tv_search_box)).setText("Alp");
        RecyclerView found = searchPage.findViewById(R.id.search_list_view);
        SocialSteps.row(found, "Alpine Lodge");
        // A fixed one-second wall-clock pause gives both answers time to come back; checking for
        // the first query's hotel any earlier could pass before a late answer landed.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("both answers", () -> System.currentTimeMillis() > settled);
        assertFalse(SocialSteps.hasText(found, "Grand Harbour Hotel"));
    }

    @Test
    public void aHotelTappedOnTheMapOpensItsPage() {
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "ivy@guest.example", "Ivy", "Lund")).setup().get();
        SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.search_bar).performClick();
        // The view is kept because its search bar text, the nearby icon and the Go button are all
        // used below.
        View continents = SocialSteps.shown(app, MapSearchFragment.class).requireView();
        // Go sends the bar's text as the region: with none chosen it holds only a hint.
        assertEquals("", ((TextView) continents.findViewById(R.id.tv_search)).getText().toString());
        // The nearby icon is tapped before Go, and Go starts the map page whose intent is built
        // into an activity next.
        continents.findViewById(R.id.iv_near_by).performClick();
        continents.findViewById(R.id.go_button).performClick();
        Intent map = SocialSteps.started(this, MapsActivity.class);
        MapsActivity mapPage = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        // A one-element array lets the getMapAsync callback store the map, since a lambda may only
        // capture effectively final locals.
        GoogleMap[] googleMap = new GoogleMap[1];
        SocialSteps.shown(mapPage, SupportMapFragment.class).getMapAsync(ready -> googleMap[0] = ready);
        // The wait ends only once the callback has delivered the map and all four hotels carry a
        // marker.
        waitUntil("every hotel on the map", () -> googleMap[0] != null && googleMap[0].getMarkers().size() == 4);
        // Only the marker titled with the lodge's name is tapped, which fills the selected-hotel
        // card whose name and address are checked next.
        for (Marker marker : googleMap[0].getMarkers()) {
            if ("Alpine Lodge".equals(marker.getTitle())) googleMap[0].tapMarker(marker);
        }
        assertEquals("Alpine Lodge", ((TextView) mapPage.findViewById(R.id.tv_hotel_name)).getText().toString());
        assertEquals("Bahnhofstrasse 8, 3920 Zermatt", ((TextView) mapPage.findViewById(R.id.tv_hotel_address)).getText().toString());
        click(mapPage, R.id.selected_hotel_view);
        // Results are not passed between separately built activities, so the map page's result
        // code and intent are handed to the home activity by hand, against the intent that started
        // the map; the home activity then shows the lodge's page.
        shadowOf(app).receiveResult(map, shadowOf(mapPage).getResultCode(), shadowOf(mapPage).getResultIntent());
        waitUntil("the lodge's page", () -> isShown(app, R.id.label_hotel_name)
                && SocialSteps.hasText(app.findViewById(R.id.label_hotel_name), "Alpine Lodge"));
    }
}
