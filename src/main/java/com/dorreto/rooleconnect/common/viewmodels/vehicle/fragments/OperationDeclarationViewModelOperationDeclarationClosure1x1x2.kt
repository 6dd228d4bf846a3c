/*
 * Publishes a MaintenanceBookOperationDeclaredEvent through the view model's message service,
 * carrying the isDone flag fixed at construction, for any subscriber of that service.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.MaintenanceBookOperationDeclaredEvent

import kotlinx.coroutines.CoroutineScope

internal class OperationDeclarationViewModelOperationDeclarationClosure1x1x2(private val viewModel: OperationDeclarationViewModel, private val isDone: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        viewModel.messageService.publish(MaintenanceBookOperationDeclaredEvent(isDone = isDone))
    }
}
