/*
 * Maps the outcome of a revoke request to a RevokeTripSharingLinkStatus for a
 * RevokeLinkCallbackAdapter, and logs both failures and successes.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.networking.utils.OkResponse
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.RevokeTripSharingLinkStatus

internal class RevokeLinkResponseHandler(
    val callback: RevokeLinkCallbackAdapter
) : RequestListener(
    OkResponseType().type
) {
    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
            "DriveKit Trip Analysis",
            "Failed to revoke trip sharing request with status code: $statusCode, errorType: $errorType and message: $message"
        )
        // 404 becomes NO_ACTIVE_LINK, which the adapter handles like SUCCESS by clearing the
        // cache. Unlisted codes such as 500 become ERROR.
        val status = when (statusCode) {
            404 -> RevokeTripSharingLinkStatus.NO_ACTIVE_LINK
            401 -> RevokeTripSharingLinkStatus.UNAUTHENTICATED
            403 -> RevokeTripSharingLinkStatus.FORBIDDEN
            else -> RevokeTripSharingLinkStatus.ERROR
        }
        callback(status)
    }

    override fun onResponse(data: Any?) {
        // The result of the cast is discarded. It only checks that data is an OkResponse and
        // throws ClassCastException otherwise.
        data as OkResponse
        DriveKitLog.i("DriveKit Trip Analysis", "Revoke Trip Sharing request succeeded")
        callback(RevokeTripSharingLinkStatus.SUCCESS)
    }
}
