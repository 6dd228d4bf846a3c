/*
 * Gives the vehicle screen's NavController to the navigation service. On first initialization it
 * also collects the current contract flow on the main thread, and each emission resets navigation
 * to the service book. The collecting job is kept so that onCleared can cancel it.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import androidx.navigation.NavController
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleNavViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VehicleNavViewModel @Inject constructor(
    private val navigationService: INavigationService,
    private val contractsRepository: IContractsRepository) :
    BaseViewModel(), IVehicleNavViewModel {

    private var contractJob: Job? = null

    override fun setVehicleNavController(navController: NavController) {
        navigationService.serviceBookNavigationController = navController
    }

    override fun clearNavStack() {
        navigationService.navigateToServiceBook()
    }

    override fun onInitialize() {
        super.onInitialize()
        if (isInitialized().get())
            return

        // This scope is built here and not tied to the ViewModel, so onCleared must cancel the job
        // by hand or collection would keep running.
        contractJob = CoroutineScope(Dispatchers.Main).launch {
            contractsRepository.getCurrentContractFlow().collect {
                clearNavStack()
            }
        }

        isInitialized().set(true)
    }

    override fun onCleared() {
        contractJob?.cancel()
        super.onCleared()
    }

}
