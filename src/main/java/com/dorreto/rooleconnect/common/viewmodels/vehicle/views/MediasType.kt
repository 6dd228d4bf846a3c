package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

/**
 * Kinds of vehicle media report: tire reports or SOH report.
 */
enum class MediasType {
    TiresReports,
    SohReport
}
