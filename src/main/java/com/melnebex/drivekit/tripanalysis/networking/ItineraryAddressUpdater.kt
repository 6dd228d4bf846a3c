/*
 * Writes geocoded departure and arrival addresses into an itinerary, as a function value that
 * takes the address list. Index 0 is the departure and index 1 the arrival. A null entry sets that
 * side's address and city to null, and a list with fewer than two entries throws.
 */
package com.melnebex.drivekit.tripanalysis.networking

import com.melnebex.drivekit.core.geocoder.DKAddress
import com.melnebex.drivekit.tripanalysis.entity.ItineraryData

internal class ItineraryAddressUpdater(private val itinerary: ItineraryData) : (List<DKAddress?>) -> Unit {
    override fun invoke(addresses: List<DKAddress?>) {
        val departure = addresses[0]
        val arrival = addresses[1]

        itinerary.departureAddress = departure?.address
        itinerary.departureCity = departure?.city
        itinerary.arrivalAddress = arrival?.address
        itinerary.arrivalCity = arrival?.city
    }
}
