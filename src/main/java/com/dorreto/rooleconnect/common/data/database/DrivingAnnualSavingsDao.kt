package com.dorreto.rooleconnect.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DrivingAnnualSavings

/**
 * Room access to the `DrivingAnnualSavings` table.
 */
@Dao
interface DrivingAnnualSavingsDao {
    /**
     * REPLACE keys on membershipId, so saving again for the same member overwrites the stored year
     * and amount.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateDrivingAnnualSavings(item: DrivingAnnualSavings)

    /**
     * Returns null when no row has this membershipId.
     */
    @Query("SELECT * FROM `DrivingAnnualSavings` WHERE `membershipId` = :membershipId")
    fun getDrivingAnnualSavingsByMembershipId(membershipId: String): DrivingAnnualSavings?
}
