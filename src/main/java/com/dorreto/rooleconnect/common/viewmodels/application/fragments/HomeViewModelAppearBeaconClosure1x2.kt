/*
 * Suspend callback that ignores its scope and opens the driving onboarding popup with the fixed
 * TutoType.BaliseConnect, instead of a tuto given at construction.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.app.TutoType
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelAppearBeaconClosure1x2(
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigationPopupService.openDrivingOnboardingPopup(TutoType.BaliseConnect)
    }
}
