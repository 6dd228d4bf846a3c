/*
 * Fills the view model's observable contract fields from the current contract, or from the
 * database copy if there is none. It returns with the fields untouched when neither exists. Its
 * suspend (CoroutineScope) -> Unit shape lets it be passed directly as a launch block.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope

internal class ContractViewModelInitializeContractClosure1x1x3(private val viewModel: ContractViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val contract = viewModel.contractsRepository.getCurrentContract()
            ?: viewModel.contractsRepository.getContractFromDatabase() ?: return

        viewModel.libellePack.set(contract.packServices?.libelle)
        viewModel.contractNumber.set(contract.contractIdentifier)

        // Prints day and month as two digits and the year as four digits, separated by slashes.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        viewModel.endSubscriptionDate.set(dateFormat.format(contract.endDate))

        viewModel.carBrand.set(contract.vehicle?.brand)
        viewModel.carModel.set(contract.vehicle?.model)
    }
}
