package com.dorreto.rooleconnect.common.viewmodels.connectedservices.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IPairingBeaconViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPairingBeaconConnectionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPairingBeaconTutorialViewModel
import com.dorreto.rooleconnect.common.events.BeaconNotFoundEvent
import com.dorreto.rooleconnect.common.events.BeaconPairedEvent
import com.dorreto.rooleconnect.common.events.BeaconPairingEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pairing the contract's beacon: the tutorial first, then the connection. The scan is the pairing
 * service's (BLE scan for the vehicle's beacon, with its timeout); when the beacon is seen
 * (BeaconPairingEvent) the pairing date goes to the backend, the account is reloaded, the beacon is
 * attached to the vehicle in the driving SDK and BeaconPairedEvent is published; when the scan ends
 * without it (BeaconNotFoundEvent) the not-found state shows.
 */
class PairingBeaconViewModel : BaseViewModel(), IPairingBeaconViewModel {
    private val pairingBeaconService: IPairingBeaconService by IoC
    private val webApiService: IWebApiService by IoC
    private val contractsRepository: IContractsRepository by IoC
    private val melneBexService: IMelneBexService by IoC
    private val messageService: MessageService by IoC
    private val navigationService: INavigationService by IoC

    class Tutorial : BaseViewModel(), IPairingBeaconTutorialViewModel {
        override val title = ObservableField(R.string.tuto_step_pairing_title)
        override val message = ObservableField(R.string.tuto_step_pairing_content)
    }

    class Connection : BaseViewModel(), IPairingBeaconConnectionViewModel {
        override val isSearching = ObservableField(false)
        override val isPaired = ObservableField(false)
        override val isNotFound = ObservableField(false)
    }

    /**
     * Kept as the concrete type so this class can set its flags; pairingConnectionViewModel holds
     * this same instance.
     */
    val connection = Connection()
    override var pairingTutorialViewModel = ObservableField<IPairingBeaconTutorialViewModel>(Tutorial())
    override var pairingConnectionViewModel = ObservableField<IPairingBeaconConnectionViewModel>(connection)
    override var isTutorialViewType = ObservableField(true)
    override var isConnectionViewType = ObservableField(false)
    override var bluetoothPermissionDenied = false
    override var locationPermissionDenied = false
    override var activityPermissionDenied = false
    override var needInit = true
    override var needTuto = true

    /** Told the end of each search: true once paired, false when not found or refused. */
    var onResult: ((Boolean) -> Unit)? = null

    override fun initializeMelneBexPairing() {
        isTutorialViewType.set(false)
        isConnectionViewType.set(true)
        connection.isSearching.set(true)
        connection.isNotFound.set(false)
        // Runs before the new subscriptions are added, so the ones from an earlier search are
        // dropped before a retry subscribes again.
        cleanup()
        // Subscribed before the scan is asked for, so an answer published at once still finds its
        // handler.
        disposables.add(messageService.subscribe<BeaconPairingEvent> { viewModelScope.launch { pair() } })
        disposables.add(messageService.subscribe<BeaconNotFoundEvent> { viewModelScope.launch { end(false) } })
        pairingBeaconService.askPairing()
    }

    private suspend fun pair() {
        // Cleanup comes first, so a further BeaconPairingEvent or a late BeaconNotFoundEvent
        // during the awaits below cannot start another pairing or end.
        cleanup()
        // With no contract or vehicle the id is empty; only a Success from the backend lets the
        // pairing go on.
        val vehicleId = contractsRepository.getCurrentContract()?.vehicle?.id ?: ""
        // A failed post ends as not found: the account is not reloaded and nothing is published.
        if (webApiService.postPairing(vehicleId) !is ResultWrapper.Success) return end(false)
        // Awaited on IO, so the SDK work below runs after the reload has finished.
        kotlinx.coroutines.withContext(Dispatchers.IO) { contractsRepository.refreshAccount() }
        // The driving SDK gets the vehicles again, now with this beacon's pairing date.
        melneBexService.isRegister.set(false)
        melneBexService.appearBeaconDorreto()
        messageService.publish(BeaconPairedEvent())
        end(true)
    }

    /**
     * isNotFound is always the opposite of paired. onResult is told after the flags are set, so
     * the owner sees the final state.
     */
    private fun end(paired: Boolean) {
        cleanup()
        connection.isSearching.set(false)
        connection.isPaired.set(paired)
        connection.isNotFound.set(!paired)
        onResult?.invoke(paired)
    }

    override fun close() {
        // The subscriptions are dropped before the scan stops, so a result arriving as the screen
        // closes is not handled.
        cleanup()
        pairingBeaconService.stopPairing()
        navigationService.back()
    }
}
