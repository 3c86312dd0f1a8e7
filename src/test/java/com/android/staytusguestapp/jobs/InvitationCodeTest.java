/*
 * Robolectric tests that a signed-up guest is checked into the harbour hotel by an invitation
 * code, either typed on the home activity or carried by a promo deep link into onboarding. Both
 * wait for the check-in confirmation and then read the stay that the backend recorded.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Check in with an invitation code, typed in or brought by a promo link. */
public class InvitationCodeTest extends AppTestCase {

    @Test
    public void typedCodeChecksTheGuestIn() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "ivy@guest.example", "Ivy", "Moss")).setup().get();

        StaySteps.enterInvitationCode(activity, "VIPGUEST");

        waitUntil("the check-in", () -> isShown(activity, R.id.got_it_button));
        // The typed code is confirmed twice: by the cached hotel name and by the backend's stay
        // record.
        assertEquals("Grand Harbour Hotel", AppUtils.getHotelName());
        assertEquals("grand-harbour", backend.stayOf("ivy@guest.example").get("hotel"));
    }

    @Test
    public void promoLinkChecksTheGuestIn() {
        Guests.signUpByEmail(this, "pia@guest.example", "Pia", "Lund");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hotelguest://promoCode=HARBOUR24"));
        Robolectric.buildActivity(OnBoardingActivity.class, link).setup();
        // Onboarding may start several intents, so they are drained until one carries a promo_code
        // extra, and the home activity is built from that one. The array lets the polling lambda
        // keep it, and the loop stops as soon as it is found.
        Intent[] base = new Intent[1];
        waitUntil("the app to open", () -> {
            for (Intent next = nextStarted(); next != null && base[0] == null; next = nextStarted()) {
                if (next.hasExtra("promo_code")) base[0] = next;
            }
            return base[0] != null;
        });

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, base[0]).setup().get();

        waitUntil("the check-in", () -> isShown(activity, R.id.got_it_button));
        assertEquals("grand-harbour", backend.stayOf("pia@guest.example").get("hotel"));
    }
}
