/*
 * Receives an image picker result for invoices: on success every picked image URI is decoded to a
 * bitmap and added to the service's shared photo list, and the open dialog is closed. The
 * add-document screen is opened whatever the result code.
 */
package com.dorreto.rooleconnect.common.services

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class FilesServiceAddInvoiceDocumentClosure2x1(
    private val service: FilesService
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.clipData ?: null
            // Several picks come back in clipData; a single pick comes back as data, and that path
            // does not reset isFile.
            if (data != null) {
                // several images were picked
                service.isFile = false
                for (i in 0 until (result.data?.clipData?.itemCount ?: 0)) {
                    val image = result.data?.clipData?.getItemAt(i)?.uri ?: null
                    if (image != null) {
                        val bitmap = service.getBitmapFromUri(image)
                        service.myPhotosBitmap.add(bitmap)
                    }
                }
            } else {
                val data = result.data?.data ?: null
                if (data != null) {
                    val bitmap = service.getBitmapFromUri(data)
                    service.myPhotosBitmap.add(bitmap)
                }
            }
            service.navigationPopupService.closeOpenedDialog()
        }
        service.openAddDocScreen()
    }
}
