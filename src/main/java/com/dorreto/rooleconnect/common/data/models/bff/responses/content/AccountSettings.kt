package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Services opened to one contract, stored in the Room table "AccountSettings" keyed by membershipId.
 */
@Entity(tableName = "AccountSettings")
data class AccountSettings(
    @PrimaryKey
    var membershipId: String = "",
    var isBeaconEnabled: Boolean? = null,
    var allowMaintenanceBookNotification: Boolean? = null,
    var isEcoDrivingActivated: Boolean = false,
    var isPairingActivated: Boolean = false,
    var isCommunityGeoLocActivated: Boolean = false,
    var isFenrarioEnabled: Boolean = false,
    var isRetrospectiveEnabled: Boolean? = null,
    var isRetrospectiveHomeEnabled: Boolean? = null,
    var isSohEnabled: Boolean? = null,
    var isDeclarationSinistreIsEnabled: Boolean? = null
)
