package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Category

/**
 * Room access to the `Category` table.
 */
@Dao
interface DealCategoriesDao {
    /**
     * Empties the table, then stores the given rows, in one transaction.
     */
    @Transaction
    fun replaceAll(items: List<Category>)

    /**
     * No ORDER BY, so rows come back in no guaranteed order, whatever their displayOrder.
     */
    @Query("SELECT * FROM `Category`")
    fun getAllCategories(): List<Category>?

    @Query("DELETE FROM `Category`")
    fun delete()
}
