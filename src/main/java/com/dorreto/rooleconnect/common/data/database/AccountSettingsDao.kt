package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings

/**
 * Room access to the `AccountSettings` table.
 */
@Dao
interface AccountSettingsDao {
    /**
     * On a key clash the stored row is replaced. A row whose key is not in the new item stays.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(item: AccountSettings)

    @Query("DELETE FROM `AccountSettings`")
    fun deleteAll()

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM `AccountSettings` WHERE `membershipId` = :membershipId")
    fun getAccountSettings(membershipId: String): AccountSettings?
}
