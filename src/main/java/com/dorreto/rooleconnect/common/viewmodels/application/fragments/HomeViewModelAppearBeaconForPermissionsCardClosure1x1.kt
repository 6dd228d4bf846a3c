/*
 * Suspend callback with the same body as the beacon appear one: it ignores its scope and opens the
 * driving onboarding popup for the tuto passed in.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.app.TutoType
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelAppearBeaconForPermissionsCardClosure1x1(
    private val model: HomeViewModel,
    private val tuto: TutoType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.navigationPopupService.openDrivingOnboardingPopup(tuto)
    }
}
