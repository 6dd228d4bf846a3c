/*
 * Finishes map setup at a start position: it drops the address marker there, moves the camera to
 * the current km level and requests points of interest around that spot, then hides the progress
 * bar.
 */
package com.dorreto.rooleconnect.common.viewmodels.garage.fragments

import com.google.android.gms.maps.model.LatLng
import com.dorreto.rooleconnect.R

import kotlinx.coroutines.CoroutineScope

internal class GarageChangeViewModelInitializeMapClosure1x1x1(
    private val model: GarageChangeViewModel,
    private val startPosition: LatLng
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            googleMapService.getMap().addMarker(
                googleMapService.getMarker(
                    startPosition,
                    bitmapService.bitmapDescriptorFromVector(R.drawable.user_adress_location_ic)
                )
            )
            animateToKm(kmLevel, startPosition)

            isFirstLoading = true
            loadPointOfInterests(null, startPosition)

            // These three flags change only after the point-of-interest request call has returned.
            progressBarVisibility.set(false)
            mapInitialized.set(true)
            mapInitializing.set(false)
        }
    }
}
