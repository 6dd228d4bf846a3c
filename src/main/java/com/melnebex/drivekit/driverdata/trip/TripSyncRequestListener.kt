/*
 * Turns a trip-synchronization server response into local database rows and reports the outcome to
 * one registered TripFlagListener. On success, onResponse casts the payload to TripSyncResponse
 * and works inside a coroutine on the driver-data scope. There it maps each updated trip that has
 * statistics and a positive distance into a DBTrip, plus flat lists of child records keyed by the
 * trip's itinId. It then deletes every updated and deleted trip id, saves the rebuilt trips with
 * their children, and stores a last-update timestamp. Finally it forwards the latest end-of-trip
 * location to the trip analysis module when one exists and signals true. On a request error it
 * logs and signals false.
 */
package com.melnebex.drivekit.driverdata.trip

import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.DriveKitSharedPreferencesUtils
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.databaseutils.entity.AdvancedEnergyEstimation
import com.melnebex.drivekit.databaseutils.entity.AudioSystem
import com.melnebex.drivekit.databaseutils.entity.BrakeWear
import com.melnebex.drivekit.databaseutils.entity.Call
import com.melnebex.drivekit.databaseutils.entity.CallType
import com.melnebex.drivekit.databaseutils.entity.DBTrip
import com.melnebex.drivekit.databaseutils.entity.DeclaredTransportationMode
import com.melnebex.drivekit.databaseutils.entity.DriverDistraction
import com.melnebex.drivekit.databaseutils.entity.EcoDriving
import com.melnebex.drivekit.databaseutils.entity.EcoDrivingContext
import com.melnebex.drivekit.databaseutils.entity.EnergyEstimation
import com.melnebex.drivekit.databaseutils.entity.EvaluationData
import com.melnebex.drivekit.databaseutils.entity.FuelEstimation
import com.melnebex.drivekit.databaseutils.entity.FuelEstimationDrivingContext
import com.melnebex.drivekit.databaseutils.entity.Logbook
import com.melnebex.drivekit.databaseutils.entity.ManeuverData
import com.melnebex.drivekit.databaseutils.entity.Pollutants
import com.melnebex.drivekit.databaseutils.entity.Safety
import com.melnebex.drivekit.databaseutils.entity.SafetyContext
import com.melnebex.drivekit.databaseutils.entity.SafetyEvent
import com.melnebex.drivekit.databaseutils.entity.SpeedLimitContext
import com.melnebex.drivekit.databaseutils.entity.SpeedingStatistics
import com.melnebex.drivekit.databaseutils.entity.TireWear
import com.melnebex.drivekit.databaseutils.entity.TransportationMode
import com.melnebex.drivekit.databaseutils.entity.TripAdvice
import com.melnebex.drivekit.databaseutils.entity.TripStatistics
import com.melnebex.drivekit.dbtripaccess.DbTripAccess
import com.melnebex.drivekit.driverdata.DriveKitDriverData
import com.melnebex.drivekit.driverdata.trip.model.SyncTripsEndLocation
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.launch

/**
 * The response class given to RequestListener is the same type onResponse casts its argument to.
 */
