/*
 * Handles a file picker result for glove-box documents: on success the returned URI becomes
 * pdfPathFile, isFile is set, and the images built from it are appended.
 */
package com.dorreto.rooleconnect.common.services

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class FilesServiceAddGloveBoxDocumentClosure3x1(
    private val service: FilesService
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result without a URI throws here.
            service.pdfPathFile = result.data?.data!!
            service.isFile = true
            service.myPhotosBitmap.addAll(service.createImagesForFile(service.pdfPathFile!!))
            service.navigationPopupService.closeOpenedDialog()
        }
        service.openAddDocScreen()
    }

}
