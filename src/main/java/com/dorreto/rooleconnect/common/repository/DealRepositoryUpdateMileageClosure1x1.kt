/*
 * A suspend callback that applies a new mileage to the vehicle. It sets the mileage, saves the
 * vehicle, puts it back on the current contract and then publishes
 * MaintenanceBookMileageUpdatedEvent.
 */
package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import kotlinx.coroutines.CoroutineScope

internal class DealRepositoryUpdateMileageClosure1x1(private val repository: DealRepository, val myKm: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The database vehicle is used only when there is no current contract or the contract has
        // no vehicle.
        val dorreto = repository.contractsRepository.getCurrentContract()?.vehicle ?: repository.contractsRepository.getVehicleFromDataBase()
        dorreto!!.mileage = myKm.toInt()
        repository.contractsRepository.saveVehicleToDatabase(dorreto)
        repository.contractsRepository.getCurrentContract()?.vehicle = dorreto
        // The event is published only after the save and the contract update have run.
        repository.messageService.publish(
            MaintenanceBookMileageUpdatedEvent()
        )
    }
}
