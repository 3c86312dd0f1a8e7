/*
 * Serializable holder for a single LocationState, given at construction and replaceable through
 * the setter; nothing rejects null, so the state may be null.
 */
package com.android.staytusguestapp.events;

import com.android.staytusguestapp.enums.LocationState;

import java.io.Serializable;

public class GeoFencingMPEvent implements Serializable{
    private LocationState state;

    public GeoFencingMPEvent(LocationState state) {
        this.state = state;
    }

    public LocationState getState() {
        return state;
    }

    public void setState(LocationState state) {
        this.state = state;
    }
}
