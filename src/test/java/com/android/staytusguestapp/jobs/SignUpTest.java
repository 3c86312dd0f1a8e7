/*
 * Checks that signing up by e-mail code and name yields the main screen's intent, caches an
 * authorization key and stores the first name.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import org.junit.Test;

public class SignUpTest extends AppTestCase {

    @Test
    public void emailCodeAndNameOpenTheApp() {
        // signUpByEmail runs the whole sign-up and returns the intent used elsewhere to build
        // BaseActivity.
        Intent base = Guests.signUpByEmail(this, "ana@guest.example", "Ana", "Lima");
        assertNotNull(base);
        assertNotNull(StayTusCacheUtils.getConnectionAuthorizationKey(app()));
        assertEquals("Ana", UserPreferences.getFirstName(app()));
    }
}
