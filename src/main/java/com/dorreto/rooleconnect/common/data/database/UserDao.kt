package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto

/**
 * Room access to the `User` table.
 */
@Dao
interface UserDao {
    /**
     * No WHERE clause: removes every stored user, leaving getUser with no row to read.
     */
    @Query("DELETE FROM `User`")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(item: UserDorreto)

    @Query("SELECT * FROM `User` LIMIT 1")
    fun getUser(): UserDorreto
}
