package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.TypeConverter
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converter: the files of an operation are kept as one JSON text column.
 */
class MaintenanceOperationConverter {
    /**
     * One token serves both directions, so reading back gives a List<GloveBoxFile> rather than
     * untyped maps.
     */
    private val type = object : TypeToken<List<GloveBoxFile>>() {}.type

    /**
     * Null stays null in both directions; only a present list is written as JSON text.
     */
    @TypeConverter
    fun recordFiles(files: List<GloveBoxFile>?): String? = files?.let { Gson().toJson(it, type) }

    @TypeConverter
    fun readFiles(value: String?): List<GloveBoxFile>? = value?.let { Gson().fromJson(it, type) }
}
