// Stand-in for the Google Maps SDK (BitmapDescriptorFactory), written for this build.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Only records the argument; no image is loaded or checked.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0, 0f);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId, 0f);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, 0, hue);
    }
}
