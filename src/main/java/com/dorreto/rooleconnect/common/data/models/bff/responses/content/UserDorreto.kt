/*
 * Defines a user record that Room stores as one row of the User table, keyed by a required id;
 * other fields default to null, or false for isCompany.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "User")
data class UserDorreto(
    @PrimaryKey
    var id: String,
    var uniqueUserId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var corporateName: String? = null,
    var isCompany: Boolean = false,
    var mobilePhone: String? = null,
    var email: String? = null,
    var memberState: String? = null,
    @TypeConverters(ContractConverter::class)
    var address: Address? = null

)
