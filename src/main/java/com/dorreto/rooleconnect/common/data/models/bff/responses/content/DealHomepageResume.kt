package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids of the deals the home page shows, by section; one row in the Room table "DealHomepageResume".
 */
@Entity(tableName = "DealHomepageResume")
data class DealHomepageResume(
    @PrimaryKey
    var id: Int = 0,
    var mainPlansIds: List<String>? = null,
    var trendingPlansIds: List<String>? = null,
    var upcomingPlansIds: List<String>? = null
)
