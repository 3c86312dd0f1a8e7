/*
 * Robolectric test of the notification centre. With a guest checked in at the harbour hotel, the
 * test posts the guest's comment and another guest's reply through the backend API, then opens the
 * centre from the timeline bell. Tapping the reply finishes the centre with the post id as its
 * result. That result is handed back to the home activity by hand, and the home activity must then
 * show the comment fragment for that post.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.NotificationCenterActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A guest's comment gets a reply from another guest; the timeline's bell lists it and it leads to
 * the post.
 */
public class NotificationCenterTest extends AppTestCase {

    @Test
    public void aReplyToTheGuestsCommentIsListedAndLeadsToThePost() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "ida@guest.example").get();
        // The guest's own authorization key makes the comment theirs, so a reply to it counts as a
        // notification for this guest.
        String mine = StayTusCacheUtils.getConnectionAuthorizationKey(app());
        String comment = SocialSteps.call(this, "POST", "mobile/grand-harbour/post/post-gh-1/comment", mine,
                "{\"text\":\"Which band is playing?\"}").get("id").getAsString();
        // A second guest is created in room 201 of the same hotel, and that guest's key is used to
        // reply to the comment id read from the first call.
        String omar = SocialSteps.otherGuest(this, "grand-harbour", "201", "Omar", "Reyes");
        SocialSteps.call(this, "POST", "mobile/grand-harbour/comment/" + comment + "/reply", omar, "{\"text\":\"A jazz trio!\"}");

        click(app, R.id.discover_button);
        SocialSteps.shown(app, TimelineFragment.class);
        click(app, R.id.notification_button);
        Intent opened = SocialSteps.started(this, NotificationCenterActivity.class);
        NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, opened).setup().get();
        RecyclerView list = centre.findViewById(R.id.notification_list_view);
        SocialSteps.row(list, "Omar Reyes replied to your comment").performClick();

        assertTrue(centre.isFinishing());
        assertEquals("post-gh-1", shadowOf(centre).getResultIntent().getStringExtra("POST_ID"));
        // Results are not delivered between separately built activities, so the centre's result is
        // passed to the home activity together with the intent that opened the centre.
        shadowOf(app).receiveResult(opened, shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
        PostCommentFragment detail = SocialSteps.shown(app, PostCommentFragment.class);
        assertEquals("post-gh-1", detail.requireArguments().getString("POST_ID"));
    }
}
