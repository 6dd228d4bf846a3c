package com.dorreto.rooleconnect.common.base.interfaces.services

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.databinding.ObservableArrayList
import com.dorreto.rooleconnect.common.base.interfaces.services.DocumentType
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.app.MenuEntryType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import java.io.File

/**
 * Documents of the glove box and invoices of operations: taken with the camera, picked from the
 * phone, made into PDF files, shown.
 */
interface IFilesService {
    /**
     * Nullable, so implementations must cope with calls made before an activity is set.
     */
    var myActivity: Activity?
    var isFile: Boolean
    val filePath: String
    var pdfPath: String
    var pdfPathFile: Uri?
    var myPhotosBitmap: ObservableArrayList<Bitmap>
    var myGloveBoxFiles: ArrayList<GloveBoxFile>
    var uuid: String
    var lastPhotoMode: MenuEntryType
    fun initActivity(activity: Activity)
    /**
     * operationId defaults to null for Kotlin callers. Java callers must pass it explicitly.
     */
    fun addInvoiceDocument(operationMode: MaintenanceOperationMode, operationId: String? = null)
    fun addGloveBoxDocument(type: GloveBoxType)
    fun openCamera()
    fun openCamera(cameraActionResult: (ActivityResult) -> Unit)
    fun selectPhoto(selectActionResult: (ActivityResult) -> Unit)
    fun selectFile(selectActionResult: (ActivityResult) -> Unit)
    /**
     * A File object may name a path that doesn't exist yet, so check exists() before reading it.
     */
    fun getFileInPhone(name: String): File
    fun copyFileIntoFilesDir(fileUri: Uri, name: String, documentType: DocumentType)
    /**
     * May return null; callers must check before using the bytes.
     */
    fun getByteArrayFromUri(uri: Uri): ByteArray?
    fun openViewerForPdfFile(name: String)
    fun createFile(name: String, myPhotos: ArrayList<Bitmap>, documentType: DocumentType)
    /**
     * Each Bitmap holds all its pixels in memory, so a document with many pages makes a large
     * list.
     */
    fun createImagesForFile(uri: Uri): ArrayList<Bitmap>
    fun getBitmapFromUri(uri: Uri): Bitmap
    /**
     * May return null, which callers must handle.
     */
    fun getFileTypeAndDelete(type: GloveBoxType): GloveBoxFile?
}
