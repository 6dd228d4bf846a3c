/*
 * Wraps the model's maintenanceBookService.loadOperations() as a suspend function of a
 * CoroutineScope, so a scope can launch the reload.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import kotlinx.coroutines.CoroutineScope

internal class OperationViewModelEditCurrentOperationClosure1x3(private val model: OperationViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.maintenanceBookService.loadOperations()
    }
}
