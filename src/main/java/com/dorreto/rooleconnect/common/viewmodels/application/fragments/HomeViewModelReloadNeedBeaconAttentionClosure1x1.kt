/*
 * Reads the driving-analysis setting in the calling coroutine, then sets drive-card visibility
 * from a detached Main coroutine, so invoke returns before the flag changes.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModelReloadNeedBeaconAttentionClosure1x1(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isActivated = viewModel.sessionService.isDrivingAnalysisEnabled()
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.isDriveCardVisible.set(isActivated)
        }
    }
}
