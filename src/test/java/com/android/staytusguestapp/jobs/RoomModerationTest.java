/*
 * Checks the room info page of the chat screen for group and private rooms. Before each test a
 * chat server is started with one staff member and one other guest at the hotel, and it is stopped
 * afterwards. The test creates a group room and a private room with messages, opens each from the
 * inbox and drives mute, unmute, leave, block and unblock, checking both the screen and the events
 * the chat server received. roomInfo keeps the intent it captured in infoIntent, so the private
 * room can later be handed the info page's result against that same request.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatUserInfoPageActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.chat.ChatStandIn;

/**
 * From a room's info page the guest sees a group's members, mutes and unmutes and leaves
 * the group, and blocks a guest, who is unblocked from the chat again.
 */
public class RoomModerationTest extends AppTestCase {

    /**
     * Chat server for one test, set in startChat and closed in stopChat.
     */
    private ChatStandIn chat;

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

    @Test
    public void guestMutesAndLeavesAGroupAndBlocksAGuest() throws Exception {
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");
        // The backend's chat id for the signed-in guest, used as a member when rooms are created
        // on the chat server.
        String ana = backend.chatIdFor("ana@guest.example");
        String group = chat.createGroupRoom(ChatSteps.HARBOUR, "Sunset club", "SUNSET1", ana, "guest-bob");
        // Each room gets one message from the other guest; in the group it is the first text,
        // ahead of the leave notice checked later.
        chat.sendMessage(group, "guest-bob", "Drinks at six");
        String bobRoom = chat.openPrivateRoom(ana, "guest-bob");
        chat.sendMessage(bobRoom, "guest-bob", "Hi Ana");
        ChatSteps.openInbox(app.get());

        ChatUserInfoPageActivity info = roomInfo(ChatSteps.openRoom(this, app, "Sunset club"));
        assertEquals(List.of("Sunset club"), ChatSteps.shown(info.getWindow().getDecorView(), R.id.tv_group_name));
        click(info, R.id.follow_group_button);
        // received counts the calls of each named event at the chat server, so a count of exactly
        // one means a single mute request.
        waitUntil("the mute at the server", () -> chat.received("guestMuteRoom").size() == 1);
        assertEquals(List.of("Unmute"), ChatSteps.shown(info.getWindow().getDecorView(), R.id.tv_follow_group));
        click(info, R.id.follow_group_button);
        waitUntil("the unmute at the server", () -> chat.received("guestUnmuteRoom").size() == 1);
        assertEquals(List.of("Mute"), ChatSteps.shown(info.getWindow().getDecorView(), R.id.tv_follow_group));
        // The members list shows the guest as "You", then the other guest and the staff member, in
        // that order.
        waitUntil("the members", () -> ChatSteps.shown(info.findViewById(R.id.user_list_recycle_view), R.id.tv_name).equals(List.of("You", "Bob", "Maya")));
        click(info, R.id.exit_group);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The second action of the sheet confirms leaving, after which the info page closes.
        sheet.findViewById(R.id.action_2_layout).performClick();
        waitUntil("the info page to close", info::isFinishing);
        // Index 1 because index 0 of the group's texts is the message sent before the guest left.
        assertEquals("Ana left the group", ChatSteps.texts(chat, group).get(1));

        // Brings the base activity back to resumed before the private room is opened from it.
        app.resume();
        ChatActivity privateRoom = ChatSteps.openRoom(this, app, "Bob");
        ChatUserInfoPageActivity bobInfo = roomInfo(privateRoom);
        click(bobInfo, R.id.block_use_layout);
        waitUntil("the block at the server", () -> chat.received("blockPrivateGuestRoom").size() == 1);
        // Going back sets the info page's result, which is then passed by hand to the private room
        // as its result for infoIntent.
        bobInfo.onBackPressed();
        shadowOf(privateRoom).receiveResult(infoIntent, shadowOf(bobInfo).getResultCode(), shadowOf(bobInfo).getResultIntent());
        // A blocked private room shows the notice and disables the message box; unblocking removes
        // the notice and enables the box again.
        assertEquals(List.of("You have blocked this person."), ChatSteps.shown(privateRoom.getWindow().getDecorView(), R.id.tv_unblock_message));
        assertFalse(privateRoom.findViewById(R.id.msg_edit_text).isEnabled());
        click(privateRoom, R.id.unblock_button);
        waitUntil("the unblock at the server", () -> chat.received("unblockPrivateGuestRoom").size() == 1);
        assertEquals(List.of(), ChatSteps.shown(privateRoom.getWindow().getDecorView(), R.id.tv_unblock_message));
        assertTrue(privateRoom.findViewById(R.id.msg_edit_text).isEnabled());
    }

    /**
     * Request intent of the last info page opened by roomInfo; it must be set before a result is
     * delivered with it.
     */
    private Intent infoIntent;

    /** The room header opens the room's info page. */
    private ChatUserInfoPageActivity roomInfo(ChatActivity room) {
        click(room, R.id.more_layout);
        // started returns the intent the room launched, which is kept for receiveResult.
        infoIntent = ChatSteps.started(this, ChatUserInfoPageActivity.class);
        return Robolectric.buildActivity(ChatUserInfoPageActivity.class, infoIntent).setup().get();
    }
}
