/*
 * Deletes, upserts and reads Contract rows. Upsert replaces a row whose key conflicts.
 */
package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract

/**
 * Room access to the `Contract` table.
 */
@Dao
interface ContractDao {
    @Query("DELETE FROM `Contract`")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(items: List<Contract>)

    /**
     * Answers the first row the query yields, or null on an empty table.
     */
    @Query("SELECT * FROM `Contract` LIMIT 1")
    fun getContrat(): Contract?

    @Query("SELECT * FROM `Contract`")
    fun getContrats(): List<Contract>
}
