/*
 * Draws the clustered hotel markers on a Google map. A single hotel gets a yellow pin if it
 * participates and a gray pin if not, and a group of more than five gets a round count badge whose
 * background shows whether any member participates. Pins are vector drawables drawn into bitmaps
 * of fixed size. Badges are inflated from the cluster_marker layout, sized to 48dp and turned into
 * a bitmap by BitmapUtils. The "before rendered" hooks set icons on MarkerOptions for new markers,
 * and the "updated" hooks set the same icons on existing markers.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.otherModels.HotelClusterItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class CustomClusterRender( context: Context, map: GoogleMap, clusterManager: ClusterManager<HotelClusterItem> ) : DefaultClusterRenderer<HotelClusterItem>(context, map, clusterManager) {
    /**
     * Used to resolve drawables and to inflate the badge layout.
     */
    var context: Context = context
    private val iconGenerator: IconGenerator = IconGenerator(context)
    private val clusterItemView: View = LayoutInflater.from(context).inflate(R.layout.cluster_marker, null)
    private val clusterTextView: TextView = clusterItemView.findViewById(R.id.cluster_text)
    private val clusterParentView: View = clusterItemView.findViewById(R.id.cluster_parent)

    init {
        iconGenerator.setContentView(clusterItemView)
        // Clearing the background leaves only the inflated layout in the generated icon.
        iconGenerator.setBackground(null)
    }
    /**
     * Participating pins are larger, 22x34dp against 20x27dp for gray. The item's title and
     * snippet go to the marker's info window.
     */
    override fun onBeforeClusterItemRendered(item: HotelClusterItem, markerOptions: MarkerOptions) {
        val widthGray = ScreenUtils.dpToPx(20)
        val heightGray = ScreenUtils.dpToPx(27)
        val widthYellow = ScreenUtils.dpToPx(22)
        val heightYellow = ScreenUtils.dpToPx(34)

        val iconGray = BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(R.drawable.ic_gray_marker, widthGray, heightGray))
        val iconYellow = BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(R.drawable.ic_yellow_marker, widthYellow, heightYellow))
        if (item.isParticipating) {
            markerOptions.icon(iconYellow)
        }else{
            markerOptions.icon(iconGray)
        }

        markerOptions.title(item.title)
        markerOptions.snippet(item.snippet)
    }

    /**
     * The drawable is stretched to fill the whole bitmap. If the id does not resolve, the result
     * is a blank, transparent bitmap of the requested size.
     */
    fun getBitmapFromVectorDrawable(drawableId: Int, width: Int, height: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bitmap
    }

    /**
     * One participating hotel is enough: a cluster of 8 with one participating member gets the
     * participating background.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<HotelClusterItem>, markerOptions: MarkerOptions) {
            val clusterSize = cluster.size
            val isAnyItemParticipating = cluster.items.any { it.isParticipating }

        val clusterIcon = BitmapDescriptorFactory.fromBitmap(getClusterIcon(clusterSize, isAnyItemParticipating))
        markerOptions.icon(clusterIcon)
    }

    /**
     * A fresh view is inflated on each call, given the count and a background, then laid out as a
     * 48dp square whatever size it measured to.
     */
    private fun getClusterIcon(clusterSize: Int, isParticipating: Boolean): Bitmap {
        val clusterView =  LayoutInflater.from(context).inflate(R.layout.cluster_marker, null)
        val clusterText =  clusterView.findViewById<TextView>(R.id.cluster_text)

        clusterText.text = clusterSize.toString()
        if (isParticipating)
            clusterView.setBackgroundResource(R.drawable.participating_cluster)
        else
            clusterView.setBackgroundResource(R.drawable.non_participating_cluster)
        clusterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val width = ScreenUtils.dpToPx(48)
        val height = width
        clusterView.layout(0, 0, width, height)
        return BitmapUtils.createBitmapFromView(context,clusterView, width, height)
    }

    /**
     * Groups of 6 or more become a badge; groups of 5 or fewer stay as separate pins.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<HotelClusterItem>): Boolean {
        return cluster.size > 5
    }

    /**
     * Wraps a resource image as a marker icon without resizing it.
     */
    private fun getMarkerIcon(resourceId: Int): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(resourceId)
    }

    /**
     * Rebuilds the badge on an existing marker so that its count and color follow changes in the
     * cluster's members.
     */
    override fun onClusterUpdated(cluster: Cluster<HotelClusterItem>, marker: Marker) {
        val clusterSize = cluster.size
        val isAnyItemParticipating = cluster.items.any { it.isParticipating }

        val clusterIcon = BitmapDescriptorFactory.fromBitmap(getClusterIcon(clusterSize, isAnyItemParticipating))
        marker.setIcon(clusterIcon)
    }

    override fun onClusterItemUpdated(item: HotelClusterItem, marker: Marker) {
        // This default hue-60 icon is replaced within the same call by the sized yellow or gray
        // pin below.
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(60f))
        val widthGray = ScreenUtils.dpToPx(20)
        val heightGray = ScreenUtils.dpToPx(27)
        val widthYellow = ScreenUtils.dpToPx(22)
        val heightYellow = ScreenUtils.dpToPx(34)

        val iconGray = BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(R.drawable.ic_gray_marker, widthGray, heightGray))
        val iconYellow = BitmapDescriptorFactory.fromBitmap(getBitmapFromVectorDrawable(R.drawable.ic_yellow_marker, widthYellow, heightYellow))
        if(item.isParticipating) {
            marker.setIcon(iconYellow)
        }else{
            marker.setIcon(iconGray)

        }

    }
}
