/*
 * Checks how the phone's position when the signed-in guest opens the app decides the hotel state
 * cached by StayTusCacheUtils, which the tests read as A, B or C. Near the hotel the app binds
 * with a near area key, and moving away sends a single free request. At the hotel the guest stays
 * A after walking away. Where two hotels overlap, a picker dialog decides which one is bound. With
 * location denied, nothing is bound. Results are read from the requests sent, the cached state and
 * feeds, and the backend's record of the stay.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.placePhone;
import static com.android.staytusguestapp.support.IdentitySteps.body;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.MultiplePropertySelectorDialog;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Where the phone is when the signed-in guest opens the app decides at, near or far. */
public class GeofenceRulesTest extends AppTestCase {

    /**
     * Places the phone, launches, and waits until GeoFencingManager holds that very position, so
     * later checks see this launch's result. The match is on Java's text for the doubles: 25.0850
     * and 55.1400 must appear as 25.085,55.14.
     */
    private void openAppAt(double latitude, double longitude) {
        placePhone(this, latitude, longitude);
        launch(null);
        started(this, BaseActivity.class);
        waitUntil("the location check", () -> GeoFencingManager.getLastConnectedLocation().equals(latitude + "," + longitude));
    }

    @Test
    public void nearTheHotelBindsItsNearAreaAndLeavingChecksOutAtOnce() {
        Guests.signUpByEmail(this, "max@guest.example", "Max", "Roth");
        openAppAt(25.0850, 55.1400);
        waitUntil("the near bind", () -> "B".equals(StayTusCacheUtils.getState(app())));
        // The first hotelBind PUT must carry the near area key.
        assertTrue(body(sent(this, "PUT", "mobile/hotelBind").get(0)).contains("\"areaKey\":\"GH-NEAR-7732\""));

        // 25.3000 is 0.215 degrees north of the near point, and there exactly one free request and
        // state C are expected.
        openAppAt(25.3000, 55.1400);
        waitUntil("the check-out", () -> sent(this, "PUT", "mobile/free").size() == 1);
        assertEquals("C", StayTusCacheUtils.getState(app()));
    }

    @Test
    public void atTheHotelTheGuestStaysCheckedInAfterWalkingAway() {
        Guests.signUpByEmail(this, "eva@guest.example", "Eva", "Holm");
        openAppAt(25.0801, 55.1401);
        // The bind shows up as cached feeds, and the state must be A.
        waitUntil("the bind", () -> StayTusCacheUtils.getFeeds() != null);
        assertEquals("A", StayTusCacheUtils.getState(app()));

        // Same far position as the other test, yet here no free request is sent, the state stays A
        // and the feeds are still for grand-harbour.
        openAppAt(25.3000, 55.1400);
        assertEquals("A", StayTusCacheUtils.getState(app()));
        assertEquals(0, sent(this, "PUT", "mobile/free").size());
        assertEquals("grand-harbour", StayTusCacheUtils.getFeeds().getHotel());
    }

    @Test
    public void whereTwoHotelsOverlapTheGuestPicksOneAndItIsBound() {
        // The phone is placed before the activity is built here, since this test starts
        // BaseActivity itself rather than through openAppAt.
        placePhone(this, 25.0790, 55.1400);
        Robolectric.buildActivity(BaseActivity.class, Guests.signUpByEmail(this, "ian@guest.example", "Ian", "Moor")).setup();
        // Waits for the picker dialog with both hotel rows laid out in its list.
        waitUntil("the hotel picker", () -> ShadowDialog.getLatestDialog() instanceof MultiplePropertySelectorDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.selector_recycle_view)).getChildCount() == 2);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView hotels = picker.findViewById(R.id.selector_recycle_view);
        assertEquals("Grand Harbour Hotel", ((TextView) hotels.getChildAt(0).findViewById(R.id.selector_hotel_logo_name)).getText().toString());
        assertEquals("Marina Court", ((TextView) hotels.getChildAt(1).findViewById(R.id.selector_hotel_logo_name)).getText().toString());
        // Picks the second row, Marina Court, so the bind must go to marina-court with the key
        // MC-AT-5501.
        hotels.getChildAt(1).performClick();
        picker.findViewById(R.id.selector_proceed_button).performClick();

        waitUntil("the bind", () -> "marina-court".equals(backend.stayOf("ian@guest.example").get("hotel")));
        assertTrue(body(sent(this, "PUT", "mobile/hotelBind").get(0)).contains("\"areaKey\":\"MC-AT-5501\""));
    }

    @Test
    public void withLocationDeniedTheGuestAtTheHotelIsNotCheckedIn() {
        Intent signedUp = Guests.signUpByEmail(this, "lea@guest.example", "Lea", "Berg");
        // Both fine and coarse location are denied before the activity starts.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        placePhone(this, 25.0800, 55.1400);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class, signedUp).setup().get();
        // Once the discover feed is shown, no hotelBind may have been sent.
        waitUntil("the discover page", () -> isShown(base, R.id.feed_list_view));
        assertEquals(0, sent(this, "PUT", "mobile/hotelBind").size());
    }
}
