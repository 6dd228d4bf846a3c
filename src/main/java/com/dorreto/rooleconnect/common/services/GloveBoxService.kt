package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The glove box as screens see it: the current contract's files as last loaded through the glove-box
 * repository, and the file selected for deletion. The backend answers for the contract in use.
 */
class GloveBoxService : IGloveBoxService {
    private val gloveBoxRepository: IGloveBoxRepository by IoC
    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC
    private val firebaseStorageService: IFirebaseStorageService by IoC

    @Volatile
    private var selectUuid: String = ""

    @Volatile
    private var deleting = false

    @Volatile
    private var files: List<GloveBoxFile>? = null

    override fun getSelectUuid(): String = selectUuid

    override fun setSelectUuid(uuid: String) {
        selectUuid = uuid
    }

    override fun isDeleting(): Boolean = deleting

    override fun setDeleting(deleting: Boolean) {
        this.deleting = deleting
    }

    /**
     * Deletes the selected file from the backend, the local base and the encrypted storage, then
     * drops it from the files.
     */
    override fun deleteSelectedFile(contract: Contract) {
        val uuid = selectUuid.takeIf { it.isNotEmpty() } ?: return
        // This is set before launching, so screens see the deletion at once. It is cleared
        // afterwards whether or not the backend accepted it.
        deleting = true
        CoroutineScope(Dispatchers.IO).launch {
            // The local base and storage copies are removed only after the backend confirms. A
            // failed call leaves the file in all three places.
            if (webApiService.deleteGloveBoxFile(uuid) is ResultWrapper.Success) {
                databaseService.deleteFile(uuid)
                firebaseStorageService.deleteFile(uuid)
                // A list that was never loaded stays null.
                files = files?.filter { it.uuid != uuid }
            }
            deleting = false
        }
    }

    override fun getContractGloveBoxFiles(): List<GloveBoxFile>? = files

    override fun updateGloveBoxFiles(contract: Contract) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only Success replaces the files; Loading and Error keep the last list. The
            // collection lasts as long as the repository's flow does.
            gloveBoxRepository.getGloveBoxFiles().collect { if (it is FlowUiState.Success) files = it.data }
        }
    }
}
