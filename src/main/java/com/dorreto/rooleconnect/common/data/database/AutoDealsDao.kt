package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal

/**
 * Room access to the `AutoDeal` table.
 */
@Dao
interface AutoDealsDao {
    /**
     * Leaves in place any stored deal that is missing from the list; call delete first to replace
     * the whole set.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<AutoDeal>)

    @Query("SELECT * FROM `AutoDeal`")
    fun getAllDeals(): List<AutoDeal>

    @Query("DELETE FROM `AutoDeal`")
    fun delete()
}
