/*
 * Four completion levels for a vehicle report, declared from Not to Complete.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

enum class VehicleReportCompletionState {
    Not,
    Basic,
    Advance,
    Complete,
}
