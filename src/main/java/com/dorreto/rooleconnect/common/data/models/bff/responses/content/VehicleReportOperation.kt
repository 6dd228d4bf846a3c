/*
 * Describes one report operation by id, maintenance type and attached glove box files, all
 * optional and null by default; only documents can be reassigned.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.TypeConverters

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile

data class VehicleReportOperation (
    val operationId: String? = null,
    val operationType: MaintenanceOperationType? = null,
    @TypeConverters(MaintenanceOperationConverter::class)
    var documents: List<GloveBoxFile>? = null)
