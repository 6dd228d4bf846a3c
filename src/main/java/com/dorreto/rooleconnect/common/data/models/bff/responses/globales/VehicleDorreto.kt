package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.ContractConverter
import java.util.Date

/**
 * The contract's vehicle, stored in the Room table "Vehicle" and keyed by id.
 */
@Entity(tableName = "Vehicle")
data class VehicleDorreto(
    @PrimaryKey
    var id: String = "",
    var brand: String? = null,
    var model: String? = null,
    var licensePlate: String? = null,
    var brandLogo: String? = null,
    var fuel: String? = null,
    var fuelLabel: String? = null,
    var critair: String? = null,
    var mileage: Int = 0,
    var firstRegistrationDate: Date? = null,
    var vehicleType: String? = null,
    var purchaseType: String? = null,
    var isEngraving: Boolean = false,
    @TypeConverters(ContractConverter::class)
    var beaconDorreto: BeaconDorreto? = null
)
