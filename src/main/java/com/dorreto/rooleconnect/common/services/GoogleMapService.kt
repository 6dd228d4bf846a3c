/*
 * Wraps one Google Map that shows dealers as pins. The map arrives through setMap. Dealer markers
 * get their icons from the bitmap service and are kept by account id, so a dealer can be looked up
 * from its marker and the reverse. initCallBack places the map fragment through the navigation
 * service and passes the ready callback to getMapAsync. clear, displayDistribMarker and
 * initClustering all need setMap to have run first, and checkReadyThen lets callers run code only
 * once it has.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.dorreto.rooleconnect.common.base.interfaces.services.IBitmapService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGoogleMapService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

class GoogleMapService(private val applicationContext: Context) : IGoogleMapService {

    /**
     * Stays unset until setMap runs, so getMap or any other use before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap
    override fun getMap(): GoogleMap = map
    override fun setMap(map: GoogleMap) { this.map = map }
    override lateinit var clusterManager: ClusterManager<ClusterPinItem>
    private var markers: HashMap<String, Marker> = HashMap()

    private val navigationService: INavigationService
        get() {
            // Resolved from the IoC container on every access, throwing IllegalStateException if
            // no INavigationService is registered.
            val service = Service(instance = INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationService
        }

    private val bitmapService: IBitmapService
        get() {
            val service = Service(instance = IBitmapService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IBitmapService
        }

    override fun getMarkerOf(dealer: Dealer): Marker? {
        var result: Marker? = null
        // A dealer with no account id gets null, even though displayDistribMarker stores its
        // marker under the empty key.
        if(dealer.accountId != null)
            result = this.markers[dealer.accountId]
        return result
    }

    override fun getIdOf(pin: Marker): String {
        // Checks every entry with ==, returning the empty string when the marker is not tracked;
        // if one marker sits under several keys, the last one visited wins.
        var result: String = ""
        this.markers.forEach {
            if(it.value == pin) {
                result = it.key
            }
        }
        return result
    }

    override fun checkReadyThen(stuffToDo: () -> Unit) {
        // If the map is not set yet, the action is dropped rather than queued.
        if(this::map.isInitialized)
            stuffToDo()
    }

    override fun clear() {
        this.map.clear()
        this.markers.clear()
    }

    override fun displayDistribMarker(dealer: Dealer, isSelected: Boolean, pinOnFront: Boolean) {
        // The dealer's latitude and longitude must be non-null, or !! throws before any marker is
        // added.
        val customMarkerOption: MarkerOptions
        // No brand or several brands give the generic distributor icon, and exactly one brand
        // gives the brand pin; for example, two brands give size 2 > 1 and take this branch, while
        // the ?: 1 fallback only matters for a null list, which isNullOrEmpty already caught.
        if(dealer.brands.isNullOrEmpty() || (dealer.brands?.size ?: 1) > 1){
            customMarkerOption = this.getMarker(
                LatLng(dealer.latitude!!, dealer.longitude!!),
                this.bitmapService.getBitmapBaseDistributorVector(dealer, isSelected),
                false,
                pinOnFront)
        }
        else{
            customMarkerOption = this.getMarker(
                LatLng(dealer.latitude!!, dealer.longitude!!),
                this.bitmapService.getDistributorPinBitmapDescriptor(dealer, isSelected),
                false,
                pinOnFront)
        }
        // A null from addMarker leaves markers unchanged, and an existing key, including the empty
        // one, is overwritten.
        this.map.addMarker(customMarkerOption)?.let { marker ->
             this.markers[dealer.accountId ?: ""] = marker
        }
    }

    override fun getMarker(latLng: LatLng): MarkerOptions{
        return  MarkerOptions().position(latLng)
    }

    override fun getMarker(latLng: LatLng, icon: BitmapDescriptor, isMiddle: Boolean, pinOnFront: Boolean): MarkerOptions
    {
        // isMiddle centres the icon on the point; otherwise the bottom centre is the anchor, so a
        // pin's tip sits on the coordinate, and pinOnFront sets zIndex 1 to draw over markers at
        // 0.
        return  if(isMiddle) {
            MarkerOptions()
                .icon(icon)
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .zIndex(if(pinOnFront) 1.0f else 0.0f)
        } else {
            MarkerOptions()
                .icon(icon)
                .anchor(0.5f, 1f)
                .position(latLng)
                .zIndex(if(pinOnFront) 1.0f else 0.0f)
        }
    }

    override fun initCallBack(callBack: OnMapReadyCallback, mapId: Int, mapFragment: SupportMapFragment) {
        this.navigationService.addFragmentToContainer(mapId, mapFragment)
        mapFragment.getMapAsync(callBack)
    }

    override fun initClustering() {
        // Needs the map already set, and replaces any earlier cluster manager.
        this.clusterManager = ClusterManager(this.applicationContext, this.map)
        this.clusterManager.renderer = DealClusterRenderer(this.applicationContext, this.map, this.clusterManager)
    }

    override fun cleanFragment(mapFragment: SupportMapFragment) {
        this.navigationService.removeFragment(mapFragment)
    }
}
