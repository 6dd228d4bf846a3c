/*
 * Exposes a contract's pack label, contract number, end date and vehicle brand and model as
 * observable fields for data binding, plus an item list. Services are looked up in the IoC
 * container each time a property is read; they are not stored. Initialization runs once.
 * onInitialize checks the initialized and initializing flags, marks the view model as
 * initializing, then runs the loading closure on the IO dispatcher. Closing navigates back to the
 * account screen.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IContractViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContractViewModel : BaseAppViewModel(), IContractViewModel {

    override val items = ObservableArrayList<IBaseItemViewModel>()
    override val libellePack = ObservableField<String>()
    override val contractNumber = ObservableField<String>()
    override val endSubscriptionDate = ObservableField<String>()
    override val carBrand = ObservableField<String>()
    override val carModel = ObservableField<String>()

    /**
     * Each getter calls resolve() anew, so a changed registration takes effect on the next read.
     * The closure classes reach services through these internal getters.
     */
    internal val contractsRepository: IContractsRepository
        get() = resolve()

    internal val navigationService: INavigationService
        get() = resolve()

    internal val navigationPopupService: INavigationPopupService
        get() = resolve()

    internal val settingsRepository: ISettingsRepository
        get() = resolve()

    internal val tagService: ITagService
        get() = resolve()

    // Looks up an unnamed registration in the IoC container and fails if none exists
    private inline fun <reified T : Any> resolve(): T {
        val service = Service("", T::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException(
                "${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container"
            )
        // With T reified this is a checked cast, so a registered value of the wrong type throws
        // ClassCastException.
        return instance.value as T
    }

    override fun close() {
        navigationService.navigateToAccount()
    }

    override fun onInitialize() {
        super.onInitialize()
        // Returns early so a second call cannot start loading while it is running or after it has
        // finished.
        if (isInitialized.get() || isInitializing.get()) {
            return
        }
        isInitializing.set(true)
        initializeContract()
    }

    private fun initializeContract() {
        viewModelScope.launch {
            // The closure runs in a new IO scope created inside the view-model coroutine, so the
            // outer coroutine ends right after launching it.
            CoroutineScope(Dispatchers.IO).launch(block = ContractViewModelInitializeContractClosure1x1(this@ContractViewModel))
        }
    }
}
