package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A good deal (mobility and leisure), stored in the Room table "Deal"; membershipIds lists the
 * contracts it was loaded for.
 */
@Entity(tableName = "Deal")
data class Deal(
    @PrimaryKey
    var id: String = "",
    var title: String? = null,
    var description: String? = null,
    var partnerId: String? = null,
    var categoriesIds: List<String>? = null,
    var banner: Banner = Banner(),
    var customLabels: List<String>? = null,
    var isActive: Boolean = false,
    var isVisibleMobile: Boolean = true,
    var membershipIds: ArrayList<String> = arrayListOf()
)
