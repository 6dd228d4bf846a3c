package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsSohReportType
import java.util.Date

/**
 * Battery health report: a value, its status and its date, all nullable.
 */
data class SohReport(var value: Float? = null, var status: EquipmentsSohReportType? = null, var date: Date? = null)
