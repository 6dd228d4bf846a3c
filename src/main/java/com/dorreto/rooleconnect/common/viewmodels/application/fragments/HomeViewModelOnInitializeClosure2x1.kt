/*
 * Runs on each emission of trip-list state, whatever its content. It logs receipt, has the view
 * model check trip notifications, then refreshes drive-card visibility from the driving-analysis
 * setting.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.melnebex.drivekit.databaseutils.entity.Trip
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HomeViewModelOnInitializeClosure2x1(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlowUiState<ArrayList<Trip>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<Trip>>) {
        DorretoLogger.log("DorretoLog Home TripsInit", "receive")
        viewModel.checkTripNotif()
        // The setting is read on IO and the flag is set from a Main coroutine. Both scopes are
        // detached, so emit returns before the card updates.
        CoroutineScope(Dispatchers.IO).launch {
            val isActivated = viewModel.sessionService.isDrivingAnalysisEnabled()
            CoroutineScope(Dispatchers.Main).launch {
                viewModel.isDriveCardVisible.set(isActivated)
            }
        }
    }
}
