/*
 * Room type converter that stores a fuel price history as one JSON text column through Gson and
 * reads it back.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FuelConverter {

    @TypeConverter
    fun recordPrix(myObject: ArrayList<PriceHistory>?): String {
        // A null list is written as the text null, which readPrix turns back into null.
        val type = object : TypeToken<ArrayList<PriceHistory>>() {}.type
        return Gson().toJson(myObject, type)
    }

    @TypeConverter
    fun readPrix(value: String?): ArrayList<PriceHistory>? {
        val type = object : TypeToken<ArrayList<PriceHistory>>() {}.type
        return Gson().fromJson(value, type)
    }
}
