package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import java.util.Date

/**
 * A member's contract, stored in the Room table "Contract" and keyed by membershipId; the nested
 * objects are kept as JSON columns through ContractConverter.
 */
@Entity(tableName = "Contract")
data class Contract(
    @PrimaryKey
    var membershipId: String = "",
    var contractIdentifier: String? = null,
    var status: String? = null,
    var subscriptionDate: Date? = null,
    var endDate: Date? = null,
    var effectiveResiliationDate: Date? = null,
    var isRenewableActive: Boolean? = null,
    var canOrderBeacon: Boolean? = null,
    var hasBeacon: Boolean? = null,
    var beaconStatus: BeaconStatus? = null,
    @TypeConverters(ContractConverter::class)
    var beacon: BeaconDorreto? = null,
    @TypeConverters(ContractConverter::class)
    var dealership: Dealer? = null,
    @TypeConverters(ContractConverter::class)
    var vehicle: VehicleDorreto? = null,
    @TypeConverters(ContractConverter::class)
    var member: UserDorreto? = null,
    @TypeConverters(ContractConverter::class)
    var packServices: PackServices? = null
)
