/*
 * As a coroutine block, loads the given contract by membership ID, then opens trip details from
 * the main tab for the service's targetId, or an empty string if that is null.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract

import kotlinx.coroutines.CoroutineScope

internal class NotificationServiceNotifDQTreatmentClosure1x1x1(
    private val service: NotificationService,
    private val contract: Contract,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.contractsRepository.loadContractWith(contract.membershipId)
        service.navigationService.navigateFromMainTabToTripDetails(service.targetId ?: "")
    }
}
