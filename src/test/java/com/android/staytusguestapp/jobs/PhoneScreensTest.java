/*
 * Drives a new guest from sign-up, through a hotel invitation, to every hotel tab on a phone-sized
 * screen, using only synthetic finger taps sent through the window. Each tap fails if its target
 * has zero size, lies outside the window or is covered by another clickable view. A chat session
 * is started before the test and stopped after it. The walk moves on only once each waitUntil
 * condition on shown views or backend state holds. The private touch method idles the main looper,
 * hit-tests with reached and isInside, and then dispatches a down and up pair at the view's
 * centre.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ChatSteps;
import com.android.staytusguestapp.support.ContentSteps;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.chat.ChatStandIn;

/**
 * The screens on a phone of 360 by 740 dp, laid out and drawn for real: from the launcher to the
 * hotel's tabs a guest goes by touch alone, and each control touched has a size, lies on the
 * screen and is the view the finger reaches.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest extends AppTestCase {

    /**
     * Shared by setup, test body and teardown: startChat sets it, the test uses it to register and
     * check the guest's chat connection, and stopChat receives it.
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
    public void aGuestGoesFromTheLauncherToEachTabByTouch() {
        Guests.allowLocation(this);
        // The onboarding activity is built and brought to its resumed state; every later sign-up
        // screen is looked up inside this same activity.
        OnBoardingActivity launcher = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        waitUntil("the register screen", () -> isShown(launcher, R.id.create_new_account_button));
        touch(launcher, R.id.create_new_account_button);
        touch(launcher, R.id.tv_use_email_id);
        ((EditBox) launcher.findViewById(R.id.email_edit_text)).setText("pat@guest.example");
        touch(launcher, R.id.email_save_button);
        // Both conditions are needed: the code must exist on the backend before it can be read,
        // and the fourth box must be shown before a touch on it can pass the on-screen checks.
        waitUntil("the code page", () -> backend.lastOtpFor("pat@guest.example") != null && isShown(launcher, R.id.otp_box_4));
        String code = backend.lastOtpFor("pat@guest.example");
        int[] boxes = {R.id.otp_box_1, R.id.otp_box_2, R.id.otp_box_3, R.id.otp_box_4};
        // Each box gets one character of the code in order, so the code must have at least four
        // characters; charAt throws on a shorter one.
        for (int i = 0; i < boxes.length; i++) {
            touch(launcher, boxes[i]);
            ((EditText) launcher.findViewById(boxes[i])).setText(String.valueOf(code.charAt(i)));
        }
        touch(launcher, R.id.tv_submit_otp);
        waitUntil("the name page", () -> isShown(launcher, R.id.user_other_detail));
        ((EditBox) launcher.findViewById(R.id.first_name_edit_box)).setText("Pat");
        ((EditBox) launcher.findViewById(R.id.last_name_edit_box)).setText("Quinn");
        touch(launcher, R.id.other_info_save_button);
        // The intent that started BaseActivity is kept, so both home activities below are built
        // from the extras the app itself sent.
        Intent home = ChatSteps.started(this, BaseActivity.class);
        // The guest is added to the chat session under the chat id and session the backend holds
        // for this email, which the connection check further down looks up.
        chat.addGuest(backend.chatIdFor("pat@guest.example"), backend.chatSessionFor("pat@guest.example"), "Pat", ChatSteps.HARBOUR);

        BaseActivity app = Robolectric.buildActivity(BaseActivity.class, home).setup().get();
        touch(app, R.id.profile_layout);
        waitUntil("the profile slide", () -> isShown(app, R.id.invitation_code_layout));
        touch(app, R.id.invitation_code_layout);
        waitUntil("the invitation page", () -> isShown(app, R.id.enter_code_text));
        ((EditText) app.findViewById(R.id.enter_code_text)).setText("HARBOUR24");
        touch(app, R.id.tv_ok);
        waitUntil("the check-in", () -> isShown(app, R.id.got_it_button));
        touch(app, R.id.got_it_button);

        // A second BaseActivity is built from the same intent after the invitation is accepted, so
        // it starts with the check-in already done; the earlier one is left as it is.
        BaseActivity hotel = Robolectric.buildActivity(BaseActivity.class, home).setup().get();
        // Three things must hold together: the menu config is loaded, the dining tab is shown and
        // this guest's chat is connected.
        waitUntil("the hotel's tabs and chat", () -> AppUtils.getMenuConfig() != null && isShown(hotel, R.id.dinning_drinking_button)
                && chat.isConnected(backend.chatIdFor("pat@guest.example")));
        touch(hotel, R.id.dinning_drinking_button);
        View outlet = ContentSteps.row(hotel, R.id.sub_directory_list, "Saffron Kitchen");
        ((RecyclerView) outlet.getParent()).scrollBy(0, outlet.getTop()); // a finger moves the list up
        touch(outlet.findViewById(R.id.tv_see_menu));
        waitUntil("the outlet's menus", () -> isShown(hotel, R.id.sub_directory_menu_list));
        touch(ContentSteps.row(hotel, R.id.sub_directory_menu_list, "Breakfast").findViewById(R.id.tv_sub_item_title));
        waitUntil("the menu pictures", () -> isShown(hotel, R.id.image_recyle_view));
        // The tab bar is taken to be the parent of the dining tab, so every sibling of that tab is
        // treated as a tab.
        ViewGroup tabs = (ViewGroup) hotel.findViewById(R.id.dinning_drinking_button).getParent();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Hidden tabs are skipped because touch fails on any view that is not shown.
            if (tab.isShown()) {
                // The fragment is captured fresh for each tab so that the wait can tell a swap
                // from no change.
                Fragment before = shownTab(hotel);
                touch(tab);
                // A tab passes if it swaps the fragment in fragmentHolder, marks itself selected,
                // or starts another activity.
                waitUntil("the tab " + name(tab), () -> shownTab(hotel) != before || tab.isSelected() || nextStarted() != null);
            }
        }
    }

    /**
     * Whatever fragment sits in fragmentHolder, or null if none; the tab loop compares the result
     * by identity.
     */
    private static Fragment shownTab(BaseActivity app) {
        return app.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    /**
     * A missing or hidden view fails with the id's resource name before any geometry checks run.
     */
    private static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null || !view.isShown()) {
            fail("No " + activity.getResources().getResourceEntryName(id) + " on the screen");
        }
        touch(view);
    }

    /** A finger down and up at the middle of the view, through the window, as a device delivers it. */
    private static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame lays the screen out
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates; for example, a view at 40,600 that is 200 by
        // 48 px is touched at 140,624.
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        // Zero size is reported first; the bounds check uses the root view's size, so a point at
        // exactly the window's width or height counts as off the screen.
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name(view) + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        View reached = reached(window, x, y);
        // Passes if the clickable view found at the point is the target, one of its descendants or
        // one of its ancestors; any other view that takes the touch, such as an overlay, fails the
        // test.
        assertTrue(name(view) + " is under " + (reached == null ? "nothing that takes a touch" : name(reached)),
                reached != null && (reached == view || isInside(reached, view) || isInside(view, reached)));
        long now = SystemClock.uptimeMillis();
        // Down and up share the same downTime and point and are 80 ms apart, so the view sees one
        // short tap rather than a move or a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers, and any work they post, before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost shown view at the point that takes a touch, as a view group hands it down. */
    private static View reached(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view that is not shown, or a point outside its rectangle, ends the search in that
        // branch; the right and bottom edges are exclusive.
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = reached(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view under the point that is neither clickable nor long-clickable yields null, so the
        // search falls back to its earlier siblings and then to the parent's own clickability.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * Walks up from the view's parent, not the view itself, and stops at the first parent that is
     * not a View, such as the view root.
     */
    private static boolean isInside(View view, View group) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Uses the id's entry name when the view has an id, otherwise the class's simple name, for
        // assertion messages.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }
}
