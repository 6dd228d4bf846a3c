package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner

/**
 * Room access to the `Partner` table.
 */
@Dao
interface DealPartnersDao {
    /**
     * Upsert by key. Stored rows absent from items stay, so call delete() first for a full
     * refresh.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<Partner>)

    @Query("SELECT * FROM `Partner`")
    fun getAllPartners(): List<Partner>

    @Query("DELETE FROM `Partner`")
    fun delete()
}
