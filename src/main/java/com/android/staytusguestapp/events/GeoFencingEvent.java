/*
 * Has no fields and no interfaces; only its type carries any meaning.
 */
package com.android.staytusguestapp.events;

public class GeoFencingEvent {
    public GeoFencingEvent() {
    }
}
