/*
 * Rx consumer for location events: it logs the event class, stores the event's latitude and
 * longitude as the view model's user position, then adds a user-location marker at that point on
 * the map.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import com.google.android.gms.maps.model.LatLng
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.events.UserLocationFoundEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger

import io.reactivex.rxjava3.functions.Consumer

class GarageChangeViewModelInitializeMessagesInlinedSubscribeClosure<T : Any>(
    private val eventType: Class<*>,
    private val model: GarageChangeViewModel
) : Consumer<T> {
    override fun accept(it: T) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name)
        // Any event that is not a UserLocationFoundEvent throws ClassCastException here.
        val event = it as UserLocationFoundEvent
        model.userPosition = LatLng(event.latitude, event.longitude)
        model.googleMapService.getMap().addMarker(
            model.googleMapService.getMarker(
                model.userPosition!!,
                model.bitmapService.bitmapDescriptorFromVector(R.drawable.user_location_ic),
                true
            )
        )
    }
}
