/*
 * Declares four plain constants with no properties or behaviour.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

enum class DorretoVehicleFastAction(){
    Appointement,
    Diag,
    Reminder,
    Report
}
