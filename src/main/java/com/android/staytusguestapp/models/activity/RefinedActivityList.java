/*
 * Turns the five nested ActivityList groups into maps from day string to a single flat list of
 * Activity. Each activity is tagged with its category, the first of each category is marked as a
 * header, and start and end Dates are parsed from the day key plus its time strings. The Activity
 * objects are changed in place, not copied, so the source ActivityList sees the same changes.
 */
package com.android.staytusguestapp.models.activity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RefinedActivityList implements Serializable {
    private HashMap<String, ArrayList<Activity>> dine, special, drink, play, relax;

    public RefinedActivityList(ActivityList activityList) {
        // A null list leaves all five maps null, not empty.
        if (activityList == null) return;
        dine = getRefinedActivityList(activityList.getDine());
        special = getRefinedActivityList(activityList.getSpecial());
        drink = getRefinedActivityList(activityList.getDrink());
        play = getRefinedActivityList(activityList.getPlay());
        relax = getRefinedActivityList(activityList.getRelax());
    }

    /**
     * Builds the per-day list by chaining categories: for day D with "Bar" [a, b] and "Pool" [c],
     * D maps to [a, b, c] or [c, a, b], as HashMap order is unspecified, with a and c marked as
     * headers.
     */
    private HashMap<String,ArrayList<Activity>> getRefinedActivityList(HashMap<String,HashMap<String,ArrayList<Activity>>> oldData) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        HashMap<String, ArrayList<Activity>> refineActivityListMap = new HashMap<>();
        // A missing group yields an empty map, so getters return non-null here once the input list
        // exists.
        if (oldData == null)return refineActivityListMap;
            Gson gson = new Gson();
        for(Map.Entry<String,HashMap<String,ArrayList<Activity>>> dayEntry:oldData.entrySet()){
            String dateStr=dayEntry.getKey();
            ArrayList<Activity> dayArray=new ArrayList<>();
            for(Map.Entry<String,ArrayList<Activity>> categoryEntry:dayEntry.getValue().entrySet()){
                ArrayList<Activity> categoryArrayList=categoryEntry.getValue();
                for(int index=0;index<categoryArrayList.size();index++){
                    Activity activity=categoryArrayList.get(index);
                    activity.setCategory(categoryEntry.getKey());
                    // The header flag is only ever set to true, never cleared, so an activity
                    // marked before keeps it.
                    if (index == 0) {
                        activity.setHeaderRequired(true);
                    }
                    try {
                        // End is parsed before start in one try, so if the end fails to parse, the
                        // start Date is not set either, and the activity is still added with its
                        // old Dates.
                        activity.setEndDate(simpleDateFormat.parse(dateStr + " " +activity.getEndTime()));
                        activity.setStartDate(simpleDateFormat.parse(dateStr + " " +activity.getStartTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dayArray.add(activity);
                }
                // Putting the same day list again after each category leaves one entry per day; a
                // day with no categories gets no entry.
                refineActivityListMap.put(dayEntry.getKey(),dayArray);
            }
        }
        return refineActivityListMap;
    }

    public HashMap<String, ArrayList<Activity>> getDine() {
        return dine;
    }

    public HashMap<String, ArrayList<Activity>> getSpecial() {
        return special;
    }

    public HashMap<String, ArrayList<Activity>> getDrink() {
        return drink;
    }

    public HashMap<String, ArrayList<Activity>> getPlay() {
        return play;
    }

    public HashMap<String, ArrayList<Activity>> getRelax() {
        return relax;
    }
}
