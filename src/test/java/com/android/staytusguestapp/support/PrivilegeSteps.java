package com.android.staytusguestapp.support;

import static com.android.staytusguestapp.support.AppTestCase.click;
import static com.android.staytusguestapp.support.AppTestCase.waitUntil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegeFragment;
import com.android.staytusguestapp.controllers.inAppViews.privileges.PrivilegesFragment;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipFragment;
import com.android.staytusguestapp.controllers.inAppViews.timelyTips.TimelyTipsFragment;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/** Steps of the privileges, tips, bonus and preferences area: the card in view, the staff keypad. */
public final class PrivilegeSteps {

    private PrivilegeSteps() {
    }

    /**
     * Tests share one JVM, so the app's in-memory feed of an earlier test (its cards, marked liked
     * or redeemed) would still be there, and that test's screens would still hear the event bus and
     * write to their own files; a new app process starts without either and reads its files.
     */
    public static void forgetEarlierTests() throws Exception {
        for (String name : new String[]{"feedResult", "savedFeedCardList"}) {
            Field field = AppUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Opens the Privileges tab and returns the card page in view once it shows the given title. */
    public static View privilegesTab(BaseActivity activity, String title) {
        click(activity, R.id.privileges_button);
        return pageShowing(activity, PrivilegesFragment.class, PrivilegeFragment.class, title);
    }

    /** Opens the What's On tab and returns the tip page in view once it shows the given title. */
    public static View whatsOnTab(BaseActivity activity, String title) {
        click(activity, R.id.timely_tips_button);
        return pageShowing(activity, TimelyTipsFragment.class, TimelyTipFragment.class, title);
    }

    private static View pageShowing(BaseActivity activity, Class<?> tab, Class<?> page, String title) {
        View[] shown = new View[1];
        waitUntil("the page of " + title, () -> {
            shown[0] = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (!tab.isInstance(f) || !f.isAdded()) continue;
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (page.isInstance(p) && p.getUserVisibleHint() && p.getView() != null
                            && textShown(p.getView(), title) != null) {
                        shown[0] = p.getView();
                    }
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Types the digits on the staff keypad the redeem button opened, then presses redeem. */
    public static void enterStaffPin(BaseActivity activity, String pin) {
        waitUntil("the staff keypad", () -> AppTestCase.isShown(activity, R.id.num_0_button));
        int[] keys = {R.id.num_0_button, R.id.num_1_button, R.id.num_2_button, R.id.num_3_button, R.id.num_4_button,
                R.id.num_5_button, R.id.num_6_button, R.id.num_7_button, R.id.num_8_button, R.id.num_9_button};
        for (char digit : pin.toCharArray()) {
            click(activity, keys[digit - '0']);
        }
        click(activity, R.id.redeemButton);
    }

    /** Redeems the card on the given page with the hotel's staff PIN and waits for the answer. */
    public static void redeemWithStaffPin(BaseActivity activity, View page) {
        page.findViewById(R.id.privilege_redeem).performClick();
        enterStaffPin(activity, "4321");
        waitUntil("the redemption", () -> page.findViewById(R.id.validity_box).isShown()
                && StayTusCacheUtils.getRedeemList() != null && StayTusCacheUtils.getRedeemList().size() == 1);
    }

    /** The shown TextView under root whose text is exactly this, or null. */
    public static TextView textShown(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textShown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
