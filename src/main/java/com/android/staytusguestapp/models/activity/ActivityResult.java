/*
 * Serializable holder for a response code, a Gantt-chart flag and an ActivityList, each read and
 * written through plain accessors.
 */
package com.android.staytusguestapp.models.activity;

import java.io.Serializable;

import org.json.JSONObject;

public class ActivityResult implements Serializable {
    private int responseCode;
    private boolean isGanttChartEnabled;
    /**
     * Nested raw form; give it to RefinedActivityList to get per-day flat lists with parsed dates.
     */
    private ActivityList activityList;

    public ActivityResult(JSONObject jsonObject){
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public boolean isGanttChartEnabled() {
        return isGanttChartEnabled;
    }

    public void setGanttChartEnabled(boolean ganttChartEnabled) {
        isGanttChartEnabled = ganttChartEnabled;
    }

    public ActivityList getActivityList() {
        return activityList;
    }

    public void setActivityList(ActivityList activityList) {
        this.activityList = activityList;
    }
}
