package com.dorreto.rooleconnect.common.viewmodels.driving.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.common.base.interfaces.repository.ITripRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDrivingViewModel
import com.dorreto.rooleconnect.common.data.models.app.DrivingInfoFilter
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingAnnualSavings
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getSavings
import com.dorreto.rooleconnect.common.utils.getTripsForPeriod
import com.dorreto.rooleconnect.common.utils.getTripsForYear
import com.dorreto.rooleconnect.common.viewmodels.driving.views.DrivingSavingsValuesViewModel
import com.melnebex.drivekit.databaseutils.entity.Trip
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The driving tab's state, from the trip repository (the driving SDK). The savings card shows the
 * year's saving and counts up from the one last stored for the contract (Room), then stores it.
 */
class DrivingViewModel : ViewModel(), IDrivingViewModel {
    private val tripRepository: ITripRepository by IoC
    private val sessionService: ISessionService by IoC
    private val databaseService: IDatabaseService by IoC

    override val trips = MutableStateFlow<List<Trip>>(emptyList())
    override val filter = MutableStateFlow(DrivingInfoFilter.WEEK)
    override val periodAgo = MutableStateFlow(0)
    override val savingsValuesVM = MutableStateFlow(DrivingSavingsValuesViewModel())

    private var started = false

    override fun load() {
        // The flow is collected once per ViewModel, since a second collector would update
        // everything twice. getUserTrips still runs on every call so the trips refresh.
        if (!started) {
            started = true
            viewModelScope.launch {
                tripRepository.myTripsFlow.collect { state ->
                    when (state) {
                        is FlowUiState.Success -> { trips.value = state.data.orEmpty(); updateSavings(trips.value) }
                        is FlowUiState.Error -> savingsValuesVM.value = DrivingSavingsValuesViewModel(year = thisYear(), error = true)
                        else -> {}
                    }
                }
            }
        }
        tripRepository.getUserTrips()
    }

    override fun selectFilter(filter: DrivingInfoFilter) {
        this.filter.value = filter
        // Every filter restarts at its current period, because a count of weeks does not carry
        // over to months.
        periodAgo.value = 0
    }

    override fun movePeriod(delta: Int) {
        // The offset never goes below 0, the current period: at 0, a delta of -1 stays 0.
        periodAgo.value = (periodAgo.value + delta).coerceAtLeast(0)
    }

    override fun periodTrips(): List<Trip> = trips.value.getTripsForPeriod(filter.value, periodAgo.value)

    private fun thisYear() = Calendar.getInstance().get(Calendar.YEAR)

    private fun updateSavings(trips: List<Trip>) {
        val contract = sessionService.currentContract
        val year = thisYear()
        // The year's saving is computed before the IO launch, from the list given.
        val saving = trips.getTripsForYear(year).getSavings().moneySavings ?: 0.0
        viewModelScope.launch(Dispatchers.IO) {
            val membershipId = contract?.membershipId.orEmpty()
            // A stored value from another year is ignored, so each new year counts up from 0.
            val stored = databaseService.getDrivingAnnualSavings(membershipId)?.takeIf { it.year == year }
            savingsValuesVM.value = DrivingSavingsValuesViewModel(
                saving, stored?.amount ?: 0.0, year,
                elec = contract?.vehicle?.fuel == "EL", empty = saving <= 0.0
            )
            // Stored after the card is built, so the next load starts from this value; if it is
            // unchanged, the card does not animate.
            databaseService.createOrUpdateDrivingAnnualSavings(DrivingAnnualSavings(membershipId, year, saving))
        }
    }
}
