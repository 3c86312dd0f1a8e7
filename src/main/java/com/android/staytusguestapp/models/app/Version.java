/*
 * Reads the oldest supported Android version number from a JSON object and writes it back out. A
 * null object leaves the value null, while an object without the key gives 0, since optInt falls
 * back to zero.
 */
package com.android.staytusguestapp.models.app;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Version implements Serializable {
    private Integer androidOldestVersion;

    public Version(JSONObject object) {
        if (object == null) {
            return;
        }

        androidOldestVersion = object.optInt("androidOldestVersion");
    }

    public Integer getAndroidOldestVersion() {
        return androidOldestVersion;
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("androidOldestVersion", androidOldestVersion);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return object;
    }
}
