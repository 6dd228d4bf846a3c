package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import java.util.Date

/**
 * An operation of the maintenance book, stored in the Room table "MaintenanceOperation".
 */
@Entity(tableName = "MaintenanceOperation")
data class MaintenanceOperation(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var date: Date? = null,
    var operationType: MaintenanceOperationType? = null,
    var categoryIds: List<String>? = null,
    var mileage: Int? = null,
    var price: Double? = null,
    var details: String? = null,
    var distributorId: String? = null,
    var placeType: PlaceType? = null,
    var placeDetail: PlaceDetail? = null,
    var invoices: List<GloveBoxFile>? = null,
    var reminders: List<Reminder>? = null,
    var isDone: Boolean? = null,
    var deletedElements: List<String>? = null
)
