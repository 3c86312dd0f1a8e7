/*
 * Holds one tab's hour, its 24-hour and alternate labels, and selection and current-time flags.
 * Two tabs are equal when their hours match; any other object falls back to identity.
 */
package com.android.staytusguestapp.utils.chartUtils;

public class TabData {
    public int    hour;
    public String text;
    public String displayText;

    public int     currentTime;
    public boolean isSelected;
    public boolean isCurrentTime;
    public String  currentActualTime;

    public TabData() {
    }

    public TabData(String text, String displayText, int hour) {
        this.text = text;
        this.displayText = displayText;
        this.hour = hour;
    }

    /**
     * Only hour is compared, so tabs with different labels but the same hour count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TabData) {
            TabData tab = (TabData) obj;
            return this.hour == tab.hour;
        }
        return super.equals(obj);
    }
}
