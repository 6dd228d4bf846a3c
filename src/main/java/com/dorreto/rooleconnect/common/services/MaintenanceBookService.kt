package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The service book as screens see it: the current contract's operations (loaded from the backend,
 * published through the maintenance-book repository) and whether its latest tyre report (a
 * glove-box document) has been read.
 */
class MaintenanceBookService : IMaintenanceBookService {
    private val webApiService: IWebApiService by IoC
    private val maintenanceBookRepository: IMaintenanceBookRepository by IoC
    private val gloveBoxService: IGloveBoxService by IoC
    private val sharedPrefsService: ISharedPrefsService by IoC

    @Volatile
    private var operations: ArrayList<MaintenanceOperation>? = null

    @Volatile
    private var maintenanceBookId: String? = null

    override fun getOperations(): ArrayList<MaintenanceOperation>? = operations

    override fun loadOperations() {
        CoroutineScope(Dispatchers.IO).launch {
            // Loading is published before both backend calls.
            maintenanceBookRepository.notifyOperations(FlowUiState.Loading)
            (webApiService.maintenanceBook() as? ResultWrapper.Success)?.value?.data?.id?.let { maintenanceBookId = it }
            when (val result = webApiService.maintenanceBookOperations()) {
                is ResultWrapper.Success -> {
                    // Missing operations give an empty list, still published as Success.
                    val loaded = ArrayList(result.value.data?.operations.orEmpty())
                    operations = loaded
                    maintenanceBookRepository.notifyOperations(FlowUiState.Success(loaded))
                }
                is ResultWrapper.GenericError -> offline(result.errorMessage ?: "")
                ResultWrapper.NetworkError -> offline("")
            }
        }
    }

    /**
     * Returns null before any load or for an unknown id.
     */
    override fun getOperationWithId(operationId: String): MaintenanceOperation? = operations?.firstOrNull { it.id == operationId }

    override fun deleteOperation(operationId: String, onDeleted: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            if (webApiService.maintenanceOperationDeletion(operationId) is ResultWrapper.Success) {
                // The list is updated only after the backend confirms the deletion. onDeleted then
                // runs on the main thread, and it is never called on failure.
                val left = ArrayList(operations.orEmpty().filter { it.id != operationId })
                operations = left
                maintenanceBookRepository.notifyOperations(FlowUiState.Success(left))
                CoroutineScope(Dispatchers.Main).launch { onDeleted() }
            }
        }
    }

    override fun getMaintenanceBookId(): String? = maintenanceBookId

    private val reportSteps = java.util.concurrent.ConcurrentHashMap<String, List<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel>>()

    /**
     * The same map is returned to every caller, so entries one screen puts in are seen by the
     * others.
     */
    override fun getReportSteps(): MutableMap<String, List<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportStepViewModel>> = reportSteps

    /**
     * A tyre report came in the glove box after the last time one was read.
     */
    override fun haveNewTireReport(): Boolean {
        val latest = latestTireReportTime() ?: return false
        // If no report was ever read, or the stored milliseconds don't parse, any report counts as
        // new.
        val lastRead = sharedPrefsService.getLastReportReadingDate()?.toLongOrNull() ?: return true
        return latest > lastRead
    }

    override fun haveReadTireReport() {
        // This stores the newest report's creation time rather than now, so only a later report
        // shows as new. With no report loaded, it stores now.
        sharedPrefsService.registerLastReportReadingDate((latestTireReportTime() ?: System.currentTimeMillis()).toString())
    }

    /**
     * Reports without a creation date are ignored. The result is null when no files are loaded or
     * none is a tyre report.
     */
    private fun latestTireReportTime(): Long? = gloveBoxService.getContractGloveBoxFiles()
        ?.filter { it.typeId == GloveBoxType.TIRES_REPORT.myApiIndex }
        ?.mapNotNull { it.creationDate?.time }?.maxOrNull()

    /**
     * Offline, the operations of the local base stand in.
     */
    private suspend fun offline(message: String) {
        val stored = maintenanceBookRepository.getOperationsFromDatabase()
        // With nothing stored locally either, the backend's message is published as an Error
        // (empty when none came).
        if (stored.isEmpty()) {
            maintenanceBookRepository.notifyOperations(FlowUiState.Error(message))
        } else {
            operations = stored
            maintenanceBookRepository.notifyOperations(FlowUiState.Success(stored))
        }
    }

}
