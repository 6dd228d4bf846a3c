package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

/**
 * Kinds of vehicle media report: tire reports, SOH report or quiz.
 */
enum class MediasType {
    TiresReports,
    SohReport,
    Quiz
}
