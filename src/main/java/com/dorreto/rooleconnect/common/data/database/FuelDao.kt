package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Fuel

/**
 * Data access object to execute query in the db
 * @see Fuel db shortcut model
 */
@Dao
interface FuelDao {
    /**
     * Label is the primary key, so a fuel with an existing label replaces the stored row, price
     * history included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(obj: List<Fuel>): Array<Long>

    /**
     * Rows come back sorted by label; an empty table yields an empty list.
     */
    @Query("SELECT * FROM Fuel ORDER BY label")
    fun getAllFuels(): List<Fuel>

    /**
     * Removes every fuel row, with no filter.
     */
    @Query("DELETE FROM Fuel")
    fun delete()
}
