package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxEncryptionKey
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The current contract's glove box: its files (kept in the local base) and its encryption key.
 */
class GloveBoxRepository : IGloveBoxRepository {
    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC

    override suspend fun getGloveBoxEncryptionKey(): ResultWrapper<DorretoResponse<GloveBoxEncryptionKey>> =
        webApiService.getGloveBoxEncryptionKey()

    /**
     * Emits the files of the local base, then those of the backend (which replace them in the base);
     * a failed load ends in an error only when the base has none.
     */
    override fun getGloveBoxFiles(): Flow<FlowUiState<ArrayList<GloveBoxFile>>> = flow {
        emit(FlowUiState.Loading)
        // An unreadable base counts as empty, so the backend's answer decides what is shown.
        val stored = runCatching { databaseService.getFiles() }.getOrNull().orEmpty()
        if (stored.isNotEmpty()) emit(FlowUiState.Success(ArrayList(stored)))
        // If a load fails after stored files were emitted, those files stay shown and no error
        // follows.
        when (val result = webApiService.listGloveBoxFiles()) {
            is ResultWrapper.Success -> {
                val files = result.value.data?.files.orEmpty()
                // Files the backend no longer lists leave the base before the rest are written, so
                // deleted documents do not return offline.
                stored.filter { old -> files.none { it.uuid == old.uuid } }.forEach { databaseService.deleteFile(it.uuid) }
                databaseService.createOrUpdateFiles(files)
                emit(FlowUiState.Success(ArrayList(files)))
            }
            is ResultWrapper.GenericError -> if (stored.isEmpty()) emit(FlowUiState.Error(result.errorMessage ?: ""))
            ResultWrapper.NetworkError -> if (stored.isEmpty()) emit(FlowUiState.Error(""))
        }
    }.flowOn(Dispatchers.IO) // the base is read and written off the collector's (often main) thread

    /**
     * Matches on the type's API index, not on its name or ordinal.
     */
    override fun isTypeOfGloveBox(file: GloveBoxFile, type: GloveBoxType): Boolean = file.typeId == type.myApiIndex
}
