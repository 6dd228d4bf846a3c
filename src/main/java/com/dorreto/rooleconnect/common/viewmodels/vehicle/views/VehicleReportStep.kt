/*
 * Names the vehicle report steps, declared from KILOMETER to CERT.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

enum class VehicleReportStep {
    KILOMETER, CT, OPERATIONS, DIAG, REMINDERS, CERT
}
