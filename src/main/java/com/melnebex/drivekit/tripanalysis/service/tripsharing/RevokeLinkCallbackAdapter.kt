/*
 * Updates local state after a revoke request, then forwards the status unchanged to the wrapped
 * callback.
 */
package com.melnebex.drivekit.tripanalysis.service.tripsharing

import com.melnebex.drivekit.core.access.DriveKitAccess
import com.melnebex.drivekit.core.networking.NetworkingTaskManager
import com.melnebex.drivekit.tripanalysis.service.tripsharing.model.RevokeTripSharingLinkStatus

internal class RevokeLinkCallbackAdapter(
    val callback: (RevokeTripSharingLinkStatus
) -> Unit) : (RevokeTripSharingLinkStatus) -> Unit {
    override fun invoke(status: RevokeTripSharingLinkStatus) {
        NetworkingTaskManager.unregisterRequestListener("drivekit-trip-sharing-revoke")
        // NO_ACTIVE_LINK clears the cached link just as SUCCESS does.
        if (status == RevokeTripSharingLinkStatus.SUCCESS || status == RevokeTripSharingLinkStatus.NO_ACTIVE_LINK) {
            TripSharingLinkManager.clearCachedTripSharingLink()
        }
        // FORBIDDEN also clears the cache, and in addition refreshes access rights.
        if (status == RevokeTripSharingLinkStatus.FORBIDDEN) {
            TripSharingLinkManager.clearCachedTripSharingLink()
            DriveKitAccess.updateAccessRights()
        }
        callback(status)
    }
}
