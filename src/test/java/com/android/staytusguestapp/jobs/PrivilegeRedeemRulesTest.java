/*
 * Checks two redeem rules on the welcome drink voucher of a checked-in guest. A wrong staff PIN
 * shows a toast, keeps the keypad and stores no redemption. A redemption still shows after the
 * activity is torn down and a new one is built from the same intent. Earlier state is reset before
 * each test, and again between the two activities of the second test.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.PrivilegeSteps;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Redeeming a voucher: only the staff PIN redeems it, and a redeemed voucher stays redeemed. */
public class PrivilegeRedeemRulesTest extends AppTestCase {

    @Before
    public void newAppProcess() throws Exception {
        PrivilegeSteps.forgetEarlierTests();
    }

    @Test
    public void aWrongPinIsRefusedAndRedeemsNothing() {
        BaseActivity activity = StaySteps.checkedInAtHarbour(this, "ole@guest.example").get();
        View page = PrivilegeSteps.privilegesTab(activity, "Free welcome drink");
        page.findViewById(R.id.privilege_redeem).performClick();

        PrivilegeSteps.enterStaffPin(activity, "1234");
        assertEquals(activity.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast());
        assertTrue("the keypad stays for another try", isShown(activity, R.id.redeemButton));
        // The redeem list counts as empty whether it was never created or is an empty list.
        assertTrue(StayTusCacheUtils.getRedeemList() == null || StayTusCacheUtils.getRedeemList().size() == 0);
        assertFalse(page.findViewById(R.id.validity_box).isShown());
    }

    @Test
    public void aRedeemedVoucherStaysRedeemedWhenTheAppStartsAgain() throws Exception {
        ActivityController<BaseActivity> first = StaySteps.checkedInAtHarbour(this, "zoe@guest.example");
        PrivilegeSteps.redeemWithStaffPin(first.get(), PrivilegeSteps.privilegesTab(first.get(), "Free welcome drink"));
        // The intent is kept so the new activity starts the same way the first one did.
        Intent intent = first.getIntent();
        // The first activity goes through pause, stop and destroy in that order before the reset
        // and rebuild.
        first.pause().stop().destroy();
        PrivilegeSteps.forgetEarlierTests();

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        View page = PrivilegeSteps.privilegesTab(activity, "Free welcome drink");
        // The redeemed mark may appear after setup returns, so it is waited on rather than
        // asserted at once.
        waitUntil("the card marked redeemed", () -> page.findViewById(R.id.validity_box).isShown());
        assertEquals(activity.getString(R.string.privilege_redeemed), ((TextView) page.findViewById(R.id.validity_intro)).getText().toString());
        assertFalse("no second redeem is offered", page.findViewById(R.id.like_reedem).isShown());
        // After the restart the cached points must show exactly one redeemed voucher and 20 points
        // for the stay.
        assertEquals(1, StayTusCacheUtils.getPoints().getNumberOfRedeemedVouchers());
        assertEquals(20, StayTusCacheUtils.getPoints().getPointsOfStay());
    }
}
