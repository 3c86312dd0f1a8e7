/*
 * Checks rules of the social area against the backend. Only the guest's own post offers edit and
 * delete, while other posts offer a flag. A like taken back leaves the backend count at zero and
 * the count text blank. A collection needs a name and can be renamed. The tests read backend data
 * through SocialSteps.backendGet and the app's requests through the server's recorded requests,
 * and post creates a post directly over HTTP so the timeline holds one of the guest's own.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.collection.CollectionViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.collection.MyCollectionActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsSlideFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.customViews.others.NoteEditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;

/** Rules of the social area: who may change a post, likes taken back, collection names. */
@Config(qualifiers = "h3000dp")
public class SocialRulesTest extends AppTestCase {

    @Test
    public void onlyTheGuestsOwnPostCanBeEditedOrDeletedOthersCanBeFlagged() throws IOException {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "ola@guest.example").get();
        // The post is made with the guest's own cached key, so the app treats it as the guest's.
        String mine = post(StayTusCacheUtils.getConnectionAuthorizationKey(app()), "Breakfast with a view");
        click(app, R.id.discover_button);
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);

        // One row is the guest's own post, the other a post not made by this guest.
        View own = SocialSteps.row(posts, "Breakfast with a view");
        View hotels = SocialSteps.row(posts, "The terrace is open again tonight");
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_edit_post).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_delete_post).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.tv_flag_post).getVisibility());
        assertEquals(View.GONE, hotels.findViewById(R.id.tv_edit_post).getVisibility());
        assertEquals(View.GONE, hotels.findViewById(R.id.tv_delete_post).getVisibility());
        assertEquals(View.VISIBLE, hotels.findViewById(R.id.tv_flag_post).getVisibility());

        own.findViewById(R.id.edit_layout).performClick();
        own.findViewById(R.id.tv_delete_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // Deletion is judged by the backend no longer returning a post object for that id.
        waitUntil("the post to be deleted", () -> !SocialSteps.backendGet(this, "mobile/grand-harbour/post/" + mine).has("post"));
        assertFalse(SocialSteps.hasText(posts, "Breakfast with a view"));
    }

    @Test
    public void aLikeTakenBackLeavesNoCount() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "uma@guest.example").get();
        click(app, R.id.discover_button);
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);
        View terrace = SocialSteps.row(posts, "The terrace is open again tonight");
        TextView count = terrace.findViewById(R.id.tv_like);

        // The first tap likes and the second takes the like back, so the backend count goes to 1
        // and then to 0.
        terrace.findViewById(R.id.like_layout).performClick();
        waitUntil("the like", () -> likes() == 1);
        assertEquals("1", count.getText().toString());
        terrace.findViewById(R.id.like_layout).performClick();
        waitUntil("the like taken back", () -> likes() == 0);
        // At zero the count text is empty, not "0".
        assertEquals("", count.getText().toString());
    }

    @Test
    public void aCollectionNeedsANameAndCanBeRenamed() throws InterruptedException {
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "rik@guest.example", "Rik", "Vos")).setup().get();
        RecyclerView feed = SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.feed_list_view);
        View alpine = SocialSteps.row(feed, "Fresh powder this morning.");
        alpine.findViewById(R.id.my_collection_layout).performClick();
        // Creating with an empty name must send nothing and leave the dialog open.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_create).performClick();
        // With no match, collectionSent drains every recorded request, so the check after the
        // named create sees only newer ones.
        assertFalse("a nameless collection was sent", collectionSent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((NoteEditBox) ShadowDialog.getLatestDialog().findViewById(R.id.name_edit_box)).setText("Winter");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_create).performClick();
        // The backend lists exactly one collection once the named create has gone through.
        waitUntil("the collection", () -> collections().size() == 1);
        assertTrue(collectionSent());

        click(app, R.id.profile_layout);
        SocialSteps.shown(app, SettingsSlideFragment.class).requireView().findViewById(R.id.my_collection_layout).performClick();
        // Each page is built by hand from the intent the previous one started.
        MyCollectionActivity list = Robolectric.buildActivity(MyCollectionActivity.class, SocialSteps.started(this, MyCollectionActivity.class)).setup().get();
        SocialSteps.row(list.findViewById(R.id.collection_list_view), "Winter").performClick();
        CollectionViewActivity view = Robolectric.buildActivity(CollectionViewActivity.class, SocialSteps.started(this, CollectionViewActivity.class)).setup().get();
        click(view, R.id.edit_layout);
        ((NoteEditBox) ShadowDialog.getLatestDialog().findViewById(R.id.name_edit_box)).setText("Winter 2027");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_create).performClick();

        // The rename is checked first in the backend's list and then in the page title.
        waitUntil("the new name", () -> "Winter 2027".equals(collections().get(0).getAsJsonObject().get("name").getAsString()));
        assertEquals("Winter 2027", ((TextView) view.findViewById(R.id.page_title_text_view)).getText().toString());
    }

    /** True when the app has asked the backend to create a collection since the last look. */
    private boolean collectionSent() throws InterruptedException {
        // takeRequest waits up to 500 ms per request and returns null on timeout, which ends the
        // loop. Each request taken is removed, and the loop stops at the first matching POST, so
        // any later requests are left for the next call.
        for (RecordedRequest r = server.takeRequest(500, TimeUnit.MILLISECONDS); r != null; r = server.takeRequest(500, TimeUnit.MILLISECONDS)) {
            if ("POST".equals(r.getMethod()) && r.getPath().endsWith("/favorite-hotel-collection")) return true;
        }
        return false;
    }

    private int likes() {
        // Current like count of the timeline post, read from the backend.
        return SocialSteps.backendGet(this, "mobile/grand-harbour/post/post-gh-1").getAsJsonObject("post").get("likes").getAsInt();
    }

    private JsonArray collections() {
        // The backend's list of the guest's collections, taken from its data array.
        return SocialSteps.backendGet(this, "mobile/api/v1/app/user/favorite-hotel-collection").getAsJsonArray("data");
    }

    /** A text post made at grand-harbour with this token, the way the app sends one; returns its id. */
    private String post(String token, String text) throws IOException {
        // Built like the app's own request: a multipart form with a text field, sent to the
        // post-create path with the token in an authToken header.
        Request request = new Request.Builder().url(server.url("mobile/grand-harbour/post/create")).header("authToken", token)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("text", text).build()).build();
        // try-with-resources closes the response once the body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The new post's id is read from post.id in the reply.
            return body.getAsJsonObject("post").get("id").getAsString();
        }
    }
}
