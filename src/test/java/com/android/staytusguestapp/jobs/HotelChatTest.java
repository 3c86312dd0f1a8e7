/*
 * Exercises the guest's chat with hotel staff against a chat backend that each test starts with
 * one staff member registered. Most tests sign up a chat guest and open a service room for that
 * guest's chat id. A staff message is posted so the room shows in the inbox, and then the room
 * screen is opened. Assertions compare three things: what the screen lists, what the backend holds
 * for the room, and what the local database stored. The pushedFrom helper drains the requests
 * recorded by the mock web server to find the push the app asked the backend to send.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import standin.chat.ChatStandIn;

/** The inbox lists the hotel's room; in the room the guest and the staff talk. */
public class HotelChatTest extends AppTestCase {

    /**
     * Chat backend for the current test. It is created in startChat and stopped in stopChat.
     */
    private ChatStandIn chat;

    @Before
    public void startChat() throws Exception {
        chat = ChatSteps.startChat(this);
        // Registers a staff member for the harbour hotel. The push test addresses this staff id.
        chat.addStaff(ChatSteps.HARBOUR, "staff-maya", "Maya");
    }

    @After
    public void stopChat() throws Exception {
        ChatSteps.stopChat(chat);
    }

    @Test
    public void guestAndStaffTalkInTheHotelRoom() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        // The returned room id is the key for every later texts and messages query on this room.
        String room = chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101");
        chat.sendStaffMessage(room, "Welcome Ana");

        RecyclerView inbox = ChatSteps.openInbox(app.get());
        // The inbox row shows the room's latest message.
        assertEquals(List.of("Welcome Ana"), ChatSteps.shown(inbox, R.id.tv_msg));
        // Opens the room by tapping its inbox row by hotel name, and returns the chat screen the
        // app started.
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        waitUntil("the staff message", () -> ChatSteps.shown(screen.findViewById(R.id.msg_listview), R.id.message_text).contains("Welcome Ana"));

        ChatSteps.send(screen, "Hello hotel");
        // The backend room must hold both messages, in the order they were sent.
        waitUntil("the message at the hotel", () -> ChatSteps.texts(chat, room).equals(List.of("Welcome Ana", "Hello hotel")));
        chat.sendStaffMessage(room, "Towels on the way");
        waitUntil("the reply", () -> ChatSteps.shown(screen.findViewById(R.id.msg_listview), R.id.message_text)
                .contains("Towels on the way"));

