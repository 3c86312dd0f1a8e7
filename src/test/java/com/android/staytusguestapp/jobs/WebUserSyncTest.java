package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.installedFrom;
import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.body;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static com.android.staytusguestapp.support.IdentitySteps.registerByEmail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebUserSyncTest extends AppTestCase {

    @Test
    public void aSyncLinkGreetsTheWebGuestAndTakesThemToTheirHotel() {
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        String token = backend.issueSyncToken("grand-harbour", "101", "Noor", "Haddad");
        // The token rides in the URI right after syncToken=, with no other parameter.
        OnBoardingActivity activity = launch(Uri.parse("hotelguest://syncToken=" + token));
        waitUntil("the greeting", () -> isShown(activity, R.id.tv_sign_up_name));
        assertEquals("Hello, Noor Haddad!", ((TextView) activity.findViewById(R.id.tv_sign_up_name)).getText().toString());

        registerByEmail(this, activity, "noor@guest.example", "Noor", "Haddad");

        // Waits until BaseActivity is launched and returns its intent, which the test then sets up
        // itself.
        Intent base = started(this, BaseActivity.class);
        assertEquals("grand-harbour", base.getStringExtra("web_connected_hotel"));
        assertEquals("101", base.getStringExtra("web_connected_room"));
        Robolectric.buildActivity(BaseActivity.class, base).setup();
        // The feeds cache stays null until the app has bound, and its hotel must then be the one
        // from the token.
        waitUntil("the hotel bind", () -> StayTusCacheUtils.getFeeds() != null);
        assertEquals("grand-harbour", StayTusCacheUtils.getFeeds().getHotel());
        // The bind body must name the token's hotel under hotelIdentityToConnect.
        assertTrue(body(sent(this, "PUT", "mobile/bind").get(0)).contains("\"hotelIdentityToConnect\":\"grand-harbour\""));
    }

    @Test
    public void anInstallFromASyncLinkGreetsTheWebGuestOnFirstLaunch() {
        String token = backend.issueSyncToken("grand-harbour", "101", "Noor", "Haddad");
        // The referrer carries the same token after a utm_source part. Since launch gets no link,
        // the greeting can only come from the referrer.
        installedFrom(this, "utm_source=web&syncToken=" + token);
        OnBoardingActivity activity = launch(null);
        waitUntil("the greeting", () -> isShown(activity, R.id.tv_sign_up_name));
        assertEquals("Hello, Noor Haddad!", ((TextView) activity.findViewById(R.id.tv_sign_up_name)).getText().toString());
    }
}
