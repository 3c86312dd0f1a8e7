package com.android.staytusguestapp.utils.chartUtils;

/**
 * One day of the activity chart: the date key used to look up its activities and the label shown
 * for it ("Today", "Tomorrow" or a weekday).
 */
public class DayData {
    private final String date;
    private final String displayDate;

    public DayData(String date, String displayDate) {
        this.date = date;
        this.displayDate = displayDate;
    }

    public String getDate() {
        return date;
    }

    public String getDisplayDate() {
        return displayDate;
    }
}
