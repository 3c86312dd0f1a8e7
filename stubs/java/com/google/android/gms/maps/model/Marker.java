// Stand-in for the Google Maps SDK (Marker), written for this build.
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on the map (the list it is on is the map's); removing it takes it off that list. */
public final class Marker {

    private final List<Marker> onMap;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;

    public Marker(List<Marker> onMap, MarkerOptions options) {
        this.onMap = onMap;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void remove() {
        onMap.remove(this);
    }
}
