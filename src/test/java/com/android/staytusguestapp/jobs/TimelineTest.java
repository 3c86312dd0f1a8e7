/*
 * Exercises the hotel's social timeline for a checked-in guest and the media pager behind a post.
 * The first test likes one post and flags another from the Discover tab, waiting for each change
 * to reach the backend before checking the rows. The like count must update, and only the flagged
 * post may show its notice. The second test fills the app's shared media list with eight videos,
 * pages through them in ImageSlideViewActivity, and checks that no player the adapter keeps active
 * has been released. The qualifier gives a screen 3000dp tall.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.ImageSlideViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.models.socialmedia.SocialMedia;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** A guest staying at the hotel reads its timeline, likes a post and flags another. */
@Config(qualifiers = "h3000dp")
public class TimelineTest extends AppTestCase {

    @Test
    public void aStayingGuestLikesAndFlagsPosts() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "tia@guest.example").get();
        click(app, R.id.discover_button);
        TimelineFragment timeline = SocialSteps.shown(app, TimelineFragment.class);
        RecyclerView posts = timeline.requireView().findViewById(R.id.list_view_container);
        // at the top the share bar shows in full; its folded icons are for a scrolled list
        assertFalse(timeline.requireView().findViewById(R.id.iv_inside_share_photo).isShown());

        View terrace = SocialSteps.row(posts, "The terrace is open again tonight");
        terrace.findViewById(R.id.like_layout).performClick();
        // The like counts as delivered once the backend's copy of the post reports exactly one
        // like.
        waitUntil("the like to reach the hotel", () -> post("post-gh-1").get("likes").getAsInt() == 1);
        assertEquals("1", ((TextView) terrace.findViewById(R.id.tv_like)).getText().toString());

        View menu = SocialSteps.row(posts, "New seasonal menu at Saffron Kitchen.");
        // Before it is flagged, the menu post shows neither the view notice nor the blur overlay.
        assertFalse(menu.findViewById(R.id.tv_view_post).isShown() || menu.findViewById(R.id.tv_blur_post).isShown());
        // The flag action sits behind the post's edit menu, so the menu opens first, then flag,
        // then the positive button of the confirmation dialog.
        menu.findViewById(R.id.edit_layout).performClick();
        menu.findViewById(R.id.tv_flag_post).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive_button).performClick();
        waitUntil("the flag to reach the hotel", () -> post("post-gh-2").get("isFlagged").getAsBoolean());
        // The row is looked up afresh each time, since the list may rebind it after the flag; the
        // notice must appear on it.
        waitUntil("the flagged post's notice", () -> SocialSteps.row(posts, "New seasonal menu at Saffron Kitchen.").findViewById(R.id.tv_view_post).isShown());
        // Only the flagged post gets the notice; the liked post stays plain.
        assertFalse(SocialSteps.row(posts, "The terrace is open again tonight").findViewById(R.id.tv_view_post).isShown());
    }

    @Test
    public void pagingThroughAPostsVideosLeavesNoReleasedPlayerToPause() {
        ArrayList<SocialMedia> videos = new ArrayList<>();
        // Builds eight video items with distinct URLs, one per page.
        for (int i = 0; i < 8; i++) {
            SocialMedia video = new SocialMedia();
            video.setType("video");
            video.setUrl("https://media.example/posts/clip" + i + ".mp4");
            videos.add(video);
        }
        app().setSocialMediaList(videos);
        ImageSlideViewActivity slides = Robolectric.buildActivity(ImageSlideViewActivity.class).setup().get();
        RecyclerView pages = slides.findViewById(R.id.media_view_container);
        // Moves one page forward at a time, from index 1 to 7, idling the main looper after each
        // move so queued work runs before the next scroll.
        for (int i = 1; i < videos.size(); i++) {
            pages.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Every player still listed as active must be live; a released one there is what a later
        // pause would hit.
        for (ExoPlayer player : slides.getAdapter().activePlayers) {
            assertFalse(player.isReleased());
        }
    }

    /**
     * Reads the post object from the backend's post endpoint for grand-harbour.
     */
    private JsonObject post(String id) {
        return SocialSteps.backendGet(this, "mobile/grand-harbour/post/" + id).getAsJsonObject("post");
    }
}
