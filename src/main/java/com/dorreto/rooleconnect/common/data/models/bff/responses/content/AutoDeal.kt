package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A garage (auto) deal, stored in the Room table "AutoDeal"; status is an AutoDealStatus.dealStatus.
 */
@Entity(tableName = "AutoDeal")
data class AutoDeal(
    @PrimaryKey
    var id: String = "",
    var status: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var icon: String? = null,
    var typeBonPlan: TypeBonPlan? = null,
    var membershipIds: ArrayList<String> = arrayListOf()
)
