/*
 * Declares two constants, DONE and COMING, with no properties.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

enum class ReportOperationsType() {
    DONE,
    COMING
}
