package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An eco-driving advice, stored in the Room table "Advice".
 */
@Entity(tableName = "Advice")
data class Advice(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var image: String? = null
)
