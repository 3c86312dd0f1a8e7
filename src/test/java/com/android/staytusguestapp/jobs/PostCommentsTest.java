package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A staying guest opens a post of the hotel timeline and comments on it. */
@Config(qualifiers = "h1000dp")
public class PostCommentsTest extends AppTestCase {

    @Test
    public void aGuestCommentsOnAPost() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "cal@guest.example").get();
        click(app, R.id.discover_button);
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(posts, "The terrace is open again tonight").findViewById(R.id.comment_layout).performClick();

        PostCommentFragment detail = SocialSteps.shown(app, PostCommentFragment.class);
        ((EditText) detail.requireView().findViewById(R.id.comment_edit_text)).setText("Is it open to outside guests?");
        detail.requireView().findViewById(R.id.iv_send_view).performClick();

        waitUntil("the comment on the post", () -> comments().size() == 1);
        assertEquals("Is it open to outside guests?", comments().get(0).getAsJsonObject().get("text").getAsString());
        RecyclerView thread = detail.requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(thread, "Is it open to outside guests?");
    }

    private JsonArray comments() {
        return SocialSteps.backendGet(this, "mobile/grand-harbour/post/post-gh-1/comments").getAsJsonArray("comments");
    }
}