        // Gathers the message bodies saved in the local database for this room. This shows that
        // received and sent messages are both persisted.
        List<String> stored = new ArrayList<>();
        for (Chat message : DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(screen), room)) {
            stored.add(message.getMsg());
        }
        // Uses containsAll, so order and any extra stored rows do not affect the check.
        assertTrue(stored.containsAll(List.of("Welcome Ana", "Hello hotel", "Towels on the way")));
    }

    @Test
    public void firstMessagesOpenTheHotelRoom() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        // Starts chatting from the home screen's chat entry, before any room has been opened for
        // this guest.
        click(app.get(), R.id.chat_text);
        ChatActivity screen = ChatSteps.onTop(this, app);
        RecyclerView messages = screen.findViewById(R.id.msg_listview);

        ChatSteps.send(screen, "Hello front desk");
        // Sends a blank message on purpose. The wait below needs the list to hold only the first
        // message, so blank input must never be shown.
        ChatSteps.send(screen, " ");
        waitUntil("the first message in the room", () -> ChatSteps.shown(messages, R.id.message_text).equals(List.of("Hello front desk")));
        // the room the first message opened at the hotel
        String room = chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101");
        ChatSteps.send(screen, "Extra towels, please");
        waitUntil("both messages at the hotel", () -> ChatSteps.texts(chat, room).equals(List.of("Hello front desk", "Extra towels, please")));
        waitUntil("both messages in the room", () -> ChatSteps.shown(messages, R.id.message_text)
                .equals(List.of("Hello front desk", "Extra towels, please")));
        // Leaves the room and resumes the base activity, so the inbox is read after the two sends.
        screen.onBackPressed();
        app.resume();
        RecyclerView inbox = ChatSteps.openInbox(app.get());
        // The inbox row must show the later of the two messages.
        waitUntil("the room in the inbox", () -> ChatSteps.shown(inbox, R.id.tv_msg).equals(List.of("Extra towels, please")));
    }

    @Test
    public void turningThePhoneKeepsOneChatScreen() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        chat.sendStaffMessage(chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101"), "Welcome Ana");
        ChatSteps.openInbox(app.get());
        ChatActivity first = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        // Finishes the first screen. A second screen is then built from its intent and recreated,
        // as turning the phone does.
        first.finish();
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, first.getIntent()).setup();
        screen.recreate();
        waitUntil("the chat room", () -> screen.get().findViewById(R.id.msg_edit_text).isShown());
        // Counts the chat fragments attached after recreation. Exactly one must remain.
        long chatScreens = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChatFragmentNewOld).count();
        assertEquals(1, chatScreens);
    }

    @Test
    public void olderHistoryIsLoadedPageByPage() throws Exception {
        // Only signs the guest up and keeps the base intent. Check-in comes after the history is
        // posted, so the room's messages exist before the app first loads it.
        Intent base = ChatSteps.signUp(this, chat, "ana@guest.example", "Ana");
        String room = chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101");
        // Posts sixty staff messages, so the first note can only appear once older history has
        // been loaded page by page.
        for (int i = 1; i <= 60; i++) {
            chat.sendStaffMessage(room, "Note " + i);
        }
        ActivityController<BaseActivity> app = ChatSteps.checkIn(this, chat, "ana@guest.example", base);
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");

        RecyclerView messages = screen.findViewById(R.id.msg_listview);
        waitUntil("the newest message", () -> ChatSteps.shown(messages, R.id.message_text).contains("Note 60"));
        // The earlier page may still be on its way: each look scrolls to the top again.
        waitUntil("the oldest message at the top", () -> {
            messages.scrollToPosition(0);
            return ChatSteps.shown(messages, R.id.message_text).contains("Note 1");
        });
        // Once the top is reached, all sixty messages are stored locally for this room.
        assertEquals(60, DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(screen), room).size());
    }

    @Test
    public void ownMessageIsDeletedOnBothSides() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        String room = chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101");
        chat.sendStaffMessage(room, "Welcome Ana");
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        ChatSteps.send(screen, "Wrong room number");
        waitUntil("the message at the hotel", () -> ChatSteps.texts(chat, room).contains("Wrong room number"));

        RecyclerView messages = screen.findViewById(R.id.msg_listview);
        // Scans the visible rows and keeps the last one whose text contains the message to delete.
        View row = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (ChatSteps.shown(messages.getChildAt(i), R.id.message_text).contains("Wrong room number")) {
                row = messages.getChildAt(i);
            }
        }
        // Long-presses the row and picks the menu entry at index 1.
        ChatSteps.longPressAndPick(row, 1);
        waitUntil("the deletion at the hotel", () -> !ChatSteps.texts(chat, room).contains("Wrong room number"));
        // After the deletion only the staff message is listed on the guest's screen.
        assertEquals(List.of("Welcome Ana"), ChatSteps.shown(messages, R.id.message_text));
    }

    @Test
    public void pushToTheHotelNamesTheGuestWhoWrote() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        chat.sendStaffMessage(chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101"), "Welcome Ana");
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        // Takes the first attached chat fragment so its push method can be called directly.
        ChatFragmentNewOld room = (ChatFragmentNewOld) screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ChatFragmentNewOld).findFirst().get();

        // Sends a push to the one registered staff id, with the message text and a null third
        // argument.
        room.sendNotification(new ArrayList<>(List.of("staff-maya")), "Hello hotel", null);
        // The push goes through the backend's HTTP endpoint. Its sender must be this guest's chat
        // id.
        waitUntil("the push to the hotel", () -> backend.chatIdFor("ana@guest.example").equals(pushedFrom()));
    }

    @Test
    public void photoIsUploadedAndSent() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        String room = chat.openServiceRoom(backend.chatIdFor("ana@guest.example"), "101");
        chat.sendStaffMessage(room, "Welcome Ana");
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");

        ChatSteps.sendPhoto(screen);
        // Two messages in the room: the staff welcome and the photo.
        waitUntil("the photo at the hotel", () -> ChatSteps.texts(chat, room).size() == 2);
        JSONObject photo = chat.messages(room).get(1);
        assertEquals("photo", photo.getString("messageType"));
        // The upload key is everything after "/files/" in the photo URL; for example, a URL ending
        // in "/files/abc.jpg" gives "abc.jpg".
        String key = photo.getString("url").substring(photo.getString("url").indexOf("/files/") + "/files/".length());
        // The chat backend must hold non-empty bytes under that key.
        assertTrue(chat.upload(key).length > 0);
    }

    /** The sender of the next push the app asked the backend to send to the hotel, or null. */
    private String pushedFrom() {
        try {
            // A zero timeout makes takeRequest return null as soon as the queue is empty, which
            // ends the loop. Requests read before a match are consumed, so each poll from
            // waitUntil only sees requests that are new since the last call.
            for (RecordedRequest request = server.takeRequest(0, TimeUnit.SECONDS); request != null;
                 request = server.takeRequest(0, TimeUnit.SECONDS)) {
                if (request.getPath().endsWith("mobile/chatPushMessageHotelier")) {
                    // Reads the "from" field of the matching request's JSON body.
                    return new JSONObject(request.getBody().readUtf8()).optString("from");
                }
            }
            return null;
        } catch (Exception e) {
            // Any failure to read the queue or parse the body fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
