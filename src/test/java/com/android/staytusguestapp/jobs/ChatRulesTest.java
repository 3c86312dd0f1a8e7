/*
 * Exercises the app's chat rules against the chat object set up before each test. The rules
 * covered are the stored status of a guest's own message, typing notices in both directions, a
 * room blocked by the other guest, a wrong group invitation code, the chat tab, the stored author
 * of a room's last message, and deleting a message. Each test builds its guest and room through
 * ChatSteps and drives the screens. It then reads results from what the screens show, from what
 * the chat object received, or from the app's AppDatabase through storedStatus and storedRoom.
 * Those two helpers open the database from app.get(), so the field app must be set before they
 * run.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.db.AppDatabase;
import com.android.staytusguestapp.db.Chat;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.db.DatabaseInitializer;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.chat.ChatStandIn;

/** The rules under the chat jobs: message status, typing, blocking, invitation codes, the chat tab. */
public class ChatRulesTest extends AppTestCase {

    /**
     * Set by startChat before each test and passed to ChatSteps.stopChat after it.
     */
    private ChatStandIn chat;
    /**
     * The guest's app; storedRoom and storedStatus read the database through it, so every test
     * sets it before calling them.
     */
    private ActivityController<BaseActivity> app;
    /**
     * Ana's chat id as the backend reports it for her email, used to open rooms in her name.
     */
    private String ana;

    /**
     * Gives every test a staff member, staff-maya, and a second guest, guest-bob, at the same
     * hotel, so staff reads, staff typing and private rooms with Bob have accounts to act as.
     */
    @Before
    public void startChat() throws Exception {
        chat = ChatSteps.startChat(this);
        chat.addStaff(ChatSteps.HARBOUR, "staff-maya", "Maya");
        chat.addGuest("guest-bob", "session-bob", "Bob", ChatSteps.HARBOUR);
    }

    @After
    public void stopChat() throws Exception {
        ChatSteps.stopChat(chat);
    }

    /**
     * Signs Ana in with chat, opens a service room for her with room 101, and has staff send one
     * message, so callers start with exactly one hotel message in the room; returns that room's
     * id.
     */
    private String guestInHotelRoom() throws Exception {
        app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        ana = backend.chatIdFor("ana@guest.example");
        String room = chat.openServiceRoom(ana, "101");
        chat.sendStaffMessage(room, "Welcome Ana");
        return room;
    }

    @Test
    public void ownMessageIsStoredSentThenRead() throws Exception {
        String room = guestInHotelRoom();
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        ChatSteps.send(screen, "Hello");
        // The status is read from the database, not the screen, and the screen is checked only
        // once the stored status is Sent.
        waitUntil("the message to be sent", () -> "Sent".equals(storedStatus(room, "Hello")));
        // Exactly one status view is expected in the message list, reading Sent, although the
        // staff welcome is also in the room.
        assertEquals(List.of("Sent"), ChatSteps.shown(screen.findViewById(R.id.msg_listview), R.id.tv_msg_status));

        // Maya reading the room at the chat server must turn the stored status from Sent to Read
        // with no step taken in the app.
        chat.readRoom(room, "staff-maya");
        waitUntil("the message to be read", () -> "Read".equals(storedStatus(room, "Hello")));
    }

    @Test
    public void ownMessageReadBeforeTheAppConnectedIsStoredRead() throws Exception {
        // Ana signs up, but the app is only started with her check-in later, so the message, sent
        // in her name by the chat object, and Maya's read both happen before the app connects.
        Intent base = ChatSteps.signUp(this, chat, "ana@guest.example", "Ana");
        ana = backend.chatIdFor("ana@guest.example");
        String room = chat.openServiceRoom(ana, "101");
        chat.sendMessage(room, ana, "Hello");
        chat.readRoom(room, "staff-maya");
        app = ChatSteps.checkIn(this, chat, "ana@guest.example", base);
        ChatSteps.openInbox(app.get());
        ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        // The wait ends as soon as a row exists, so the next assertion holds only if the row is
        // already Read at that moment.
        waitUntil("the message to be stored", () -> storedStatus(room, "Hello") != null);
        assertEquals("Read", storedStatus(room, "Hello"));
    }

    @Test
    public void typingShowsOnBothSides() throws Exception {
        String room = guestInHotelRoom();
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Grand Harbour Hotel");
        EditText box = screen.findViewById(R.id.msg_edit_text);
        // Changing the box text is what must send a typing action; the first chatAction received
        // must carry this room's id.
        box.setText("H");
        box.setText("Hi");
        waitUntil("the guest's typing at the hotel", () -> !chat.received("chatAction").isEmpty());
        assertEquals(room, chat.received("chatAction").get(0).optString("roomId"));

        // The other direction: Maya typing must make a typing indicator view appear in the message
        // list.
        chat.typing(room, "staff-maya");
        waitUntil("the staff's typing in the room", () -> !ChatSteps.shown(screen.findViewById(R.id.msg_listview), R.id.iv_typing).isEmpty());
    }

