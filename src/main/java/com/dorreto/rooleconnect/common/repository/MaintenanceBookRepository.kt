package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.EquipmentsReports
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The vehicle's service book: its operations (published on a flow, kept in the local base), its
 * mileage and its equipment reports (published on a flow).
 */
class MaintenanceBookRepository : IMaintenanceBookRepository {
    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC

    private val operationsFlow = MutableStateFlow<FlowUiState<ArrayList<MaintenanceOperation>>>(FlowUiState.Loading)

    override fun getOperationsFlow(): Flow<FlowUiState<ArrayList<MaintenanceOperation>>> = operationsFlow

    /**
     * Publishes the state; loaded operations also replace those of the local base.
     */
    override suspend fun notifyOperations(state: FlowUiState<ArrayList<MaintenanceOperation>>) {
        // Only loaded operations reach the base. Loading and Error states leave the stored
        // operations as they are.
        if (state is FlowUiState.Success) {
            // Cleared first so that operations missing from the new list do not remain. A Success
            // with null data empties the base.
            databaseService.clearOperations()
            databaseService.createOrUpdateServiceOperations(state.data.orEmpty())
        }
        // A copy is published: callers change the service's list in place and publish it again,
        // which an equal state would not emit.
        operationsFlow.value = if (state is FlowUiState.Success) FlowUiState.Success(state.data?.let { ArrayList(it) }) else state
    }

    /**
     * An unreadable base gives an empty list. Each call returns a new ArrayList, so callers may
     * change it.
     */
    override suspend fun getOperationsFromDatabase(): ArrayList<MaintenanceOperation> =
        ArrayList(runCatching { databaseService.getServiceOperations() }.getOrNull().orEmpty())

    override suspend fun updateKilometer(mileage: String): ResultWrapper<DorretoResponse<MaintenanceOperation>> =
        webApiService.maintenanceBookUpdateKilometer(mileage)

    /**
     * Absent optionals are sent as defaults: NONDEFINI for the place type, empty strings for
     * distributor and details, and an empty document list. Mileage and price go as given, possibly
     * null.
     */
    override suspend fun maintenanceOperationCreate(mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType?, distributorId: String?, details: String?, price: String?, documents: List<GloveBoxFile>?) =
        webApiService.maintenanceOperationCreate(mileage, categoryIds, name, date, operationType, placeType ?: PlaceType.NONDEFINI, distributorId.orEmpty(), details.orEmpty(), price, documents.orEmpty())

    /**
     * Applies the same defaults as creation, for the operation with this id.
     */
    override suspend fun maintenanceOperationEdition(id: String, mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType?, distributorId: String?, details: String?, price: String?, documents: List<GloveBoxFile>?) =
        webApiService.maintenanceOperationEdition(id, mileage, categoryIds, name, date, operationType, placeType ?: PlaceType.NONDEFINI, distributorId.orEmpty(), details.orEmpty(), price, documents.orEmpty())

    private val _reportsFlow = MutableStateFlow<FlowUiState<EquipmentsReports>>(FlowUiState.Loading)
    override val reportsFlow: Flow<FlowUiState<EquipmentsReports>> = _reportsFlow

    /**
     * Updated only by a successful load. A failed load keeps the previous reports while the flow
     * turns to Error.
     */
    override var reports: EquipmentsReports? = null
        private set

    override suspend fun loadReports() {
        _reportsFlow.value = when (val result = webApiService.maintenanceBookReports()) {
            is ResultWrapper.Success -> FlowUiState.Success(result.value.data.also { reports = it })
            is ResultWrapper.GenericError -> FlowUiState.Error(result.errorMessage.orEmpty())
            // A network error carries a fixed message. A backend error without text gives an empty
            // one.
            ResultWrapper.NetworkError -> FlowUiState.Error("Network error")
        }
    }

    override suspend fun getVehicleIndicators() = webApiService.vehicleIndicators()

    override suspend fun getVehicleSohEligibility() = webApiService.vehicleSohEligibility()

    override suspend fun getVehicleSohActivation() = webApiService.vehicleSohActivation()

    /**
     * The two yes/no answers and the member's responses go together in one body for this service
     * book.
     */
    override suspend fun generateVehicleReport(maintenanceBookId: String, isControleTechniqueAJour: Boolean, isCertificatCessionNeeded: Boolean, userResponses: List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.VehicleReportOperation>) =
        webApiService.vehicleReport(com.dorreto.rooleconnect.common.data.models.bff.body.VehicleReportBody(maintenanceBookId, isControleTechniqueAJour, isCertificatCessionNeeded, userResponses))
}
