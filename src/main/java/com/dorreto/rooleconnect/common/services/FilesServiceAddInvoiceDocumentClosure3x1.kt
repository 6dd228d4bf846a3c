/*
 * Handles a file picker result for invoices: on success the URI is kept as pdfPathFile, isFile is
 * set, and the images built from it join the photo list.
 */
package com.dorreto.rooleconnect.common.services

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class FilesServiceAddInvoiceDocumentClosure3x1(
    private val service: FilesService
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Throws if a successful result carries no URI.
            service.pdfPathFile = result.data?.data!!
            service.isFile = true
            service.myPhotosBitmap.addAll(service.createImagesForFile(service.pdfPathFile!!))
            service.navigationPopupService.closeOpenedDialog()
        }
        service.openAddDocScreen()
    }

}
