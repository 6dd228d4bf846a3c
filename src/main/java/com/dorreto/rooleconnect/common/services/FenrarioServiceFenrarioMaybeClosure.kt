/*
 * Starts or stops the service's scanning when run as a coroutine block. Both flags come from the
 * passed settings or, if that list is null or empty, from settings refreshed for each loaded
 * contract. The repository decides from the two flags, and start gets its interval and duration
 * from app settings.
 */
package com.dorreto.rooleconnect.common.services

import android.os.Build

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings

import kotlinx.coroutines.CoroutineScope

internal class FenrarioServiceFenrarioMaybeClosure(
    private val mySettings: ArrayList<AccountSettings>?,
    private val service: FenrarioService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emulator builds return here, so the service is neither started nor stopped.
        if (Build.FINGERPRINT.contains("emulator")) {
            return
        }
        var isFenrarioEnabled = false
        var isGeoLocEnabled = false
        if (!mySettings.isNullOrEmpty()) {
            for (setting in mySettings) {
                // Any single setting with a flag sets it, and nothing resets it to false.
                if (setting.isFenrarioEnabled) isFenrarioEnabled = true
                if (setting.isCommunityGeoLocActivated) isGeoLocEnabled = true
            }
        } else {
            // No cached settings: refresh them for every contract of the account
            service.contractsRepository.getContracts()
                .let {
                    (it as? ResultWrapper.Success)?.value?.data?.contracts?.forEach { contract ->
                        val setting = service.settingsRepository.refreshAccountSettingsFromBase(contract.membershipId)
                        if (setting != null && setting.isFenrarioEnabled) {
                            isFenrarioEnabled = true
                        }
                        if (setting != null && setting.isCommunityGeoLocActivated) {
                            isGeoLocEnabled = true
                        }
                    }
                }
        }
        // If contracts fail to load, both flags are still false when this is asked.
        if (service.settingsRepository.isFenrarioEnable(isFenrarioEnabled, isGeoLocEnabled)) {
            // Missing app settings or config fall back to 50000 and 8000.
            val interval = service.settingsRepository.getAppSettings()?.configFenrario?.intervalScan ?: 50000
            val duration = service.settingsRepository.getAppSettings()?.configFenrario?.durationScan ?: 8000
            service.start(interval, duration)
        } else {
            service.stop()
        }
    }
}
