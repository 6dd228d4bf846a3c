package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile

/**
 * Room access to the `GloveBoxFile` table.
 */
@Dao
interface FilesDao {
    /**
     * Rows are keyed by uuid, so an existing uuid is overwritten whole. An empty list writes
     * nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<GloveBoxFile>)

    /**
     * Deleting a uuid that is not stored changes nothing.
     */
    @Query("DELETE FROM `GloveBoxFile` WHERE `uuid` = :fileId")
    fun delete(fileId: String)

    @Query("SELECT * FROM `GloveBoxFile`")
    fun getAllFiles(): List<GloveBoxFile>
}
