// Stand-in for the Maps utility library (ClusterItem), written for this build.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

/** Something a ClusterManager places on the map. */
interface ClusterItem {
    val position: LatLng
    val title: String?
    val snippet: String?
}
