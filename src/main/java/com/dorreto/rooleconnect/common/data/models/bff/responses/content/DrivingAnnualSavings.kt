package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Yearly savings of a contract's driving, stored in the Room table "DrivingAnnualSavings".
 */
@Entity(tableName = "DrivingAnnualSavings")
data class DrivingAnnualSavings(
    @PrimaryKey
    var membershipId: String = "",
    var year: Int? = null,
    var amount: Double? = null
)
