/*
 * Covers hotel collections from both sides. In the first test a guest builds a collection from a
 * feed post, then opens it, likes it, comments on it, removes and restores its hotel, and deletes
 * it. In the other tests a second guest reaches another guest's collection by deep link, follows
 * or unfollows it, and replies to its comments. Each UI step is checked through backend API calls
 * made via SocialSteps. The 3000dp screen height lets RecyclerViews lay out more rows at once, so
 * the row lookups can find them as child views.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.collection.CollectionViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.collection.MyCollectionActivity;
import com.android.staytusguestapp.controllers.inAppViews.frontline.LurkersPageFragment;
import com.android.staytusguestapp.controllers.inAppViews.settings.SettingsSlideFragment;
import com.android.staytusguestapp.customViews.others.NoteEditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.IdentitySteps;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A guest saves a hotel seen on the front line into a new collection, opens, likes and discusses it, then empties and deletes it;
 *  another guest's shared collection can be followed and its comments answered. */
@Config(qualifiers = "h3000dp")
public class HotelCollectionsTest extends AppTestCase {

    @Test
    public void aGuestCollectsAHotelAndCommentsOnTheCollection() {
        // Signing up by email returns the intent the base activity is built from.
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "lea@guest.example", "Lea", "Moss")).setup().get();
        RecyclerView feed = SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.feed_list_view);
        // The collection button on this feed post opens the create-collection dialog, where a name
        // is typed and confirmed.
        SocialSteps.row(feed, "Fresh powder this morning.").findViewById(R.id.my_collection_layout).performClick();
        ((NoteEditBox) ShadowDialog.getLatestDialog().findViewById(R.id.name_edit_box)).setText("Ski trips");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_create).performClick();
        // The backend must end up with exactly one collection for this guest.
        waitUntil("the new collection", () -> mine().size() == 1);
        JsonObject saved = mine().get(0).getAsJsonObject();
        assertEquals("Ski trips", saved.get("name").getAsString());
        // The feed post's hotel is stored as the collection's first hotel.
        assertEquals("Alpine Lodge", saved.getAsJsonArray("hotels").get(0).getAsJsonObject().get("hotelName").getAsString());

        click(app, R.id.profile_layout);
        SocialSteps.shown(app, SettingsSlideFragment.class).requireView().findViewById(R.id.my_collection_layout).performClick();
        // Robolectric only records started activities, so each next screen is built by hand from
        // the intent SocialSteps.started recovers.
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class, SocialSteps.started(this, MyCollectionActivity.class)).setup().get();
        RecyclerView cards = collections.findViewById(R.id.collection_list_view);
        SocialSteps.row(cards, "Ski trips").performClick();

        CollectionViewActivity view = Robolectric.buildActivity(CollectionViewActivity.class, SocialSteps.started(this, CollectionViewActivity.class)).setup().get();
        assertEquals("Ski trips", ((TextView) view.findViewById(R.id.page_title_text_view)).getText().toString());
        // The row lookup also serves as the check that the collected hotel's post is listed in the
        // collection.
        SocialSteps.row(view.findViewById(R.id.list_view_container), "Fresh powder this morning.");
        click(view, R.id.like_layout);
        waitUntil("the like", () -> mine().get(0).getAsJsonObject().get("likes").getAsInt() == 1);
        click(view, R.id.comment_layout);
        ((EditText) view.findViewById(R.id.comment_edit_text)).setText("Best snow in March");
        click(view, R.id.iv_send_view);
        waitUntil("the comment", () -> mine().get(0).getAsJsonObject().getAsJsonArray("comments").size() == 1);
        SocialSteps.row(view.findViewById(R.id.comment_recycle_view), "Best snow in March");

        // The same post's collection button now opens a sheet that lists the guest's collections,
        // each with a remove action.
        SocialSteps.row(feed, "Fresh powder this morning.").findViewById(R.id.my_collection_layout).performClick();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.collection_list);
        SocialSteps.row(sheet, "Ski trips").findViewById(R.id.remove_layout).performClick();
        waitUntil("the hotel to leave the collection", () -> mine().get(0).getAsJsonObject().getAsJsonArray("hotels").size() == 0);
        // Undo on the collection screen must put the removed hotel back at the backend.
        click(view, R.id.tv_undo);
        waitUntil("the undo to put the hotel back", () -> mine().get(0).getAsJsonObject().getAsJsonArray("hotels").size() == 1);

        click(view, R.id.delete_layout);
        // Deletion needs the confirmation dialog's positive button. Afterwards the backend list is
        // empty and the screen is finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        waitUntil("the collection to be deleted", () -> mine().size() == 0);
        assertTrue(view.isFinishing());
    }

    @Test
    public void aGuestOpensAnotherGuestsSharedCollectionFollowsItAndRepliesToAComment() {
        // Creates a second guest at the harbour hotel in room 201. The returned string is passed
        // as that guest's credential on the direct API calls below.
        String omar = SocialSteps.otherGuest(this, "grand-harbour", "201", "Omar", "Reyes");
        // The response's data holds the new collection's uuid and its creator, which the deep link
        // needs.
        JsonObject his = SocialSteps.call(this, "POST", "mobile/api/v1/app/user/favorite-hotel-collection", omar,
                "{\"collectionName\":\"Mountains\",\"hotelUuid\":\"alpine-lodge\"}").getAsJsonObject("data");
        String path = "mobile/api/v1/app/user/favorite-hotel-collection/" + his.get("collectionUuid").getAsString();
        // Seeds one comment, so the signed-in guest has something to reply to.
        SocialSteps.call(this, "POST", path + "/comment", omar, "{\"text\":\"Go in January\"}");

        Guests.signUpByEmail(this, "ines@guest.example", "Ines", "Roth");
        // The deep link carries the creator's uuid and the collection id. The base activity built
        // next handles it and starts the collection screen.
        IdentitySteps.launch(Uri.parse("hotelguest://action=collection-items&userId="
                + his.getAsJsonObject("createdBy").get("uuid").getAsString() + "&collectionId=" + his.get("collectionUuid").getAsString()));
        Robolectric.buildActivity(BaseActivity.class, SocialSteps.started(this, BaseActivity.class)).setup();
        CollectionViewActivity view = Robolectric.buildActivity(CollectionViewActivity.class, SocialSteps.started(this, CollectionViewActivity.class)).setup().get();
        waitUntil("the collection", () -> "Mountains".equals(((TextView) view.findViewById(R.id.page_title_text_view)).getText().toString()));
        SocialSteps.row(view.findViewById(R.id.list_view_container), "Fresh powder this morning.");

        click(view, R.id.follow_layout);
        // The follow is checked through the signed-in guest's following list, which must hold one
        // collection.
        waitUntil("the follow", () -> SocialSteps.backendGet(this, "mobile/api/v1/app/user/following-hotel-collections").getAsJsonArray("data").size() == 1);

        SocialSteps.row(view.findViewById(R.id.comment_recycle_view), "Go in January").findViewById(R.id.tv_reply).performClick();
        ((EditText) view.findViewById(R.id.comment_edit_text)).append("thanks!");
        // The reply text was appended rather than set, so whatever the reply tap placed in the box
        // is kept.
        click(view, R.id.iv_send_view);
        // The reply is read back as the other guest: the first comment must carry one reply.
        waitUntil("the reply", () -> SocialSteps.call(this, "GET", path + "/comment", omar, null).getAsJsonArray("data")
                .get(0).getAsJsonObject().getAsJsonArray("replies").size() == 1);
        SocialSteps.row(view.findViewById(R.id.comment_recycle_view), "thanks!");
    }

    @Test
    public void aReplySentWithItsTextClearedLeavesNoLoader() {
        String omar = SocialSteps.otherGuest(this, "grand-harbour", "201", "Omar", "Reyes");
        JsonObject his = SocialSteps.call(this, "POST", "mobile/api/v1/app/user/favorite-hotel-collection", omar,
                "{\"collectionName\":\"Mountains\",\"hotelUuid\":\"alpine-lodge\"}").getAsJsonObject("data");
        SocialSteps.call(this, "POST", "mobile/api/v1/app/user/favorite-hotel-collection/" + his.get("collectionUuid").getAsString() + "/comment",
                omar, "{\"text\":\"Go in January\"}");

        Guests.signUpByEmail(this, "ines@guest.example", "Ines", "Roth");
        IdentitySteps.launch(Uri.parse("hotelguest://action=collection-items&userId="
                + his.getAsJsonObject("createdBy").get("uuid").getAsString() + "&collectionId=" + his.get("collectionUuid").getAsString()));
        Robolectric.buildActivity(BaseActivity.class, SocialSteps.started(this, BaseActivity.class)).setup();
        CollectionViewActivity view = Robolectric.buildActivity(CollectionViewActivity.class, SocialSteps.started(this, CollectionViewActivity.class)).setup().get();
        // Starts a reply and then clears the box completely before sending.
        SocialSteps.row(view.findViewById(R.id.comment_recycle_view), "Go in January").findViewById(R.id.tv_reply).performClick();
        ((EditText) view.findViewById(R.id.comment_edit_text)).setText("");
        click(view, R.id.iv_send_view);

        // Checks every dialog shown during the test, not only the latest: none still showing may
        // hold the loader's message view.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.msg_text_view) != null);
        }
    }

    @Test
    public void unfollowingTheOnlyFollowedCollectionEmptiesTheFollowingSection() {
        String omar = SocialSteps.otherGuest(this, "grand-harbour", "201", "Omar", "Reyes");
        JsonObject his = SocialSteps.call(this, "POST", "mobile/api/v1/app/user/favorite-hotel-collection", omar,
                "{\"collectionName\":\"Mountains\",\"hotelUuid\":\"alpine-lodge\"}").getAsJsonObject("data");
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "ines@guest.example", "Ines", "Roth")).setup().get();
        // Follows the collection through the API with the signed-in guest's key, so the screen
        // opens with one followed collection.
        SocialSteps.call(this, "POST", "mobile/api/v1/app/user/favorite-hotel-collection/" + his.get("collectionUuid").getAsString() + "/follow",
                StayTusCacheUtils.getConnectionAuthorizationKey(app()), "{}");

        click(app, R.id.profile_layout);
        SocialSteps.shown(app, SettingsSlideFragment.class).requireView().findViewById(R.id.my_collection_layout).performClick();
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class, SocialSteps.started(this, MyCollectionActivity.class)).setup().get();
        TextView header = collections.findViewById(R.id.followed_by_text_view);
        SocialSteps.row(collections.findViewById(R.id.following_list_view), "Mountains").findViewById(R.id.unfollow_layout).performClick();

        // Once the only followed collection is gone, the header must read exactly the plain
        // following string.
        waitUntil("the following section emptied", () -> collections.getString(R.string.following).equals(header.getText().toString()));
        assertEquals(View.VISIBLE, collections.findViewById(R.id.tv_not_following_title).getVisibility());
        assertEquals(0, SocialSteps.backendGet(this, "mobile/api/v1/app/user/following-hotel-collections").getAsJsonArray("data").size());
    }

    /**
     * Fetches the signed-in guest's own collections from the backend on every call, so each poll
     * in a wait sees the current state.
     */
    private com.google.gson.JsonArray mine() {
        return SocialSteps.backendGet(this, "mobile/api/v1/app/user/favorite-hotel-collection").getAsJsonArray("data");
    }
}
