/*
 * Plain value holder for one chart selection: date, category, item id, times, display text and
 * whether it is today.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity;

public class ChartDesc {
    public int selectedCategory;
    public int selectedId;
    public String selectedTime;
    public boolean isSelectedToday;
    public String selectedDate;
    public String selectedStartTime;
    public String selectedEndTime;
    public String selectedDisplayTime;

    /**
     * The arguments are in a different order from the fields: date comes first, and the today flag
     * comes before the display time.
     */
    public ChartDesc(String selectedDate, int selectedCategory, int selectedId, String selectedTime, String selectedStartTime, String selectedEndTime, boolean isSelectedToday, String selectedDisplayTime) {
        this.selectedDate = selectedDate;
        this.selectedCategory = selectedCategory;
        this.selectedId = selectedId;
        this.selectedTime = selectedTime;
        this.selectedStartTime = selectedStartTime;
        this.selectedEndTime = selectedEndTime;
        this.isSelectedToday = isSelectedToday;
        this.selectedDisplayTime = selectedDisplayTime;
    }
}
