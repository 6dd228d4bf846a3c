package com.dorreto.rooleconnect.common.base.interfaces.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.services.ClusterPinItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager

/**
 * The dealerships' map: its markers, clusters and pins.
 */
interface IGoogleMapService {
    fun getMap(): GoogleMap
    fun setMap(map: GoogleMap)
    var clusterManager: ClusterManager<ClusterPinItem>
    /**
     * May return null, so callers must check before using the marker.
     */
    fun getMarkerOf(dealer: Dealer): Marker?
    fun getIdOf(pin: Marker): String
    fun checkReadyThen(stuffToDo: () -> Unit)
    fun clear()
    fun displayDistribMarker(dealer: Dealer, isSelected: Boolean, pinOnFront: Boolean)
    fun getMarker(latLng: LatLng): MarkerOptions
    /**
     * isMiddle and pinOnFront default to false. Java callers must pass both, and implementations
     * cannot declare other defaults.
     */
    fun getMarker(latLng: LatLng, icon: BitmapDescriptor, isMiddle: Boolean = false, pinOnFront: Boolean = false): MarkerOptions
    fun initCallBack(callBack: OnMapReadyCallback, mapId: Int, mapFragment: SupportMapFragment)
    fun initClustering()
    fun cleanFragment(mapFragment: SupportMapFragment)
}
