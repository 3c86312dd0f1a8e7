/*
 * Drives the bonus page and the stay history behind it. The first test earns points by redeeming a
 * voucher with the staff PIN, then opens the bonus from the hotel panel. It checks the earned,
 * needed and missing figures and the stay counts. The other two tests feed a points ladder through
 * AppUtils.updatePoints, then read the figures after going to the stay history and back, which
 * rebuilds the bonus page from the cached points. Each test runs after
 * PrivilegeSteps.forgetEarlierTests.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.HotelDetailDialog;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.Guests;
import com.android.staytusguestapp.support.PrivilegeSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The hotel panel's bonus opens the points earned at this stay and the guest's stay history. */
public class BonusPointsTest extends AppTestCase {

    @Before
    public void newAppProcess() throws Exception {
        PrivilegeSteps.forgetEarlierTests();
    }

    @Test
    public void aRedeemedVoucherShowsInTheBonusAndTheStayHistory() {
        BaseActivity activity = StaySteps.checkedInAtHarbour(this, "una@guest.example").get();
        // Redeeming the welcome drink is what earns the points the bonus page shows below.
        PrivilegeSteps.redeemWithStaffPin(activity, PrivilegeSteps.privilegesTab(activity, "Free welcome drink"));

        // No view calls the host's onLocationClick (the hotel panel); it is the entry.
        activity.onLocationClick();
        waitUntil("the hotel panel", () -> ShadowDialog.getLatestDialog() instanceof HotelDetailDialog);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue("bonus is open once points were earned here", panel.findViewById(R.id.bonus_icon).isClickable());
        panel.findViewById(R.id.bonus_icon).performClick();
        waitUntil("the bonus", () -> isShown(activity, R.id.my_bonus_points_earned));
        assertEquals("20 points earned", text(activity, R.id.my_bonus_points_earned));
        assertEquals("100 points needed", text(activity, R.id.my_bonus_points_needed));
        // 80 = 100 needed − 20 earned.
        assertEquals("Only 80 more points to your next reward", text(activity, R.id.bonus_points_to_get));

        click(activity, R.id.bonus_view_staytus_activity);
        waitUntil("the stay history", () -> isShown(activity, R.id.privileges_redeemed_text));
        // The single redemption and the current stay each count as one.
        assertEquals("1 privileges redeemed", text(activity, R.id.privileges_redeemed_text));
        assertEquals("1 stays completed", text(activity, R.id.privileges_completed_text));
        click(activity, R.id.my_bonus_back);
        waitUntil("the bonus again", () -> isShown(activity, R.id.my_bonus_points_earned));
    }

    /** The target is the first rung not yet reached; landing on the last rung still aims at it. */
    @Test
    public void thePointsLadderAimsAtTheNextRung() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "ray@guest.example", "Ray", "Oak")).setup().get();
        // Each case holds points of stay, the needed text and the missing text. With rungs
        // 100/250/500, 100 equals the first rung, so it is reached and 250 is the target: 250 −
        // 100 = 150. 500 is the last rung, which stays the target: 500 − 500 = 0.
        String[][] cases = {{"100", "250 points needed", "Only 150 more points to your next reward"},
                {"500", "500 points needed", "Only 0 more points to your next reward"}};
        // Opened once before the loop; in each case the page is then rebuilt through the history's
        // back arrow.
        activity.onBonusClick();
        for (String[] c : cases) {
            AppUtils.updatePoints(new Points(new JSONObject("{\"pointsOfStay\": " + c[0]
                    + ", \"pointsLadder\": {\"1\": 100, \"2\": 250, \"3\": 500}}")), activity);
            // The stay history's back arrow builds the bonus page again from the cached points.
            waitUntil("the bonus", () -> isShown(activity, R.id.bonus_view_staytus_activity));
            click(activity, R.id.bonus_view_staytus_activity);
            waitUntil("the stay history", () -> isShown(activity, R.id.my_bonus_back));
            click(activity, R.id.my_bonus_back);
            waitUntil("the bonus again", () -> isShown(activity, R.id.my_bonus_points_needed));
            assertEquals(c[0] + " points earned", text(activity, R.id.my_bonus_points_earned));
            assertEquals(c[1], text(activity, R.id.my_bonus_points_needed));
            assertEquals(c[2], text(activity, R.id.bonus_points_to_get));
        }
    }

    /** Past the last rung the bar is full and no points are missing. */
    @Test
    public void pointsPastTheLastRungAimAtIt() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
                Guests.signUpByEmail(this, "sam@guest.example", "Sam", "Reed")).setup().get();
        activity.onBonusClick();
        // 600 is past the last rung: the target stays 500, and the missing figure reads 0, not 500
        // − 600 = −100.
        AppUtils.updatePoints(new Points(new JSONObject("{\"pointsOfStay\": 600, \"pointsLadder\": {\"1\": 100, \"2\": 250, \"3\": 500}}")), activity);
        waitUntil("the bonus", () -> isShown(activity, R.id.bonus_view_staytus_activity));
        click(activity, R.id.bonus_view_staytus_activity);
        waitUntil("the stay history", () -> isShown(activity, R.id.my_bonus_back));
        click(activity, R.id.my_bonus_back);
        waitUntil("the bonus again", () -> isShown(activity, R.id.my_bonus_points_needed));
        assertEquals("500 points needed", text(activity, R.id.my_bonus_points_needed));
        assertEquals("Only 0 more points to your next reward", text(activity, R.id.bonus_points_to_get));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
