package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.VehicleDorreto

/**
 * Room access to the `Vehicle` table.
 */
@Dao
interface VehicleDao {
    @Query("DELETE FROM `Vehicle`")
    fun delete()

    /**
     * REPLACE deletes a row clashing on a unique key first, so the whole row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(item: VehicleDorreto)

    @Query("SELECT * FROM `Vehicle` LIMIT 1")
    fun getVehicle(): VehicleDorreto
}
