package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.R
import kotlinx.coroutines.CoroutineScope

internal class AuthenticationAuth0ServiceMandatoryUpdateClosure1x2(
    private val service: AuthenticationAuth0Service,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Offers a network-error sheet instead of starting when offline data is not allowed and the
     * device is offline.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts the app when offline data is allowed or the network is up; otherwise offers a retry
        if (service.settingsRepository.canUseOfflineData() || service.dorretoStatusService.isOnline()) {
            service.initApp()
        } else {
            service.navigationPopupService.openBottomSheetInformationButtonPopupIn(
                R.string.dialog_error_network_title,
                R.string.dialog_error_network_content,
                "",
                false,
                R.string.dialog_error_network_button
            ) {
                // Retrying reruns the whole mandatory update check, not just the start, after
                // closing this sheet.
                service.navigationPopupService.closeOpenedDialog()
                service.mandatoryUpdate()
            }
        }
    }
}
