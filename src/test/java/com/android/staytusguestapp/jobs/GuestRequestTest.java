/*
 * Runs the guest request flow from a deep link to the message the chat backend receives. The test
 * registers one request template, opens the request link for a signed-up chat guest, and builds
 * the request screen from the intent the app started. A first pass sends with the no-room box
 * ticked and checks the recorded template id and note. A second pass rebuilds the screen from the
 * same intent and sends with a typed room number. Each test gets a chat backend started before it
 * and stopped after it.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.AddRequestActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.chat.ChatStandIn;

/** A request link opens the request screen; the guest picks a template and sends it. */
public class GuestRequestTest extends AppTestCase {

    /**
     * Chat backend for the current test. It is set in startChat and stopped in stopChat.
     */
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
    public void pickedTemplateReachesTheHotel() throws Exception {
        // Registers exactly one template for the harbour hotel, so the list below must show that
        // one name and nothing else.
        chat.addRequestTemplate(ChatSteps.HARBOUR, "towels", "Extra towels", "https://media.example/icons/towel.png");
        ChatSteps.openLink(this, ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana"), "hotelguest://link?action=requests-create");
        // Robolectric does not launch activities by itself. The screen is built here from the
        // intent the app fired when the link was opened.
        AddRequestActivity screen = Robolectric.buildActivity(AddRequestActivity.class,
                ChatSteps.started(this, AddRequestActivity.class)).setup().get();

        RecyclerView templates = screen.findViewById(R.id.template_list);
        // The template list fills asynchronously, so it is polled. Comparing with a one-element
        // list also fails if any extra template appears.
        waitUntil("the hotel's templates", () -> ChatSteps.shown(templates, R.id.tv_template_name).equals(List.of("Extra towels")));
        // Selects the only row. Its template id is what the sent request must carry.
        templates.getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.note_edit_box)).setText("Two please");
        ((CheckBox) screen.findViewById(R.id.cb_select_no_room)).setChecked(true);
        // The no-room box was ticked first, so this send goes out without the room popup that the
        // second pass has to answer.
        click(screen, R.id.send_request_button);

        // The screen finishing marks the send as done. After that, the backend's first recorded
        // request is this one.
        waitUntil("the request to be sent", screen::isFinishing);
        JSONObject request = chat.requests().get(0);
        assertEquals("towels", request.getString("requestTemplateId"));
        assertEquals("Two please", request.getString("note"));

        // with a room number not yet bound: "Yes" on the room popup binds it, then sends
        AddRequestActivity again = Robolectric.buildActivity(AddRequestActivity.class, screen.getIntent()).setup().get();
        // This screen is a fresh instance built from the first screen's intent, so its list has to
        // load again before a row can be picked.
        RecyclerView list = again.findViewById(R.id.template_list);
        waitUntil("the templates again", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ((EditText) again.findViewById(R.id.room_edit_box)).setText("301");
        click(again, R.id.send_request_button);
        // The room popup is the latest dialog shown. Its positive button is the "Yes" that binds
        // the room and sends.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        waitUntil("the request with the room to be sent", again::isFinishing);
        // One request from each pass.
        assertEquals(2, chat.requests().size());
    }
}
