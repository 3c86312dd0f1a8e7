/*
 * Holds a list of Zone models read from the "zones" array of a JSON object, and writes them back
 * under the same key. The parsing constructor and toJsonObject are the two directions of that
 * mapping.
 */
package com.android.staytusguestapp.models.geoFencingModels;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoFencingLocations implements Serializable {

    private ArrayList<Zone> zones;

    public GeoFencingLocations() {
    }

    public GeoFencingLocations(JSONObject data) {
        if (data == null) {
            return;
        }
        // optJSONArray returns null when the key is missing or not an array, and then zones stays
        // null rather than becoming an empty list.
        JSONArray locations = data.optJSONArray("zones");
        if (locations != null) {
            ArrayList<Zone> zones = new ArrayList<>();
            for (int i = 0; i < locations.length(); i++) {
                // optJSONObject yields null for an element that is not an object, and that null is
                // still passed to Zone, so the list keeps one entry per array slot.
                JSONObject zone = locations.optJSONObject(i);
                Zone modelZone = new Zone(zone);
                zones.add(modelZone);
            }
            this.zones = zones;
        }
    }

    public ArrayList<Zone> getZones() {
        return zones;
    }

    public void setZones(ArrayList<Zone> zones) {
        this.zones = zones;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null or empty list writes no "zones" key at all, so an empty list serialized and
            // read back again gives zones null.
            if (zones != null && zones.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (Zone zone : zones) {
                    jsonArray.put(zone.toJsonObject());
                }
                jsonObject.put("zones", jsonArray);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }
}
