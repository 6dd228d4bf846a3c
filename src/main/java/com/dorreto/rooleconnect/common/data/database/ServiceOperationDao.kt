/*
 * Stores, empties and reads MaintenanceOperation rows, either all of them or one by id.
 */
package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation

/**
 * Room access to the `MaintenanceOperation` table.
 */
@Dao
interface ServiceOperationDao {
    /**
     * REPLACE means a row whose key is already stored is overwritten rather than failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<MaintenanceOperation>)

    @Query("DELETE FROM `MaintenanceOperation`")
    fun delete()

    @Query("SELECT * FROM `MaintenanceOperation`")
    fun getAllServiceOperations(): List<MaintenanceOperation>

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM `MaintenanceOperation` WHERE `id` = :id")
    fun getServiceOperationWithId(id: Int): MaintenanceOperation?
}
