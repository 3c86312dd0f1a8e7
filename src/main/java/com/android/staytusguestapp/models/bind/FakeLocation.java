package com.android.staytusguestapp.models.bind;

import java.io.Serializable;

/**
 * A position chosen for a manual bind. A new instance stays at 0.0, 0.0 until both are set.
 */
public class FakeLocation implements Serializable {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
