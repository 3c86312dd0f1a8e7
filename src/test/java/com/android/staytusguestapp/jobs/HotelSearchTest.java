package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapFullSearchActivity;
import com.android.staytusguestapp.controllers.inAppViews.map.MapSearchFragment;
import com.android.staytusguestapp.controllers.inAppViews.map.MapsActivity;
import com.android.staytusguestapp.customViews.slidingpanel.SlidingUpPanelLayout;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.SocialSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** From the front line, a hotel is searched by name and shown with its posts. */
@Config(qualifiers = "h3000dp")
public class HotelSearchTest extends AppTestCase {

    @Test
    public void aHotelFoundByNameOpensWithItsPosts() {
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "eve@guest.example", "Eve", "Park")).setup().get();
        SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.search_bar).performClick();
        SocialSteps.shown(app, MapSearchFragment.class).requireView().findViewById(R.id.tv_search).performClick();
        MapFullSearchActivity searchPage = Robolectric.buildActivity(MapFullSearchActivity.class,
                SocialSteps.started(this, MapFullSearchActivity.class)).setup().get();
        ((EditText) searchPage.findViewById(R.id.tv_search_box)).setText("Gra");
        RecyclerView found = searchPage.findViewById(R.id.search_list_view);
        SocialSteps.row(found, "Grand Harbour Hotel").performClick();
        Intent map = SocialSteps.started(this, MapsActivity.class);
        assertEquals("Grand Harbour Hotel", map.getStringExtra("hotel"));
        MapsActivity mapPage = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        waitUntil("the hotel's card", () -> isShown(mapPage, R.id.selected_hotel_view)
                && SocialSteps.hasText(mapPage.findViewById(R.id.tv_hotel_name), "Grand Harbour Hotel"));
        RecyclerView posts = mapPage.findViewById(R.id.list_view_container);
        // The posts sit in the panel under the map; the guest pulls it up.
        ((SlidingUpPanelLayout) mapPage.findViewById(R.id.sliding_layout)).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        SocialSteps.row(posts, "The terrace is open again tonight");
    }
}
