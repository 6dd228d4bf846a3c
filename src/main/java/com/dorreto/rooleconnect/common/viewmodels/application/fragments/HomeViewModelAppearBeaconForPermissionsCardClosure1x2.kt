/*
 * Suspend callback that ignores its scope and opens the driving onboarding popup with the fixed
 * TutoType.BaliseConnect, whatever the card's state when it was created.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.app.TutoType
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelAppearBeaconForPermissionsCardClosure1x2(
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigationPopupService.openDrivingOnboardingPopup(TutoType.BaliseConnect)
    }
}
