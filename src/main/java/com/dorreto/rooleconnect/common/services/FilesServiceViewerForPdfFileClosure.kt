/*
 * Activity result callback that discards every result it receives.
 */
package com.dorreto.rooleconnect.common.services

import androidx.activity.result.ActivityResult

internal object FilesServiceViewerForPdfFileClosure : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // do nothing
    }
}
