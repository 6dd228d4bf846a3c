/*
 * Opens the guarantees screen when the settings repository reports guarantees as enabled, and
 * otherwise opens the contact popup of type Guarantees. Both calls run in a coroutine on the main
 * dispatcher, started from a plain callable that takes no arguments.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import com.dorreto.rooleconnect.common.data.models.app.ContactDialogType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContractViewModelInitializeContractClosure1x1x1(private val viewModel: ContractViewModel) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            val settingsRepository = viewModel.settingsRepository
            if (settingsRepository.isGuaranteesEnabled()) {
                viewModel.navigationService.navigateFromContractToGuarantees()
            } else {
                viewModel.navigationPopupService.openContactDorretoPopupIn(ContactDialogType.Guarantees)
            }
        }
    }
}
