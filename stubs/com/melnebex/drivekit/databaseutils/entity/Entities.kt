// Stand-in for the driving SDK's entities (com.melnebex.drivekit.databaseutils.entity), which no registry
// serves: the fields the app and the SDK stand-in use. All fields have defaults so Gson fills them from
// the data file.
package com.melnebex.drivekit.databaseutils.entity

import java.util.Date

enum class DetectionMode { DISABLED, GPS, BEACON, BLUETOOTH }

enum class ChallengeStatus { SCHEDULED, PENDING, FINISHED, ARCHIVED }

data class Beacon(
    val proximityUuid: String = "",
    val major: Int = 0,
    val minor: Int = 0,
)

data class Vehicle(
    val vehicleId: String = "",
    var name: String? = null,
    var year: Int = 0,
    var engineIndex: Int = 1,
    var detectionMode: DetectionMode = DetectionMode.DISABLED,
    var beacon: Beacon? = null,
)

data class Trip(
    val itinId: String = "",
    val vehicleId: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val departureCity: String? = null,
    val arrivalCity: String? = null,
    /** km */
    val distance: Double = 0.0,
    /** seconds */
    val duration: Double = 0.0,
    /** eco-driving score out of 10 */
    val ecoDrivingScore: Double? = null,
    /** safety score out of 10 */
    val safetyScore: Double? = null,
    val fuelConsumption: Double? = null,
)

/** The positions of a trip's route. */
data class Route(
    val itinId: String = "",
    val latitude: List<Double> = emptyList(),
    val longitude: List<Double> = emptyList(),
)

/** The driver's totals over all trips. */
data class Synthesis(
    val tripsNumber: Int = 0,
    val distance: Double = 0.0,
    val duration: Double = 0.0,
    val ecoDrivingScore: Double? = null,
    val safetyScore: Double? = null,
)

data class Challenge(
    val challengeId: String = "",
    val title: String? = null,
    val description: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    var status: ChallengeStatus = ChallengeStatus.SCHEDULED,
    var isRegistered: Boolean = false,
)

data class ChallengeDetail(
    val challengeId: String = "",
    val rank: Int = 0,
    val nbDriverRanked: Int = 0,
    val score: Double? = null,
    val nbTrips: Int = 0,
    val distance: Double = 0.0,
)
