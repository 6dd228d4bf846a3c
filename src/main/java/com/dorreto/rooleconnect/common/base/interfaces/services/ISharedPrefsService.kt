package com.dorreto.rooleconnect.common.base.interfaces.services

import android.content.SharedPreferences
import com.dorreto.rooleconnect.common.data.models.app.UserSettings

/**
 * The app's shared preferences: tokens, user settings, terms version, membership and device ids,
 * report and error dates.
 */
interface ISharedPrefsService {
    /**
     * Nullable: callers must handle having no preferences object.
     */
    fun getMySharedPrefs(): SharedPreferences?
    fun clearAll(): Boolean
    /**
     * Every register call answers a Boolean that callers may check.
     */
    fun registerToken(token: String): Boolean
    fun registerFenrarioIsStarted(value: Boolean):Boolean
    /**
     * The report and error dates are stored as Strings; callers must read them back in the format
     * they wrote.
     */
    fun registerLastReportDate(date: String): Boolean
    fun registerLastReportReadingDate(date: String): Boolean
    fun registerFirstError(date: String): Boolean
    fun registerLastCrash(date: String): Boolean
    fun registerCacheDuration(duration: Int): Boolean
    fun getToken(): String?
    fun getFenrarioIsStarted(): Boolean
    fun registerRefreshToken(refreshToken: String): Boolean
    /**
     * Nullable, so "no version stored" is kept apart from any version number.
     */
    fun getCguVersion(): Int?
    fun registerCguVersion(cguVersion: Int): Boolean
    fun registerMembershipId(membershipId: String): Boolean
    fun registerDeviceId(deviceId: String): Boolean
    fun getDeviceId(): String?
    fun getRefreshToken(): String?
    fun registerUserSettings(settings: UserSettings): Boolean
    /**
     * Not nullable, unlike most getters here: callers always get a UserSettings.
     */
    fun getUserSettings(): UserSettings
    fun getFirstError(): String?
    fun getLastCrash(): String?
    fun getLastReportDate(): String?
    fun getLastReportReadingDate(): String?
    fun getCacheDuration(): Int
    fun getMembershipId(): String?
    fun hasShownRetrospectiveForContract(contractId: String, year: String): Boolean
    fun setRetrospectiveForContract(membershipId: String, year: String)
}
