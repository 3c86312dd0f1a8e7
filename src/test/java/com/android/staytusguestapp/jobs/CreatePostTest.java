/*
 * Drives posting to the hotel timeline as a checked-in guest. The flow picks a photo through the
 * image picker result, writes a caption, posts while the upload is held at the mock server, and
 * then edits the caption. Two more tests feed a large generated JPEG into the post composer and
 * into ImageViewActivity and check that the copy kept is a different, smaller file. What was
 * really posted is read from the backend's posts list through find. The 3000dp screen height gives
 * the lists room for their rows.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.CreatePostFragment;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.ImageViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.TimelineFragment;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.SocialSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A staying guest posts a photo with a caption on the hotel timeline, then edits the caption. */
@Config(qualifiers = "h3000dp")
public class CreatePostTest extends AppTestCase {

    @Test
    public void aGuestPostsAPhotoAndEditsTheCaption() throws IOException {
        // Pia is checked in at the harbour hotel; the controller is kept so the activity can be
        // paused and resumed while the upload is pending.
        ActivityController<BaseActivity> stay = StaySteps.checkedInAtHarbour(this, "pia@guest.example");
        BaseActivity app = stay.get();
        click(app, R.id.discover_button);
        TimelineFragment timeline = SocialSteps.shown(app, TimelineFragment.class);
        RecyclerView feed = timeline.requireView().findViewById(R.id.list_view_container);
        // The timeline starts with two posts, the baseline for the three expected after posting.
        waitUntil("the timeline", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 2);
        timeline.requireView().findViewById(R.id.share_view).performClick();

        CreatePostFragment composer = SocialSteps.shown(app, CreatePostFragment.class);
        composer.requireView().findViewById(R.id.tv_share_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photos_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(app).getNextStartedActivityForResult();
        // Choosing photos in the dialog must start the system photo picker for a result.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "sunset.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // The result is delivered with the picker's own intent and a file URI in the app's cache
        // dir, so the app matches it to its request.
        shadowOf(app).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView picked = composer.requireView().findViewById(R.id.recycler_view);
        // The composer's picked list must show the one photo before the caption is typed.
        waitUntil("the photo in the post", () -> picked.getAdapter().getItemCount() == 1);
        ((EditText) composer.requireView().findViewById(R.id.tv_edit_box)).setText("Sunset from room 101");
        // A slow upload: the guest leaves the app and comes back while it is still on its way.
        CountDownLatch uploaded = new CountDownLatch(1);
        // Counts create requests that reach the server; the last assertion expects 1, so the
        // caption edit must not create a second post.
        AtomicInteger uploads = new AtomicInteger();
        // Every request still goes on to the backend; only create requests first wait on the
        // latch, which keeps the upload open while the activity is paused and resumed.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().endsWith("/post/create")) {
                    uploads.incrementAndGet();
                    // await gives up after 20 seconds and the request then proceeds anyway, so a
                    // latch left uncounted only slows the test.
                    uploaded.await(20, TimeUnit.SECONDS);
                }
                return backend.dispatch(request);
            }
        });
        composer.requireView().findViewById(R.id.tv_post_button).performClick();
        // The wait ends once the request has reached the server, which is still holding it.
        waitUntil("the upload", () -> uploads.get() == 1);
        stay.pause().resume();
        // The row is looked up on the timeline shown after resume, while the upload is still held,
        // so the pending post must already be listed.
        View sending = SocialSteps.row(SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container), "Sunset from room 101");
        // Releases the held create request.
        uploaded.countDown();
        // The row's upload animation hiding marks the reply to the upload as handled.
        waitUntil("the reply to the upload", () -> !sending.findViewById(R.id.animation_view_image).isShown());

        JsonObject[] post = new JsonObject[1];
        // One-element array so the lambda can keep what it finds; the assignment inside the
        // condition stores each attempt's result.
        waitUntil("the post on the hotel timeline", () -> (post[0] = find("Sunset from room 101")) != null);
        // The post on the backend carries exactly the one picked photo.
        assertEquals(1, post[0].getAsJsonArray("medias").size());
        RecyclerView posts = SocialSteps.shown(app, TimelineFragment.class).requireView().findViewById(R.id.list_view_container);
        View mine = SocialSteps.row(posts, "Sunset from room 101");
        // Two earlier posts plus the new one make 3 rows.
        waitUntil("the earlier posts beside it", () -> posts.getAdapter().getItemCount() == 3);

        mine.findViewById(R.id.edit_layout).performClick();
        // The row's edit menu, then its edit entry, opens the composer again, which must start
        // from the existing caption.
        mine.findViewById(R.id.tv_edit_post).performClick();
        CreatePostFragment editor = SocialSteps.shown(app, CreatePostFragment.class);
        EditText caption = editor.requireView().findViewById(R.id.tv_edit_box);
        assertEquals("Sunset from room 101", caption.getText().toString());
        caption.setText("Sunset from room 101, day two");
        editor.requireView().findViewById(R.id.tv_post_button).performClick();
        waitUntil("the edit on the hotel timeline", () -> find("Sunset from room 101, day two") != null);
        assertEquals(1, find("Sunset from room 101, day two").getAsJsonArray("medias").size());
        // The edit kept its one photo, and the create counter is still 1.
        assertEquals("uploads of the post", 1, uploads.get());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargePhotoIsCompressedToASmallerFile() throws IOException {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "pia@guest.example").get();
        click(app, R.id.discover_button);
        TimelineFragment timeline = SocialSteps.shown(app, TimelineFragment.class);
        timeline.requireView().findViewById(R.id.share_view).performClick();
        CreatePostFragment composer = SocialSteps.shown(app, CreatePostFragment.class);
        composer.requireView().findViewById(R.id.tv_share_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photos_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(app).getNextStartedActivityForResult();
        File photo = largePhoto(app);

        shadowOf(app).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Done when the saved list has one entry whose file differs from the picked file, meaning
        // a new copy was written.
        waitUntil("the compressed copy", () -> composer.getSavedList().size() == 1 && !photo.equals(composer.getSavedList().get(0).getFile()));
        // The copy must be strictly smaller than the original.
        assertTrue(composer.getSavedList().get(0).getFile().length() < photo.length());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargePhotoAddedInThePhotoListIsCompressedToASmallerFile() throws IOException {
        StaySteps.checkedInAtHarbour(this, "pia@guest.example").get();
        // Temp posts are reset to an empty list before ImageViewActivity is built on its own,
        // outside the timeline flow.
        app().setTempPosts(new ArrayList<>());
        ImageViewActivity photos = Robolectric.buildActivity(ImageViewActivity.class).setup().get();
        click(photos, R.id.tv_share_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.photos_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        File photo = largePhoto(photos);

        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The same check as the composer test, against ImageViewActivity's saved list.
        waitUntil("the compressed copy", () -> photos.getSavedList().size() == 1 && !photo.equals(photos.getSavedList().get(0).getFile()));
        assertTrue(photos.getSavedList().get(0).getFile().length() < photo.length());
    }

    /** A 600 x 600 camera photo of fine grain, well over the 300 KB that starts compression. */
    private static File largePhoto(Activity activity) throws IOException {
        // 360000 pixels from a fixed seed, so every run writes the same file; random colours keep
        // a quality 100 JPEG large.
        int[] grain = new int[600 * 600];
        Random random = new Random(7);
        // Alpha is set to full and nextInt(0x1000000) gives the 24 colour bits, 0 to 16777215.
        for (int i = 0; i < grain.length; i++) grain[i] = 0xff000000 | random.nextInt(0x1000000);
        File photo = new File(activity.getCacheDir(), "harbour.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(grain, 600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Guards the premise: the file must be over 307200 bytes, or the compression tests would
        // prove nothing.
        assertTrue(photo.length() > 300 * 1024);
        return photo;
    }

    /**
     * Fetches grand-harbour's posts from the backend fresh on each call and returns the first
     * whose text is exactly equal, or null when none is, which the waits poll on.
     */
    private JsonObject find(String text) {
        JsonArray posts = SocialSteps.backendGet(this, "mobile/grand-harbour/posts").getAsJsonArray("posts");
        for (int i = 0; i < posts.size(); i++) {
            if (text.equals(posts.get(i).getAsJsonObject().get("text").getAsString())) return posts.get(i).getAsJsonObject();
        }
        return null;
    }
}
