// Stand-in for the Google Maps SDK (OnMapReadyCallback), written for this build.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
