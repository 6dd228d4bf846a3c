/*
 * Turns the network result of a create-link request into a CreateTripSharingLinkStatus and an
 * optional CurrentTripSharingLink, and hands them to a CreateLinkCallbackAdapter. The base
 * RequestListener gets the CreateTripSharingResponse type, and onResponse casts data back to that
 * type.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.core.DriveKitLog
import com.melnebex.drivekit.core.networking.RequestError
import com.melnebex.drivekit.core.networking.RequestListener
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CreateTripSharingLinkStatus
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CreateTripSharingResponse
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.CurrentTripSharingLink

internal class CreateLinkResponseHandler(
    val callback: CreateLinkCallbackAdapter
) : RequestListener(
    CreateTripSharingResponseType().type
) {
    override fun onErrorResponse(statusCode: Int, errorType: RequestError, message: String) {
        DriveKitLog.e(
            "DriveKit Trip Analysis",
            "Failed to create trip sharing request with status code: $statusCode, errorType : $errorType and message : $message"
        )
        // For example, 409 becomes ACTIVE_LINK_ALREADY_EXISTS, and any unlisted code such as 500
        // becomes ERROR. Every error passes a null link.
        val status = when (statusCode) {
            401 -> CreateTripSharingLinkStatus.UNAUTHENTICATED
            403 -> CreateTripSharingLinkStatus.FORBIDDEN
            400 -> CreateTripSharingLinkStatus.INVALID_DURATION
            409 -> CreateTripSharingLinkStatus.ACTIVE_LINK_ALREADY_EXISTS
            else -> CreateTripSharingLinkStatus.ERROR
        }
        callback(status, null)
    }

    override fun onResponse(data: Any?) {
        // The cast throws ClassCastException if data is null or of another type.
        val response = data as CreateTripSharingResponse
        DriveKitLog.i("DriveKit Trip Analysis", "Create Trip Sharing request succeeded")
        callback(
            CreateTripSharingLinkStatus.SUCCESS,
            CurrentTripSharingLink(
                url = response.userLocationUrl,
                urlCode = response.urlCode,
                startDate = response.startDate,
                endDate = response.endDate
            )
        )
    }
}
