package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A good-deal partner, stored in the Room table "Partner".
 */
@Entity(tableName = "Partner")
data class Partner(
    @PrimaryKey
    var id: String = "",
    var name: String? = null,
    var logo: Picture? = null
)
