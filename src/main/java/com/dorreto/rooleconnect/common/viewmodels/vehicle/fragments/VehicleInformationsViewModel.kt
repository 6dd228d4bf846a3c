/*
 * Backs the vehicle information screen by exposing observable fields for the vehicle's name,
 * plate, energy, Crit'Air class and protection state, plus two child section view models.
 * onInitialize registers bus listeners for beacon-paired and mileage-updated events, then runs a
 * one-time setup guarded by the initialization flags. That setup starts collectors for the current
 * contract and reports flows, fills the fields from the session's current contract and starts a
 * reports load on the IO dispatcher. Protection fields are recomputed in the background at setup
 * and after each beacon-paired event.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPairingBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.IVehicleService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IVehicleInformationsViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDashboardSectionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentsSectionViewModel
import com.dorreto.rooleconnect.common.events.BeaconPairedEvent
import com.dorreto.rooleconnect.common.events.MaintenanceBookMileageUpdatedEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.helpers.MessageServiceSubscribeClosure
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.DashboardSectionViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.EquipmentsSectionViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Several constructor parameters are not kept as fields and are only forwarded to the base class
 * or to the child section view models.
 */
class VehicleInformationsViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    maintenanceBookService: IMaintenanceBookService,
    dealsService: IDealsService,
    dealsRepository: IDealRepository,
    private val contractsRepository: IContractsRepository,
    private val messageService: MessageService,
    internal val maintenanceBookRepository: IMaintenanceBookRepository,
    private val vehicleService: IVehicleService,
    private val pairingBeaconService: IPairingBeaconService,
    private val beaconService: IBeaconService,
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IVehicleInformationsViewModel {

    override val logoUri: ObservableField<GlideUrl> = ObservableField()
    /**
     * Starts visible and becomes false once setVehiculeIsProtected finds driving analysis disabled
     * or no usable beacon.
     */
    override val protectionIsVisible: ObservableField<Boolean> = ObservableField(true)
    override val protectionEnabled: ObservableField<Boolean> = ObservableField(false)
    override val name: ObservableField<String> = ObservableField("")
    override val immatriculation: ObservableField<String> = ObservableField("")
    override val energy: ObservableField<String> = ObservableField("")
    override val critAir: ObservableField<String> = ObservableField("")
    /**
     * True only when the vehicle has no Crit'Air value, so the label shows alongside the "-"
     * placeholder.
     */
    override val critAirLabelIsVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * The equipment section is initialized as soon as it is built, while the dashboard section
     * below is built without an onInitialize call here.
     */
    override var equipmentViewModel: MutableState<IEquipmentsSectionViewModel> = mutableStateOf(
        EquipmentsSectionViewModel(sessionService, navigationService, tagService, navigationPopupService, maintenanceBookService, maintenanceBookRepository, dealsService, dealsRepository, vehicleService).apply { onInitialize() }
    )
    override var dashboardViewModel: MutableState<IDashboardSectionViewModel> = mutableStateOf(
        DashboardSectionViewModel(navigationService, tagService, navigationPopupService, sessionService, maintenanceBookRepository, contractsRepository, messageService)
    )

    override fun redirectToCritAir() {
        tagService.tagAction(R.string.tag_button_vehicle_consult_critair_command)
        // The tag is sent before navigation, and the certificate page is opened through an
        // ACTION_VIEW intent rather than inside the app.
        navigationService.navigateToIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.certificat-air.gouv.fr/certificat")))
    }

    override fun loadReport() {
        val bundle = Bundle()
        // Marks the report opening as coming from the vehicle information screen in the analytics
        // tag bundle.
        bundle.putString("source", "vehicleInfo")
        tagAction(R.string.tag_view_vehicle_consult_report, bundle)
        navigationPopupService.openVehicleReportSummary()
    }

    override fun close() {
        navigationService.back()
    }

    override fun onInitialize() {
        super.onInitialize()

        DorretoLogger.log("DorretoLog Message subscribe in",
            BeaconPairedEvent::class.java.name)
        // These listeners are registered on every onInitialize call, before the initialization
        // guard, and are tracked in disposables.
        val beaconPairedObservable = MessageService.RxBus.listen(BeaconPairedEvent::class.java)
        beaconPairedObservable.doOnDispose(MessageServiceSubscribeClosure(BeaconPairedEvent::class.java))
        disposables.add(
            beaconPairedObservable.subscribe {
                DorretoLogger.log("DorretoLog Message receive",
                    BeaconPairedEvent::class.java.name)
                // A newly paired beacon can change whether protection is enabled, so the
                // protection fields are recomputed.
                setVehiculeIsProtected()
            }
        )

        DorretoLogger.log("DorretoLog Message subscribe in",
            MaintenanceBookMileageUpdatedEvent::class.java.name)
        val mileageUpdatedObservable = MessageService.RxBus.listen(MaintenanceBookMileageUpdatedEvent::class.java)
        mileageUpdatedObservable.doOnDispose(MessageServiceSubscribeClosure(MaintenanceBookMileageUpdatedEvent::class.java))
        disposables.add(
            mileageUpdatedObservable.subscribe(VehicleInformationsViewModelOnInitializeInlinedSubscribeClosure2(MaintenanceBookMileageUpdatedEvent::class.java, this))
        )

        // The setup below runs only once, on the first call that finds neither flag set.
        if (!isInitialized().get() && !isInitializing().get()) {
            isInitializing().set(true)

            // Contract Data and Vehicle Information View
            viewModelScope.launch(Dispatchers.Main) {
                // Collected on the main dispatcher within viewModelScope, so the collection stops
                // when the view model is cleared.
                contractsRepository.getCurrentContractFlow().collect(VehicleInformationsViewModelOnInitializeClosure3x1(this@VehicleInformationsViewModel))
            }
            // Reports View
            viewModelScope.launch(Dispatchers.Main) {
                maintenanceBookRepository.reportsFlow.collect(VehicleInformationsViewModelOnInitializeClosure4x1(this@VehicleInformationsViewModel))
            }

            initializeVehicleInformations()
            // Runs in a standalone IO scope that is not tied to viewModelScope, so the load is not
            // cancelled with the view model.
            CoroutineScope(Dispatchers.IO).launch { maintenanceBookRepository.loadReports() }
            // Marked initialized right after launching the work, before the flows emit or the
            // reports finish loading.
            isInitialized().set(true)
        }
    }

    internal fun initializeVehicleInformations() {
        // With no current contract or no vehicle, every field keeps its previous value.
        sessionService.getCurrentContract()?.vehicle?.also { vehicle ->
            vehicle.brandLogo?.let {
                logoUri.set(GlideUrl(it))
            }
            setVehiculeIsProtected()
            name.set("${vehicle.model}")
            // For example, brand B and plate AB-123-CD give "B · AB-123-CD".
            immatriculation.set(vehicle.brand + " · " + vehicle.licensePlate)
            // Each space becomes a line break, so "Hybrid Petrol" shows as "Hybrid" over "Petrol",
            // and a missing label shows "-".
            energy.set(vehicle.fuelLabel?.replace(" ", "\n") ?: "-")
            // The value is lowercased before the prefix is removed, so "Crit'Air 2" becomes " 2"
            // with its leading space kept, and a missing value becomes "-".
            critAir.set(vehicle.critair?.lowercase()?.replace("crit'air", "") ?: "-")
            critAirLabelIsVisible.set(vehicle.critair == null)
        }
    }

    internal fun setVehiculeIsProtected() {
        CoroutineScope(Dispatchers.IO).launch {
            // Equipment counts only when no beacon order is needed and the contract reports a
            // beacon, and a missing contract counts as no beacon.
            val hasEquipment = !beaconService.needOrderBeacon() && (sessionService.getCurrentContract()?.hasBeacon ?: false)
            val isActivate = sessionService.isDrivingAnalysisEnabled()
            // Enabled only when analysis is on, equipment is present and pairing needs no
            // attention, so analysis on with a beacon needing pairing attention gives false.
            protectionEnabled.set(if (!isActivate || !hasEquipment) false else !pairingBeaconService.needPairingAttention())
            // Visibility ignores pairing attention, so the section can show with protection
            // disabled, and ObservableField is set from the IO thread here.
            protectionIsVisible.set(sessionService.isDrivingAnalysisEnabled() && hasEquipment)
        }
    }

}
