package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.click;
import static com.android.staytusguestapp.support.AppTestCase.isShown;
import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler;
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.chat.ChatStandIn;

/** A guest of grand-harbour whose app is connected to the chat stand-in. */
public final class ChatSteps {

    /** grand-harbour's uuid: the hotel id of its chat rooms. */
    public static final String HARBOUR = "6f1c2a3e-0001-4a8b-9c01-harbour00001";

    private ChatSteps() {
    }

    /** Starts the chat stand-in and hands its address out through synchronize. */
    public static ChatStandIn startChat(AppTestCase test) throws Exception {
        ChatStandIn chat = new ChatStandIn();
        chat.start();
        test.backend.setChatServerUrl(chat.url());
        return chat;
    }

    /**
     * Signs the guest up, makes the guest known to the chat server before the app connects, and
     * checks in at grand-harbour with its invitation code. The guest's chat id is
     * backend.chatIdFor(email).
     */
    public static ActivityController<BaseActivity> chatGuest(AppTestCase test, ChatStandIn chat, String email, String first) {
        return checkIn(test, chat, email, signUp(test, chat, email, first));
    }

    /** Signs the guest up and makes the guest known to the chat server; returns the Intent that starts the app. */
    public static Intent signUp(AppTestCase test, ChatStandIn chat, String email, String first) {
        Intent base = Guests.signUpByEmail(test, email, first, "Guest");
        chat.addGuest(test.backend.chatIdFor(email), test.backend.chatSessionFor(email), first, HARBOUR);
        return base;
    }

    /** Starts the app the guest signed up to and checks in at grand-harbour: the app connects to the chat. */
    public static ActivityController<BaseActivity> checkIn(AppTestCase test, ChatStandIn chat, String email, Intent base) {
        String chatId = test.backend.chatIdFor(email);
        ActivityController<BaseActivity> app = Robolectric.buildActivity(BaseActivity.class, base).setup();
        StaySteps.enterInvitationCode(app.get(), "HARBOUR24");
        waitUntil("the stay at grand-harbour", () -> HARBOUR.equals(AppUtils.getCurrentHotelUuid())
                && isShown(app.get(), R.id.got_it_button));
        click(app.get(), R.id.got_it_button);
        waitUntil("the chat connection", () -> chat.isConnected(chatId));
        return app;
    }

    /** The guest taps a link of the app: the launcher takes it and opens the app anew over the old one. */
    public static ActivityController<BaseActivity> openLink(AppTestCase test, ActivityController<BaseActivity> app, String link) {
        while (test.nextStarted() != null) {
            // only what the link starts counts
        }
        app.pause();
        Robolectric.buildActivity(OnBoardingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return Robolectric.buildActivity(BaseActivity.class, started(test, BaseActivity.class)).setup();
    }

    /** Waits for the app to start the activity and returns its intent. */
    public static Intent started(AppTestCase test, Class<?> activity) {
        Intent[] found = new Intent[1];
        waitUntil(activity.getSimpleName() + " to start", () -> {
            for (Intent next = test.nextStarted(); next != null && found[0] == null; next = test.nextStarted()) {
                if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Header chat icon → the inbox (its first-time screen passed with "start"): the room list. */
    public static RecyclerView openInbox(BaseActivity app) {
        click(app, R.id.chat_button);
        if (isShown(app, R.id.init_start_button)) {
            click(app, R.id.init_start_button);
        }
        RecyclerView rooms = app.findViewById(R.id.chat_group_list);
        waitUntil("the room list", () -> rooms.isShown() && rooms.getChildCount() > 0);
        return rooms;
    }

    /** Taps the inbox row with this name; the chat screen the app opens comes on top of the app. */
    public static ChatActivity openRoom(AppTestCase test, ActivityController<BaseActivity> app, String name) {
        RecyclerView rooms = app.get().findViewById(R.id.chat_group_list);
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            int position = i;
            rooms.scrollToPosition(position);
            waitUntil("inbox row " + position, () -> rooms.findViewHolderForAdapterPosition(position) != null);
            View row = rooms.findViewHolderForAdapterPosition(position).itemView;
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                row.performClick();
                return onTop(test, app);
            }
        }
        throw new AssertionError("No room " + name + " in the inbox");
    }

    /** The chat screen the app started, shown over the paused app. */
    public static ChatActivity onTop(AppTestCase test, ActivityController<BaseActivity> app) {
        Intent intent = started(test, ChatActivity.class);
        app.pause();
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitUntil("the chat room", () -> isShown(room, R.id.msg_edit_text));
        return room;
    }

    /** Types a message in the open room and presses send. */
    public static void send(ChatActivity room, String text) {
        ((EditText) room.findViewById(R.id.msg_edit_text)).setText(text);
        click(room, R.id.iv_send);
    }

    /**
     * Attachment → photos; the device's photo picker (played here) answers with a small PNG that
     * is on the phone.
     */
    public static void sendPhoto(ChatActivity room) throws IOException {
        click(room, R.id.iv_attachment);
        ShadowDialog.getLatestDialog().findViewById(R.id.photos_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(room).getNextStartedActivityForResult();
        while (!MediaStore.ACTION_PICK_IMAGES.equals(picker.intent.getAction())) {
            picker = shadowOf(room).getNextStartedActivityForResult();
        }
        File photo = new File(room.getFilesDir(), "towels.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Holds a finger on the row until the app's long-press menu opens, and picks the item at this position. */
    public static void longPressAndPick(View row, int item) {
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the room's messages at the chat server, oldest first. */
    public static List<String> texts(ChatStandIn chat, String roomId) {
        List<String> texts = new ArrayList<>();
        try {
            for (JSONObject message : chat.messages(roomId)) {
                texts.add(message.optString("text"));
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    /** The texts shown in views with this id under the view, top to bottom ("" for views without text). */
    public static List<String> shown(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == id && view.isShown()) {
            texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    /**
     * The chat singletons and the database outlive a test in this JVM: drop them with the
     * stand-in so the next test starts from a clean app.
     */
    public static void stopChat(ChatStandIn chat) throws Exception {
        if (SocketIOHandler.getInstance() != null) {
            SocketIOHandler.getInstance().clear();
        }
        forget(SocketIOHandler.class, "instance");
        forget(SocketUserListUpdateHandler.class, "instance");
        AppDatabase db = (AppDatabase) forget(AppDatabase.class, "INSTANCE");
        if (db != null) {
            db.close();
        }
        chat.stop();
    }

    private static Object forget(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }
}
