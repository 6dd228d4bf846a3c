package com.dorreto.rooleconnect.common.data.models.app

/**
 * Compose screens of the vehicle tab.
 */
enum class VehicleComposeViewType { SohReport, SohSummary, TiresReport, VehicleReport, VehicleReportOperations, VehicleReportDiag, VehicleReportNextOperations, VehicleIndicators }
