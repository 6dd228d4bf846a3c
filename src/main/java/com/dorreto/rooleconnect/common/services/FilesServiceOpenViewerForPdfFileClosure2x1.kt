/*
 * Coroutine body that copies the bytes into a named file in the files directory and, only when
 * that yields a file, opens it in the PDF viewer.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class FilesServiceOpenViewerForPdfFileClosure2x1(
    private val service: FilesService,
    private val bytes: ByteArray,
    private val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = service.copyFileFromByteIntoFilesDir(bytes, name)
        if (file != null) {
            service.viewerForPdfFile(file)
        }
    }
}
