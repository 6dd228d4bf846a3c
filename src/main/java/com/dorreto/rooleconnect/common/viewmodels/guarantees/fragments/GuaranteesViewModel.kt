package com.dorreto.rooleconnect.common.viewmodels.guarantees.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteesViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGuaranteesItemViewModel
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.viewmodels.guarantees.views.GuaranteeItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.guarantees.views.GuaranteeTitleItemViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Guarantees screen View Model.
 */
class GuaranteesViewModel : BaseAppViewModel(), IGuaranteesViewModel {
    // region Fields
    /**
     * Gets the List of items to be shown in the list.
     */
    override val items: ObservableArrayList<IGuaranteesItemViewModel> = ObservableArrayList()

    /**
     * Gets or sets the visibility of the progress bar
     */
    override val progressBarVisibility: ObservableField<Boolean> = ObservableField(false)

    /**
     * Gets the Navigation service from the IoC Container.
     */
    internal val navigationService: INavigationService
        get() {
            // Each access looks the service up again; an empty name means the unnamed
            // registration, and a missing one throws instead of returning null.
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            // The cast fails with an exception if the registered value is not this type.
            return instance.value as INavigationService
        }

    /**
     * Gets the Navigation popup service from the IoC Container.
     */
    internal val navigationPopupService: INavigationPopupService
        get() {
            // Looked up on each access, and throws if the popup service is not registered.
            val service = Service("", INavigationPopupService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationPopupService
        }

    /**
     * Gets the Contract repository from the IoC Container.
     */
    internal val contractsRepository: IContractsRepository
        get() {
            // Looked up on each access, so every call in this class uses whatever repository is
            // registered at that moment.
            val service = Service("", IContractsRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IContractsRepository
        }

    /**
     * Gets the Settings repository from the IoC Container.
     */
    internal val settingsRepository: ISettingsRepository
        get() {
            // Looked up on each access; throws if no settings repository is registered.
            val service = Service("", ISettingsRepository::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ISettingsRepository
        }

    /**
     * Gets the Dorreto service from the IoC Container.
     */
    internal val dorretoStatusService: IDorretoStatusService
        get() {
            // Looked up on each access; throws if no status service is registered.
            val service = Service("", IDorretoStatusService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as IDorretoStatusService
        }

    // endregion

    // region Initialization
    /**
     * Method that is called when the view model is being initialized.
     */
    override fun onInitialize() {
        // The base initialization runs first, before the flags are checked.
        super.onInitialize()

        // Both flags are checked so a second call while loading, or after a successful load, does
        // not launch another contract observer or another request.
        if(!isInitialized.get() && !isInitializing.get()) {
            // This flag is cleared once the request has finished, whatever its result; while it
            // is set, later calls do nothing.
            isInitializing.set(true)

            // Observe the current contract
            this.viewModelScope.launch {
                // The collector runs in the view model scope, so it is cancelled when the view
                // model is cleared.
                contractsRepository.getCurrentContractFlow().collect(GuaranteesViewModelOnInitializeClosure1x1(this@GuaranteesViewModel))
            }

            // Called right after the observer is launched, so the request does not wait for the
            // first contract value.
            initializeGuarantees()
        }
    }
    // endregion

    override fun close() {
        // Closing always goes back to the contract screen.
        navigationService.navigateFromGuaranteesToContract()
    }

    // region Private Methods
    /**
     * Initializes the page with the corresponding data.
     */
    internal fun initializeGuarantees() {
        // The outer launch only sets up the list; the request itself runs in a separate IO scope
        // that is not cancelled with the view model.
        this.viewModelScope.launch {
            // Generate the temp list of items
            val tempItemsList = arrayListOf<IGuaranteesItemViewModel>()

            // Retrieve the data from the API
            CoroutineScope(Dispatchers.IO).launch{
                // Show the loader
                progressBarVisibility.set(true)

                // Retrieve the guarantees
                when(val response = contractsRepository.listGuarantees()){
                    is ResultWrapper.Success -> {
                        // Generate the guarantee items
                        response.value.data?.guaranteesGroups?.forEach { group ->
                            // Add the title of the group
                            tempItemsList.add(GuaranteeTitleItemViewModel(ObservableField(group.label)) {
                            })

                            // Add the corresponding items to the group
                            group.guarantees?.forEach { guaranteeItem ->
                                tempItemsList.add(GuaranteeItemViewModel(guaranteeItem) {
                                    // The guarantee is captured per item, so each row opens its
                                    // own guarantee.
                                    navigationService.navigateFromMainTabToGuarantee(guaranteeItem)
                                })
                            }
                        }

                        // Hide the loader
                        progressBarVisibility.set(false)

                        // Mark the view model as already initialized
                        isInitialized.set(true)
                        // Reached only on success; both flags must change together so the guard in
                        // onInitialize stops further loads.
                        isInitializing.set(false)
                    }

                    is ResultWrapper.GenericError -> {
                        // Hide the loader and allow a later load
                        progressBarVisibility.set(false)
                        isInitializing.set(false)

                        // Validate if there's offline data
                        if (settingsRepository.canUseOfflineData()) {
                        }
                    }
                    is ResultWrapper.NetworkError -> {
                        // Validate if there's offline data
                        if (!settingsRepository.canUseOfflineData() && !dorretoStatusService.isOnline()) {
                            // Cleared before the popup so the retry can pass the guard; the retry
                            // calls initializeGuarantees directly and does not check the flags.
                            isInitializing.set(false)

                            // Inform the user of the error
                            navigationPopupService.openBottomSheetInformationButtonPopupIn(
                                title = R.string.dialog_error_network_title,
                                message = R.string.dialog_error_network_content,
                                messageValue = "",
                                canDismiss = false,
                                buttonTextRes = R.string.dialog_error_network_button,
                                onButtonClick = {
                                    // Close the current dialog and try again
                                    CoroutineScope(Dispatchers.IO).launch{
                                        // The dialog is closed before reloading so the same popup
                                        // is not stacked if the retry fails again.
                                        navigationPopupService.closeOpenedDialog()
                                        // Each retry starts a fresh request and clears the
                                        // progress state only on success, so the loader stays
                                        // visible across failed retries.
                                        initializeGuarantees()
                                    }
                                })
                        } else {
                            // Hide the loader and allow a later load
                            progressBarVisibility.set(false)
                            isInitializing.set(false)
                        }
                    }
                }

                // The list is swapped on the main dispatcher because the items are bound to the
                // view; this runs after every response branch, so an error result clears the list
                // to empty.
                CoroutineScope(Dispatchers.Main).launch {
                    // Set the items in the list
                    this@GuaranteesViewModel.items.clear()
                    // The items are built in a local list first and added in one call, so
                    // observers see a single insert instead of one per guarantee.
                    this@GuaranteesViewModel.items.addAll(tempItemsList)
                }
            }
        }
    }

    // endregion
}
