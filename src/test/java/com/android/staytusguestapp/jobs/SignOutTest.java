/*
 * Checks the options in the slide menu for a guest who signed up and was checked in at the hotel:
 * signing out away from the hotel, resetting, deleting the account and opening the app's system
 * settings. checkedInGuest places the phone, signs in, waits for the hotel's cached feeds and
 * opens the menu, and each test starts from there.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.answerPopup;
import static com.android.staytusguestapp.support.IdentitySteps.insideTheApp;
import static com.android.staytusguestapp.support.IdentitySteps.placePhone;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.provider.Settings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.enums.FragmentTags;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;

public class SignOutTest extends AppTestCase {

    /** A guest who signed up at the hotel, with the slide menu open. */
    private BaseActivity checkedInGuest(String email) {
        // The phone's coordinates at sign-up; the check-in that follows is expected to reach the
        // hotel.
        placePhone(this, 25.0800, 55.1400);
        BaseActivity base = insideTheApp(this, email, "Ada", "Moss").get();
        // Feeds are cached once the check-in completes, so the hotel is read only after this wait.
        waitUntil("the check-in", () -> StayTusCacheUtils.getFeeds() != null);
        assertEquals("grand-harbour", StayTusCacheUtils.getFeeds().getHotel());
        click(base, R.id.iv_profile_image);
        waitUntil("the slide menu", () -> isShown(base, R.id.sign_out_layout));
        return base;
    }

    @Test
    public void signingOutAwayFromTheHotelLeavesItButKeepsTheAccount() {
        BaseActivity base = checkedInGuest("ada@guest.example");
        // Moves only the latitude, away from the sign-up location, before signing out.
        placePhone(this, 25.3000, 55.1400);
        click(base, R.id.sign_out_layout);
        click(base, R.id.sign_out_button);
        // The cached state becomes C once the location check after sign-out has run, and only then
        // are the feeds read.
        waitUntil("the location check", () -> "C".equals(StayTusCacheUtils.getState(app())));
        assertNull(StayTusCacheUtils.getFeeds());
        assertNotNull(StayTusCacheUtils.getUserAccountInfo(app()));
        // The account stays and the app stays open; only the hotel's feeds are dropped.
        assertFalse(base.isFinishing());
    }

    @Test
    public void resetWipesTheAccountAndReturnsToRegister() {
        BaseActivity base = checkedInGuest("bo@guest.example");
        click(base, R.id.sign_out_layout);
        // Turning the toggle on makes sign-out a full reset.
        click(base, R.id.toggle);
        click(base, R.id.sign_out_button);
        Intent register = started(this, OnBoardingActivity.class);
        // The onboarding intent carries the register fragment's name as its fragment extra.
        assertEquals(FragmentTags.RegisterFragment.getFragmentName(), register.getStringExtra("fragment"));
        assertNull(StayTusCacheUtils.getUserAccountInfo(app()));
        // The PUT that frees the hotel may come after the account is cleared, so it is waited for.
        waitUntil("the hotel to be freed", () -> sent(this, "PUT", "mobile/free").size() == 1);
    }

    @Test
    public void deletingTheAccountRemovesItFromTheServer() {
        BaseActivity base = checkedInGuest("cy@guest.example");
        click(base, R.id.sign_out_layout);
        click(base, R.id.delete_button);
        // Confirms the deletion popup.
        answerPopup(true);
        started(this, OnBoardingActivity.class);
        assertNull(backend.chatIdFor("cy@guest.example"));
        assertNull(StayTusCacheUtils.getUserAccountInfo(app()));
    }

    @Test
    public void appSettingsOpenTheSystemSettingsOfTheApp() {
        BaseActivity base = checkedInGuest("di@guest.example");
        click(base, R.id.app_setting_layout);
        click(base, R.id.view_settings);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI names this app's package, so the system details page opens for this app.
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }
}
