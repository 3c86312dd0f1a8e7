package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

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
import com.android.staytusguestapp.support.SocialSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A guest saves a hotel seen on the front line into a new collection, then opens, likes and discusses it. */
@Config(qualifiers = "h3000dp")
public class HotelCollectionsTest extends AppTestCase {

    @Test
    public void aGuestCollectsAHotelAndCommentsOnTheCollection() {
        BaseActivity app = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "lea@guest.example", "Lea", "Moss")).setup().get();
        RecyclerView feed = SocialSteps.shown(app, LurkersPageFragment.class).requireView().findViewById(R.id.feed_list_view);
        SocialSteps.row(feed, "Fresh powder this morning.").findViewById(R.id.my_collection_layout).performClick();
        ((NoteEditBox) ShadowDialog.getLatestDialog().findViewById(R.id.name_edit_box)).setText("Ski trips");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_create).performClick();
        waitUntil("the new collection", () -> mine().size() == 1);
        JsonObject saved = mine().get(0).getAsJsonObject();
        assertEquals("Ski trips", saved.get("name").getAsString());
        assertEquals("Alpine Lodge", saved.getAsJsonArray("hotels").get(0).getAsJsonObject().get("hotelName").getAsString());

        click(app, R.id.profile_layout);
        SocialSteps.shown(app, SettingsSlideFragment.class).requireView().findViewById(R.id.my_collection_layout).performClick();
        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class, SocialSteps.started(this, MyCollectionActivity.class)).setup().get();
        RecyclerView cards = collections.findViewById(R.id.collection_list_view);
        SocialSteps.row(cards, "Ski trips").performClick();

        CollectionViewActivity view = Robolectric.buildActivity(CollectionViewActivity.class, SocialSteps.started(this, CollectionViewActivity.class)).setup().get();
        assertEquals("Ski trips", ((TextView) view.findViewById(R.id.page_title_text_view)).getText().toString());
        SocialSteps.row(view.findViewById(R.id.list_view_container), "Fresh powder this morning.");
        click(view, R.id.like_layout);
        waitUntil("the like", () -> mine().get(0).getAsJsonObject().get("likes").getAsInt() == 1);
        click(view, R.id.comment_layout);
        ((EditText) view.findViewById(R.id.comment_edit_text)).setText("Best snow in March");
        click(view, R.id.iv_send_view);
        waitUntil("the comment", () -> mine().get(0).getAsJsonObject().getAsJsonArray("comments").size() == 1);
        SocialSteps.row(view.findViewById(R.id.comment_recycle_view), "Best snow in March");
    }

    private com.google.gson.JsonArray mine() {
        return SocialSteps.backendGet(this, "mobile/api/v1/app/user/favorite-hotel-collection").getAsJsonArray("data");
    }
}
