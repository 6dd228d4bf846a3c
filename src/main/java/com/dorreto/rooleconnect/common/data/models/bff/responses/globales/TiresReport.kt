package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsTiresReportTire
import java.util.Date

/**
 * Tires report: its URL, each tire and the analysis date.
 */
data class TiresReport(var reportUrl: String? = null, var pneus: List<EquipmentsTiresReportTire>? = null, var dateAnalysis: Date? = null)
