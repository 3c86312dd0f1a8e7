// Stand-in for play-services-location (LocationResult), written for this build.
package com.google.android.gms.location;

import android.location.Location;

/** One fix handed to a LocationCallback. */
public class LocationResult {

    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
