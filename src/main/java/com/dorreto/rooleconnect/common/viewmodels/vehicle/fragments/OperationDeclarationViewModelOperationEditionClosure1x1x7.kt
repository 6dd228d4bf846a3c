/*
 * Publishes, through the view model's message service, a maintenance-book operation-declared event
 * carrying the isDone flag captured at construction; the coroutine scope argument goes unused.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.events.MaintenanceBookOperationDeclaredEvent
import kotlinx.coroutines.CoroutineScope

internal class OperationDeclarationViewModelOperationEditionClosure1x1x7 (private val model: OperationDeclarationViewModel, private val isDone: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.messageService.publish(MaintenanceBookOperationDeclaredEvent(isDone))
    }
}
