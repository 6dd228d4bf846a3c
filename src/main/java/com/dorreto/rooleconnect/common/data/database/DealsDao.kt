package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal

/**
 * Room access to the `Deal` table.
 */
@Dao
interface DealsDao {
    /**
     * REPLACE only overwrites matching keys. Deals missing from items keep their stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<Deal>)

    @Query("SELECT * FROM `Deal`")
    fun getAllDeals(): List<Deal>

    @Query("DELETE FROM `Deal`")
    fun delete()
}
