package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.app.AppSettings

/**
 * Room access to the `AppSettings` table.
 */
@Dao
interface SettingsDao {
    /**
     * With more than one row and no ORDER BY, which row is returned is undefined.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(item: AppSettings)

    @Query("SELECT * FROM `AppSettings` LIMIT 1")
    fun getAppSettings(): AppSettings
}