internal class TripSyncRequestListener: RequestListener(
    TripSyncResponse::class.java
) {

    /**
     * Only one listener is held. It receives false from onErrorResponse and true at the end of a
     * successful onResponse. While it is null, results go unreported.
     */
    private var callback: TripFlagListener? = null

    companion object {
        /**
         * This is an exclusive minimum: an updated trip is kept only when its statistics report a
         * distance above this value, so a reported distance of 0 drops the trip.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The given listener always replaces any earlier one. The method returns true only when none
     * was registered before, so a second registration returns false but still takes effect.
     */
    fun registerCallback(callback: TripFlagListener): Boolean {
        val bool = this.callback != null
        this.callback = callback
        return !bool
    }

    /**
     * Logs the status code, error type and message under the driver-data tag, then tells the
     * listener the sync failed. No local data is touched on this path.
     */
    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e("DriveKit Driver Data", "Failed to synchronize trips with status code : $statusCode, errorType : $errorType and message : $message")
        callback?.onChanged(false)
    }

    override fun onResponse(response: Any) {
        // This is an unchecked cast: a payload that is not a TripSyncResponse throws
        // ClassCastException here, before any coroutine starts.
        response as TripSyncResponse
        // All parsing and database work runs in this coroutine, so onResponse returns before the
        // data is stored. The listener hears of success only after the last step below.
        DriveKitDriverData.coroutineScope.launch {
            // These lists collect rows across all trips, so the database is written with at most
            // one delete and at most one save at the end.
            val trips = arrayListOf<DBTrip>()
            val tripAdvices = arrayListOf<TripAdvice>()
            val fuelEstimationContext = arrayListOf<FuelEstimationDrivingContext>()
            val safetyContext = arrayListOf<SafetyContext>()
            val ecoDrivingContext = arrayListOf<EcoDrivingContext>()
            val safetyEvents = arrayListOf<SafetyEvent>()
            val calls = arrayListOf<Call>()
            val speedLimitContextList = arrayListOf<SpeedLimitContext>()
            val advancedEnergyEstimation = arrayListOf<AdvancedEnergyEstimation>()
            // Holds the itinId of every updated trip, kept or not, plus every server-side deleted
            // trip. Because of this, an updated trip that is now dropped, such as one with zero
            // distance, disappears locally instead of keeping an old row.
            val tripsToDelete = arrayListOf<String>()

            // Tracks the end location of the kept trip with the latest end date across the whole
            // response. It stays null when no kept trip has both an end location and an end date.
            var endTripLocation : SyncTripsEndLocation? = null

            // Gson serializes each value to JSON text, so the stored map keeps the key but holds
            // encoded text: a string value abc is stored with surrounding quotes, and a nested map
            // becomes JSON object text. A null map leaves metaData unchanged.
            fun handleSpecificData(specificData: Map<String, Any?>?, trip: DBTrip){
                specificData?.run {
                    val gson = Gson()
                    val map = HashMap<String,String>()
                    keys.forEach { key ->
                        val value = gson.toJson(this[key])
                        map[key] = value
                    }
                    trip.metaData = map
                }
            }

            // Each updated trip is queued for deletion first. It is rebuilt only if it carries
            // statistics with a positive distance; otherwise it is removed locally and not saved
            // again.
            response.updatedTrips.forEach { tripResponse ->
                tripsToDelete.add(tripResponse.itinId)
                //We don't save trip without statistics
                if (tripResponse.itineraryStatistics != null){
                    // Example: a distance of 0 fails this check, so the trip's id stays in
                    // tripsToDelete but nothing for it reaches the save lists.
                    if (tripResponse.itineraryStatistics!!.distance> DEFAULT_VALUE){
                        // The new row starts from the itinId alone. Any field not set below keeps
                        // what the DBTrip constructor gives it.
                        val trip = DBTrip(tripResponse.itinId)
                        trip.vehicleId = tripResponse.vehicleId
                        // The response states whether a trip is scored, while the entity stores
                        // the opposite flag.
                        trip.unscored = !tripResponse.isScored
                        tripResponse.specificData?.run {
                            handleSpecificData(this, trip)
                        }
                        // Missing addresses and cities are stored as empty text, while the start
                        // and end dates are copied as they come.
                        if (tripResponse.itineraryData != null){
                            trip.arrivalAddress = tripResponse.itineraryData!!.arrivalAddress ?: ""
                            trip.departureAddress = tripResponse.itineraryData!!.departureAddress ?: ""
                            trip.departureCity = tripResponse.itineraryData!!.departureCity ?: ""
                            trip.arrivalCity = tripResponse.itineraryData!!.arrivalCity ?: ""
                            trip.endDate = tripResponse.itineraryData!!.endDate
                            trip.startDate = tripResponse.itineraryData!!.startDate
                        }
                        if (tripResponse.itineraryStatistics != null){
                            trip.tripStatistics = TripStatistics(
                                tripResponse.itineraryStatistics!!.tripDuration,
                                tripResponse.itineraryStatistics!!.drivingDuration,
                                tripResponse.itineraryStatistics!!.idlingDuration,
                                tripResponse.itineraryStatistics!!.drivingPercentage,
                                tripResponse.itineraryStatistics!!.idlingPercentage,
                                tripResponse.itineraryStatistics!!.distance,
                                tripResponse.itineraryStatistics!!.speedMean,
                                tripResponse.itineraryStatistics!!.subdispNb,
                                tripResponse.itineraryStatistics!!.day,
                                tripResponse.itineraryStatistics!!.meteo,
                                tripResponse.itineraryStatistics!!.weekDay)
                            // The raw mode from the statistics goes through
                            // TransportationMode.getEnum, and only the resulting value is stored
                            // on the trip, not the enum itself.
                            trip.transportationMode = TransportationMode.getEnum(tripResponse.itineraryStatistics!!.transportationMode).value
                        }

                        // Each optional summary section becomes its entity only when present. For
                        // a missing section, run is never called and the expression yields null,
                        // so the trip field is assigned null rather than left unchanged.
                        trip.safety = tripResponse.safety?.run {
                            Safety(
                                this.safetyScore,
                                this.nbAdh,
                                this.nbAccel,
                                this.nbDecel,
                                this.nbAdhCrit,
                                this.nbAccelCrit,
                                this.nbDecelCrit
                            )
                        }

                        trip.ecoDriving = tripResponse.ecoDriving?.run {
                            EcoDriving(
                                this.score,
                                this.scoreAccel,
                                this.scoreMain,
                                this.scoreDecel,
                                this.stdDevAccel,
                                this.stdDevMain,
                                this.stdDevDecel,
                                this.energyClass
                            )
                        }

                        trip.fuelEstimation = tripResponse.fuelEstimation?.run {
                            FuelEstimation(
                                this.co2Mass,
                                this.co2Emission,
                                this.fuelVolume,
                                this.fuelConsumption,
                                this.idleFuelVolume,
                                this.idleFuelPercentage,
                                this.idleFuelConsumption,
                                this.idleCo2Emission,
                                this.idleCo2Mass,
                                this.engineTempStatus,
                                this.coldFuelVolume
                            )
                        }

                        // Advice rows are gathered per trip and linked to it through trip.itinId.
                        // They are merged into the shared list only after the trip is fully built.
                        val currentTripAdvices = arrayListOf<TripAdvice>()
                        tripResponse.tripAdvicesData?.run {
                            forEach { adviceDataResponse ->
                                val tripAdvice = TripAdvice(
                                    adviceDataResponse.id,
                                    trip.itinId,
                                    adviceDataResponse.title,
                                    adviceDataResponse.message,
                                    adviceDataResponse.messageId,
                                    adviceDataResponse.theme
                                )
                                // Feedback, comment and evaluation are copied only when the advice
                                // has an evaluation; otherwise the TripAdvice keeps its
                                // constructor values for them.
                                adviceDataResponse.adviceEvaluation?.apply {
                                    tripAdvice.feedback = feedback
                                    tripAdvice.comment = comment
                                    tripAdvice.evaluation = evaluation
                                }
                                currentTripAdvices.add(tripAdvice)
                            }
                        }

                        trip.driverDistraction = tripResponse.driverDistraction?.run {
                            DriverDistraction(
                                nbUnlock,
                                durationUnlock,
                                durationPercentUnlock,
                                distanceUnlock,
                                distancePercentUnlock,
                                score,
                                scoreUnlock,
                                scoreCall
                            )
                        }

                        trip.tireWear = tripResponse.tireWear?.run {
                            TireWear(
                                this.frontTireWear,
                                this.rearTireWear,
                                this.frontTireDistance,
                                this.rearTireDistance,
                                this.frontTireAutonomy,
                                this.rearTireAutonomy,
                                this.frontTireTotalWear,
                                this.rearTireTotalWear,
                                this.frontTireWearRate,
                                this.rearTireWearRate
                            )
                        }

                        trip.brakeWear = tripResponse.brakeWear?.run {
                            BrakeWear(
                                this.frontBrakePadWear,
                                this.rearBrakePadWear,
                                this.frontBrakeDistance,
                                this.rearBrakeDistance,
                                this.frontBrakeAutonomy,
                                this.rearBrakeAutonomy,
                                this.frontBrakeTotalWear,
                                this.rearBrakeTotalWear,
                                this.frontBrakeWearRate,
                                this.rearBrakeWearRate
                            )
                        }

                        trip.pollutants = tripResponse.pollutants?.run {
                            Pollutants(
                                soot,
                                nox,
                                hc,
                                co
                            )
                        }

                        trip.logbook = tripResponse.logbook?.run {
                            Logbook(
                                status,
                                updateDate
                            )
                        }

                        // Safety events, like the context lists below, point to their trip only by
                        // itinId. The database layer receives them as separate lists rather than
                        // nested in DBTrip.
                        val currentTripSafetyEvents = arrayListOf<SafetyEvent>()
                        tripResponse.safetyEvents?.run {
                            forEach { safetyEventResponse ->
                                val safetyEvent = SafetyEvent(
                                        trip.itinId,
                                        safetyEventResponse.velocity,
                                        safetyEventResponse.value,
                                        safetyEventResponse.type,
                                        safetyEventResponse.time,
                                        safetyEventResponse.longitude,
                                        safetyEventResponse.level,
                                        safetyEventResponse.latitude,
                                        safetyEventResponse.heading,
                                        safetyEventResponse.elevation,
                                        safetyEventResponse.distance
                                )
                                currentTripSafetyEvents.add(safetyEvent)
                            }
                        }

                        // A missing advanced fuel section yields an empty context list for this
                        // trip; a present one has its context list iterated directly.
                        val currentTripFuelEstimationContext = arrayListOf<FuelEstimationDrivingContext>()
                        tripResponse.advancedFuelEstimation?.run {
                            this.fuelEstimationContext.forEach {
                                val fuelEstimationDrivingContext = FuelEstimationDrivingContext(
                                        trip.itinId,
                                        it.contextId,
                                        it.distance,
                                        it.duration,
                                        it.co2Mass,
                                        it.co2Emission,
                                        it.fuelVolume,
                                        it.fuelConsumption
                                )
                                currentTripFuelEstimationContext.add(fuelEstimationDrivingContext)
                            }
                        }

                        val currentTripEcoDrivingContext = arrayListOf<EcoDrivingContext>()
                        tripResponse.advancedEcoDriving?.run {
                            this.ecoDrivingContext.forEach {
                                val ecoDrivingContext = EcoDrivingContext(
                                        trip.itinId,
                                        it.contextId,
                                        it.distance,
                                        it.duration,
                                        it.efficiencyScore,
                                        it.scoreAccel,
                                        it.scoreMain,
                                        it.scoreDecel
                                )
                                currentTripEcoDrivingContext.add(ecoDrivingContext)
                            }
                        }

                        val currentTripSafetyContext = arrayListOf<SafetyContext>()
                        tripResponse.advancedSafety?.run {
                            this.safetyContext.forEach {
                                val context = SafetyContext(
                                        trip.itinId,
                                        it.contextId,
                                        it.distance,
                                        it.duration,
                                        it.nbAdh,
                                        it.nbAccel,
                                        it.nbDecel,
                                        it.nbAdhCrit,
                                        it.nbAccelCrit,
                                        it.nbDecelCrit,
                                        it.safetyScore
                                )
                                currentTripSafetyContext.add(context)
                            }
                        }

                        val currentTripCalls = arrayListOf<Call>()
                        // Calls are read from the driver distraction section, so a trip without
                        // that section gets no call rows.
                        tripResponse.driverDistraction?.run {
                            this.calls?.forEach {
                                // CallType.valueOf and AudioSystem.valueOf need the exact constant
                                // name. Any other string throws IllegalArgumentException, which
                                // ends this coroutine before anything is deleted or saved and
                                // before the listener is called.
                                val call = Call(
                                        trip.itinId,
                                        it.start,
                                        it.end,
                                        it.durationS,
                                        it.duration,
                                        it.distanceM,
                                        it.distance,
                                        CallType.valueOf(it.status),
                                        AudioSystem.valueOf(it.audioSystem),
                                        it.audioInput,
                                        it.audioOutput,
                                        it.audioName,
                                        it.bluetoothClass,
                                        it.forbidden
                                )
                                currentTripCalls.add(call)
                            }
                        }

                        val currentTripSpeedLimitContext = arrayListOf<SpeedLimitContext>()
                        // Unlike the summary sections above, this block and the ones after it
                        // assign inside run. A missing section therefore leaves the trip field as
                        // the constructor set it instead of assigning null. The per-speed-limit
                        // contexts are collected in the same pass.
                        tripResponse.speedingStatistics?.run {
                            trip.speedingStatistics = SpeedingStatistics(
                                    this.distance,
                                    this.duration,
                                    this.speedingDistance,
                                    this.speedingDuration,
                                    this.score
                            )
                            this.speedLimitContexts.forEach {
                                val speedLimitContext = SpeedLimitContext(
                                        trip.itinId,
                                        it.speedLimit,
                                        it.distance,
                                        it.duration,
                                        it.speedingDistance,
                                        it.speedingDuration,
                                        it.score
                                )
                                currentTripSpeedLimitContext.add(speedLimitContext)
                            }
                        }

                        tripResponse.declaredTransportationMode?.run {
                            // The declared mode goes through the same getEnum conversion as the
                            // statistics mode, but here the enum itself is stored, together with
                            // the comment and passenger flag.
                            trip.declaredTransportationMode = DeclaredTransportationMode( TransportationMode.getEnum(
                                this.transportationMode), this.comment, this.passenger)
                        }

                        tripResponse.maneuverData?.run {
                            trip.maneuverData = ManeuverData(
                                this.nbStraightReverseDrivings,
                                this.nbCurveReverseDrivings,
                                this.nbTurns,
                                this.nbHillStarts,
                                this.nbRoundAbouts,
                                this.nbEmergencyStops,
                                this.nbAngledParkings,
                                this.nbParallelParkings,
                                this.nbBayParkings
                            )
                        }

                        // Evaluation and energy summaries follow the same rule: they are set only
                        // when the section is present.
                        tripResponse.evaluationData?.run {
                            trip.evaluationData = EvaluationData(this.evaluation, this.comment)
                        }

                        tripResponse.energyEstimation?.run {
                            trip.energyEstimation = EnergyEstimation(this.energy, this.energyOpti, this.energyConsumption, this.energyOptiConsumption)
                        }

                        val currentAdvancedEnergyEstimationContext = arrayListOf<AdvancedEnergyEstimation>()
                        // Here the advanced energy section is itself the list of contexts. The
                        // fuel, eco-driving and safety sections, by contrast, hold their contexts
                        // in a field.
                        tripResponse.advancedEnergyEstimation?.run {
                            forEach {
                                val advancedEnergyEstimationContext = AdvancedEnergyEstimation(
                                    trip.itinId,
                                    it.contextId,
                                    it.distance,
                                    it.duration,
                                    it.energy,
                                    it.energyOpti,
                                    it.energyConsumption,
                                    it.energyOptiConsumption
                                )
                                currentAdvancedEnergyEstimationContext.add(advancedEnergyEstimationContext)
                            }
                        }

                        // The trip and all its child rows are appended together, so the save lists
                        // only ever hold rows for trips that passed the distance check.
                        trips.add(trip)
                        tripAdvices.addAll(currentTripAdvices)

                        fuelEstimationContext.addAll(currentTripFuelEstimationContext)
                        safetyContext.addAll(currentTripSafetyContext)
                        ecoDrivingContext.addAll(currentTripEcoDrivingContext)
                        safetyEvents.addAll(currentTripSafetyEvents)
                        calls.addAll(currentTripCalls)
                        speedLimitContextList.addAll(currentTripSpeedLimitContext)
                        advancedEnergyEstimation.addAll(currentAdvancedEnergyEstimationContext)

                        // Example: kept trips ending at 10:00 and 12:00 leave the 12:00 location,
                        // whatever their order in the response. Equal end dates keep the first one
                        // seen, and a trip missing either its end location or its end date never
                        // replaces the current choice.
                        if (tripResponse.endTripLocation != null && tripResponse.endDate != null){
                            if (endTripLocation == null || endTripLocation!!.date < tripResponse.endDate){
                                endTripLocation = SyncTripsEndLocation(
                                        tripResponse.endDate!!,
                                        tripResponse.endTripLocation!!.latitude,
                                        tripResponse.endTripLocation!!.longitude,
                                        tripResponse.endTripLocation!!.accuracy
                                )
                            }
                        }
                    }
                }

            }

            // Server-side deletions join the updated ids. The delete runs before the save, so the
            // freshly built rows for updated trips are not removed afterwards.
            tripsToDelete.addAll(response.deletedTrips)
            if (tripsToDelete.isNotEmpty()){
                DbTripAccess.deleteKtx(tripsToDelete)
            }

            // This is skipped when no trip passed the checks, so a response holding only
            // deletions, or only trips without distance, performs no save.
            if (trips.isNotEmpty()){
                DbTripAccess.saveTripsKtx(
                        trips,
                        tripAdvices,
                        fuelEstimationContext,
                        safetyContext,
                        ecoDrivingContext,
                        safetyEvents,
                        calls,
                        speedLimitContextList,
                        advancedEnergyEstimation
                )
            }

            // The stored time is the device clock in milliseconds at this point, not a date taken
            // from the response. It is written even when nothing was deleted or saved.
            DriveKitSharedPreferencesUtils.setLong("drivekit-trips-last-update-date", Date().time)
            // This is reached only when at least one kept trip carried both an end location and an
            // end date. The safe call on tripAnalysis skips the notice when that module is absent.
            endTripLocation?.run {
                DriveKit.modules.tripAnalysis?.tripSyncFinishedWithEndTripLocation(this)
            }
            // Success is reported after the delete, save, timestamp and location steps above, even
            // when the response held no trips at all.
            callback?.onChanged(true)
        }
    }
}
