package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.DocumentType
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.body.GloveBoxCreateBody
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.GloveBoxFileSendEvent
import com.dorreto.rooleconnect.common.events.GloveBoxFileSentEvent
import com.dorreto.rooleconnect.common.events.InvoiceFileSendEvent
import com.dorreto.rooleconnect.common.events.InvoiceFileSentEvent
import com.dorreto.rooleconnect.common.services.MessageService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoSpinnerViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The add-document sheet: the document's type (spinner) and title, then the pictures or the PDF the
 * files service holds are made into one file, encrypted into storage and recorded by the backend
 * (a glove-box document), or handed to the operation being edited (an invoice).
 */
class AddDocumentViewModel : BaseAppViewModel() {
    private val filesService: IFilesService by IoC
    private val firebaseStorageService: IFirebaseStorageService by IoC
    private val webApiService: IWebApiService by IoC
    private val databaseService: IDatabaseService by IoC
    private val messageService: MessageService by IoC

    val isMaintenanceOperationInvoice = ObservableField(false)
    val maintenanceOperationId = ObservableField<String?>()
    val maintenanceOperationMode = ObservableField(MaintenanceOperationMode.None)
    val docTypeSpinner = ObservableField<DorretoSpinnerViewModel>()
    val docTitleEdit = ObservableField(
        DorretoEditViewModel(ObservableField(""), ObservableField(R.string.glove_box_add_document_title_error), hintResource = ObservableField(R.string.glove_box_add_document_title_hint))
    )
    val documentTitleVisibility = ObservableField(false)
    /** True when sending was refused because no type was chosen. */
    val typeError = ObservableField(false)
    val isSending = ObservableField(false)

    private var docType: GloveBoxType? = null
    private var pending: GloveBoxFile? = null

    override fun onInitialize() {
        super.onInitialize()
        // Subscribes only on the first call after creation or cleanup. Cleanup clears the flag, so
        // the next onInitialize subscribes again.
        if (isInitialized.get()) return
        isInitialized.set(true)
        // Both events go to upload, which acts only while sendDocument has left a file pending.
        disposables.add(messageService.subscribe<GloveBoxFileSendEvent> { upload(it.path) })
        disposables.add(messageService.subscribe<InvoiceFileSendEvent> { upload(it.path) })
    }

    override fun cleanup() {
        super.cleanup()
        isInitialized.set(false)
    }

    /** The spinner's entries in order: none, insurance, registration, licence, invoice, contract, other. */
    fun manageDataForSpinnerPosition(position: Int) {
        // Position 0 is the empty choice and any position outside the list gives no type. Either
        // way, sendDocument refuses unless the document is an invoice.
        docType = spinnerTypes.getOrNull(position)
        if (docType != null) typeError.set(false)
        // The first three types name the document; the others take the member's title
        documentTitleVisibility.set(position > 3)
    }

    /**
     * Refuses a document without a type (outside an invoice) or without a title; otherwise makes its
     * file, which the files service announces to [upload].
     */
    fun sendDocument() {
        // A second tap while the file is being made or sent is ignored until done or the failure
        // branch clears the flag.
        if (isSending.get() == true) return
        val invoice = isMaintenanceOperationInvoice.get() == true
        // An invoice is always a BILL, whatever the spinner holds.
        val type = if (invoice) GloveBoxType.BILL else docType
        // A title of only spaces counts as empty.
        val title = docTitleEdit.get()?.value?.get()?.trim().orEmpty()
        // The type is checked before the title, so a form missing both shows only the type error.
        if (type == null) {
            typeError.set(true)
            return
        }
        if (title.isEmpty()) {
            docTitleEdit.get()?.isError?.set(true)
            return
        }
        // The random id names the file on disk, in encrypted storage and in the backend record.
        val file = GloveBoxFile(UUID.randomUUID().toString(), title, type.myApiIndex)
        // Kept for upload, which runs when the files service announces the made file through a
        // send event.
        pending = file
        isSending.set(true)
        val documentType = if (invoice) DocumentType.MaintenanceOperationInvoice else DocumentType.GloveBox
        val pdf = filesService.pdfPathFile
        // A chosen PDF is copied as it is; otherwise the held photos are made into the file.
        if (filesService.isFile && pdf != null) filesService.copyFileIntoFilesDir(pdf, file.uuid, documentType)
        else filesService.createFile(file.uuid, filesService.myPhotosBitmap, documentType)
    }

    private fun upload(path: String) {
        // Events with nothing pending are dropped. Clearing pending before the work means a
        // repeated event for the same file does nothing.
        val file = pending ?: return
        pending = null
        file.filePath = path
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the whole file into memory before the upload.
            firebaseStorageService.uploadEncryptedFile(File(path).readBytes(), file.uuid)
            if (isMaintenanceOperationInvoice.get() == true) {
                // An invoice is not recorded by the backend here: the operation being edited takes
                // it from the event. With no operation id, an empty string is sent.
                messageService.publish(InvoiceFileSentEvent(file.uuid, file.filename, path, maintenanceOperationId.get() ?: ""))
                withContext(Dispatchers.Main) { done() }
                return@launch
            }
            val result = webApiService.createGloveBoxFile(GloveBoxCreateBody(file.uuid, file.filename, file.typeId))
            if (result is ResultWrapper.Success) {
                // The backend's copy is kept when it returns one, otherwise the local record.
                // Either way it carries the local path.
                val created = (result.value.data ?: file).also { it.filePath = path }
                databaseService.createOrUpdateFiles(listOf(created))
                filesService.myGloveBoxFiles.add(created)
                messageService.publish(GloveBoxFileSentEvent(created))
                withContext(Dispatchers.Main) { done() }
            } else withContext(Dispatchers.Main) {
                // Pending is already cleared, so a new tap makes the file again before retrying.
                isSending.set(false)
                navigationService.displayMessageSnackbar((result as? ResultWrapper.GenericError)?.errorMessage ?: "")
            }
        }
    }

    /**
     * Runs on the main thread: clears the title for the next document and closes the sheet.
     */
    private fun done() {
        isSending.set(false)
        docTitleEdit.get()?.value?.set("")
        back()
    }

    companion object {
        /**
         * Indexed by spinner position; the order must match the spinner's entries.
         */
        private val spinnerTypes = listOf(
            null, GloveBoxType.GREEN_CARD, GloveBoxType.GREY_CARD, GloveBoxType.LICENCE,
            GloveBoxType.BILL, GloveBoxType.CONTRACT, GloveBoxType.OTHER
        )
    }
}
