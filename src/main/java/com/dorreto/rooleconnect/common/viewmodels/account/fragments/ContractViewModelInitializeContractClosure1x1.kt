/*
 * Builds the contract screen's list entries when run as a suspending block. A guarantees entry is
 * always added first. A termination entry is added only when the current contract is not both
 * renewable-active and in status "Expire", and the settings repository reports resiliation as
 * enabled. The entries are appended to the view model's items, a follow-up block is started on the
 * IO dispatcher, and the initialized and initializing flags are then set.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.application.views.BaseItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContractViewModelInitializeContractClosure1x1(
        private val viewModel: ContractViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val rawItems = mutableListOf<BaseItemViewModel>()
        rawItems.add(
                BaseItemViewModel(ObservableField(R.string.contract_guarantees_title),
                        ContractViewModelInitializeContractClosure1x1x1(viewModel))
        )

        // Termination is not offered for a renewable contract whose status is "Expire"
        val isExpired =
                (viewModel.contractsRepository.getCurrentContract()?.isRenewableActive == true && viewModel.contractsRepository.getCurrentContract()?.status == "Expire")
        // isExpired is a plain Boolean: a missing current contract yields false, so termination
        // can still appear.
        if (isExpired == false) {
            if (viewModel.settingsRepository.isResiliationEnabled()) {
                rawItems.add(
                        BaseItemViewModel(ObservableField(R.string.contract_termination_title),
                                ContractViewModelInitializeContractClosure1x1x2(viewModel))
                )
            }
        }
        // Entries are added in one batch, keeping guarantees ahead of termination.
        viewModel.items.addAll(rawItems)

        // The launch uses a new IO scope, not the scope passed in, and is not awaited, so the
        // flags below are set before this block finishes.
        CoroutineScope(Dispatchers.IO).launch(block = ContractViewModelInitializeContractClosure1x1x3(viewModel))

        viewModel.isInitialized.set(true)
        viewModel.isInitializing.set(false)
    }
}
