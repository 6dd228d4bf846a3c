/*
 * Starts contract termination by choosing one of three navigation targets from the current
 * contract's state and a settings flag.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import android.os.Bundle

import com.dorreto.rooleconnect.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContractViewModelInitializeContractClosure1x1x2(private val viewModel: ContractViewModel) : () -> Unit {
    override fun invoke() {
        val contract = viewModel.contractsRepository.getCurrentContract()
        // The contract counts as still active when it has no effective resiliation date and its
        // status is not "Resilie". A null contract passes both checks, since null != "Resilie",
        // and so enters the termination flow.
        if (contract?.effectiveResiliationDate == null
            && viewModel.contractsRepository.getCurrentContract()?.status != "Resilie"
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                val settingsRepository = viewModel.settingsRepository
                if (settingsRepository.isPageResiliationFromWebViewIsEnabled()) {
                    // The web view path first tags the termination start with source "webview" and
                    // then navigates. The native path sends no tag.
                    val bundle = Bundle()
                    bundle.putString("source", "webview")
                    viewModel.tagService
                        .tagAction(R.string.tag_action_contract_terminate_start, bundle)
                    viewModel.navigationService.navigateFromMainTabToResiliationWebView()
                } else {
                    viewModel.navigationService.navigateFromMainTabToResiliation()
                }
            }
        } else {
            // This runs on the calling thread, not inside a main-dispatcher coroutine like the
            // other branch.
            viewModel.navigationService.navigateFromMainTabToResiliationSuccess(false)
        }
    }
}