    @Test
    public void roomBlockedByTheOtherGuestTakesNoMessages() throws Exception {
        app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        // A private room between Ana and Bob, with Bob's message in it, so the inbox lists it
        // under his name.
        String bobRoom = chat.openPrivateRoom(backend.chatIdFor("ana@guest.example"), "guest-bob");
        chat.sendMessage(bobRoom, "guest-bob", "Hi Ana");
        ChatSteps.openInbox(app.get());
        ChatActivity screen = ChatSteps.openRoom(this, app, "Bob");

        // Bob blocks after the screen is already open, so the block must reach a ChatActivity that
        // is showing.
        chat.blockRoom(bobRoom, "guest-bob");
        waitUntil("the block notice", () -> ChatSteps.shown(screen.getWindow().getDecorView(), R.id.tv_unblock_message)
                .equals(List.of("This person has blocked you.")));
        // Besides the notice, the message box must be disabled.
        assertFalse(screen.findViewById(R.id.msg_edit_text).isEnabled());
    }

    @Test
    public void wrongInvitationCodeJoinsNothing() throws Exception {
        // The group's code is SUNSET1 while the link below carries SUNSET2, so a join request is
        // sent but must join nothing.
        String group = chat.createGroupRoom(ChatSteps.HARBOUR, "Sunset club", "SUNSET1", "guest-bob");
        app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        ChatSteps.openLink(this, app, "hotelguest://link?action=chat-group-invite&hotel=grand-harbour&code=SUNSET2");
        // Waiting also for the latest dialog to close lets the app finish handling the answer
        // before the checks run.
        waitUntil("the join to be answered", () -> !chat.received("joinExternalGroupRoom").isEmpty()
                && !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("SUNSET2", chat.received("joinExternalGroupRoom").get(0).optString("invitationCode"));
        // Drains every activity started since, and none of them may be a ChatActivity.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertFalse(ChatActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        // The group must still hold no message texts, so no join notice was posted.
        assertEquals(List.of(), ChatSteps.texts(chat, group));
    }

    @Test
    public void chatTabOpensTheHotelRoom() throws Exception {
        guestInHotelRoom();
        // The badge comes from the staff welcome; the chat button must then open ChatActivity
        // straight into the hotel room, recognised by that welcome text.
        waitUntil("the unread message badge", () -> isShown(app.get(), R.id.chat_badge));
        app.get().findViewById(R.id.tabs_layout).findViewById(R.id.chat_button).performClick();
        ChatActivity screen = ChatSteps.onTop(this, app);
        waitUntil("the hotel's message", () -> ChatSteps.shown(screen.findViewById(R.id.msg_listview), R.id.message_text).contains("Welcome Ana"));
    }

    @Test
    public void roomKeepsWhoWroteItsLastMessage() throws Exception {
        String room = guestInHotelRoom();
        waitUntil("the room's last message", () -> storedRoom(room) != null && "Welcome Ana".equals(storedRoom(room).getLastMessage()));
        // The last author is stored as the staff id twice, joined by a hyphen:
        // staff-maya-staff-maya.
        assertEquals("staff-maya-staff-maya", storedRoom(room).getLastMsgUserFull());
    }

    @Test
    public void aDeletedMessageIsNoLongerAmongTheRoomsUndeletedOnes() throws Exception {
        String room = guestInHotelRoom();
        waitUntil("the hotel's message to be stored", () -> storedStatus(room, "Welcome Ana") != null);
        AppDatabase db = AppDatabase.getAppDatabase(app.get());
        // The welcome is the only message saved in the room, so deleting the first saved message
        // by its stanza id must leave getAllNotDeleted empty.
        DatabaseInitializer.deleteMessage(db, DatabaseInitializer.getSavedMessageList(db, room).get(0).getStanzaId());
        assertEquals(List.of(), db.messageDao().getAllNotDeleted(room));
    }

    /**
     * Scans every stored ChatUser for the one with this room id; it returns null while the room is
     * not stored, which the waits above poll on.
     */
    private ChatUser storedRoom(String room) {
        for (ChatUser user : AppDatabase.getAppDatabase(app.get()).userDaoDao().getAllUser()) {
            if (room.equals(user.getRoomId())) {
                return user;
            }
        }
        return null;
    }

    /**
     * Returns the status of the first saved message in the room whose text matches exactly; it
     * returns null until such a message is saved, which lets waits tell stored from not stored.
     */
    private String storedStatus(String room, String text) {
        for (Chat message : DatabaseInitializer.getSavedMessageList(AppDatabase.getAppDatabase(app.get()), room)) {
            if (text.equals(message.getMsg())) {
                return message.getStatus();
            }
        }
        return null;
    }
}
