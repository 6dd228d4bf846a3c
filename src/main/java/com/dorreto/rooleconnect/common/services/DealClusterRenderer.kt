/*
 * Renders each single map pin with that item's own icon and leaves all other clustering behavior
 * to the default renderer.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class DealClusterRenderer(
    applicationContext: Context,
    map: GoogleMap,
    cluserManager: ClusterManager<ClusterPinItem>
) : DefaultClusterRenderer<ClusterPinItem>(applicationContext, map, cluserManager) {

    /**
     * The default renderer calls this before adding a single item's marker, so the icon set here
     * is the one shown.
     */
    override fun onBeforeClusterItemRendered(item: ClusterPinItem, markerOptions: MarkerOptions) {
        markerOptions.icon(item.icon)
    }
}
