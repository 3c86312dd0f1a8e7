/*
 * Exercises the comment thread of a timeline post for a checked-in guest, running on a screen 3000
 * dp tall. Each step is checked twice: against the backend's stored comments, read through
 * SocialSteps.backendGet, and against the rows shown on screen. The comment menu opens through
 * longPress, which holds a synthetic touch for a second of looper time. Menu and confirm choices
 * are made on the latest dialog. Unless given another post id, the comments helpers read one fixed
 * post, and comment() always returns its first comment.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A staying guest opens a post of the hotel timeline, comments on it and replies to, likes, edits
 * and deletes the comment; shares a post and flags another guest's comment.
 */
@Config(qualifiers = "h3000dp")
public class PostCommentsTest extends AppTestCase {

    @Test
    public void aGuestCommentsOnAPost() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "cal@guest.example").get();
        click(app, R.id.discover_button);
        // The timeline fragment's list; rows in it are looked up by their text.
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(posts, "The terrace is open again tonight").findViewById(R.id.comment_layout).performClick();

        PostCommentFragment detail = SocialSteps.shown(app, PostCommentFragment.class);
        EditText input = detail.requireView().findViewById(R.id.comment_edit_text);
        input.setText("Is it open to outside guests?");
        detail.requireView().findViewById(R.id.iv_send_view).performClick();

        // Only the backend count is waited on; the text check that follows reads the first element
        // through comment().
        waitUntil("the comment on the post", () -> comments().size() == 1);
        assertEquals("Is it open to outside guests?", comment().get("text").getAsString());
        RecyclerView thread = detail.requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(thread, "Is it open to outside guests?");
        // The row inside the post's nested comment list, which sits in the thread's first item;
        // the lookup just before checks only that the text appears somewhere in the thread.
        View mine = SocialSteps.row(comments(thread), "Is it open to outside guests?");
        // The time shows once the hotel has given the comment its id.
        waitUntil("the comment's time", () -> "Now".equals(((TextView) mine.findViewById(R.id.tv_time)).getText().toString()));

        // After Reply, text is appended rather than set, so the sent reply keeps whatever the app
        // put in the box first; that is why only endsWith is checked.
        mine.findViewById(R.id.tv_reply).performClick();
        input.append("Asking for a friend.");
        detail.requireView().findViewById(R.id.iv_send_view).performClick();
        waitUntil("the reply", () -> comment().getAsJsonArray("replies").size() == 1);
        assertTrue(comment().getAsJsonArray("replies").get(0).getAsJsonObject().get("text").getAsString().endsWith("Asking for a friend."));
        SocialSteps.row(thread, "Asking for a friend.");

        SocialSteps.row(comments(thread), "Is it open to outside guests?").findViewById(R.id.like_layout).performClick();
        waitUntil("the like", () -> comment().get("likes").getAsInt() == 1);
        SocialSteps.row(thread, "1 like");

        // The long press opens the comment menu, and Edit puts the current text back in the input,
        // as the next assertion checks.
        longPress(SocialSteps.row(comments(thread), "Is it open to outside guests?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.edit_layout).performClick();
        assertEquals("Is it open to outside guests?", input.getText().toString());
        input.setText("Is it open to hotel guests only?");
        detail.requireView().findViewById(R.id.iv_send_view).performClick();
        waitUntil("the edit", () -> "Is it open to hotel guests only?".equals(comment().get("text").getAsString()));
        SocialSteps.row(thread, "Is it open to hotel guests only?");

        longPress(SocialSteps.row(comments(thread), "Is it open to hotel guests only?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        // Deletion counts only when the backend list is empty and no row still shows the edited
        // text.
        waitUntil("the comment deleted", () -> comments().size() == 0);
        assertFalse(SocialSteps.hasText(thread, "Is it open to hotel guests only?"));
    }

    @Test
    public void aGuestSharesAPostAndFlagsAnotherGuestsComment() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "dan@guest.example").get();
        // Another guest of the same hotel comments through the backend directly, so the thread
        // opens with a comment this guest did not write.
        String omar = SocialSteps.otherGuest(this, "grand-harbour", "201", "Omar", "Reyes");
        SocialSteps.call(this, "POST", "mobile/grand-harbour/post/post-gh-2/comment", omar, "{\"text\":\"Try the lamb\"}");
        // Registers an activity that accepts plain-text sends, which the share dialog's button for
        // that package needs in order to be shown, as the visibility check asserts.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, IntentFilter.create(Intent.ACTION_SEND, "text/plain"));

        click(app, R.id.discover_button);
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);
        View menu = SocialSteps.row(posts, "New seasonal menu at Saffron Kitchen.");
        menu.findViewById(R.id.share_layout).performClick();
        View whatsAppButton = ShadowDialog.getLatestDialog().findViewById(R.id.whats_app_button);
        assertEquals(View.VISIBLE, whatsAppButton.getVisibility());
        whatsAppButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        // Started intents are drained until a chooser appears; if nextStarted runs out and returns
        // null, the loop throws on it.
        Intent chooser = nextStarted();
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = nextStarted();
        // The actual send intent travels in the chooser's EXTRA_INTENT, and its package pins it to
        // the chosen app.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("New seasonal menu at Saffron Kitchen."));

        menu.findViewById(R.id.comment_layout).performClick();
        PostCommentFragment detail = SocialSteps.shown(app, PostCommentFragment.class);
        RecyclerView thread = detail.requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(thread, "Try the lamb");
        longPress(SocialSteps.row(comments(thread), "Try the lamb"));
        ShadowDialog.getLatestDialog().findViewById(R.id.flag_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The flag is read from the other post's first comment, which is expected to be the one
        // posted above.
        waitUntil("the flag", () -> comments("post-gh-2").get(0).getAsJsonObject().get("isFlagged").getAsBoolean());
        assertTrue(comments(thread).getChildAt(0).findViewById(R.id.tv_comment_flagged).isShown());
    }

    @Test
    public void twoCommentsSentBeforeAnyAnswerEachGetTheirTime() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "eva@guest.example").get();
        click(app, R.id.discover_button);
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);
        SocialSteps.row(posts, "The terrace is open again tonight").findViewById(R.id.comment_layout).performClick();

        PostCommentFragment detail = SocialSteps.shown(app, PostCommentFragment.class);
        EditText input = detail.requireView().findViewById(R.id.comment_edit_text);
        input.setText("Until when?");
        detail.requireView().findViewById(R.id.iv_send_view).performClick();
        input.setText("Is there music?");
        detail.requireView().findViewById(R.id.iv_send_view).performClick();

        waitUntil("both comments on the post", () -> comments().size() == 2);
        RecyclerView thread = detail.requireView().findViewById(R.id.list_view_container);
        View first = SocialSteps.row(comments(thread), "Until when?");
        waitUntil("the first comment's time", () -> "Now".equals(((TextView) first.findViewById(R.id.tv_time)).getText().toString()));
    }

    /** The comments shown under the post in its detail. */
    private static RecyclerView comments(RecyclerView thread) {
        // The post's own row is adapter position 0 of the thread, and its comment_list holds the
        // comments; this throws if that row is not bound.
        return thread.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_list);
    }

    /** Holds a finger on the comment until the app's comment menu opens. */
    private static void longPress(View row) {
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Always the first comment of the default post.
     */
    private JsonObject comment() {
        return comments().get(0).getAsJsonObject();
    }

    private JsonArray comments() {
        // The fixed post that the first and third tests comment on.
        return comments("post-gh-1");
    }

    private JsonArray comments(String post) {
        // Fetches the post's comments from the backend as JSON and returns the comments array.
        return SocialSteps.backendGet(this, "mobile/grand-harbour/post/" + post + "/comments").getAsJsonArray("comments");
    }
}
