package com.dorreto.rooleconnect.common.data.models.bff.body

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import java.util.Date

/**
 * A maintenance operation to create or edit.
 */
data class OperationCreateBody(
    val mileage: Int?,
    val categoryIds: List<String>,
    val name: String,
    val details: String,
    val date: Date,
    val operationType: MaintenanceOperationType,
    val placeType: PlaceType,
    val distributorId: String,
    val price: Double?,
    val invoices: List<GloveBoxFile>
)
