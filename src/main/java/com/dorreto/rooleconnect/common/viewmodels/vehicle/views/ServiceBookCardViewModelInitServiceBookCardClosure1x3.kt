/*
 * Suspend callback that builds a ServicesBookDescItemViewModel from the card model's services and
 * the vehicle's mileage, then stores it in the card's servicesBookDescViewModel field.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

import kotlinx.coroutines.CoroutineScope

internal class ServiceBookCardViewModelInitServiceBookCardClosure1x3(
    private val vehicule: VehicleDorreto?,
    private val model: ServiceBookCardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null vehicle skips the whole block, so servicesBookDescViewModel keeps whatever value
        // it held before.
        vehicule?.let {
            model.servicesBookDescViewModel.set(
                ServicesBookDescItemViewModel(
                    model.sessionService,
                    model.contractsRepository,
                    model.navigationService,
                    model.navigationPopupService,
                    model.maintenanceBookRepository,
                    model.messageService,
                    ObservableField(it.mileage))
            )
        }
    }
}
