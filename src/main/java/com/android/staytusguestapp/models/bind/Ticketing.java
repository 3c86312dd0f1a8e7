package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The feed's ticketing section; requests are offered only while it is enabled.
 */
public class Ticketing implements Serializable {

    private boolean enabled;

    /**
     * A null object, or a missing key, leaves ticketing disabled.
     */
    public Ticketing(JSONObject object) {
        if (object == null) {
            return;
        }

        enabled = object.optBoolean("enabled");
    }

    public boolean isEnabled() {
        return enabled;
    }
}
