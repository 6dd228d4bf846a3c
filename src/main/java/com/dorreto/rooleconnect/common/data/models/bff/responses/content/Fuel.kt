package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * Model that represents a fuel.
 * Bonus: Fuel could have a price history.
 * You can access to this information by calling [priceHistory].
 * @property label is the name of fuel
 * @property priceHistory is list of price details
 */
@Entity
data class Fuel(
    @PrimaryKey
    var label: String,
    @TypeConverters(FuelConverter::class)
    var priceHistory: ArrayList<PriceHistory>? = null
)
