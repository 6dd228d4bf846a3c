// Stand-in for the driving SDK's driver-data module (com.melnebex.drivekit.driverdata), which no registry
// serves: trips, routes and synthesis from the SDK's in-memory store, answered through the listeners.
package com.melnebex.drivekit.driverdata

import com.melnebex.drivekit.core.DriveKitData
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.driverdata.synthesis.SynthesisQueryListener
import com.melnebex.drivekit.driverdata.synthesis.SynthesisStatus
import com.melnebex.drivekit.driverdata.trip.RouteQueryListener
import com.melnebex.drivekit.driverdata.trip.RouteStatus
import com.melnebex.drivekit.driverdata.trip.TripDeleteQueryListener
import com.melnebex.drivekit.driverdata.trip.TripQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsSyncStatus

object DriveKitDriverData {
    /** SynchronizationType.CACHE answers CACHE_DATA_ONLY, DEFAULT answers NO_ERROR (the store is the server). */
    fun getTripsOrderByDateDesc(listener: TripsQueryListener, type: SynchronizationType = SynchronizationType.DEFAULT) {
        val trips = synchronized(DriveKitData) { DriveKitData.trips.sortedByDescending { it.startDate } }
        listener.onResponse(if (type == SynchronizationType.CACHE) TripsSyncStatus.CACHE_DATA_ONLY else TripsSyncStatus.NO_ERROR, trips)
    }

    fun getTrip(itinId: String, listener: TripQueryListener) {
        val trip = synchronized(DriveKitData) { DriveKitData.trips.firstOrNull { it.itinId == itinId } }
        listener.onResponse(if (trip != null) TripsSyncStatus.NO_ERROR else TripsSyncStatus.FAILED_TO_SYNC_TRIPS, trip)
    }

    fun getRoute(itinId: String, listener: RouteQueryListener) {
        val route = synchronized(DriveKitData) { DriveKitData.routes.firstOrNull { it.itinId == itinId } }
        listener.onResponse(if (route != null) RouteStatus.NO_ERROR else RouteStatus.FAILED_TO_RETRIEVE_ROUTE, route)
    }

    fun deleteTrip(itinId: String, listener: TripDeleteQueryListener) {
        val removed = synchronized(DriveKitData) {
            DriveKitData.routes.removeAll { it.itinId == itinId }
            DriveKitData.trips.removeAll { it.itinId == itinId }
        }
        DriveKitLog.log("deleteTrip $itinId: $removed")
        listener.onResponse(removed)
    }

    fun getSynthesis(listener: SynthesisQueryListener, type: SynchronizationType = SynchronizationType.DEFAULT) {
        val synthesis = synchronized(DriveKitData) { DriveKitData.synthesis }
        listener.onResponse(if (synthesis != null) SynthesisStatus.NO_ERROR else SynthesisStatus.NO_DATA, synthesis)
    }

    /** Forgets the driver's trips, routes and synthesis. */
    fun reset() {
        synchronized(DriveKitData) {
            DriveKitData.trips.clear(); DriveKitData.routes.clear(); DriveKitData.synthesis = null
        }
        DriveKitLog.log("driver data reset")
    }
}
