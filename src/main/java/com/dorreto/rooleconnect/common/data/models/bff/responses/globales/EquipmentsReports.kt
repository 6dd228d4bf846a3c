package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

/**
 * Tires and battery-health reports; either may be absent.
 */
data class EquipmentsReports(var reportPneus: TiresReport? = null, var reportSoh: SohReport? = null)
