package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * The vehicle's service book: mileage, maintenance operations, reports.
 */
interface IMaintenanceBookRepository {
    fun getOperationsFlow(): Flow<FlowUiState<ArrayList<MaintenanceOperation>>>
    suspend fun notifyOperations(state: FlowUiState<ArrayList<MaintenanceOperation>>)
    suspend fun getOperationsFromDatabase(): ArrayList<MaintenanceOperation>
    suspend fun updateKilometer(mileage: String): ResultWrapper<DorretoResponse<MaintenanceOperation>>

    /** Changes the operation id (its invoices are the given documents). */
    suspend fun maintenanceOperationEdition(id: String, mileage: String?, categoryIds: List<String>, name: String, date: Date, operationType: MaintenanceOperationType, placeType: PlaceType?, distributorId: String?, details: String?, price: String?, documents: List<GloveBoxFile>): ResultWrapper<DorretoResponse<MaintenanceOperation>>
}
