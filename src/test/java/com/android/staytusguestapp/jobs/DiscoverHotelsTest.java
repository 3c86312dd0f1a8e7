/*
 * Follows one path through the public feed for a guest with no stay. The lurkers feed lists posts
 * from more than one hotel. Tapping a post's author line opens the post with its hotel's name, and
 * tapping that name opens the hotel's own feed, which must hold only that hotel's posts. The
 * 3000dp screen height gives the feeds room for their rows.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.SocialSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** A guest who is not staying anywhere browses the hotels' public posts and opens a hotel's page. */
@Config(qualifiers = "h3000dp")
public class DiscoverHotelsTest extends AppTestCase {

    @Test
    public void aGuestStayingNowhereBrowsesPostsAndOpensAHotel() {
        // Built from the sign-up intent alone, with no check-in step, after which the lurkers page
        // must be the one shown.
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "dan@guest.example", "Dan", "Ng")).setup().get();

        LurkersPageFragment lurkers = SocialSteps.shown(app, LurkersPageFragment.class);
        RecyclerView feed = lurkers.requireView().findViewById(R.id.feed_list_view);
        SocialSteps.row(feed, "The terrace is open again tonight");
        // Posts from two hotels are looked up in the same feed; the Alpine Lodge post is the one
        // followed.
        View alpinePost = SocialSteps.row(feed, "Fresh powder this morning.");

        alpinePost.findViewById(R.id.tv_social_item_desc_created_by).performClick();
        PostCommentFragment post = SocialSteps.shown(app, PostCommentFragment.class);
        // The post screen's hotel block must be shown and name Alpine Lodge before the name is
        // tapped.
        waitUntil("the post's hotel", () -> post.requireView().findViewById(R.id.hotel_view).isShown()
                && SocialSteps.hasText(post.requireView().findViewById(R.id.tv_hotel_name), "Alpine Lodge"));

        post.requireView().findViewById(R.id.hotel_name_view).performClick();
        FrontLineFeedListFragment hotel = SocialSteps.shown(app, FrontLineFeedListFragment.class);
        RecyclerView hotelPosts = hotel.requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(hotelPosts, "Fresh powder this morning.");
        // The terrace post belongs to another hotel, so it must be absent from this hotel's list.
        assertFalse(SocialSteps.hasText(hotelPosts, "The terrace is open again tonight"));
    }
}
