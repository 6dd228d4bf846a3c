/*
 * Runs after an operation edit returns, raising the stored vehicle mileage when the response
 * reports a higher value. The vehicle comes from the session's current contract, or from the
 * database when there is none. It is saved and put back on the contract, then a mileage-updated
 * event is published.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.services.ResultWrapper
import kotlinx.coroutines.CoroutineScope

internal class OperationDeclarationViewModelOperationEditionClosure1x1x5 (private val model: OperationDeclarationViewModel, private val response: ResultWrapper<DorretoResponse<MaintenanceOperation>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dorreto = model.sessionService.currentContract?.vehicle ?: model.contractsRepository.getVehicleFromDataBase()
        // The cast throws if the response is not a Success. Missing data or mileage defaults to 0,
        // which leaves a non-negative stored mileage unchanged.
        val mileage = (response as ResultWrapper.Success).value.data?.mileage ?: 0

        // UPDATE THE MILEAGE (IF NEEDED)
        dorreto.apply {
            if (this.mileage < mileage) {
                this.mileage = mileage
                this@OperationDeclarationViewModelOperationEditionClosure1x1x5.model.contractsRepository.saveVehicleToDatabase(this)
            } else {
                // Leaves invoke entirely, so no event is published when the mileage did not grow,
                // e.g. stored 12000 and reported 12000.
                return
            }

            // Skipped silently when there is no current contract.
            this@OperationDeclarationViewModelOperationEditionClosure1x1x5.model.sessionService.currentContract?.vehicle = this
        }

        model.messageService.publish(MaintenanceBookMileageUpdatedEvent())
    }
}
