/*
 * Signs a guest up by email and walks the preference pages of the profile slide, picking an answer
 * or tapping next on each. It then checks the profile and liked list the backend stored for that
 * email. Earlier state is reset through PrivilegeSteps.forgetEarlierTests before the test.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.PrivilegeSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** "My preferences" walks about me, food, drink, spa and activities, then saves profile and likes. */
public class PreferencesTest extends AppTestCase {

    @Before
    public void newAppProcess() throws Exception {
        PrivilegeSteps.forgetEarlierTests();
    }

    @Test
    public void aboutMeAndLikedItemsAreSavedToTheGuestsProfile() {
        String email = "kim@guest.example";
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, email, "Kim", "Ash")).setup().get();
        click(activity, R.id.profile_layout);
        waitUntil("the profile slide", () -> isShown(activity, R.id.my_preference_layout));
        click(activity, R.id.my_preference_layout);
        waitUntil("the preference menu", () -> isShown(activity, R.id.rv_profile));
        click(activity, R.id.rv_profile);

        waitUntil("about me", () -> isShown(activity, R.id.gender_female));
        click(activity, R.id.gender_female);
        click(activity, R.id.next_tv);
        waitUntil("who I am here with", () -> isShown(activity, R.id.couple_button));
        click(activity, R.id.couple_button);
        click(activity, R.id.next_tv);
        // Food choices have no fixed ids and are found by their shown text, so the wait is on that
        // text.
        waitUntil("my food", () -> PrivilegeSteps.textShown(activity.getWindow().getDecorView(), "Asian") != null);
        PrivilegeSteps.textShown(activity.getWindow().getDecorView(), "Asian").performClick();
        click(activity, R.id.next_tv);
        PrivilegeSteps.textShown(activity.getWindow().getDecorView(), "Beer").performClick();
        // The first next leaves the drink page, and the second passes one more page with nothing
        // picked.
        click(activity, R.id.next_tv);
        click(activity, R.id.next_tv);
        waitUntil("the last page", () -> isShown(activity, R.id.done_tv));
        click(activity, R.id.done_tv);

        waitUntil("the saved screen", () -> isShown(activity, R.id.success_ok));
        JsonObject saved = JsonParser.parseString(backend.preferencesOf(email)).getAsJsonObject();
        assertEquals("female", saved.getAsJsonObject("profile").get("gender").getAsString());
        assertEquals("couple", saved.getAsJsonObject("profile").get("family").getAsString());
        // The exact string fixes both the order of liked items, food before drink, and the key
        // format of each.
        assertEquals("[\"food-asian\",\"drink-beer\"]", saved.get("likedList").toString());
    }
}
