/*
 * Refreshes home data when invoked and ignores the scope it receives. It labels the contract from
 * the vehicle and initializes the service book card if enabled. It then rechecks notifications and
 * app links and copies the contact-page flag.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import kotlinx.coroutines.CoroutineScope

class HomeViewModelRefreshHomeDataBaseClosure1x1(
    private val vehicle: VehicleDorreto?,
    private val viewModel: HomeViewModel,
    private val isMyVehicleEnable: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vehicle
            ?.let {
                // A null vehicle keeps the old label. Null fields become empty, so brand A, no
                // model and plate X give "A  X".
                viewModel.userContractName.set("${it.brand.orEmpty()} ${it.model.orEmpty()} ${it.licensePlate.orEmpty()}")
            }
        if (isMyVehicleEnable) {
            (viewModel.serviceBookCardViewModel.get() as IServiceBookCardViewModel?)?.initServiceBookCard()
        }
        viewModel.checkNotifs()
        viewModel.checkAppLinks()
        viewModel.isPageContactEnabled.set(viewModel.sessionService.isPageContactEnabled())
    }
}
