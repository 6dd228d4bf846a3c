// Stand-in for the driving SDK's local store (com.melnebex.drivekit): what its modules keep in memory.
// load() reads the "drivekit" object of a JSON data file: {"vehicles": [...], "trips": [...],
// "routes": [...], "synthesis": {...}, "challenges": [...], "challengeDetails": [...]}, dates as yyyy-MM-ddTHH:mm:ss.
package com.melnebex.drivekit.core

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.melnebex.drivekit.databaseutils.entity.Challenge
import com.melnebex.drivekit.databaseutils.entity.ChallengeDetail
import com.melnebex.drivekit.databaseutils.entity.Route
import com.melnebex.drivekit.databaseutils.entity.Synthesis
import com.melnebex.drivekit.databaseutils.entity.Trip
import com.melnebex.drivekit.databaseutils.entity.Vehicle

object DriveKitData {
    private class Seed(
        val vehicles: List<Vehicle>? = null,
        val trips: List<Trip>? = null,
        val routes: List<Route>? = null,
        val synthesis: Synthesis? = null,
        val challenges: List<Challenge>? = null,
        val challengeDetails: List<ChallengeDetail>? = null,
    )

    val vehicles = mutableListOf<Vehicle>()
    val trips = mutableListOf<Trip>()
    val routes = mutableListOf<Route>()
    var synthesis: Synthesis? = null
    val challenges = mutableListOf<Challenge>()
    val challengeDetails = mutableListOf<ChallengeDetail>()

    @Synchronized
    fun load(json: String) {
        val node = JsonParser.parseString(json).asJsonObject.get("drivekit")
        val seed = node?.let { GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(it, Seed::class.java) } ?: Seed()
        vehicles.clear(); vehicles += seed.vehicles.orEmpty()
        trips.clear(); trips += seed.trips.orEmpty()
        routes.clear(); routes += seed.routes.orEmpty()
        synthesis = seed.synthesis
        challenges.clear(); challenges += seed.challenges.orEmpty()
        challengeDetails.clear(); challengeDetails += seed.challengeDetails.orEmpty()
        DriveKitLog.log("loaded ${vehicles.size} vehicles, ${trips.size} trips, ${challenges.size} challenges")
    }
}
