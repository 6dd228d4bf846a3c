package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A good-deal category, stored in the Room table "Category".
 */
@Entity(tableName = "Category")
data class Category(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var displayOrder: Int? = null
)
