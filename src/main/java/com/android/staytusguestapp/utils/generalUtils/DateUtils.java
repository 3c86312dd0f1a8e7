package com.android.staytusguestapp.utils.generalUtils;

import java.util.Calendar;

/**
 * Calendar comparisons by calendar day, ignoring the time of day.
 */
public class DateUtils {

    /**
     * Evening starts at 18:00.
     */
    private static final int NIGHT_START_HOUR = 18;

    public static boolean isToday(Calendar cal) {
        return isSameDay(cal, Calendar.getInstance());
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            return false;
        }
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when cal1's day comes before cal2's day, e.g. any time yesterday against any time today.
     */
    public static boolean isBeforeDay(Calendar cal1, Calendar cal2) {
        if (cal1.get(Calendar.ERA) != cal2.get(Calendar.ERA)) {
            return cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA);
        }
        if (cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR)) {
            return cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR);
        }
        return cal1.get(Calendar.DAY_OF_YEAR) < cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when cal1's day comes after cal2's day.
     */
    public static boolean isAfterDay(Calendar cal1, Calendar cal2) {
        return isBeforeDay(cal2, cal1);
    }

    /**
     * True when cal falls on one of the next days after now, up to and including now + days.
     * With days 1 that is tomorrow.
     */
    public static boolean isWithinDaysFuture(Calendar cal, int days, Calendar now) {
        Calendar future = (Calendar) now.clone();
        future.add(Calendar.DATE, days);
        return isAfterDay(cal, now) && !isAfterDay(cal, future);
    }

    /**
     * True from 18:00 until midnight.
     */
    public static boolean isAtNight(Calendar cal) {
        return cal.get(Calendar.HOUR_OF_DAY) >= NIGHT_START_HOUR;
    }

    /**
     * True for 00:00 and for 23:59, the two ways an end "at midnight" is written.
     */
    public static boolean isAtMidNight(Calendar cal) {
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        return (hour == 0 && minute == 0) || (hour == 23 && minute == 59);
    }
}
