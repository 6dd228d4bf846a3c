package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.EquipmentsReports
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * The vehicle's service book: mileage, maintenance operations, equipment reports.
 */
interface IMaintenanceBookRepository {
    /**
     * The states pushed through notifyOperations reach the collectors of this flow.
     */
    fun getOperationsFlow(): Flow<FlowUiState<ArrayList<MaintenanceOperation>>>
    suspend fun notifyOperations(state: FlowUiState<ArrayList<MaintenanceOperation>>)
    /**
     * This reads the copy kept in the local base, with no backend call.
     */
    suspend fun getOperationsFromDatabase(): ArrayList<MaintenanceOperation>
    /**
     * The mileage is passed as the text the member typed, not as a number.
     */
    suspend fun updateKilometer(mileage: String): ResultWrapper<DorretoResponse<MaintenanceOperation>>

    /**
     * Declares an operation (done, appointment or reminder); a place not chosen is sent as not
     * defined.
     */
    suspend fun maintenanceOperationCreate(mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType?, distributorId: String?, details: String?, price: String?, documents: List<GloveBoxFile>?): ResultWrapper<DorretoResponse<MaintenanceOperation>>
    /**
     * This takes the same fields as maintenanceOperationCreate, plus the id of the operation being
     * changed. Nullable fields may be left out.
     */
    suspend fun maintenanceOperationEdition(id: String, mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType?, distributorId: String?, details: String?, price: String?, documents: List<GloveBoxFile>?): ResultWrapper<DorretoResponse<MaintenanceOperation>>

    /**
     * The equipment reports (tyres, battery health) last loaded, or null before the first load.
     */
    val reports: EquipmentsReports?
    val reportsFlow: Flow<FlowUiState<EquipmentsReports>>

    /**
     * Loads the equipment reports from the backend (published on reportsFlow).
     */
    suspend fun loadReports()

    /** The dashboard warning lights the app explains. */
    suspend fun getVehicleIndicators(): ResultWrapper<DorretoResponse<List<com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator>>>

    /** Whether the vehicle can have a battery health (SOH) check, and whether it is on. */
    suspend fun getVehicleSohEligibility(): ResultWrapper<DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>>

    /** Turns the battery health check on. */
    /**
     * Asks the backend for the vehicle report PDF of the book [maintenanceBookId]: with the technical
     * control and sale-certificate answers and the operations sent as proof; answers the PDF's file.
     */
    suspend fun generateVehicleReport(maintenanceBookId: String, isControleTechniqueAJour: Boolean, isCertificatCessionNeeded: Boolean, userResponses: List<com.dorreto.rooleconnect.common.data.models.bff.responses.content.VehicleReportOperation>): ResultWrapper<DorretoResponse<GloveBoxFile>>

    /**
     * The answer has the same form as getVehicleSohEligibility's, so the caller can read the
     * check's state after it is turned on.
     */
    suspend fun getVehicleSohActivation(): ResultWrapper<DorretoResponse<com.dorreto.rooleconnect.common.data.models.bff.responses.globales.SohResponse>>
}
