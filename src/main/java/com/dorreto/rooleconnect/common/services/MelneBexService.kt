/*
 * Wraps the DriveKit SDK for the app. Trip, synthesis and route queries go straight to
 * DriveKitDriverData with the caller's listener. Vehicle, beacon, pairing, log-upload and
 * challenge work is launched on new IO-dispatcher coroutines, so those calls return before the
 * work is done. Sign-in runs initializeUserAccount, which sets the DriveKit user id and then
 * appearBeaconDorreto: that applies the trip-analysis settings and, once per isRegister, fetches
 * DriveKit vehicles. manageDQVehiclesResponse matches a vehicle list against the paired contracts,
 * and clearAccount resets each DriveKit module. Collaborators are looked up through IoC on demand,
 * not kept in fields.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableField
import com.melnebex.drivekit.challenge.ChallengeDetailQueryListener
import com.melnebex.drivekit.challenge.ChallengesQueryListener
import com.melnebex.drivekit.challenge.JoinChallengeQueryListener
import com.melnebex.drivekit.core.DriveKit
import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.databaseutils.entity.Beacon
import com.melnebex.drivekit.databaseutils.entity.DetectionMode
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.driverdata.DriveKitDriverData
import com.melnebex.drivekit.driverdata.synthesis.SynthesisQueryListener
import com.melnebex.drivekit.driverdata.trip.RouteQueryListener
import com.melnebex.drivekit.driverdata.trip.TripDeleteQueryListener
import com.melnebex.drivekit.driverdata.trip.TripQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsQueryListener
import com.melnebex.drivekit.tripanalysis.DriveKitTripAnalysis
import com.melnebex.drivekit.vehicle.DriveKitVehicle
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.VehicleListQueryListener
import com.melnebex.drivekit.vehicle.manager.VehicleSyncStatus
import com.melnebex.drivekit.vehicle.manager.VehicleUpdateDetectionModeQueryListener
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBluetoothService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.IReportService
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.FuelType
import com.dorreto.rooleconnect.common.events.BeaconNotFoundEvent
import com.dorreto.rooleconnect.common.events.BeaconPairingEvent
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MelneBexService: IMelneBexService {

    //##### Attribut

    private val beaconPairingTimeOut = 10000L
    /**
     * Starts false and is set to true by the first updateOrCreateVehicleAndAppearBeaconDQ, so
     * later calls skip the vehicle fetch. Nothing in this class sets it back to false,
     * clearAccount included.
     */
    override var isRegister = ObservableField(false)

    //##### Service

    private fun getBluetoothService(): IBluetoothService {
        // Each getter resolves its collaborator through IoC on every call, keyed by an empty name
        // and the interface class. No reference is kept in this class.
        return IoC.get(Service("", IBluetoothService::class))
    }

    private fun getContractsRepository(): IContractsRepository {
        return IoC.get(Service("", IContractsRepository::class))
    }

    private fun getMessageService(): MessageService {
        return IoC.get(Service("", MessageService::class))
    }

    private fun getTripRepository(): ITripRepository {
        return IoC.get(Service("", ITripRepository::class))
    }

    private fun getFileService(): IFilesService {
        return IoC.get(Service("", IFilesService::class))
    }

    private fun getStorageService(): IFirebaseStorageService {
        return IoC.get(Service("", IFirebaseStorageService::class))
    }

    internal fun getReportService(): IReportService {
        return IoC.get(Service("", IReportService::class))
    }

    //##### Impl IMelneBexService

    override fun getRoutesForId(itinId: String, routeQueryListener: RouteQueryListener) {
        DriveKitDriverData.getRoute(itinId, routeQueryListener)
    }

    override fun getUserSynthesis(responseListener: SynthesisQueryListener) {
        // DEFAULT synchronization lets DriveKit decide whether to contact the server, while
        // getTripsInCache below asks for CACHE only.
        DriveKitDriverData.getSynthesis(responseListener, SynchronizationType.DEFAULT)
    }

    override fun getUserTrip(itinId: String, responseListener: TripQueryListener) {
        DriveKitDriverData.getTrip(itinId, responseListener)
    }

    override fun getTripsInCache(responseListener: TripsQueryListener) {
        // CACHE returns the locally stored trips, newest first, without a server sync. That makes
        // it usable before getUserTrips has refreshed the list.
        DriveKitDriverData.getTripsOrderByDateDesc(responseListener, SynchronizationType.CACHE)
    }

    override fun suppressUserTrip(itinId: String, responseListener: TripDeleteQueryListener) {
        DriveKitDriverData.deleteTrip(itinId, responseListener)
    }

    override fun activateTripAnalysis(activate: Boolean) {
        DriveKitTripAnalysis.activateAutoStart(activate)
    }

    override suspend fun appearBeacon(dorretoBeacon: BeaconDorreto?, macAddress: String?, name: String?) : Boolean{
        // Subscribers to BeaconPairingEvent learn that pairing happened. The return value is false
        // until DriveKitTripAnalysis has been configured.
        getMessageService().publish(BeaconPairingEvent())
        DorretoLogger.log("DorretoLog Pairing", "publish Pairing", DorretoLogType.DRIVE_QUANT)
        return DriveKitTripAnalysis.isConfigured()
    }

    override suspend fun appearBeaconDorreto() {
        // These four settings are reapplied on every call: autostart on, a beacon required,
        // vehicle config takeover on and position sharing off. The vehicle sync that follows runs
        // only while isRegister is still false.
        DriveKitTripAnalysis.activateAutoStart(true)
        DriveKitTripAnalysis.setBeaconRequired(true)
        DriveKitTripAnalysis.setVehiclesConfigTakeover(true)
        DriveKitTripAnalysis.enableSharePosition(false)

        updateOrCreateVehicleAndAppearBeaconDQ()
    }

    override fun updateDetectionModeCurrentVehicle(detect: Boolean){
        // detect = true gives BEACON, false gives DISABLED. No other mode is reachable from here.
        val detectionMode = if (detect) DetectionMode.BEACON else DetectionMode.DISABLED

        DriveKitVehicle.getVehiclesOrderByNameAsc(object: VehicleListQueryListener{
            override fun onResponse(status: VehicleSyncStatus, vehicles: List<Vehicle>) {
                for (vehicule in vehicles) {
                    // The current contract is reread for each vehicle in the listener. Every
                    // listed vehicle whose id equals the contract's vehicle id is updated; if none
                    // matches, nothing changes.
                    if (vehicule.vehicleId == getContractsRepository().getCurrentContract()?.vehicle?.id) {
                        DorretoLogger.log(
                            "MelneBex",
                            "Je change le mode de detection du vehicule id = ${vehicule.vehicleId} de l'année ${vehicule.year}",
                            DorretoLogType.DRIVE_QUANT
                        )
                        DriveKitVehicle.updateDetectionMode(
                            vehicule,
                            detectionMode,
                            MelneBexServiceUpdateDetectionModeCurrentVehicleOnResponseClosure1x1x1(this@MelneBexService, vehicule),
                            false
                        )
                    }
                }
            }
        })
    }

    override fun createAndAppearDQVehicle(dqVehicle: Vehicle?, baseCharacteristics: VehicleBaseCharacteristics, id: String, dorretoBeacon: BeaconDorreto) {
        // There are three outcomes. With no DriveKit vehicle, one is created on IO. With a vehicle
        // whose beacon already matches on minor, major and uuid, nothing is launched. Any other
        // vehicle gets its beacon replaced on IO.
        if (dqVehicle == null) {
            DorretoLogger.log(
                "MelneBex",
                "Je creer le vehicule id = ${id} de l'année ${baseCharacteristics.year}",
                DorretoLogType.DRIVE_QUANT
            )
            // dqVehicle is always null when passed here, because this is the null branch.
            CoroutineScope(Dispatchers.IO).launch(
                block = MelneBexServiceCreateAndAppearDQVehicleClosure(baseCharacteristics, id, this, dorretoBeacon, dqVehicle)
            )
        }

        else {
            // dorretoBeacon.minor!! is always evaluated and throws if minor is null. Because &&
            // short-circuits, major!! is forced only when the minors match, and uuid!! only when
            // the majors match too.
            if ((dqVehicle.beacon?.minor == dorretoBeacon.minor!!) &&
                (dqVehicle.beacon?.major == dorretoBeacon.major!!) &&
                ((dqVehicle.beacon?.proximityUuid) == dorretoBeacon.uuid!!)
                ) {
                    // Inside the matching branch dqVehicle.beacon cannot be null, because a null
                    // beacon would have made the comparisons fail, so appearMelneBexBeacon is
                    // never reached from here.
                    if (dqVehicle.beacon == null) {
                        appearMelneBexBeacon(dorretoBeacon, dqVehicle)
                    }
            } else {
                DorretoLogger.log(
                    "MelneBex",
                    "Je remplace le beacon du vehicule id = ${dqVehicle.vehicleId}",
                    DorretoLogType.DRIVE_QUANT
                )
                // The job runs on a fresh scope that is not tied to any lifecycle. The caller
                // returns before the beacon is replaced.
                CoroutineScope(Dispatchers.IO).launch(
                    block = MelneBexServiceCreateAndAppearDQVehicleClosure2(dorretoBeacon, dqVehicle, this)
                )
            }
        }
    }

    override fun clearAccount() {
        // The core DriveKit reset comes first. Trip analysis is touched only if configured: it
        // checks for trips to repost, clears its beacons with an empty list and is reset. Driver
        // data and vehicle modules are reset last.
        DriveKit.reset()
        if (DriveKitTripAnalysis.isConfigured()) {
            DriveKitTripAnalysis.checkTripToRepost()
            DriveKitTripAnalysis.setBeacons(arrayListOf())
            DriveKitTripAnalysis.reset()
        }
        DriveKitDriverData.reset()
        DriveKitVehicle.reset()
    }

    override suspend fun initializeUserAccount() {
        // The current contract's member is preferred, with the user stored in the database as a
        // fallback. With neither, the method returns without touching DriveKit.
        val user = getContractsRepository().getCurrentContract()?.member ?: getContractsRepository().getUserFromDatabase() ?: return
        // The block runs only for a non-null uniqueUserId. With a null id, no DriveKit user is set
        // and no trips are loaded.
        user.uniqueUserId?.apply {
            DriveKit.setUserId(user.uniqueUserId!!)
            DorretoLogger.log(
                "MelneBex",
                "setAccount " + user.uniqueUserId,
                DorretoLogType.DRIVE_QUANT
            )

            // The user id is set before the beacon configuration and vehicle sync. Cached trips
            // are then requested before the full trip fetch.
            appearBeaconDorreto()
            getTripRepository().getUserTripsInCache()
            getTripRepository().getUserTrips()
        }
    }

    override fun initializeMelneBexPairing(){
        // All steps share one IO coroutine. The Bluetooth service is initialized with the contract
        // vehicle, or the stored one, and is skipped if neither exists. Discovery starts next,
        // then a timeout is posted to the main looper.
        CoroutineScope(Dispatchers.IO).launch {

            val vehicon = getContractsRepository().getCurrentContract()?.vehicle ?: getContractsRepository().getVehicleFromDataBase()
            vehicon?.apply {
                getBluetoothService().initialize(vehicon)
            }

            DorretoLogger.log("DorretoLog Pairing", " before initializeMelneBexPairing", DorretoLogType.DRIVE_QUANT)
            getBluetoothService().discoveryBluetoothDevices()

            DorretoLogger.log("DorretoLog Pairing", "after initializeMelneBexPairing", DorretoLogType.DRIVE_QUANT)
            // Stop the scan and report that no beacon was found once the timeout has elapsed
            Handler(Looper.getMainLooper()).postDelayed({
                // The timer fires beaconPairingTimeOut = 10000 ms, i.e. 10 seconds, after
                // discovery starts. A scan that has already stopped by then publishes no
                // BeaconNotFoundEvent.
                if(getBluetoothService().isScanning) {
                    DorretoLogger.log(
                        "DorretoLog Pairing",
                        "stop Pairing",
                        DorretoLogType.DRIVE_QUANT
                    )
                    getBluetoothService().stopDiscovery()
                    getMessageService().publish(BeaconNotFoundEvent())
                }
            }, beaconPairingTimeOut)

        }
    }

    override fun sendMelneBexLogFile(context: Context, success: ObservableField<Boolean>) {
        // The result is reported only through success. It is set to false here when DriveKit has
        // no log URI or the bytes cannot be read; otherwise uploadDiagnosticFile receives success.
        // success is set from an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val date: String = SimpleDateFormat("yy_MM_dd_HHmm_ss", Locale.getDefault()).format(
                Calendar.getInstance().time
            )

            // The pattern yy_MM_dd_HHmm_ss yields a two-digit year, month and day, then hour and
            // minute joined, then seconds, so a log taken at 09:07:05 ends in "_0907_05.zip". With
            // no current contract, the null membershipId concatenates as the text "null".
            val name: String = getContractsRepository().getCurrentContract()?.membershipId + "_" + date + ".zip"
            val path: Uri? = DriveKitLog.getLogUriFile(context)
            if (path == null) {
                success.set(false)
            } else {
                val bytes = getFileService().getByteArrayFromUri(path)
                if (bytes != null) {
                    getStorageService().uploadDiagnosticFile(bytes, name, success)

                } else {
                    success.set(false)
                }
            }
        }

    }

    override fun joinChallenge(challengeId: String, challengesQueryListener: JoinChallengeQueryListener) {
        // Returns at once. The closure, holding the caller's listener, runs on a new IO-dispatcher
        // coroutine, and the same holds for the two challenge queries below.
        CoroutineScope(Dispatchers.IO).launch(
            block = MelneBexServiceJoinChallengeClosure(challengeId, challengesQueryListener)
        )
    }

    override fun getChallenges(challengesQueryListener: ChallengesQueryListener) {
        CoroutineScope(Dispatchers.IO).launch(
            block = MelneBexServiceGetChallengesClosure(challengesQueryListener)
        )
    }

    override fun getChallengeDetail(idChallenge: String, challengeDetailQueryListener: ChallengeDetailQueryListener)
    {
        CoroutineScope(Dispatchers.IO).launch(
            block = MelneBexServiceGetChallengeDetailClosure(idChallenge, challengeDetailQueryListener)
        )
    }

    //##### Methods

    private fun updateOrCreateVehicleAndAppearBeaconDQ() {
        // get() is nullable, so only an explicit false passes. The flag is set before the launch,
        // so a second call made while the fetch is running does nothing.
        if(isRegister.get() == false) {
            isRegister.set(true)
            CoroutineScope(Dispatchers.IO).launch {
            DorretoLogger.log("MelneBex", "J'appelle mes vehicules", DorretoLogType.DRIVE_QUANT)
            DriveKitVehicle.getVehiclesOrderByNameAsc(MelneBexServiceUpdateOrCreateVehicleAndAppearBeaconDQClosure1x1(this@MelneBexService))
            }
        }
    }

    internal fun manageDQVehiclesResponse(vehicles: List<Vehicle>) {
        // Per-vehicle logging runs only when showLogsConsole is on, so the list is not walked
        // otherwise.
        if (DorretoLogger.showLogsConsole) {
            for (vehicle in vehicles) {
                DorretoLogger.log("MelneBex", "J'ai le vehicule id = ${vehicle.vehicleId} de l'année ${vehicle.year}", DorretoLogType.DRIVE_QUANT)
            }
        }

        val contracts = getContractsRepository().getContracts()
        // The method returns when the contracts holder has no value, data or contract list.
        val listOfContracts = contracts?.value?.data?.contracts ?: return
        for (contract in listOfContracts) {
            // On verifie que l'utilisateur est bien appairé
            if (contract.beacon?.pairingDate == null) continue

            if (contract.vehicle?.id == null) continue

            var didFound = false
            // On verifie que le vehicule n'est pas deja créer
            for (vehicle in vehicles) {
                // Each DriveKit vehicle whose id matches gets its own createCustomVehicleInDQ call
                // with that vehicle and its engineIndex. Duplicate ids therefore produce one call
                // each.
                if (vehicle.vehicleId == contract.vehicle?.id) {
                    if (contract.vehicle?.id?.isNotEmpty() == true) {
                        getTripRepository().createCustomVehicleInDQ(
                            contract.beacon!!,
                            contract.vehicle?.id!!,
                            vehicle,
                            contract.membershipId,
                            vehicle.engineIndex
                        )
                        didFound = true
                    }
                }
            }
            // Example: paired contract A with vehicle "v1" and DriveKit list [v1] takes the
            // matched call above. Paired contract B with vehicle "v2" gets a new vehicle here,
            // with a null vehicle and an engine index from its fuel.
            if (!didFound) {
                if (contract.vehicle?.id?.isNotEmpty() == true) {
                    // Je creer le vehicles en lui injectant les informations du vehicles je vais cree un x de vehicle grace au id de vehicle
                    DorretoLogger.log(
                        "MelneBex",
                        "Je veux creer le vehicule id = ${contract.vehicle?.id}",
                        DorretoLogType.DRIVE_QUANT
                    )
                    getTripRepository().createCustomVehicleInDQ(
                        contract.beacon!!,
                        contract.vehicle?.id!!,
                        null,
                        contract.membershipId,
                        getEngineIndexForFuel(contract.vehicle?.fuel ?: "")
                    )
                }
            }
        }

    }

    internal fun updateDetectionMode(vehicle: Vehicle, dorretoBeacon: BeaconDorreto) {
        // Forces BEACON mode. GPS_MODE_ALREADY_EXISTS and ERROR are each reported with
        // DQErrors.DetectionMode, the status name, the vehicle id and the beacon. Any other status
        // is ignored.
        DriveKitVehicle.updateDetectionMode(vehicle, DetectionMode.BEACON, object : VehicleUpdateDetectionModeQueryListener {
            override fun onResponse(status: DetectionModeStatus) {
                when (status) {
                    DetectionModeStatus.GPS_MODE_ALREADY_EXISTS -> {
                            getReportService().reportMelneBexError(
                                DQErrors.DetectionMode,
                                status.toString(),
                                vehicle.vehicleId,
                                dorretoBeacon
                            )
                    }
                    DetectionModeStatus.ERROR -> {
                        getReportService().reportMelneBexError(
                            DQErrors.DetectionMode,
                            status.toString(),
                            vehicle.vehicleId,
                            dorretoBeacon
                        )
                    }
                    else -> {}
                }
            }

            }, false)
    }

    private fun getEngineIndexForFuel(fuel: String): Int {
        // Matching is case-insensitive against each FuelType.fuelValue, and branches are tried in
        // order. ES, EG, FH and FE give 1, GO gives 2, EL gives 3, EH and EE give 4, GH and GL
        // give 5, and anything else gives 1. For example, "go" or "GO" gives 2.
        return when(fuel.lowercase()){
            in arrayOf(FuelType.ES.fuelValue.lowercase(),FuelType.EG.fuelValue.lowercase(),FuelType.FH.fuelValue.lowercase(),FuelType.FE.fuelValue.lowercase()) -> 1
            FuelType.GO.fuelValue.lowercase() -> 2
            FuelType.EL.fuelValue.lowercase() -> 3
            in arrayOf(FuelType.EH.fuelValue.lowercase(),FuelType.EE.fuelValue.lowercase()) -> 4
            in arrayOf(FuelType.GH.fuelValue.lowercase(),FuelType.GL.fuelValue.lowercase()) -> 5
            else -> 1
        }
    }

    internal fun appearMelneBexBeacon(dorretoBeacon: BeaconDorreto, vehicle: Vehicle){
        // uuid, major and minor are each forced with !!, so a missing field throws here before any
        // coroutine is launched.
        val beacon = Beacon(
            dorretoBeacon.uuid!!,
            dorretoBeacon.major!!,
            dorretoBeacon.minor!!
        )

        CoroutineScope(Dispatchers.IO).launch(
            block = MelneBexServiceAppearMelneBexBeaconClosure(beacon, vehicle, this, dorretoBeacon)
        )
    }

    /**
     * Unlike the public joinChallenge, this overload takes no listener; it logs and then launches
     * its closure on IO.
     */
    private fun joinChallenge(idChallenge: String) {

        // On  challenges le serveur pour enregistrer le user au challenges
        DorretoLogger.log("MelneBex", "subscribe challenges", DorretoLogType.DRIVE_QUANT)

        CoroutineScope(Dispatchers.IO).launch(
            block = MelneBexServiceJoinChallengeClosure2(idChallenge)
        )
    }

    private fun challengeListener() {
        // Logs, then launches the challenge-update closure on a new IO-dispatcher coroutine.
        DorretoLogger.log("MelneBex", "update challenges", DorretoLogType.DRIVE_QUANT)
        CoroutineScope(Dispatchers.IO).launch(
            block = MelneBexServiceChallengeListenerClosure()
        )
    }
}
