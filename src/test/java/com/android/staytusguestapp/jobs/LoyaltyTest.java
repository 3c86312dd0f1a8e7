/*
 * Robolectric test of the loyalty page reached from the More menu. It checks the programme's title
 * and description, then checks that Join fires a view intent for the sign-up address instead of
 * loading it in the app.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The hotel's loyalty programme from the More menu; Join opens its sign-up page. */
@Config(qualifiers = "w411dp-h891dp")
public class LoyaltyTest extends AppTestCase {

    @Test
    public void loyaltyPageAndJoin() {
        BaseActivity app = ContentSteps.inHarbourApp(this, "lou@guest.example").get();
        click(app, R.id.more_button);
        ContentSteps.row(app, R.id.menu_recycle_view, "Loyalty").findViewById(R.id.tv_menu).performClick();
        // The Join button appearing marks the page as loaded, so the texts are read only after it.
        waitUntil("the loyalty page", () -> isShown(app, R.id.join_button));
        assertEquals("Harbour Rewards", ((TextView) app.findViewById(R.id.tv_loyalty_tittle)).getText().toString());
        assertEquals("Earn nights and treats on every stay.", ((TextView) app.findViewById(R.id.tv_loyalty_desc)).getText().toString());
        click(app, R.id.join_button);
        Intent join = ContentSteps.startedWith(this, Intent.ACTION_VIEW);
        assertEquals("https://rewards.hotelguest.example/join", join.getDataString());
    }
}
