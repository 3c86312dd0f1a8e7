/*
 * Builds vouchers from JSON in the server's timestamp form and checks which PrivilegeValidity each
 * one gets at a fixed moment, Wednesday noon. It also checks the text getValidity gives after that
 * call. The cases cover a campaign not yet started, a first day decided by the day's window, and a
 * running campaign decided by the week string and window. They also cover a campaign on its last
 * day and a redeemed voucher.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.staytusguestapp.enums.PrivilegeValidity;
import com.android.staytusguestapp.models.bind.Voucher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** When a voucher can be redeemed: its campaign days, today's window and its week of valid days. */
@RunWith(RobolectricTestRunner.class)
public class VoucherValidityTest {

    /**
     * Seven characters, all set, so every day of the week is a valid day.
     */
    private static final String ALL_WEEK = "1111111";
    private final Context context = RuntimeEnvironment.getApplication();
    /** Wednesday 5 June 2030, noon. */
    private final Calendar now = at("2030-06-05 12:00");

    @Test
    public void beforeTheCampaignItIsNotYetValid() throws Exception {
        // Campaign and window both start the day after now, so the answer is VALID_TOMORROW and
        // the text names the window's 10:00 AM opening.
        Voucher tomorrow = voucher("2030-06-06 00:00", "2030-06-20 23:59", "2030-06-06 10:00", "2030-06-06 22:00", ALL_WEEK);
        assertEquals(PrivilegeValidity.VALID_TOMORROW, tomorrow.validity(now, context));
        assertEquals("valid tomorrow from 10:00 AM", tomorrow.getValidity());

        // Four days ahead instead of one gives VALID_IN_FUTURE_DATE, with the weekday written in
        // full.
        Voucher sunday = voucher("2030-06-09 00:00", "2030-06-20 23:59", "2030-06-09 10:00", "2030-06-09 22:00", ALL_WEEK);
        assertEquals(PrivilegeValidity.VALID_IN_FUTURE_DATE, sunday.validity(now, context));
        assertEquals("valid starting Sunday, Jun 09", sunday.getValidity());
    }

    @Test
    public void onTheFirstDayTheWindowDecides() throws Exception {
        // The campaign starts today, but the window opens at 19:00 and is still shut at noon,
        // which gives VALID_TONIGHT.
        Voucher evening = voucher("2030-06-05 00:00", "2030-06-20 23:59", "2030-06-05 19:00", "2030-06-05 23:00", ALL_WEEK);
        assertEquals(PrivilegeValidity.VALID_TONIGHT, evening.validity(now, context));

        // A window closing at midnight before it opens closes at the next midnight.
        Voucher lateBar = voucher("2030-06-05 00:00", "2030-06-20 23:59", "2030-06-05 11:00", "2030-06-05 00:00", ALL_WEEK);
        assertTrue(lateBar.getWindowEnd().after(lateBar.getWindowStart()));
        // Noon lies between 11:00 and the next midnight, so the window is open and ends tonight.
        assertEquals(PrivilegeValidity.EXPIRES_TONIGHT, lateBar.validity(now, context));
        assertEquals("Expires tonight", lateBar.getValidity());
    }

    @Test
    public void duringTheCampaignTheWeekAndWindowDecide() throws Exception {
        // A window from midnight to midnight counts as the whole day.
        Voucher allDay = voucher("2030-06-01 00:00", "2030-06-20 23:59", "2030-06-01 00:00", "2030-06-01 00:00", ALL_WEEK);
        assertEquals(PrivilegeValidity.ALL_DAY, allDay.validity(now, context));
        assertEquals("valid today", allDay.getValidity());

        // Only one day of the week is set here, and on this Wednesday the voucher is expected to
        // be valid the next day.
        Voucher thursdaysOnly = voucher("2030-06-01 00:00", "2030-06-20 23:59", "2030-06-01 00:00", "2030-06-01 00:00", "0000100");
        assertEquals(PrivilegeValidity.VALID_TOMORROW, thursdaysOnly.validity(now, context));
    }

    @Test
    public void onItsLastDayOrWhenRedeemedItIsNoLongerOffered() throws Exception {
        Voucher endsToday = voucher("2030-06-01 00:00", "2030-06-05 23:59", "2030-06-01 00:00", "2030-06-01 00:00", ALL_WEEK);
        // A campaign ending at 23:59 today already counts as EXPIRED at noon.
        assertEquals(PrivilegeValidity.EXPIRED, endsToday.validity(now, context));

        Voucher redeemed = voucher("2030-06-01 00:00", "2030-06-20 23:59", "2030-06-01 00:00", "2030-06-01 00:00", ALL_WEEK);
        redeemed.setRedeemed(true);
        assertEquals(PrivilegeValidity.REDEEMED, redeemed.validity(now, context));
        // A redeemed voucher's text shows its uid as the reference.
        assertEquals("Reference: V9", redeemed.getValidity());
    }

    private static Voucher voucher(String campaignStart, String campaignEnd, String windowStart, String windowEnd, String week) throws Exception {
        // The uid and pin stay fixed; only the four time fields and the week string differ between
        // cases.
        JSONObject json = new JSONObject().put("uid", "V9").put("pin", 4321).put("week", week)
                .put("campaignStart", stamp(campaignStart)).put("campaignEnd", stamp(campaignEnd))
                .put("windowStart", stamp(windowStart)).put("windowEnd", stamp(windowEnd));
        return new Voucher(json);
    }

    /** The server's form, e.g. 2030-06-05T12:00:00+0400, in this machine's zone. */
    private static String stamp(String localTime) {
        // The Z pattern writes the machine's own offset, so the stamps and now are read in the
        // same zone whatever zone the host runs in.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(at(localTime).getTime());
    }

    private static Calendar at(String localTime) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(localTime));
            return c;
        } catch (java.text.ParseException e) {
            // A mistyped time fails the test at once instead of leaving a null calendar.
            throw new AssertionError(e);
        }
    }
}
