/*
 * Holds an id and a long time read from a JSON object.
 */
package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;

import org.json.JSONObject;

public class DeliveryDetails implements Serializable {

    private String id;
    private long time;

    public DeliveryDetails() {
    }

    /**
     * optString and optLong default to an empty string and 0 for absent keys. A null argument
     * throws a NullPointerException, which the catch absorbs, leaving id null and time 0.
     */
    public DeliveryDetails(JSONObject jsonObject) {
        try {
            id = jsonObject.optString("id");
            time = jsonObject.optLong("time");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
