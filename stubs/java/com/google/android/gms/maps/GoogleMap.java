// Stand-in for the Google Maps SDK (GoogleMap), written for this build.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a SupportMapFragment, kept in memory and never drawn: its markers, its listeners and
 * its camera, a centre and a zoom level. At zoom z the world is 256 dp times 2^z wide, degrees of
 * latitude spread as evenly as those of longitude, and the fragment's view shows the part around
 * the centre. Like a device's map, it calls the camera-idle listener from the main looper once a
 * camera move is done. tapMarker is what a finger on a marker does: the marker click listener
 * gets it, and unless that listener consumes it the camera centres on the marker.
 */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double WORLD_DP = 256;

    private final SupportMapFragment fragment;
    private final List<Marker> markers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable cameraIdle = this::onCameraIdle;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public boolean tapMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /** Nothing is drawn, so an animated move is the same as a jump. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            target = bounds.getCenter();
            double widthPx = Math.max(1, update.width - 2 * update.padding);
            double heightPx = Math.max(1, update.height - 2 * update.padding);
            double degreesPerPx = Math.max((bounds.northeast.longitude - bounds.southwest.longitude) / widthPx,
                    (bounds.northeast.latitude - bounds.southwest.latitude) / heightPx);
            // the zoom at which the bounds just fit; a single point gets the closest zoom
            zoom = (float) (Math.log(360 / (WORLD_DP * density() * degreesPerPx)) / Math.log(2));
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                zoom = update.zoom;
            }
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        mainHandler.removeCallbacks(cameraIdle);
        mainHandler.post(cameraIdle);
    }

    public Projection getProjection() {
        View view = fragment.getView();
        double degreesPerPx = 360 / (WORLD_DP * density() * Math.pow(2, zoom));
        double halfWidth = (view == null ? 0 : view.getWidth()) * degreesPerPx / 2;
        double halfHeight = (view == null ? 0 : view.getHeight()) * degreesPerPx / 2;
        return new Projection(new VisibleRegion(new LatLngBounds(
                new LatLng(Math.max(-90, target.latitude - halfHeight), target.longitude - halfWidth),
                new LatLng(Math.min(90, target.latitude + halfHeight), target.longitude + halfWidth))));
    }

    private void onCameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
