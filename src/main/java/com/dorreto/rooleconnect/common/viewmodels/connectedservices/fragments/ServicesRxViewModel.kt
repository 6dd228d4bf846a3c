package com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.TutoType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import kotlinx.coroutines.launch

/**
 * The connected services of the current contract (beacon pairing and eco-driving when it has a
 * beacon, community protection always), each on or off as its account settings say. Activating goes
 * through the service's tutorial steps (which end by activating it on the backend); deactivating is
 * confirmed in a popup, then sent to the backend (change-service-permission).
 */
class ServicesRxViewModel : BaseAppViewModel() {
    private val settingsRepository: ISettingsRepository by IoC
    private val contractsRepository: IContractsRepository by IoC
    private val webApiService: IWebApiService by IoC
    private val beaconService: IBeaconService by IoC

    class ServiceItem(val type: TutoType, val title: Int) {
        val isActivated = ObservableField(false)
    }

    val services = ObservableField<List<ServiceItem>>(emptyList())

    /** Reads the services and their state again (on each return to the screen). */
    fun refresh() {
        val settings = settingsRepository.getAccountSettings()
        val hasBeacon = settings?.isBeaconEnabled == true && !beaconService.needOrderBeacon() &&
                contractsRepository.getCurrentContract()?.hasBeacon == true
        val types = (if (hasBeacon) listOf(TutoType.BeaconPairing, TutoType.Ecodriving) else emptyList()) + TutoType.CommunityProtection
        services.set(types.map { type -> ServiceItem(type, titleOf(type)).also { it.isActivated.set(isActivated(settings, type)) } })
    }

    fun toggle(item: ServiceItem) {
        if (item.isActivated.get() == true) confirmDeactivation(item)
        else navigationService.navigateFromServicesRXToTutoSteps(item.type)
    }

    fun openInfo(item: ServiceItem) = navigationService.navigateFromServicesRXToTutoInfo(item.type)

    private fun confirmDeactivation(item: ServiceItem) {
        navigationPopupService.openBottomSheetDoubleButtonPopupIn(
            R.string.services_rx_deactivation_title, R.string.services_rx_deactivation_message, "", true, 0, false, false,
            ObservableField(DorretoButtonViewModel(
                title = ObservableField(R.string.services_rx_deactivate), titleColor = ObservableField(R.color.color_neutral_0),
                background = ObservableField(R.drawable.dorreto_default_black_enabling_button),
                action = { navigationPopupService.closeOpenedDialog(); setActivation(item.type, false) }
            )),
            ObservableField(DorretoButtonViewModel(
                title = ObservableField(R.string.services_rx_cancel), titleColor = ObservableField(R.color.color_neutral_0),
                background = ObservableField(R.drawable.dorreto_default_black_enabling_button),
                action = { navigationPopupService.closeOpenedDialog() }
            ))
        )
    }

    /** Sends the service's new state to the backend, then reloads the account settings. */
    fun setActivation(type: TutoType, value: Boolean) {
        viewModelScope.launch {
            if (webApiService.activateService(type, value) is ResultWrapper.Success) {
                settingsRepository.refreshAccountSettingsFromBase(contractsRepository.getCurrentContract()?.membershipId)
            } else {
                navigationService.displayToast(R.string.services_rx_error)
            }
            refresh()
        }
    }

    companion object {
        fun titleOf(type: TutoType) = when (type) {
            TutoType.BeaconPairing -> R.string.services_rx_beacon_pairing
            TutoType.Ecodriving -> R.string.services_rx_ecodriving
            TutoType.CommunityProtection -> R.string.services_rx_community_protection
            TutoType.BaliseConnect -> R.string.services_rx_balise_connect
        }

        fun isActivated(settings: AccountSettings?, type: TutoType) = settings != null && when (type) {
            TutoType.BeaconPairing -> settings.isPairingActivated
            TutoType.Ecodriving -> settings.isEcoDrivingActivated
            TutoType.CommunityProtection -> settings.isCommunityGeoLocActivated
            TutoType.BaliseConnect -> settings.isPairingActivated && settings.isEcoDrivingActivated && settings.isCommunityGeoLocActivated
        }
    }
}
