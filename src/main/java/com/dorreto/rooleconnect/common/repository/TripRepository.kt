package com.dorreto.rooleconnect.common.repository

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.melnebex.drivekit.core.SynchronizationType
import com.melnebex.drivekit.databaseutils.entity.Trip
import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.driverdata.DriveKitDriverData
import com.melnebex.drivekit.driverdata.trip.TripsQueryListener
import com.melnebex.drivekit.driverdata.trip.TripsSyncStatus
import com.melnebex.drivekit.vehicle.picker.VehicleBaseCharacteristics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

/**
 * The member's trips, from the driving SDK (newest first), and the vehicle the SDK knows for the
 * contract.
 */
class TripRepository : ITripRepository {
    private val contractsRepository: IContractsRepository by IoC
    private val melneBexService: IMelneBexService by IoC

    /**
     * The list is always replaced by a new one and never changed in place. It is volatile so
     * readers on other threads see the latest list.
     */
    @Volatile
    override var myTrips: List<Trip> = ArrayList()
        private set

    /**
     * The flow starts as Loading, so collectors that come before the first load see loading rather
     * than an empty list.
     */
    private val tripsFlow = MutableStateFlow<FlowUiState<ArrayList<Trip>>>(FlowUiState.Loading)
    override val myTripsFlow: Flow<FlowUiState<ArrayList<Trip>>> = tripsFlow

    private val nbMonth = ObservableField(0)

    /**
     * Months from the oldest trip's month to the current one, both counted.
     */
    override fun getNbMonth(): ObservableField<Int> = nbMonth

    override fun getUserTrips() = loadTrips(SynchronizationType.DEFAULT)

    override fun getUserTripsInCache() = loadTrips(SynchronizationType.CACHE)

    /**
     * The scores are computed from the trips: loads them.
     */
    override fun initUserScores() = getUserTrips()

    override fun containTrip(itinId: String): Boolean = myTrips.any { it.itinId == itinId }

    override fun hasTripsForVehicle(): Boolean {
        // With no current contract or no vehicle on it, the answer is false.
        val vehicleId = contractsRepository.getCurrentContract()?.vehicle?.id ?: return false
        return myTrips.any { it.vehicleId == vehicleId }
    }

    override fun createCustomVehicleInDQ(beacon: BeaconDorreto, vehicleId: String, vehicle: Vehicle?, membershipId: String?, engineIndex: Int) {
        // The contract is matched by membershipId among the loaded contracts, which need not
        // include the current one.
        val contractVehicle = contractsRepository.getContracts()?.value?.data?.contracts
            ?.firstOrNull { it.membershipId == membershipId }?.vehicle
        // The year is 0 when the contract, its vehicle or its registration date is unknown.
        val year = contractVehicle?.firstRegistrationDate?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) } ?: 0
        melneBexService.createAndAppearDQVehicle(vehicle, VehicleBaseCharacteristics(year, engineIndex), vehicleId, beacon)
    }

    private fun loadTrips(type: SynchronizationType) {
        tripsFlow.value = FlowUiState.Loading
        DriveKitDriverData.getTripsOrderByDateDesc(object : TripsQueryListener {
            override fun onResponse(status: TripsSyncStatus, trips: List<Trip>) {
                // A failed sync that still returns cached trips publishes them as Success. Only a
                // failure with nothing to show becomes an Error, carrying the status name.
                if (status == TripsSyncStatus.FAILED_TO_SYNC_TRIPS && trips.isEmpty()) {
                    tripsFlow.value = FlowUiState.Error(status.name)
                    return
                }
                myTrips = ArrayList(trips)
                // Trips come newest first, so the last one is the oldest. With no trips the count
                // is 0.
                nbMonth.set(monthsSince(trips.lastOrNull()?.startDate?.time))
                tripsFlow.value = FlowUiState.Success(ArrayList(trips))
            }
        }, type)
    }

    private fun monthsSince(time: Long?): Int {
        if (time == null) return 0
        val now = Calendar.getInstance()
        val first = Calendar.getInstance().apply { timeInMillis = time }
        // Calendar.MONTH counts from 0. Example: first trip in November (10), now February (1) of
        // the next year: 12 + 1 - 10 + 1 = 4.
        return (now.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1
    }
}
