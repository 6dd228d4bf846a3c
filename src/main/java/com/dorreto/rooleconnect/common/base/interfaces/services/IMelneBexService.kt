package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.Context
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.melnebex.drivekit.challenge.ChallengeDetailQueryListener
import com.melnebex.drivekit.challenge.ChallengesQueryListener
import com.melnebex.drivekit.challenge.JoinChallengeQueryListener
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.driverdata.synthesis.SynthesisQueryListener
import com.melnebex.drivekit.driverdata.trip.RouteQueryListener
import com.melnebex.drivekit.driverdata.trip.TripDeleteQueryListener
import com.melnebex.drivekit.driverdata.trip.TripQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsQueryListener
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics

/**
 * The driving SDK: the member's account, vehicles and beacon, trip detection, trips, synthesis,
 * challenges and its log file.
 */
interface IMelneBexService {
    /**
     * An ObservableField, so observe it for changes rather than reading it once.
     */
    var isRegister: ObservableField<Boolean>
    /**
     * The query methods report through their listeners, not through return values.
     */
    fun getRoutesForId(itinId: String, routeQueryListener: RouteQueryListener)
    fun getUserSynthesis(responseListener: SynthesisQueryListener)
    fun getUserTrip(itinId: String, responseListener: TripQueryListener)
    fun getTripsInCache(responseListener: TripsQueryListener)
    fun suppressUserTrip(itinId: String, responseListener: TripDeleteQueryListener)
    fun activateTripAnalysis(activate: Boolean)
    /**
     * Suspends, so it must be called from a coroutine. All three inputs are nullable and
     * implementations must accept that.
     */
    suspend fun appearBeacon(dorretoBeacon: BeaconDorreto?, macAddress: String?, name: String?) : Boolean
    suspend fun appearBeaconDorreto()
    fun updateDetectionModeCurrentVehicle(detect: Boolean)
    /**
     * dqVehicle may be null, while the other arguments may not.
     */
    fun createAndAppearDQVehicle(dqVehicle: Vehicle?, baseCharacteristics: VehicleBaseCharacteristics, id: String, dorretoBeacon: BeaconDorreto)
    fun clearAccount()
    suspend fun initializeUserAccount()
    fun initializeMelneBexPairing()
    /**
     * The outcome is reported through success rather than a return value, so observe that field.
     */
    fun sendMelneBexLogFile(context: Context, success: ObservableField<Boolean>)
    fun joinChallenge(challengeId: String, challengesQueryListener: JoinChallengeQueryListener)
    fun getChallenges(challengesQueryListener: ChallengesQueryListener)
    fun getChallengeDetail(idChallenge: String, challengeDetailQueryListener: ChallengeDetailQueryListener)
}
