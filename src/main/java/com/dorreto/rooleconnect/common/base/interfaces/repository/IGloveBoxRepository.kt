package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxEncryptionKey
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.FlowUiState
import kotlinx.coroutines.flow.Flow

/**
 * The glove box: the member's documents, kept encrypted.
 */
interface IGloveBoxRepository {
    /**
     * This is the key the documents are encrypted with. It comes from the backend, wrapped like
     * the other calls.
     */
    suspend fun getGloveBoxEncryptionKey(): ResultWrapper<DorretoResponse<GloveBoxEncryptionKey>>
    /**
     * This emits the file list as UI states, so collect it rather than waiting for a single
     * answer.
     */
    fun getGloveBoxFiles(): Flow<FlowUiState<ArrayList<GloveBoxFile>>>
    /**
     * This tests the file against one type only; a file can be checked against several types by
     * calling it again.
     */
    fun isTypeOfGloveBox(file: GloveBoxFile, type: GloveBoxType): Boolean
}
