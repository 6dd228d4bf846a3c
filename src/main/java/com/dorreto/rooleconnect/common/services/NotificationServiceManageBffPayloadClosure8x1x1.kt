/*
 * When run as a coroutine block, opens the driving challenge through the service's navigation
 * service, and the scope goes unused.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class NotificationServiceManageBffPayloadClosure8x1x1(
    private val service: NotificationService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.navigationService.navigateToDrivingChallenge()
    }
}
