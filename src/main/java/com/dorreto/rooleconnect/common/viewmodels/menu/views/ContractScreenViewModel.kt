/*
 * View model behind the contract screen. It exposes the current contract as Compose state, derives
 * the member status and routes to account, resiliation or external-URI screens. Repositories and
 * services are pulled from the IoC container whenever used. onInitialize loads the contract
 * asynchronously, so the contract state is null until that coroutine completes.
 */
package com.dorreto.rooleconnect.common.viewmodels.menu.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IContractScreenViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorretoState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContractScreenViewModel : BaseAppViewModel(), IContractScreenViewModel {
    override val contract: MutableState<Contract?> = mutableStateOf<Contract?>(null)

    /**
     * Each getter calls resolve, so no instance is held by this view model.
     */
    private val contractsRepository: IContractsRepository get() = resolve()
    private val settingsRepository: ISettingsRepository get() = resolve()
    private val navigationService: INavigationService get() = resolve()
    private val tagService: ITagService get() = resolve()

    // Looks the service up in the IoC container on every access.
    private inline fun <reified T : Any> resolve(): T {
        val service = Service("", T::class)
        // An unregistered type fails with an IllegalStateException; the cast that follows is
        // unchecked.
        val instance = IoC.getInstance(service)
            ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as T
    }

    override fun navigateBack() {
        navigationService.navigateToAccount()
    }

    override fun navigateToResiliation() {
        viewModelScope.launch {
            // With a null current contract, both sides are null and null differs from "Resilie",
            // so the resiliation flow starts. A contract that has an effective date, or status
            // "Resilie", goes straight to the success screen with false.
            if (contractsRepository.getCurrentContract()?.effectiveResiliationDate == null && contractsRepository.getCurrentContract()?.status != "Resilie") {
                // This scope is separate from viewModelScope, so clearing the view model does not
                // cancel it.
                CoroutineScope(Dispatchers.Main).launch {
                    if (settingsRepository.isPageResiliationFromWebViewIsEnabled()) {
                        // Only the web-view path is tagged, with source "webview".
                        tagService.tagAction(
                            R.string.tag_action_contract_terminate_start,
                            Bundle().apply { putString("source", "webview") }
                        )
                        navigationService.navigateFromMainTabToResiliationWebView()
                    } else navigationService.navigateFromMainTabToResiliation()
                }
            } else navigationService.navigateFromMainTabToResiliationSuccess(false)
        }
    }

    override fun memberStatus(): UserDorretoState {
        // Only the exact state "Free" maps to Free; a missing contract, member or any other value
        // yields Premium.
        return if (contractsRepository.getCurrentContract()?.member?.memberState == "Free") UserDorretoState.Free
        else UserDorretoState.Premium
    }

    override fun tagAction(actionId: Int, params: Bundle?) {
        tagService.tagAction(actionId, params)
    }

    override fun onInitialize() {
        super.onInitialize()
        // The flag is set once, but the contract reload below runs on every onInitialize call.
        if (!isInitialized.get()) {
            isInitialized.set(true)
        }
        viewModelScope.launch {
            // Falls back to the database copy when the repository has no current contract; the
            // state stays null if both return null.
            contract.value = contractsRepository.getCurrentContract() ?: contractsRepository.getContractFromDatabase()
        }
    }

    override fun openUri(uri: Uri) {
        // Hands the URI to the navigation service as an ACTION_VIEW intent.
        navigationService.navigateToIntent(Intent(Intent.ACTION_VIEW, uri))
    }

}
