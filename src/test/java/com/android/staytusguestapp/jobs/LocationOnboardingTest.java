/*
 * Robolectric test of first-run onboarding with device location off. The guest registers by email
 * and reaches the location page, then allows location and places the phone at fixed coordinates
 * before confirming. Confirming starts the home activity. The test checks that the first PUT to
 * mobile/hotelBind carried the expected area key, and that the cache then holds the harbour
 * hotel's feeds and the expected state.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.placePhone;
import static com.android.staytusguestapp.support.IdentitySteps.registerByEmail;
import static com.android.staytusguestapp.support.IdentitySteps.body;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;

public class LocationOnboardingTest extends AppTestCase {

    @Test
    public void turningLocationOnAtTheHotelFindsItAndChecksTheGuestIn() {
        // Location mode starts off; permission and position are supplied only once the location
        // page is up.
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        OnBoardingActivity activity = launch(null);
        waitUntil("the register screen", () -> isShown(activity, R.id.create_new_account_button));
        click(activity, R.id.create_new_account_button);
        registerByEmail(this, activity, "ivy@guest.example", "Ivy", "Chen");
        waitUntil("the location page", () -> isShown(activity, R.id.you_are_in_tv));

        Guests.allowLocation(this);
        placePhone(this, 25.0800, 55.1400);
        click(activity, R.id.tv_i_get_it);

        started(this, BaseActivity.class);
        // The wait ends when feeds appear in the cache, and only then is the sent bind request
        // inspected.
        waitUntil("the check-in", () -> StayTusCacheUtils.getFeeds() != null);
        assertTrue(body(sent(this, "PUT", "mobile/hotelBind").get(0)).contains("\"areaKey\":\"GH-AT-7731\""));
        assertEquals("grand-harbour", StayTusCacheUtils.getFeeds().getHotel());
        assertEquals("A", StayTusCacheUtils.getState(app()));
    }
}
