package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The feed's distance section. Nothing reads single values from it, so it is kept as its JSON
 * text and written back unchanged by toJsonObject.
 */
public class Distance implements Serializable {

    private String distanceJson;

    public Distance(JSONObject object) {
        if (object == null) {
            return;
        }

        distanceJson = object.toString();
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        if (distanceJson == null) {
            return object;
        }

        try {
            object = new JSONObject(distanceJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
