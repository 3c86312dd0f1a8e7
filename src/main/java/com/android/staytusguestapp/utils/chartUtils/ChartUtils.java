/*
 * Static helpers for chart screens: render HTML into a TextView, format the time left until an
 * event as hours and minutes, and map a category index to its title.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.android.staytusguestapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Is a utility class to maintain universal methods used to extract data based on params for chart article.
 */
public class ChartUtils {

    public static void setHtmlText(TextView view, String text) {
        // The parsed spans are stored as a spannable buffer on the view.
        view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
    }

    /**
     * For 5,400,000 ms left, it builds 1 hour and 30 minutes, with the hour unit singular and "s"
     * appended to the minute unit. The hour part appears only when it is positive, while the
     * minutes are always shown. A past event gives only negative minutes, because TimeUnit
     * truncates toward zero. Any exception yields an empty string.
     */
    public static String getRemainingTime(Date eventDate, String requiredTimeZone, Context context) {
        try {
            // With no zone configured the device zone is used, since a null zone id throws.
            TimeZone zone = requiredTimeZone != null ? TimeZone.getTimeZone(requiredTimeZone) : TimeZone.getDefault();
            Calendar today = Calendar.getInstance(zone);
            Calendar target = Calendar.getInstance(zone);
            target.setTime(eventDate);
            // Both calendars share one zone and getTimeInMillis does not depend on zone, so the
            // zone never changes this difference.
            long millisLeft = target.getTimeInMillis() - today.getTimeInMillis();
            long different = millisLeft;

            long elapsedHours = TimeUnit.MILLISECONDS.toHours(different);
            different = different - TimeUnit.HOURS.toMillis(elapsedHours);

            long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(different);
            different = different - TimeUnit.MINUTES.toMillis(elapsedMinutes);

            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(different);

            StringBuilder sb = new StringBuilder(64);

            if (elapsedHours > 0) {
                sb.append(elapsedHours);
                if (elapsedHours == 1)
                    sb.append(" " + context.getString(R.string.hr) + " ");
                else
                    sb.append(" " + context.getString(R.string.hr) + "s ");
            }
            sb.append(elapsedMinutes);
            if (elapsedMinutes == 1)
                sb.append(" " + context.getString(R.string.min) + " ");
            else
                sb.append(" " + context.getString(R.string.min) + "s ");
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Any value outside 0 to 4 gives an empty string.
     */
    public static String getCategoryTitle(int selectedCategory) {
        switch (selectedCategory) {
            case 0:
                return "Special";
            case 1:
                return "dine";
            case 2:
                return "Drink";
            case 3:
                return "Relax";
            case 4:
                return "Play";
        }
        return "";
    }
}
