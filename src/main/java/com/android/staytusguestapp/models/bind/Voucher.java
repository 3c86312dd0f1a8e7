/*
 * Holds one voucher parsed from a JSON object and turns its campaign dates, daily time window and
 * weekday mask into a display status. The constructor reads the fields and parses the dates.
 * validity then compares them with a caller-supplied time, returns a PrivilegeValidity and stores
 * the matching localized text, which getValidity returns afterwards, so validity must run first.
 * nextValidDay and validityEndDay read the seven-character week mask for the cases between the
 * first and last campaign days. toJsonObject writes the fields back in the date format the
 * constructor reads.
 */
package com.android.staytusguestapp.models.bind;

import android.content.Context;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.enums.PrivilegeValidity;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.generalUtils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Voucher implements Serializable {

    private String code;
    private int pin;
    private int points;
    private int id;
    private int voucherId;
    private String uid;
    /**
     * Campaign dates bound the days the voucher applies to; they stay null when parsing stops
     * before reaching them.
     */
    private Calendar campaignStart, campaignEnd;
    private Calendar expires;
    /**
     * Daily window; validity compares these full instants with now, and an equal start and end
     * mean the voucher is valid all day.
     */
    private Calendar windowStart, windowEnd;
    private boolean hideEnd;
    /**
     * Seven characters of '0' or '1', with index 0 for Sunday so that Calendar.DAY_OF_WEEK minus
     * one is the index; any other length makes both helpers return -1.
     */
    private String week;
    /**
     * Set to false on every parse and changed only through setRedeemed; toJsonObject does not
     * write it.
     */
    private boolean redeemed;
    /**
     * Localized text set as a side effect of validity; null until that method runs.
     */
    private String validity;

    /**
     * A null object leaves every field at its default, and missing keys read as empty strings,
     * zero or false through the opt calls.
     */
    public Voucher(JSONObject json) {
        if (json == null) return;
        code = json.optString("code");
        pin = json.optInt("pin");
        points = json.optInt("points");
        id = json.optInt("id");
        voucherId = json.optInt("voucherId");
        hideEnd = json.optBoolean("hideEnd");
        week = json.optString("week");
        uid = json.optString("uid");
        redeemed = false;

        // Dates are parsed with an English locale and a numeric offset such as +0000. A missing
        // key yields an empty string, which throws ParseException and leaves that field and every
        // later date in this block null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        Date date;
        try {
            date = sdf.parse(json.optString("campaignStart"));
            campaignStart = Calendar.getInstance();
            campaignStart.setTime(date);
            date = sdf.parse(json.optString("campaignEnd"));
            campaignEnd = Calendar.getInstance();
            campaignEnd.setTime(date);
            date = sdf.parse(json.optString("windowStart"));
            windowStart = Calendar.getInstance();
            windowStart.setTime(date);
            // The raw string is kept so the midnight check below can look at the text as sent.
            String windowEnd0 = json.optString("windowEnd");
            date = sdf.parse(windowEnd0);
            windowEnd = Calendar.getInstance();
            windowEnd.setTime(date);
            // A window ending at midnight before it starts actually ends at the following midnight
            if (windowStart.getTime().compareTo(windowEnd.getTime()) > 0) {
                // For example, a window from 18:00 to 00:00 on the same day parses with the end
                // six hours before the start, and adding 24 hours moves the end to the next
                // midnight. An end before the start at any other time is left as parsed.
                if (windowEnd0.contains("00:00:00")) {
                    windowEnd.add(Calendar.HOUR, 24);
                }
            }
            // Expiry has its own try, so a bad or missing value only leaves expires null and the
            // dates already parsed are kept; the exception is swallowed.
            try {
                date = sdf.parse(json.optString("expires"));
                expires = Calendar.getInstance();
                expires.setTime(date);
            } catch (Exception e) {
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the next validity call return REDEEMED before any date is checked.
     */
    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    /**
     * Tests the cases in order: redeemed, before the campaign's first day, on that day, strictly
     * between the first and last day, and otherwise expired. Each return stores its display text
     * in validity first.
     */
    public PrivilegeValidity validity(Calendar now, Context context) {
        // Display formats use the app's supported locale, unlike the English locale used for
        // parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd", AppUtils.getSupportedLocale());
        SimpleDateFormat tf = new SimpleDateFormat("hh:mm a", AppUtils.getSupportedLocale());

        if (redeemed) {
            validity = context.getString(R.string.reference) + " " + uid;
            return PrivilegeValidity.REDEEMED;
        }
        // Before the first day, a start one day ahead reads as tomorrow with the window start
        // time; anything further away shows the start date.
        if (DateUtils.isBeforeDay(now, campaignStart)) {
            if (DateUtils.isWithinDaysFuture(campaignStart, 1, now)) {
                validity = context.getString(R.string.valid_tomorrow_from) + " " +
                        tf.format(windowStart.getTime());
                return PrivilegeValidity.VALID_TOMORROW;
            }
            validity = context.getString(R.string.valid_starting) + " " +
                    sdf.format(campaignStart.getTime());
            return PrivilegeValidity.VALID_IN_FUTURE_DATE;
        }
        // On the first day, a window that has not opened yet is worded as tonight or today
        // according to its start hour; once it is open, the wording depends on when it ends.
        if (DateUtils.isSameDay(now, campaignStart)) {
            if (windowStart.getTime().after(now.getTime())) {
                if (DateUtils.isAtNight(windowStart)) {
                    validity = context.getString(R.string.valid_tonight_from) + " " +
                            tf.format(windowStart.getTime());
                    return PrivilegeValidity.VALID_TONIGHT;
                }
                validity = context.getString(R.string.valid_today_from) + " " +
                        tf.format(windowStart.getTime());
                return PrivilegeValidity.VALID_TODAY;
            }
            // A midnight end is shown without a time, since it falls at the end of the day.
            if (DateUtils.isAtMidNight(windowEnd)) {
                validity = context.getString(R.string.expires_tonight);
                return PrivilegeValidity.EXPIRES_TONIGHT;
            }
            // An end in the night hours is named with its time; a daytime end uses the today
            // wording.
            if (DateUtils.isAtNight(windowEnd)) {
                validity = context.getString(R.string.expires_tonight) + " " + context.getString(R.string.at) + " " +
                        tf.format(windowEnd.getTime());
                return PrivilegeValidity.EXPIRES_TONIGHT;
            }
            validity = context.getString(R.string.expires_today) + " " + context.getString(R.string.at) + " " +
                    tf.format(windowEnd.getTime());
            return PrivilegeValidity.EXPIRES_TODAY;
        }
        // Between the first and last campaign days, the weekday mask decides whether today counts.
        if (DateUtils.isAfterDay(now, campaignStart) && DateUtils.isBeforeDay(now, campaignEnd)) {
            int today = now.get(Calendar.DAY_OF_WEEK);
            int nextValidDay = nextValidDay(today, week);
            if (nextValidDay == today) {
                // An equal window start and end mean an all-day voucher. An all-ones mask skips
                // the end count and shows valid today, as does a count of zero when tomorrow is
                // not a valid day.
                if (windowStart.getTime().equals(windowEnd.getTime())) {
                    int end = -1;
                    if (!week.equalsIgnoreCase("1111111")) {
                        end = validityEndDay(today, week);
                    }
                    if (end == -1 || end == 0) {
                        validity = context.getString(R.string.valid_today);
                    } else {
                        // Counts from the device clock rather than from now. Example: today Monday
                        // (2) with mask 0111100 gives end 3, so the text reads valid until
                        // Thursday.
                        Calendar d = Calendar.getInstance();
                        d.add(Calendar.DATE, end);
                        validity = context.getString(R.string.valid_until) + " " + sdf.format(d.getTime());
                    }
                    return PrivilegeValidity.ALL_DAY;
                }
                // The same start and end wording as on the first day, applied to a valid weekday.
                if (windowStart.getTime().after(now.getTime())) {
                    if (DateUtils.isAtNight(windowStart)) {
                        validity = context.getString(R.string.valid_tonight_from) + " " +
                                tf.format(windowStart.getTime());
                        return PrivilegeValidity.VALID_TONIGHT;
                    }
                    validity = context.getString(R.string.valid_today_from) + "  " +
                            tf.format(windowStart.getTime());
                    return PrivilegeValidity.VALID_TODAY;
                } else if (windowEnd.getTime().after(now.getTime())) {
                    if (DateUtils.isAtMidNight(windowEnd)) {
                        validity = context.getString(R.string.expires_tonight);
                        return PrivilegeValidity.EXPIRES_TONIGHT;
                    }
                    if (DateUtils.isAtNight(windowEnd)) {
                        validity = context.getString(R.string.expires_tonight) + " " + context.getString(R.string.at) + " " +
                                tf.format(windowEnd.getTime());
                        return PrivilegeValidity.EXPIRES_TONIGHT;
                    }
                    validity = context.getString(R.string.expires_today) + " " + context.getString(R.string.at) + " " +
                            tf.format(windowEnd.getTime());
                    return PrivilegeValidity.EXPIRES_TODAY;
                } else {
                    // Today's window has closed, so the search starts tomorrow, with Saturday (7)
                    // wrapping to Sunday (1). A diff of zero or less adds a week: Friday (6) to
                    // Monday (2) is -4, which becomes 3 days, and a mask with only today set gives
                    // 0, which becomes 7.
                    int d = today == 7 ? 1 : today + 1;
                    int nextDay = nextValidDay(d, week);
                    int diff;
                    diff = nextDay - today;
                    if (diff <= 0) {
                        diff += 7;
                    }
                    Calendar d1 = (Calendar) now.clone();
                    d1.add(Calendar.DATE, diff);
                    if (DateUtils.isWithinDaysFuture(d1, 1, now)) {
                        validity = context.getString(R.string.valid_tomorrow_from) + " " +
                                tf.format(windowStart.getTime());
                        return PrivilegeValidity.VALID_TOMORROW;
                    }
                    validity = context.getString(R.string.valid_starting) + " " +
                            sdf.format(d1.getTime());
                    return PrivilegeValidity.VALID_IN_FUTURE_DATE;
                }
            } else {
                // Today is not a valid day, so the same week wrap applies: today Tuesday (3) with
                // Sunday (1) next gives -2 + 7 = 5 days ahead.
                int diff = nextValidDay - today;
                if (diff <= 0) {
                    diff += 7;
                }
                Calendar d = (Calendar) now.clone();
                d.add(Calendar.DATE, diff);
                if (DateUtils.isWithinDaysFuture(d, 1, now)) {
                    validity = context.getString(R.string.valid_tomorrow_from) + " " + tf.format(windowStart.getTime());
                    return PrivilegeValidity.VALID_TOMORROW;
                }
                validity = context.getString(R.string.valid_starting) + " " + sdf.format(d.getTime());
                return PrivilegeValidity.VALID_IN_FUTURE_DATE;
            }
        }
        if (DateUtils.isAfterDay(now, campaignEnd)) {
            validity = context.getString(R.string.privilege_has_expired);
            return PrivilegeValidity.EXPIRED;
        }
        // Reached when no earlier check matched; the result is the same expired status.
        validity = context.getString(R.string.privilege_has_expired);
        return PrivilegeValidity.EXPIRED;
    }

    // Returns the first valid weekday (1-based) from the given day onwards, or -1 if none
    private int nextValidDay(int day, String week) {
        // Converts the 1-based day to a string index and scans seven positions with wrap-around,
        // so the given day itself is checked first. Example: day 4 with mask 0100010 checks
        // indices 3, 4 and 5, then returns 6.
        int offset = day - 1;
        if (week.length() == 7) {
            for (int i = 0; i < 7; i++) {
                int index = (i + offset) % 7;
                if (week.charAt(index) == '1') {
                    return index + 1;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    // Counts the consecutive valid days following the given day, or -1 if the week never breaks
    private int validityEndDay(int day, String week) {
        if (week.length() == 7) {
            int sum = 0;
            for (int i = 0; i < 7; i++) {
                // Because day is 1-based, skipping indices below day starts the scan at the
                // following day. The scan stops at Saturday and does not wrap, so a run that
                // reaches index 6 returns -1.
                if (i < day) continue;
                if (week.charAt(i) != '1') {
                    return sum;
                } else {
                    sum++;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPin() {
        return pin;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Calendar getCampaignStart() {
        return campaignStart;
    }

    public void setCampaignStart(Calendar campaignStart) {
        this.campaignStart = campaignStart;
    }

    public Calendar getCampaignEnd() {
        return campaignEnd;
    }

    public void setCampaignEnd(Calendar campaignEnd) {
        this.campaignEnd = campaignEnd;
    }

    public Calendar getWindowStart() {
        return windowStart;
    }

    public void setWindowStart(Calendar windowStart) {
        this.windowStart = windowStart;
    }

    public Calendar getWindowEnd() {
        return windowEnd;
    }

    public void setWindowEnd(Calendar windowEnd) {
        this.windowEnd = windowEnd;
    }

    public boolean isHideEnd() {
        return hideEnd;
    }

    public void setHideEnd(boolean hideEnd) {
        this.hideEnd = hideEnd;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public Calendar getExpires() {
        return expires;
    }

    public void setExpires(Calendar expires) {
        this.expires = expires;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Writes dates in the constructor's format and skips null calendars, so the result can be read
     * back by the constructor; voucherId, redeemed and validity are not written.
     */
    public JSONObject toJsonObject() {
        JSONObject j = new JSONObject();
        try {
            j.put("code", code);
            j.put("uid", uid);
            j.put("pin", pin);
            j.put("id", id);
            j.put("points", points);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

            if (expires != null) {
                j.put("expires", sdf.format(expires.getTime()));
            }

            if (campaignStart != null) {
                j.put("campaignStart", sdf.format(campaignStart.getTime()));
            }

            if (campaignEnd != null) {
                j.put("campaignEnd", sdf.format(campaignEnd.getTime()));
            }

            if (windowStart != null) {
                j.put("windowStart", sdf.format(windowStart.getTime()));
            }

            if (windowEnd != null) {
                j.put("windowEnd", sdf.format(windowEnd.getTime()));
            }

            j.put("hideEnd", hideEnd);
            j.put("week", week);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * Returns the text from the latest validity call, or null if it has not run.
     */
    public String getValidity() {
        return validity;
    }
}
