package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Advice

/**
 * Room access to the `Advice` table.
 */
@Dao
interface AdviceDao {
    /**
     * Adds or replaces the given advices and deletes none of the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<Advice>)

    @Query("SELECT * FROM `Advice`")
    fun getAllAdvices(): List<Advice>
}
