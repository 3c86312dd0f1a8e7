// Stand-in for play-services-location (LocationServices), written for this build.
package com.google.android.gms.location;

import android.content.Context;

/** Hands out the location clients, both backed by the platform LocationManager. */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }
}
