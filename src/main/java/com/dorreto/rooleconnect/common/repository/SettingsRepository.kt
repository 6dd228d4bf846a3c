package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The app settings (launch configuration and remote flags, one row of the local base) and the
 * current contract's account settings (loaded from the backend, kept in the local base), and the
 * features they enable. A remote flag left unset (null) leaves its feature on.
 */
class SettingsRepository : ISettingsRepository {
    private val databaseService: IDatabaseService by IoC
    private val sharedPrefsService: ISharedPrefsService by IoC
    private val webApiService: IWebApiService by IoC
    private val contractsRepository: IContractsRepository by IoC

    @Volatile
    private var appSettings: AppSettings? = null

    @Volatile
    private var accountSettings: AccountSettings? = null

    /**
     * The first call reads the stored row on the IO dispatcher and blocks the caller until it is
     * read. A failed read or a missing row gives default AppSettings. Whatever comes back is
     * cached, and later calls return the cached value until setAppSettings replaces it.
     */
    override fun getAppSettings(): AppSettings = appSettings
        ?: (runBlocking(Dispatchers.IO) { runCatching { databaseService.getSettings() }.getOrNull() } ?: AppSettings())
            .also { appSettings = it }

    override fun setAppSettings(settings: AppSettings) {
        appSettings = settings
    }

    override suspend fun saveSettingsToDatabase(settings: AppSettings) {
        databaseService.createOrUpdateSettings(settings)
    }

    /**
     * The cache is set before the write, so readers see the new settings while the write runs, and
     * still see them if the write throws.
     */
    override suspend fun recordAppSettingsInBase(settings: AppSettings) {
        setAppSettings(settings)
        saveSettingsToDatabase(settings)
    }

    override fun getAccountSettings(): AccountSettings? = accountSettings

    /**
     * Loads the contract's account settings from the backend into the local base when that contract
     * is the current one (the backend answers for the current contract), then reads them from the
     * base; they become the current account settings when they are the current contract's.
     */
    override suspend fun refreshAccountSettingsFromBase(membershipId: String?): AccountSettings? {
        if (membershipId.isNullOrEmpty()) return null
        // Another contract's settings come from the base as last stored, and they never replace
        // the cached account settings.
        val isCurrent = contractsRepository.getCurrentContract()?.membershipId == membershipId
        if (isCurrent) {
            (webApiService.initAccountSettings() as? ResultWrapper.Success)?.value?.data?.let {
                // The response is tagged with the requested membership id before it is stored, so
                // the read below finds it under that id.
                it.membershipId = membershipId
                databaseService.createOrUpdateAccountSettings(it)
            }
        }
        // A failed read gives null. For the current contract, that null also clears the cached
        // account settings.
        val settings = runCatching { databaseService.getAccountSettings(membershipId) }.getOrNull()
        if (isCurrent) accountSettings = settings
        return settings
    }

    /**
     * The launch configuration stays valid for applicationRefreshRate hours after it was loaded.
     */
    override fun canUseOfflineData(): Boolean {
        val settings = getAppSettings()
        val launchTime = settings.getApplicationLaunchTime()
        // The launch time is in seconds, since it is compared with milliseconds / 1000. A value of
        // 0 or less means never loaded. Example: a refresh rate of 24 gives 86,400 s, so a launch
        // 90,000 s ago is too old.
        return launchTime > 0 && System.currentTimeMillis() / 1000 - launchTime < settings.getApplicationRefreshRate() * 3600L
    }

    override fun updateToNowFirstError() {
        // Only the first error is kept: later calls leave the earliest timestamp, stored as
        // milliseconds in a string.
        if (sharedPrefsService.getFirstError().isNullOrEmpty()) {
            sharedPrefsService.registerFirstError(System.currentTimeMillis().toString())
        }
    }

    /**
     * The BLE scanner runs when one of the member's contracts allows it and shares its location with
     * the community, and the remote configuration allows this version.
     */
    override fun isFenrarioEnable(isFenrarioEnabled: Boolean, isGeoLocEnabled: Boolean): Boolean =
        isFenrarioEnabled && isGeoLocEnabled && getAppSettings().getConfigFenrario() != null

    override fun isDealsMLEnabled(): Boolean = contractsRepository.getCurrentContract() != null

    override fun isMyVehiculeEnabled(): Boolean = getAppSettings().getActivateServiceBook() != false

    override fun isDrivingAnalysisEnabled(): Boolean = getAppSettings().getActivateDrivingAnalysis() != false

    /**
     * Referral needs both the profile flag (unset counts as on) and a current contract.
     */
    override fun isReferralEnabled(): Boolean = getAppSettings().getActivateProfile() != false && contractsRepository.getCurrentContract() != null

    /**
     * A blank customer-relationship number hides the contact page.
     */
    override fun isPageContactEnabled(): Boolean = getAppSettings().getCustomerRelationshipNumber().isNotBlank()

    override fun isGuaranteesEnabled(): Boolean = contractsRepository.getCurrentContract() != null

    /**
     * A contract can be terminated while no termination is recorded for it.
     */
    override fun isResiliationEnabled(): Boolean =
        contractsRepository.getCurrentContract()?.let { it.effectiveResiliationDate == null && it.status != "Resilie" } == true

    /**
     * Termination goes through the web page when the remote configuration turns the app's own
     * profile screens off.
     */
    override fun isPageResiliationFromWebViewIsEnabled(): Boolean = getAppSettings().getActivateProfile() == false
}
