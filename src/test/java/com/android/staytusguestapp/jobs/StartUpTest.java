/*
 * Checks what onboarding does at launch, depending on what the app cache holds. With no account it
 * shows the register screen after one config fetch. A pending email sign-up resumes on the code
 * page only while its recorded call time is under five minutes old. An existing sign-in skips
 * onboarding and forwards a promo code from the launch link. Every launch in a test reads the same
 * app cache, so earlier launches leave state that later ones depend on.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.IdentitySteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class StartUpTest extends AppTestCase {

    @Test
    public void withoutSessionTheSplashOpensRegisterWithTheServedSignInOptions() {
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the register screen", () -> isShown(activity, R.id.create_new_account_button));
        waitUntil("the sign-in options", () -> isShown(activity, R.id.tv_use_mobile));
        // Exactly one config request shows the splash fetched the sign-in options once.
        assertEquals(1, IdentitySteps.sent(this, "GET", "mobile/init/config").size());
        assertNull(StayTusCacheUtils.getUserAccountInfo(app()));
    }

    @Test
    public void anUnconfirmedSignUpResumesWithinFiveMinutesAndIsDroppedAfter() {
        Guests.allowLocation(this);
        OnBoardingActivity first = launch(null);
        // Waits only for the view to exist rather than be shown, since the clicks that follow go
        // straight to it.
        waitUntil("the register screen", () -> first.findViewById(R.id.email_save_button) != null);
        click(first, R.id.create_new_account_button);
        click(first, R.id.tv_use_email_id);
        ((EditBox) first.findViewById(R.id.email_edit_text)).setText("kim@guest.example");
        click(first, R.id.email_save_button);
        waitUntil("the code to be sent", () -> backend.lastOtpFor("kim@guest.example") != null);
        waitUntil("the code page", () -> isShown(first, R.id.otp_box_1));

        // A second launch moments after the code was sent must land back on the code page with the
        // email filled in.
        OnBoardingActivity soon = launch(null);
        waitUntil("the code page again", () -> isShown(soon, R.id.otp_box_1));
        assertEquals("kim@guest.example", ((EditBox) soon.findViewById(R.id.email_edit_text)).getText().toString());

        RegisterResult pending = StayTusCacheUtils.getUserAccountInfo(app());
        // Backdating the cached call time by six minutes puts it one minute past the five-minute
        // window. The next launch must treat the sign-up as stale, show the register screen and
        // clear the cached account.
        pending.setCalledTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6));
        StayTusCacheUtils.cacheUserAccountInfo(pending, app());
        OnBoardingActivity later = launch(null);
        waitUntil("the register screen", () -> isShown(later, R.id.create_new_account_button));
        assertFalse(isShown(later, R.id.otp_box_1));
        assertNull(StayTusCacheUtils.getUserAccountInfo(app()));
    }

    @Test
    public void aSignedInGuestGoesStraightIntoTheAppWithThePromoLinkTheyOpened() {
        Guests.signUpByEmail(this, "lee@guest.example", "Lee", "Park");
        // The code after "promoCode=", here HARBOUR24, must arrive on BaseActivity as its
        // promo_code extra.
        OnBoardingActivity again = launch(Uri.parse("hotelguest://promoCode=HARBOUR24"));
        Intent base = started(this, BaseActivity.class);
        assertEquals("HARBOUR24", base.getStringExtra("promo_code"));
        // Onboarding must not show the register screen to a guest who is already signed in.
        assertFalse(isShown(again, R.id.create_new_account_button));
    }
}
