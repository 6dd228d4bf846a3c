/*
 * Stores session and user data in one private SharedPreferences file: tokens, device and
 * membership ids, serialized settings, error and crash dates, cache duration and flags. Each
 * register method writes a single key through edit() and commit() and returns the commit result
 * synchronously. Each getter reads the same key back, with a default. Report-date keys take the
 * current contract's membership id as a suffix, fetched from IContractsRepository through IoC on
 * every call, so those values depend on which contract is current at call time.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import android.content.SharedPreferences
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.data.models.app.UserSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service

class SharedPrefsService(val context: Context) : ISharedPrefsService {

    /**
     * The key names are public constants so other code can use them; the file name stays private.
     */
    companion object {
        private const val sharedPrefsName: String = "DorretoSharedPrefs"
        const val sharedPrefsTokenKey: String = "DorretoTokenKey"
        const val sharedPrefsRefreshTokenKey: String = "DorretoRefreshTokenKey"
        const val sharedPrefsUserSettingsKey: String = "DorretoUserSettingsKey"
        const val sharedPrefsUserFirstErrorDateKey: String = "DorretoUserFirstErrorDateKey"
        const val sharedPrefsUserLastCrashDateKey: String = "DorretoUserLastCrashDateKey"
        const val sharedPrefsUserLateReportDateKey: String = "DorretoUserLateReportDateKey"
        const val sharedPrefsUserLateReportReadingDateKey: String = "DorretoUserLateReportReadingDateKey"
        const val sharedPrefsUserCacheDurationKey: String = "DorretoUserCacheDurationKey"
        const val sharedPrefsCguVersionKey: String = "DorretoCguVersionKey"
        const val sharedPrefsContractMembershipId: String = "DorretoUserMembershipIdKey"
        const val sharedPrefsDeviceId: String = "DorretoDeviceIdKey"
        const val fenrarioIsStarted: String = "FenrarioIsStarted"
        const val sharedPrefsRetrospectiveShownKey: String = "DorretoRetrospectiveShownKey"
    }

    // region - Properties
    private val contractsRepository get() =  IoC<IContractsRepository>()

    /**
     * Opened once per instance. Android caches SharedPreferences by name within a process, so all
     * instances share the same underlying store.
     */
    private val mySharedPrefs: SharedPreferences = context.getSharedPreferences(
        sharedPrefsName, Context.MODE_PRIVATE
    )

    /**
     * The type is nullable but the field is always set. Writers chain safe calls and end with !!,
     * so they return commit()'s Boolean, which is true once the values are persisted.
     */
    override fun getMySharedPrefs(): SharedPreferences? {
        return mySharedPrefs
    }
    // endregion

    // region - Shared prefs management
    override fun clearAll(): Boolean = getMySharedPrefs()?.edit()?.clear()?.commit()!!
    // endregion

    override fun registerToken(token: String): Boolean =
        getMySharedPrefs()?.edit()?.putString(sharedPrefsTokenKey, token)?.commit()!!

    /**
     * Read back by getFenrarioIsStarted, which returns false when nothing was stored.
     */
    override fun registerFenrarioIsStarted(value: Boolean):Boolean =
        getMySharedPrefs()?.edit()?.putBoolean(fenrarioIsStarted, value)?.commit()!!

    /**
     * The key is the prefix plus the current membership id. For example, id "A12" gives
     * "DorretoUserLateReportDateKeyA12". With no current contract, the unsuffixed prefix is used.
     */
    override fun registerLastReportDate(date: String): Boolean =
        getMySharedPrefs()?.edit()?.putString("$sharedPrefsUserLateReportDateKey${contractsRepository.getCurrentContract()?.membershipId ?: ""}", date)?.commit()!!

    /**
     * Uses the same per-contract suffix, which must match getLastReportReadingDate so the value
     * can be read back.
     */
    override fun registerLastReportReadingDate(date: String): Boolean =
        getMySharedPrefs()?.edit()?.putString("$sharedPrefsUserLateReportReadingDateKey${contractsRepository.getCurrentContract()?.membershipId ?: ""}", date)?.commit()!!

    override fun registerFirstError(date: String): Boolean =
        getMySharedPrefs()?.edit()?.putString(sharedPrefsUserFirstErrorDateKey, date)?.commit()!!

    override fun registerLastCrash(date: String): Boolean =
        getMySharedPrefs()?.edit()?.putString(sharedPrefsUserLastCrashDateKey, date)?.commit()!!

    override fun registerCacheDuration(duration: Int): Boolean =
        getMySharedPrefs()?.edit()?.putInt(sharedPrefsUserCacheDurationKey, duration)?.commit()!!

    override fun getToken(): String? =
        getMySharedPrefs()?.getString(sharedPrefsTokenKey, null)

    override fun getFenrarioIsStarted(): Boolean =
        getMySharedPrefs()?.getBoolean(fenrarioIsStarted,false) ?: false

    override fun registerRefreshToken(refreshToken: String): Boolean =
        getMySharedPrefs()?.edit()?.putString(
            sharedPrefsRefreshTokenKey,
            refreshToken
        )?.commit()!!

    /**
     * Yields 0 when no version has been registered.
     */
    override fun getCguVersion(): Int? = getMySharedPrefs()?.getInt(sharedPrefsCguVersionKey, 0)

    override fun registerCguVersion(cguVersion: Int) =
        getMySharedPrefs()?.edit()?.putInt(sharedPrefsCguVersionKey, cguVersion)?.commit()!!

    override fun registerMembershipId(membershipId: String) =
        getMySharedPrefs()?.edit()?.putString(sharedPrefsContractMembershipId, membershipId)?.commit()!!

    override fun registerDeviceId(deviceId: String) =
        getMySharedPrefs()?.edit()?.putString(sharedPrefsDeviceId, deviceId)?.commit()!!

    override fun getDeviceId(): String? =
        getMySharedPrefs()?.getString(sharedPrefsDeviceId, null)

    override fun getRefreshToken(): String? =
        getMySharedPrefs()?.getString(
            sharedPrefsRefreshTokenKey,
            null
        )

    /**
     * Stored as the string from settings.toGson(); getUserSettings parses it back with
     * getFromGson.
     */
    override fun registerUserSettings(settings: UserSettings): Boolean =
        getMySharedPrefs()?.edit()?.putString(sharedPrefsUserSettingsKey, settings.toGson())?.commit()!!

    /**
     * Always returns a new UserSettings. When nothing was saved, getFromGson receives null, and
     * its own handling decides what the instance holds.
     */
    override fun getUserSettings(): UserSettings {
        val settings = UserSettings()
        settings.getFromGson(getMySharedPrefs()?.getString(sharedPrefsUserSettingsKey, null))
        return  settings;
    }

    override fun getFirstError(): String? = getMySharedPrefs()?.getString(sharedPrefsUserFirstErrorDateKey, null)

    override fun getLastCrash(): String? = getMySharedPrefs()?.getString(sharedPrefsUserLastCrashDateKey, null)

    /**
     * The suffix is resolved at read time, so after the current contract changes this returns the
     * other contract's date, or null if none was written for it.
     */
    override fun getLastReportDate(): String? = getMySharedPrefs()?.getString("$sharedPrefsUserLateReportDateKey${contractsRepository.getCurrentContract()?.membershipId ?: ""}", null)

    override fun getLastReportReadingDate(): String? = getMySharedPrefs()?.getString("$sharedPrefsUserLateReportReadingDateKey${contractsRepository.getCurrentContract()?.membershipId ?: ""}", null)

    /**
     * Falls back to 60 * 1000 * 3 = 180000 when no duration was registered.
     */
    override fun getCacheDuration(): Int = getMySharedPrefs()?.getInt(sharedPrefsUserCacheDurationKey, 60 * 1000 * 3) ?: 60 * 1000 * 3

    override fun getMembershipId(): String? = getMySharedPrefs()?.getString(sharedPrefsContractMembershipId, null)

    /**
     * The retrospective of a year is shown once per contract: the flag is kept per membership id and year.
     */
    override fun hasShownRetrospectiveForContract(contractId: String, year: String): Boolean =
        getMySharedPrefs()?.getBoolean("$sharedPrefsRetrospectiveShownKey$contractId-$year", false) ?: false

    /**
     * Writes true under the prefix plus membershipId, "-" and year, e.g. "M7" and "Y" give
     * "DorretoRetrospectiveShownKeyM7-Y". This is the same key hasShownRetrospectiveForContract
     * reads. Unlike the other writers, the commit result is ignored.
     */
    override fun setRetrospectiveForContract(membershipId: String, year: String) {
        getMySharedPrefs()?.edit()?.putBoolean("$sharedPrefsRetrospectiveShownKey$membershipId-$year", true)?.commit()
    }
}
