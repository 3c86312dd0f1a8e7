// Stand-in for the Maps utility library (DefaultClusterRenderer), written for this build.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Puts a ClusterManager's clusters on the map as markers: one marker for a cluster that
 * shouldRenderAsCluster says to show as one, else a marker per item. A new marker is made from
 * the options the onBefore...Rendered hook fills. A marker stays while its item (for a cluster's
 * marker, the cluster's first item) is shown the same way again, and the ...Updated hook
 * refreshes it; the other markers are removed.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<T, Marker> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> shownItems = new HashMap<>();
        Map<T, Marker> shownClusters = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                T first = cluster.getItems().iterator().next();
                Marker marker = clusterMarkers.remove(first);
                if (marker != null) {
                    marker.setPosition(cluster.getPosition());
                    onClusterUpdated(cluster, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                    onBeforeClusterRendered(cluster, options);
                    marker = map.addMarker(options);
                }
                shownClusters.put(first, marker);
                continue;
            }
            for (T item : cluster.getItems()) {
                Marker marker = itemMarkers.remove(item);
                if (marker != null) {
                    onClusterItemUpdated(item, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    marker = map.addMarker(options);
                    markerItems.put(marker, item);
                }
                shownItems.put(item, marker);
            }
        }
        for (Marker gone : itemMarkers.values()) {
            markerItems.remove(gone);
            gone.remove();
        }
        for (Marker gone : clusterMarkers.values()) {
            gone.remove();
        }
        itemMarkers = shownItems;
        clusterMarkers = shownClusters;
    }

    /** The item a marker shows, or null for a cluster's marker. */
    public T getClusterItem(Marker marker) {
        return markerItems.get(marker);
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    protected void onClusterItemUpdated(T item, Marker marker) {
    }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
    }
}
