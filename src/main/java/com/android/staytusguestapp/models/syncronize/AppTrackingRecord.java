/*
 * Describes one tracked user action: its kind, an optional JSON payload, and when it happened. The
 * time is kept both as a formatted timestamp string for sending and as epoch milliseconds that
 * AppTrackingList sorts by. Hotel business id and room name are filled only through their setters.
 * Equality compares action, timestamp and payload content but ignores hotel id, room name and the
 * millisecond time.
 */
package com.android.staytusguestapp.models.syncronize;

import com.android.staytusguestapp.enums.AppTrackingAction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AppTrackingRecord implements Serializable {

    private AppTrackingAction action; // the kind of action
    private JsonObject data; // this is the json data related to action
    private String timestamp; // formatted time and date of the record
    /**
     * Epoch milliseconds taken from the Calendar; stays 0 when no Calendar was given.
     */
    private long time;  // for sorting the list
    private String hotelBusinessId;
    private String roomName;

    public long getTime() {
        return time;
    }

    public AppTrackingRecord(AppTrackingAction action, JsonObject data, Calendar time) {
        this.action = action;
        this.data = data;
        // With a null Calendar, timestamp stays null and time stays 0.
        if (time != null) {
            this.timestamp = getTimeStampObj(time);
            this.time = time.getTimeInMillis();
        }
    }

    private String getTimeStampObj(Calendar calendar) {
        // The formatter uses the device's default time zone, not the Calendar's own zone, and
        // gives second precision with a numeric offset, e.g. 14:05:09 in a UTC+2 zone ends in
        // "T14:05:09+0200".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);

        return dateFormat.format(calendar.getTime());
    }

    public AppTrackingAction getAction() {
        return action;
    }

    public void setAction(AppTrackingAction action) {
        this.action = action;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AppTrackingRecord) {
            AppTrackingRecord record = (AppTrackingRecord) obj;
            // Enum constants compare correctly by reference.
            if (record.action != this.action) {
                return false;
            }

            // Null-safe check: two null timestamps match, while null against a non-null timestamp
            // does not.
            if (record.timestamp == null ? this.timestamp != null : !record.timestamp.equals(this.timestamp)) {
                return false;
            }

            JsonObject thisData = this.data;
            JsonObject mineData = record.data;

            // A missing payload counts as an empty JSON object, so a null payload equals {}.
            if (thisData == null) {
                thisData = new JsonObject();
            }
            if (mineData == null) {
                mineData = new JsonObject();
            }
            // Both payloads are turned into JSON text, parsed again, and the parsed trees are
            // compared by structural equality.
            JsonParser parser = new JsonParser();
            JsonElement thisElement = parser.parse(thisData.toString());
            JsonElement mineElement = parser.parse(mineData.toString());

            return thisElement.equals(mineElement);
        }
        // Reached only for objects that are not records, so Object's identity check returns false.
        return super.equals(obj);
    }

    public String getHotelBusinessId() {
        return hotelBusinessId;
    }

    public void setHotelBusinessId(String hotelBusinessId) {
        this.hotelBusinessId = hotelBusinessId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
