/*
 * When run as a coroutine block, reloads the contracts popup menu through the service's contracts
 * repository, passing false.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class NotificationServiceManageBffPayloadClosure8x1x2(
    private val service: NotificationService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.contractsRepository.loadContractsPopupMenu(false)
    }
}
