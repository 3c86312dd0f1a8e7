/*
 * Drives both social sign-up paths end to end through the onboarding screen. A system property
 * picks the account, the test taps the Google or Facebook option, checks that the name page is
 * prefilled, saves it, and then inspects the register request the backend received and the chat id
 * it assigned. Only the Google path needs its sign-in result handed back by hand; Facebook reaches
 * the name page without that step. The property is JVM-wide state, so it is cleared after every
 * test.
 */
package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.body;
import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static com.android.staytusguestapp.support.IdentitySteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.enums.RegisterType;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.google.android.gms.auth.api.signin.GoogleSignInActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Google's and Facebook's sign-in run through their stand-ins, which sign in the local account
 * that the system property "signin.account" names; the app's own code takes it from there.
 */
public class SocialSignInTest extends AppTestCase {

    /**
     * Runs after each test so that a later test in the same JVM never sees an account left set by
     * this one.
     */
    @After
    public void forgetTheAccount() {
        System.clearProperty("signin.account");
    }

    @Test
    public void aGoogleAccountRegistersTheGuestAndOpensTheApp() throws Exception {
        // The fields are comma separated; the test reads the first three back as the email, first
        // name and last name it expects on screen and in the request.
        System.setProperty("signin.account", "gia@mail.example,Gia,Rossi,2041");
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the Google option", () -> isShown(activity, R.id.google_login_rel));
        click(activity, R.id.google_login_rel);
        // The Google option starts an activity for a result, and Robolectric does not run that
        // activity by itself. The test builds the sign-in activity from the same intent and feeds
        // its result code and data back to onboarding.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity google = Robolectric.buildActivity(GoogleSignInActivity.class, signIn).setup().get();
        shadowOf(activity).receiveResult(signIn, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());

        // The first name shown here comes from the account chosen by the property, which proves
        // the sign-in result reached the form.
        waitUntil("the name page", () -> isShown(activity, R.id.user_other_detail));
        assertEquals("Gia", ((EditBox) activity.findViewById(R.id.first_name_edit_box)).getText().toString());
        click(activity, R.id.other_info_save_button);

        started(this, BaseActivity.class);
        // Only the first PUT to mobile/register is inspected, and its body is parsed as a JSON
        // object.
        JsonObject form = JsonParser.parseString(body(sent(this, "PUT", "mobile/register").get(0))).getAsJsonObject();
        assertEquals("gia@mail.example", form.get("email").getAsString());
        // The userType must be the number that RegisterType assigns to Google sign-in.
        assertEquals(RegisterType.GMAIL.getType(), form.get("userType").getAsInt());
        assertEquals("Rossi", form.get("lastName").getAsString());
        assertNotNull(backend.chatIdFor("gia@mail.example"));
    }

    @Test
    public void aFacebookAccountRegistersTheGuestAndOpensTheApp() throws Exception {
        // For Facebook, the fourth field of the property is what the register request carries as
        // userPassword and what the backend keys the chat id by.
        System.setProperty("signin.account", "finn@mail.example,Finn,Berg,3077");
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the Facebook option", () -> isShown(activity, R.id.facebook_login_rel));
        click(activity, R.id.facebook_login_rel);

        waitUntil("the name page", () -> isShown(activity, R.id.user_other_detail));
        assertEquals("Finn", ((EditBox) activity.findViewById(R.id.first_name_edit_box)).getText().toString());
        click(activity, R.id.other_info_save_button);

        started(this, BaseActivity.class);
        JsonObject form = JsonParser.parseString(body(sent(this, "PUT", "mobile/register").get(0))).getAsJsonObject();
        // Here the fourth field, 3077, is checked as the password sent in place of an email.
        assertEquals("3077", form.get("userPassword").getAsString());
        assertEquals(RegisterType.FACEBOOK.getType(), form.get("userType").getAsInt());
        assertEquals("Berg", form.get("lastName").getAsString());
        // A non-null chat id under that key shows the backend finished registering the guest.
        assertNotNull(backend.chatIdFor("3077"));
    }
}
