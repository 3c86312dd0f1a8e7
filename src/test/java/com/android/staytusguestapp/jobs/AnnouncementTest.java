/*
 * Starts a chat service before each test and stops it after, has it send announcements for the
 * harbour hotel, and drives a signed-in guest's home screen. The first test follows the home card
 * while an announcement is pushed and then deleted live, with the badge going to 2 and back to 1.
 * It then checks that the list's chat button opens a chat room with a message about the
 * announcement already typed. The second test sends an announcement with an image and a PDF, and
 * checks that tapping the PDF in the media view starts an ACTION_VIEW intent for its address.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.activity.AnnouncementMediaViewActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.chat.ChatStandIn;

/** The hotel's announcements reach the home card, live pushes and deletions included. */
public class AnnouncementTest extends AppTestCase {

    /**
     * One day ahead: 86,400,000 ms = 24 × 60 × 60 × 1000, added to the clock once when the class
     * loads, and passed as each announcement's time argument.
     */
    private static final long TOMORROW = System.currentTimeMillis() + 86_400_000L;

    private ChatStandIn chat;

    @Before
    public void startChat() throws Exception {
        chat = ChatSteps.startChat(this);
    }

    @After
    public void stopChat() throws Exception {
        ChatSteps.stopChat(chat);
    }

    @Test
    public void homeCardFollowsTheHotelsAnnouncements() throws Exception {
        chat.sendAnnouncement(ChatSteps.HARBOUR, "Pool party", "Tonight at eight", TOMORROW);
        BaseActivity app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana").get();
        click(app, R.id.activity_button);
        // The condition compares exact lists, so no title or a second title keeps it waiting.
        waitUntil("the announcement on the home card", () -> ChatSteps.shown(app.findViewById(R.id.fragmentHolder), R.id.announcement_tittle).equals(List.of("Pool party")));

        String spa = chat.sendAnnouncement(ChatSteps.HARBOUR, "Spa offer", "Half price today", TOMORROW);
        // The pushed announcement raises the badge to "2" while the screen stays open, with no
        // reload by the test.
        waitUntil("the pushed announcement", () -> ChatSteps.shown(app.findViewById(R.id.fragmentHolder), R.id.announcement_badge).equals(List.of("2")));
        chat.deleteAnnouncement(spa);
        // The deletion reaches the open screen too, taking the badge back to "1".
        waitUntil("the deletion", () -> ChatSteps.shown(app.findViewById(R.id.fragmentHolder), R.id.announcement_badge).equals(List.of("1")));

        click(app, R.id.announcement_tittle);
        waitUntil("the announcement list", () -> isShown(app, R.id.announcement_list_view));
        assertEquals(List.of("Pool party"), ChatSteps.shown(app.findViewById(R.id.announcement_list_view), R.id.announcement_tittle));
        // findViewById returns the first match in the tree; here it is the only announcement's
        // chat button.
        app.findViewById(R.id.announcement_list_view).findViewById(R.id.chat_button).performClick();
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is used to build and set up the chat screen by hand.
        ChatActivity room = Robolectric.buildActivity(ChatActivity.class, ChatSteps.started(this, ChatActivity.class)).setup().get();
        waitUntil("the chat room", () -> isShown(room, R.id.msg_edit_text));
        // The expected draft uses a typographic apostrophe (’), which must match exactly.
        assertEquals("I’m interested in this announcement 'Pool party'", ((EditText) room.findViewById(R.id.msg_edit_text)).getText().toString());
    }

    @Test
    public void announcementMediaOpenInTheMediaView() throws Exception {
        // Kept so the viewer intent's data can be compared with it below.
        String menu = chat.url() + "/files/spa-menu.pdf";
        chat.sendAnnouncement(ChatSteps.HARBOUR, "Spa offer", "Half price today", TOMORROW, chat.url() + "/files/spa.jpg", menu);
        BaseActivity app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana").get();
        click(app, R.id.activity_button);
        waitUntil("the announcement on the home card", () -> isShown(app, R.id.announcement_tittle));
        click(app, R.id.announcement_tittle);
        waitUntil("the announcement list", () -> isShown(app, R.id.announcement_list_view));
        app.findViewById(R.id.announcement_list_view).findViewById(R.id.media_layout).performClick();

        Intent started = ChatSteps.started(this, AnnouncementMediaViewActivity.class);
        AnnouncementMediaViewActivity media = Robolectric.buildActivity(AnnouncementMediaViewActivity.class, started).setup().get();
        RecyclerView list = media.findViewById(R.id.recycler_view);
        assertEquals(List.of("PDF file"), ChatSteps.shown(list, R.id.tv_document));
        // Child 1, the second laid-out row, is tapped as the PDF's row; the next two asserts check
        // the result.
        list.getChildAt(1).performClick();
        Intent viewer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(menu, viewer.getDataString());
    }
}
