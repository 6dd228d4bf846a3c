package com.dorreto.rooleconnect.common.base.interfaces.repository

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.melnebex.drivekit.databaseutils.entity.Trip
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import kotlinx.coroutines.flow.Flow

/**
 * The member's trips, from the driving SDK.
 */
interface ITripRepository {
    /**
     * The trips last loaded. myTripsFlow carries each new load as a UI state.
     */
    val myTrips: List<Trip>
    val myTripsFlow: Flow<FlowUiState<ArrayList<Trip>>>

    /**
     * Number of months that have trips.
     */
    fun getNbMonth(): ObservableField<Int>

    /**
     * Loads the trips (emitted on myTripsFlow).
     */
    fun getUserTrips()

    /**
     * Loads the trips the driving SDK holds in its cache (emitted on myTripsFlow), without syncing.
     */
    fun getUserTripsInCache()
    fun initUserScores()
    /**
     * itinId is the trip's id as the driving SDK gives it.
     */
    fun containTrip(itinId: String): Boolean
    fun hasTripsForVehicle(): Boolean

    /**
     * Makes the contract's vehicle known to the driving SDK with its beacon: creates it there when
     * vehicle is null, else attaches the beacon to it.
     */
    fun createCustomVehicleInDQ(beacon: BeaconDorreto, vehicleId: String, vehicle: Vehicle?, membershipId: String?, engineIndex: Int)
}
