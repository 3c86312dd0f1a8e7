/*
 * Holds a mutable list of tracking records that callers append to, sort by each record's
 * millisecond time, and turn into a Gson JSON array for sending. Each record becomes one object
 * with its action name, optional data, timestamp, hotel business id and room name. The constructor
 * and setter keep the caller's list rather than copying it, so adding or sorting here changes that
 * same list.
 */
package com.android.staytusguestapp.models.syncronize;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

//this class to add list of AppTrackingRecord
public class AppTrackingList implements Serializable {

    private ArrayList<AppTrackingRecord> list;

    public AppTrackingList() {
        list = new ArrayList<AppTrackingRecord>();
    }

    /**
     * Keeps the caller's list reference, so later changes through either side are seen by both.
     */
    public AppTrackingList(ArrayList<AppTrackingRecord> alist) {
        this.list = alist;
    }

    public ArrayList<AppTrackingRecord> getList() {
        return list;
    }

    public void setList(ArrayList<AppTrackingRecord> list) {
        this.list = list;
    }

    // add object to list
    public void addItem(AppTrackingRecord appTrackingRecord) {
        // Creates the list on demand so adding still works after a null list was passed to the
        // constructor or setter.
        if (list == null) {
            list = new ArrayList<AppTrackingRecord>();
        }
        list.add(appTrackingRecord);
    }

    // sort object by time
    public void sortTheList() {
        // Sorts in place in ascending millisecond order; Collections.sort is stable, so records
        // with equal times keep their insertion order, and records built without a Calendar
        // compare as time 0.
        Collections.sort(list, new Comparator<AppTrackingRecord>() {
            @Override
            public int compare(AppTrackingRecord t1, AppTrackingRecord t2) {
                return Long.compare(t1.getTime(), t2.getTime());
            }
        });
    }

    // converts the list to a json array
    public JsonArray toJsonArray() {
        if (list != null) {
            JsonArray includeArray = new JsonArray();
            for (int i = 0; i < list.size(); i++) {

                // Each record must have a non-null action, since its name is read directly.
                String action = list.get(i).getAction().getName();
                JsonObject data = list.get(i).getData();
                String timestamp = list.get(i).getTimestamp();

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

                JsonObject jsonObj = new JsonObject();
                jsonObj.addProperty("action", action);

                // The "data" key is omitted entirely, not written as null, when a record has no
                // payload.
                if(data !=null){
                    jsonObj.add("data", data);
                }
                // The record's preformatted string is sent as is; a null timestamp becomes a JSON
                // null through Gson's addProperty.
                jsonObj.addProperty("timestamp", timestamp);
                jsonObj.addProperty("hotelBusinessId", list.get(i).getHotelBusinessId());
                jsonObj.addProperty("roomName", list.get(i).getRoomName());
                includeArray.add(jsonObj);
            }
            return includeArray;
        } else {
            // A null list yields null rather than an empty array, so callers must check the
            // result.
            return null;
        }
    }
}
