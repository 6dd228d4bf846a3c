package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * State of the battery health report.
 */
enum class EquipmentsSohReportType { PENDING, AVAILABLE }
