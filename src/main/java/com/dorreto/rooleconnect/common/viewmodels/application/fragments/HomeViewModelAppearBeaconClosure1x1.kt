/*
 * Suspend callback that ignores its coroutine scope and asks the model's navigation popup service
 * to open the driving onboarding popup for the stored tuto.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.app.TutoType
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelAppearBeaconClosure1x1(
    private val model: HomeViewModel,
    private val tuto: TutoType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigationPopupService.openDrivingOnboardingPopup(tuto)
    }
}
