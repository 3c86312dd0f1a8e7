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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * Google's own sign-in screen does not run here: the test hands the launcher the account result
 * that screen returns, and the app's own code takes it from there. (Facebook's result is only
 * usable after a Graph API call to Facebook, so that path cannot be completed on this host.)
 */
public class SocialSignInTest extends AppTestCase {

    @Test
    public void aGoogleAccountRegistersTheGuestAndOpensTheApp() throws Exception {
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the Google option", () -> isShown(activity, R.id.google_login_rel));
        click(activity, R.id.google_login_rel);
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;

        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-2041\",\"email\":\"gia@mail.example\","
                + "\"givenName\":\"Gia\",\"familyName\":\"Rossi\",\"displayName\":\"Gia Rossi\","
                + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                + "\"obfuscatedIdentifier\":\"g-2041\",\"grantedScopes\":[\"email\"]}");
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitUntil("the name page", () -> isShown(activity, R.id.user_other_detail));
        assertEquals("Gia", ((EditBox) activity.findViewById(R.id.first_name_edit_box)).getText().toString());
        click(activity, R.id.other_info_save_button);

        started(this, BaseActivity.class);
        JsonObject form = JsonParser.parseString(body(sent(this, "PUT", "mobile/register").get(0))).getAsJsonObject();
        assertEquals("gia@mail.example", form.get("email").getAsString());
        assertEquals(RegisterType.GMAIL.getType(), form.get("userType").getAsInt());
        assertEquals("Rossi", form.get("lastName").getAsString());
        assertNotNull(backend.chatIdFor("gia@mail.example"));
    }
}
