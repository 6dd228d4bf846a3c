package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DealHomepageResume

/**
 * Room access to the `DealHomepageResume` table.
 */
@Dao
interface DealHomePageResumeDao {
    /**
     * Empties the table, then stores the given row, in one transaction.
     */
    @Transaction
    fun replaceAll(item: DealHomepageResume)

    @Query("SELECT * FROM `DealHomepageResume` LIMIT 1")
    fun getDealHomePageResume(): DealHomepageResume?

    @Query("DELETE FROM `DealHomepageResume`")
    fun delete()
}
