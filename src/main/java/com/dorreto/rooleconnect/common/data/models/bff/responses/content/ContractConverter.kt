package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.TypeConverter
import com.dorreto.rooleconnect.common.data.models.app.FenrarioRemoteConfig
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

/**
 * Room converters: the nested objects of the stored models are kept as one JSON text column each.
 */
class ContractConverter {
    private val gson = Gson()

    @TypeConverter
    fun writeJson(value: Any?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun readAddress(value: String?): Address? = value?.let { gson.fromJson(it, Address::class.java) }

    fun readDealer(value: String?): Dealer? = value?.let { gson.fromJson(it, Dealer::class.java) }

    fun readVehicle(value: String?): VehicleDorreto? = value?.let { gson.fromJson(it, VehicleDorreto::class.java) }

    fun readUser(value: String?): UserDorreto? = value?.let { gson.fromJson(it, UserDorreto::class.java) }

    fun readBeacon(value: String?): BeaconDorreto? = value?.let { gson.fromJson(it, BeaconDorreto::class.java) }

    fun readPackServices(value: String?): PackServices? = value?.let { gson.fromJson(it, PackServices::class.java) }

    fun readFenrario(value: String?): FenrarioRemoteConfig? = value?.let { gson.fromJson(it, FenrarioRemoteConfig::class.java) }

    fun readStrings(value: String?): ArrayList<String>? = value?.let { gson.fromJson(it, object : TypeToken<ArrayList<String>>() {}.type) }

    fun <T> readList(value: String?, type: Type): T? = value?.let { gson.fromJson<T>(it, type) }

    fun readDate(value: Long?): Date? = value?.let { Date(it) }

    fun writeDate(value: Date?): Long? = value?.time
}
