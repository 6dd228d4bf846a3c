package com.dorreto.rooleconnect.common.viewmodels.glovebox.fragment

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IGloveBoxService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMenuService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.GloveBoxDeleteEvent
import com.dorreto.rooleconnect.common.events.GloveBoxFileSentEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.getGloveBoxTitle
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxContentItemViewModel
import kotlinx.coroutines.launch

/**
 * The glove box: the member's documents from the backend (through the glove-box repository), one row
 * each. A tap opens the document (downloaded from storage and decrypted when not yet on the phone),
 * a long press asks to delete it, the "+" adds one; the list reloads when one was added.
 */
class GloveBoxViewModel : BaseAppViewModel(), IGloveBoxViewModel {
    private val gloveBoxRepository: IGloveBoxRepository by IoC
    private val gloveBoxService: IGloveBoxService by IoC
    private val filesService: IFilesService by IoC
    private val menuService: IMenuService by IoC
    private val messageService: MessageService by IoC

    override val items = ObservableArrayList<IGloveBoxItemViewModel>()
    override val progressBarVisibility = ObservableField(true)
    override var autoStartSource: String = ""

    override val currentContract: Contract?
        get() = sessionService?.currentContract

    override fun onInitialize() {
        super.onInitialize()
        // super runs first. Later calls return here, so the events are not subscribed twice and
        // the files are not reloaded.
        if (isInitialized.get()) return
        isInitialized.set(true)
        // The delete event deletes the selected document with no confirmation popup.
        disposables.add(messageService.subscribe<GloveBoxDeleteEvent> { deleteSelectedFile() })
        disposables.add(messageService.subscribe<GloveBoxFileSentEvent> { loadFiles() })
        loadFiles()
    }

    /** Reloads the documents: the local base's first, then the backend's. */
    fun loadFiles() {
        viewModelScope.launch {
            gloveBoxRepository.getGloveBoxFiles().collect { state ->
                when (state) {
                    is FlowUiState.Success -> showFiles(state.value)
                    is FlowUiState.Error -> progressBarVisibility.set(false)
                    else -> progressBarVisibility.set(items.isEmpty())
                }
            }
        }
    }

    private fun showFiles(files: List<GloveBoxFile>) {
        // A copy is kept by the files service and trimmed on delete.
        filesService.myGloveBoxFiles = ArrayList(files)
        // Cleared first: each Success (the local base, then the backend) replaces the rows rather
        // than appending.
        items.clear()
        files.forEach { file ->
            val type = GloveBoxType.entries.firstOrNull { gloveBoxRepository.isTypeOfGloveBox(file, it) } ?: GloveBoxType.OTHER
            items.add(GloveBoxContentItemViewModel(menuService, GloveBoxDocument(file.uuid, file.filename ?: file.getGloveBoxTitle(), type),
                ObservableField(false), { uuid ->
                    gloveBoxService.selectUuid = uuid ?: ""
                    gloveBoxDeleteFile()
                    // The long press counts as handled even when no popup opens.
                    true
                }, file.creationDate) { uuid, _ -> filesService.openViewerForPdfFile(uuid) })
        }
        progressBarVisibility.set(false)
    }

    override fun addDocument() {
        filesService.addGloveBoxDocument(GloveBoxType.OTHER)
    }

    override fun close() {
        back()
    }

    /** Asks to confirm the deletion of the selected document. */
    override fun gloveBoxDeleteFile() {
        // Nothing happens without a selected document.
        if (gloveBoxService.selectUuid.isNullOrEmpty()) return
        navigationPopupService.openBottomSheetInformationButtonPopupIn(
            R.string.glove_box_delete_title, R.string.glove_box_delete_content, "", true, R.string.glove_box_delete_button
        ) {
            // The popup closes before the deletion starts.
            closePopup()
            deleteSelectedFile()
        }
    }

    /** Deletes the selected document from the backend, the local base and storage, and drops its row. */
    fun deleteSelectedFile() {
        val uuid = gloveBoxService.selectUuid.takeUnless { it.isNullOrEmpty() } ?: return
        // Without a contract the backend is not asked. The row and the stored entry are still
        // dropped.
        currentContract?.let { gloveBoxService.deleteSelectedFile(it) }
        // Rows of other types are kept.
        items.removeAll { (it as? GloveBoxContentItemViewModel)?.getDocument()?.uuid == uuid }
        filesService.myGloveBoxFiles.removeAll { it.uuid == uuid }
    }
}
