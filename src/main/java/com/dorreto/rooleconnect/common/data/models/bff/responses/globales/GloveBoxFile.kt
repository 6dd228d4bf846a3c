package com.dorreto.rooleconnect.common.data.models.bff.responses.globales

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A glove-box file (or an operation's invoice), stored in the Room table "GloveBoxFile";
 * filePath is the local copy's path when there is one.
 */
@Entity(tableName = "GloveBoxFile")
data class GloveBoxFile(
    @PrimaryKey
    var uuid: String = "",
    var filename: String? = null,
    var typeId: Long? = null,
    var filePath: String? = null,
    var creationDate: Date? = null
)
