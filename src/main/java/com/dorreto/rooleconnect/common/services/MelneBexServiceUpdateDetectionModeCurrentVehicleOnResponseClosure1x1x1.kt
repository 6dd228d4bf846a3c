/*
 * Listens for the result of a detection mode update on one vehicle and sends any failure to the
 * service's report service. The ERROR and GPS_MODE_ALREADY_EXISTS statuses each produce the same
 * DetectionMode report, carrying the status text, the vehicle id and the beacon fields.
 */
package com.dorreto.rooleconnect.common.services

import com.melnebex.drivekit.databaseutils.entity.Vehicle
import com.melnebex.drivekit.vehicle.manager.DetectionModeStatus
import com.melnebex.drivekit.vehicle.manager.VehicleUpdateDetectionModeQueryListener
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto

class MelneBexServiceUpdateDetectionModeCurrentVehicleOnResponseClosure1x1x1(
    private val melneBexService: MelneBexService,
    private val vehicle: Vehicle
): VehicleUpdateDetectionModeQueryListener {

    // Reports failed detection mode updates along with the vehicle's beacon identifiers
    override fun onResponse(status: DetectionModeStatus) {
        // Any status other than the two listed below falls into the empty else branch and is not
        // reported.
        when (status) {
            DetectionModeStatus.ERROR -> {
                // The MAC is left blank. The uuid, major and minor come from the vehicle's beacon
                // and are null when the vehicle has no beacon.
                melneBexService.getReportService().reportMelneBexError(
                    DQErrors.DetectionMode,
                    status.toString(),
                    vehicle.vehicleId,
                    BeaconDorreto(
                        mac = "",
                        uuid = vehicle.beacon?.proximityUuid,
                        major = vehicle.beacon?.major,
                        minor = vehicle.beacon?.minor
                    )
                )
            }
            // This branch matches the ERROR branch, so only the status string tells the two cases
            // apart in a report.
            DetectionModeStatus.GPS_MODE_ALREADY_EXISTS -> {
                melneBexService.getReportService().reportMelneBexError(
                    DQErrors.DetectionMode,
                    status.toString(),
                    vehicle.vehicleId,
                    BeaconDorreto(
                        mac = "",
                        uuid = vehicle.beacon?.proximityUuid,
                        major = vehicle.beacon?.major,
                        minor = vehicle.beacon?.minor
                    )
                )
            }
            else -> {}
        }
    }
}
