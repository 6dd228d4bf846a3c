/*
 * Backs an account screen by filling observable fields with the user's name, the contract pack
 * label and the contract end date, plus two button view models that data binding reads. Each
 * service and repository is looked up in the IoC container every time it is read. onInitialize
 * loads the data once and then reloads it on every emission of the current-contract flow.
 * initializeAccount reads the database on an IO coroutine, builds the buttons, starts setMenuItems
 * and then marks the view model initialized.
 */
package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAccountViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class AccountViewModel : BaseViewModel(), IAccountViewModel {

    override val firstname: ObservableField<String> = ObservableField<String>()
    override val name: ObservableField<String> = ObservableField<String>()
    override val libellePack: ObservableField<String> = ObservableField<String>()
    override val activeSince: ObservableField<String> = ObservableField<String>()

    override val disconnectButtonViewModel: ObservableField<IDorretoButtonViewModel> =
        ObservableField<IDorretoButtonViewModel>()
    override val showLogButtonViewModel: ObservableField<IDorretoButtonViewModel> =
        ObservableField<IDorretoButtonViewModel>()

    /**
     * Read once when the view model is built, so later changes to the logger setting do not change
     * this value.
     */
    override val showLogVisibility: Boolean = DorretoLogger.getShowLogsConsole()

    override val items: ObservableArrayList<IBaseItemViewModel> =
        ObservableArrayList<IBaseItemViewModel>()


    /**
     * Resolved on every read and never cached. A missing registration throws IllegalStateException
     * through error(), and a registered value of another type fails the cast.
     */
    internal val navigationService: INavigationService
        get() {
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationService
        }

    /**
     * Uses the same per-read container lookup as navigationService.
     */
    private val navigationPopupService: INavigationPopupService
        get() {
            val service = Service("", INavigationPopupService::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationPopupService
        }

    /**
     * Uses the same per-read lookup. initializeAccount calls it several times, and each call
     * resolves the repository again.
     */
    internal val contractsRepository: IContractsRepository
        get() {
            val service = Service("", IContractsRepository::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IContractsRepository
        }

    /**
     * Uses the same per-read lookup. setMenuItems reads it from an IO coroutine.
     */
    internal val settingsRepository: ISettingsRepository
        get() {
            val service = Service("", ISettingsRepository::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ISettingsRepository
        }

    /**
     * Uses the same per-read container lookup as the other services.
     */
    internal val tagService: ITagService
        get() {
            val service = Service("", ITagService::class)
            val instance = IoC.getInstance(service)
                ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ITagService
        }

    override fun navigateToContract() {
        // Launching on viewModelScope means the navigation is dropped if the view model is cleared
        // before the coroutine runs.
        viewModelScope.launch {
            navigationService.navigateFromAccountToContract()
        }
    }

    override fun disconnect() {
        viewModelScope.launch {
            // This call only opens the disconnection bottom sheet; the disconnection itself is not
            // done here.
            navigationPopupService.openBottomSheetDisconnectionPopupIn()

        }
    }

    override fun onInitialize() {
        // The base class runs first. The isInitialized flag it exposes is set only at the end of
        // initializeAccount's coroutine, not by this method.
        super.onInitialize()

        if(isInitialized().get()) {
            DorretoLogger.log("DorretoLog Account initializeButNot", "Dorreto Account initializeButNot")
            return
        }
        DorretoLogger.log("DorretoLog Account initialize", "Dorreto Account initialize")

        // The early return means this collector is started at most once per instance while the
        // initialized flag stays set; it runs on the view model scope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            // Refresh the account data whenever the current contract changes
            contractsRepository.getCurrentContractFlow().collect {
                // Each emission reruns the whole initializeAccount, so the buttons are rebuilt and
                // setMenuItems runs again, not just the text fields.
                initializeAccount()
            }
        }

        // This call gives an immediate first load without waiting for the flow to emit.
        initializeAccount()
    }

    internal fun initializeAccount() {
        viewModelScope.launch {
            // This is a standalone scope, not a child of viewModelScope, so the outer coroutine
            // does not wait for it. The buttons, menu items and initialized flag may be set before
            // the fields are filled, and this job is not cancelled when the view model is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                val dorreto = contractsRepository.getUserFromDatabase()
                if (dorreto != null) {
                    // A company with a corporate name shows that name in firstname and leaves name
                    // untouched. Any other user gets first name and last name.
                    if (dorreto.isCompany && dorreto.corporateName != null) {
                        firstname.set(dorreto.corporateName)
                    }
                    else {
                        firstname.set(dorreto.firstName)
                        name.set(dorreto.lastName)
                    }
                }
                // When no current contract is set, the contract stored in the database is used
                // instead. If both are null, libellePack and activeSince keep their previous
                // values.
                val contract = contractsRepository.getCurrentContract()
                    ?: contractsRepository.getContractFromDatabase()
                if (contract != null) {
                    libellePack.set("Contrat " + contract.packServices?.libelle)
                    // The end date is formatted as two-digit day, two-digit month and four-digit
                    // year, using the device's default locale.
                    val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    activeSince.set("actif jusqu'au " + format.format(contract.endDate))
                }
            }
            // A new button view model replaces the previous one on every call. Its action routes
            // to disconnect(), which opens the popup.
            disconnectButtonViewModel.set(
                DorretoButtonViewModel(
                    title = ObservableField(R.string.account_deconnexion),
                    titleColor = ObservableField(R.color.color_neutral_0),
                    background = ObservableField(R.drawable.dorreto_default_black_button),
                    action = { disconnect() }
                )
            )
            // The title is chosen once, when the button is built. It uses the hide label while
            // logs are showing and the show label otherwise.
            showLogButtonViewModel.set(
                DorretoButtonViewModel(
                    title =
                        ObservableField(
                            if (DorretoLogger.isShowingLogs()) R.string.account_console_hide else R.string.account_console
                        ),
                    titleColor = ObservableField(R.color.color_neutral_900),
                    background = ObservableField(R.drawable.dorreto_default_yellow_button),
                    action = {
                    }
                )
            )

            setMenuItems()
            // This is set right after setMenuItems launches its work, before that work finishes.
            isInitialized().set(true)
        }
    }

    override fun openFenrarioDebugInterface() {
        // This is called directly on the caller's thread, unlike the other navigation methods,
        // which launch on viewModelScope.
        navigationService.navigateFRomAccountToFenrarioDebug()
    }

    private fun setMenuItems() {
        // The setting is read on IO, then a separate Main-thread coroutine runs the closure with
        // this view model and the flag. Neither scope is tied to the view model's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val isOpenDrivingAnalysisItem = settingsRepository.isDrivingAnalysisEnabled()

            CoroutineScope(Dispatchers.Main).launch(
                block = AccountViewModelSetMenuItemsClosure1x1(this@AccountViewModel, isOpenDrivingAnalysisItem)
            )
        }
    }

}
