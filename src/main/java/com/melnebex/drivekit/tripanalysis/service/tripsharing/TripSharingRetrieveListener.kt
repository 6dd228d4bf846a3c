/*
 * Maps the result of a get-link request to a GetTripSharingLinkStatus and an optional link for a
 * CallbackWrapper. A successful response is copied field by field into a CurrentTripSharingLink,
 * which the wrapper then caches.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CurrentTripSharingLink
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.GetTripSharingLinkStatus
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.GetTripSharingResponse

internal class TripSharingRetrieveListener(private val callback: CallbackWrapper):
    RequestListener(
        GetTripSharingResponseType().type
    ) {
    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
            "DriveKit Trip Analysis",
            "Failed to get trip sharing request with status code: $statusCode, errorType: $errorType and message: $message"
        )

        // Unlisted codes such as 500 become FAILED_TO_GET_CACHE_ONLY, so the wrapper returns the
        // cached link rather than nothing.
        val status = when (statusCode) {
            401 -> GetTripSharingLinkStatus.UNAUTHENTICATED
            403 -> GetTripSharingLinkStatus.FORBIDDEN
            404 -> GetTripSharingLinkStatus.NO_ACTIVE_LINK
            else -> GetTripSharingLinkStatus.FAILED_TO_GET_CACHE_ONLY
        }
        // The null link here is replaced or kept by CallbackWrapper according to the status.
        callback(status, null)
    }

    override fun onResponse(data: Any?) {
        // The cast throws ClassCastException if data is null or not a GetTripSharingResponse.
        val getResponse = data as GetTripSharingResponse
        DriveKitLog.i("DriveKit Trip Analysis", "Get Trip Sharing request succeeded")
        callback(
            GetTripSharingLinkStatus.SUCCESS,
            CurrentTripSharingLink(
                url = getResponse.userLocationUrl,
                urlCode = getResponse.urlCode,
                startDate = getResponse.startDate,
                endDate = getResponse.endDate
            )
        )
    }
}
