/*
 * Robolectric test for a guest placed, with location allowed, at a hotel that is not
 * participating. Signing up lands on that hotel's page, where the call option places a call to its
 * number and the book option loads its booking page in the app's web view.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.IdentitySteps;

import org.junit.Test;
import org.robolectric.Robolectric;

/** At a hotel that does not take part, the app offers its booking page and phone. */
public class NotParticipatingTest extends AppTestCase {

    @Test
    public void hotelPageOffersBookingAndCall() {
        Guests.allowLocation(this);
        IdentitySteps.placePhone(this, 25.1972, 55.2744);
        BaseActivity base = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "cy@guest.example", "Cy", "Park")).setup().get();

        waitUntil("the hotel's page", () -> isShown(base, R.id.book_layout));
        assertEquals("City Inn Downtown", ((TextView) base.findViewById(R.id.label_hotel_name)).getText().toString());
        // The call permission is granted up front, so tapping call goes straight to the
        // confirmation popup, and answering yes starts the call.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(base, R.id.call_us_layout);
        IdentitySteps.answerPopup(true);
        // Started intents are skipped until the first ACTION_CALL, as other intents may be queued
        // before it.
        Intent call = nextStarted();
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) call = nextStarted();
        assertEquals("tel:+97140000777", call.getDataString());

        click(base, R.id.book_layout);
        waitUntil("the booking page", () -> isShown(base, R.id.web_view_directory));
        WebView page = base.findViewById(R.id.web_view_directory);
        assertEquals("https://book.hotelguest.example/city-inn", shadowOf(page).getLastLoadedUrl());
    }
}
