package com.dorreto.rooleconnect.common.base.interfaces.repository

import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings

/**
 * App settings (launch configuration, kept in the local base) and the current contract's account
 * settings (which services are enabled), and what they allow.
 */
interface ISettingsRepository {
    /**
     * The settings in use; defaults until the launch configuration is loaded.
     */
    fun getAppSettings(): AppSettings
    /**
     * This sets the settings held in use. Storing them in the local base is a separate call.
     */
    fun setAppSettings(settings: AppSettings)
    suspend fun saveSettingsToDatabase(settings: AppSettings)
    suspend fun recordAppSettingsInBase(settings: AppSettings)

    /**
     * The current contract's account settings, or null before they are loaded.
     */
    fun getAccountSettings(): AccountSettings?
    suspend fun refreshAccountSettingsFromBase(membershipId: String?): AccountSettings?

    /**
     * Whether stored data may stand in for the network (the app was launched recently enough).
     */
    fun canUseOfflineData(): Boolean

    /**
     * Records now as the date of the first network error, unless one is already recorded.
     */
    fun updateToNowFirstError()

    /**
     * Both flags come from the caller rather than being read from the account settings.
     */
    fun isFenrarioEnable(isFenrarioEnabled: Boolean, isGeoLocEnabled: Boolean): Boolean
    fun isDealsMLEnabled(): Boolean
    fun isMyVehiculeEnabled(): Boolean
    fun isDrivingAnalysisEnabled(): Boolean
    fun isReferralEnabled(): Boolean
    fun isPageContactEnabled(): Boolean
    fun isGuaranteesEnabled(): Boolean
    fun isResiliationEnabled(): Boolean
    fun isPageResiliationFromWebViewIsEnabled(): Boolean
}
