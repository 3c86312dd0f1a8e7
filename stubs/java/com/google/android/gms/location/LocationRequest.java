// Stand-in for play-services-location (LocationRequest), written for this build.
package com.google.android.gms.location;

/** How often and how precisely updates are wanted; read by FusedLocationProviderClient. */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** The platform manager takes one interval, so this bound is not passed on. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
