/*
 * Receives an image picker result for glove-box documents: on success each picked image URI is
 * decoded into a bitmap and appended to the service's shared photo list, then the open dialog
 * closes. The add-document screen opens in every case, even when the result is cancelled.
 */
package com.dorreto.rooleconnect.common.services

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class FilesServiceAddGloveBoxDocumentClosure2x1(
    private val service: FilesService
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.clipData ?: null

            // clipData holds several picks; a single pick arrives as data instead, and that branch
            // leaves isFile as it was.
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
