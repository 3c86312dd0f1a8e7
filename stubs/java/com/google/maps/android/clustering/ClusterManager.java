// Stand-in for the Maps utility library (ClusterManager), written for this build.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the items of a map and groups them: the visible width of the map is cut into
 * GRID_COLUMNS square cells, and the items in one cell make one cluster. cluster() groups and
 * hands the clusters to the renderer at once; after a camera move the items are grouped again
 * when the zoom changed. A tap on an item's marker goes to the item click listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final int GRID_COLUMNS = 4;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private double clusteredCellSize = Double.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Groups and renders at once, on the calling thread, whereas the library clusters on a
     * background task and renders afterwards.
     */
    public void cluster() {
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        clusteredCellSize = (visible.northeast.longitude - visible.southwest.longitude) / GRID_COLUMNS;
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            // When the visible width is not positive, only items at exactly the same position
            // share a cell.
            String cell = clusteredCellSize > 0
                    ? Math.floor(position.longitude / clusteredCellSize) + "," + Math.floor(position.latitude / clusteredCellSize)
                    : position.longitude + "," + position.latitude;
            List<T> inCell = cells.get(cell);
            if (inCell == null) {
                inCell = new ArrayList<>();
                cells.put(cell, inCell);
            }
            inCell.add(item);
        }
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        for (List<T> inCell : cells.values()) {
            clusters.add(new ItemGroup<>(inCell));
        }
        renderer.onClustersChanged(clusters);
    }

    @Override
    public void onCameraIdle() {
        LatLngBounds visible = map.getProjection().getVisibleRegion().latLngBounds;
        if ((visible.northeast.longitude - visible.southwest.longitude) / GRID_COLUMNS != clusteredCellSize) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A tap on a cluster's marker finds no item and returns false, because this stub has no
        // cluster click listener.
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    private static final class ItemGroup<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;

        ItemGroup(List<T> items) {
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            double latitude = 0, longitude = 0;
            for (T item : items) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            return new LatLng(latitude / items.size(), longitude / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
