package com.android.staytusguestapp.jobs;

import static com.android.staytusguestapp.support.IdentitySteps.launch;
import static com.android.staytusguestapp.support.IdentitySteps.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** WeChat and Twitter sign-in are present but not wired: they must stay inert. */
public class WeChatTwitterTest extends AppTestCase {

    @Test
    public void theWeChatAndTwitterButtonsDoNothingAndTheWeChatCallbackCloses() {
        Guests.allowLocation(this);
        OnBoardingActivity activity = launch(null);
        waitUntil("the register screen", () -> isShown(activity, R.id.create_new_account_button));
        click(activity, R.id.create_new_account_button);
        click(activity, R.id.wechat_login_rel);
        click(activity, R.id.twitter_login_rel);
        // Null here means neither tap started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, sent(this, "PUT", "mobile/register").size());
        assertTrue(isShown(activity, R.id.register_form_linear));

        // Built with a bare Intent that carries no WeChat data.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        assertTrue(callback.isFinishing());
    }
}
