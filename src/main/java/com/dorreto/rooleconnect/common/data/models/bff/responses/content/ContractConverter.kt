package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.TypeConverter

import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.Date

/**
 * Room converters: the nested objects and lists of the stored models are kept as one JSON text
 * column each, dates as epoch milliseconds.
 */
class ContractConverter {
    private val gson = Gson()

    /**
     * Null stays null, so an absent object is stored as SQL NULL, not the text "null".
     */
    @TypeConverter
    fun writeJson(value: Any?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun readAddress(value: String?): Address? = readJson(value, Address::class.java)

    /**
     * A null column gives null. Malformed JSON throws, because nothing here catches it.
     */
    fun <T> readJson(value: String?, type: Type): T? = value?.let { gson.fromJson<T>(it, type) }

    /** Same as readJson, with the value to use when the column is empty. */
    fun <T : Any> readJsonOr(value: String?, type: Class<T>, empty: T): T = readJson(value, type) ?: empty

    /**
     * Epoch milliseconds: for example, 1000 reads back as one second after the epoch.
     */
    @TypeConverter
    fun readDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun writeDate(value: Date?): Long? = value?.time
}
