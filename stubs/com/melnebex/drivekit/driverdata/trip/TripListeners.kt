// Stand-in for the driving SDK's trip listeners (com.melnebex.drivekit.driverdata.trip), which no registry serves.
package com.melnebex.drivekit.driverdata.trip

import com.melnebex.drivekit.databaseutils.entity.Route
import com.melnebex.drivekit.databaseutils.entity.Trip

enum class TripsSyncStatus { NO_ERROR, CACHE_DATA_ONLY, FAILED_TO_SYNC_TRIPS }

enum class RouteStatus { NO_ERROR, FAILED_TO_RETRIEVE_ROUTE }

interface TripsQueryListener { fun onResponse(status: TripsSyncStatus, trips: List<Trip>) }

interface TripQueryListener { fun onResponse(status: TripsSyncStatus, trip: Trip?) }

interface RouteQueryListener { fun onResponse(status: RouteStatus, route: Route?) }

interface TripDeleteQueryListener { fun onResponse(status: Boolean) }
