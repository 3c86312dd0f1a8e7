/*
 * Covers the guest's own chat profile and links, with a fresh chat object started before and
 * stopped after each test. One test goes from the profile to share settings and changes the handle
 * in EditUserNameActivity. It then checks that the new handle reaches the settings screen, the
 * shown profile link and the QR code, which it reads back by decoding the bitmap with ZXing. The
 * other test opens a group invitation link with the right code and expects the group's
 * ChatActivity on top and a join notice in the group. Activities are built by hand through open
 * from the intent each click started.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatInviteActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.EditUserNameActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.GuestInfoActivity;
import com.android.staytusguestapp.controllers.inAppViews.chat.ShareSettingsActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.chat.ChatStandIn;

/** The guest's profile, handle and own link with its QR code; a group invite link joins the group. */
public class GuestProfileTest extends AppTestCase {

    /**
     * Set before each test by ChatSteps.startChat and passed to ChatSteps.stopChat after it.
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
    public void newHandleGoesIntoTheProfileLinkAndItsQrCode() throws Exception {
        BaseActivity app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana").get();
        click(app, R.id.profile_layout);
        click(app, R.id.share_profile_layout);
        GuestInfoActivity profile = open(GuestInfoActivity.class);
        // Signing up as Ana shows the name Ana Guest on the profile.
        waitUntil("the profile", () -> ChatSteps.shown(profile.getWindow().getDecorView(), R.id.tv_guest_name).equals(List.of("Ana Guest")));

        click(profile, R.id.settings_button);
        ShareSettingsActivity settings = open(ShareSettingsActivity.class);
        settings.findViewById(R.id.dummy_edit_box).performClick();
        // The click only records the start intent; the edit screen is then built from it by hand.
        Intent toEdit = ChatSteps.started(this, EditUserNameActivity.class);
        EditUserNameActivity edit = Robolectric.buildActivity(EditUserNameActivity.class, toEdit).setup().get();
        ((EditBox) edit.findViewById(R.id.user_name_edit_text)).setText("@ana.lima");
        click(edit, R.id.tv_done);
        // The edit screen finishing is the sign that the handle was saved.
        waitUntil("the new handle to be saved", edit::isFinishing);
        // The test hands settings RESULT_OK with no data for the intent that started the edit, so
        // settings must show the new handle without reading it from result data.
        shadowOf(settings).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertEquals(List.of("@ana.lima"), ChatSteps.shown(settings.getWindow().getDecorView(), R.id.dummy_edit_box));

        click(settings, R.id.my_code_button);
        ChatInviteActivity myLink = open(ChatInviteActivity.class);
        // The link is the share address followed by the handle, including its @.
        assertEquals(List.of("https://share.hotelguest.example/@ana.lima"), ChatSteps.shown(myLink.getWindow().getDecorView(), R.id.tv_link));
        Bitmap qr = ((BitmapDrawable) ((ImageView) myLink.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The QR drawable's pixels are read as ARGB ints, turned into luminance, binarised and
        // decoded; the text must equal the link shown above it.
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("https://share.hotelguest.example/@ana.lima", new QRCodeReader().decode(scanned).getText());
    }

    @Test
    public void inviteLinkJoinsTheGroup() throws Exception {
        chat.addGuest("guest-bob", "session-bob", "Bob", ChatSteps.HARBOUR);
        // Bob's group with code SUNSET1, the same code the link below carries.
        String group = chat.createGroupRoom(ChatSteps.HARBOUR, "Sunset club", "SUNSET1", "guest-bob");
        ActivityController<BaseActivity> app = ChatSteps.chatGuest(this, chat, "ana@guest.example", "Ana");

        ActivityController<BaseActivity> linked = ChatSteps.openLink(this, app, "hotelguest://link?action=chat-group-invite&hotel=grand-harbour&code=SUNSET1");
        // The link must leave the group's ChatActivity on top, titled with the group name.
        ChatActivity room = ChatSteps.onTop(this, linked);
        assertEquals(List.of("Sunset club"), ChatSteps.shown(room.getWindow().getDecorView(), R.id.user_name_label));
        // Joining posts Ana's join notice into the group's messages.
        assertTrue(ChatSteps.texts(chat, group).contains("Ana joined the group"));
    }

    /**
     * Builds and sets up an activity of the given class from the intent ChatSteps.started finds
     * for it, so a click must have started that class first.
     */
    private <T extends Activity> T open(Class<T> activity) {
        return Robolectric.buildActivity(activity, ChatSteps.started(this, activity)).setup().get();
    }
}
