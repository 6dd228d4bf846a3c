package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * The change-garage screen: the map of the dealers around the member (pins, "search this zone",
 * "show all"), the carousel of their cards and the selected one's position in it.
 */
interface IGarageChangeViewModel : IBaseAppViewModel, OnMapReadyCallback {
    fun close()
    /**
     * The selected dealer's index in the carousel of dealer cards.
     */
    val position: ObservableField<Int>
    var isFilterDistrib: ObservableField<Boolean>
    val needSearchPin: ObservableField<Boolean>
    val progressBarVisibility: ObservableField<Boolean>
    val isNoResult: ObservableField<Boolean>
    /**
     * Shown when a search finds no dealer around.
     */
    val mapInitialized: ObservableField<Boolean>
    /**
     * Together with mapInitialized, this tells a map still being set up from a ready one.
     */
    val mapInitializing: ObservableField<Boolean>
    /**
     * The dealers drawn as map pins. dealers holds their cards for the carousel.
     */
    var pins: ObservableArrayList<Dealer>
    var dealers: ObservableArrayList<IGarageItemViewModel>
    val needGarageCards: ObservableField<Boolean>
    val savedCameraPosition: ObservableField<CameraPosition>
    fun displayAll()
    fun moveToPosition(dealerId: String, position: LatLng, zoom: Float)
    fun animateToKm(km: Int, ll: LatLng)
    fun reloadPins()
    /**
     * The GoogleMap itself arrives through onMapReady, which this interface takes from
     * OnMapReadyCallback.
     */
    fun initMap(mapId: Int, _mapFragment: SupportMapFragment)
    fun cleanMap(mapFragment: SupportMapFragment)
}
