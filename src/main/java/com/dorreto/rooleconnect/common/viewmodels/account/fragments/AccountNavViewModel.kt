/*
 * Hands the account screen's NavController to the navigation service, which is looked up in the
 * IoC container on each use rather than kept in the view model.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.navigation.NavController
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountNavViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class AccountNavViewModel : BaseViewModel(), IAccountNavViewModel {

    // Resolved from the IoC container on every access; fails if not registered.
    private val navigationService: INavigationService
        get() {
            // With a blank name, the error message names only the type, without a "named" suffix.
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            // This cast throws ClassCastException if the stored value is not an
            // INavigationService.
            return instance.value as INavigationService
        }

    override fun setAccountNavController(navController: NavController) {
        // The controller goes to whatever instance the container returns at the time of this call.
        navigationService.accountNavigationController = navController
    }
}
