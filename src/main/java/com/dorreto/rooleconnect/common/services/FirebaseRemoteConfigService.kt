/*
 * Reads navigation flags and Fenrario settings from Firebase Remote Config and writes them into
 * the app settings kept by the settings repository, then saves those settings to the database.
 * Both entry points set a 60-second minimum fetch interval, then fetch and activate, and read
 * values only inside the completion listener. Collaborators are looked up as IoC singletons on
 * every call. Nothing orders the two entry points, and each one reads, changes and writes back the
 * whole settings object, so one can overwrite the fields the other wrote.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseRemoteConfigService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFenrarioService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.data.models.app.NavRemoteConfig
import com.dorreto.rooleconnect.common.data.models.app.FenrarioRemoteConfig
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirebaseRemoteConfigService : IFirebaseRemoteConfigService {

    internal fun getSettingsRepository(): ISettingsRepository {
        return IoC.getSingleInstance()
    }

    private fun getSharedPrefsService(): ISharedPrefsService {
        return IoC.getSingleInstance()
    }

    private fun getFenrarioService(): IFenrarioService {
        return IoC.getSingleInstance()
    }

    /**
     * Runs on an IO coroutine, so the repository read happens off the caller's thread.
     */
    override fun initNavConfig() {
        CoroutineScope(Dispatchers.IO).launch {
            val settings = getSettingsRepository().getAppSettings()

            val remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 60
            }
            remoteConfig.setConfigSettingsAsync(configSettings)

            // The listener fires whether the fetch succeeded or failed, so on failure it reads
            // whatever values were last activated, or the defaults.
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                val navRemoteConfigJson =
                    remoteConfig["android_dorreto_connect_nav_config"].asString()
                val navRemoteConfig = NavRemoteConfig().also { config ->
                    config.getFromGson(navRemoteConfigJson)
                }
                // If no settings are stored, these assignments are skipped, but setAppSettings
                // below is still called with null.
                settings?.activateServiceBook = navRemoteConfig.servicesBook
                settings?.activateDrivingAnalysis = navRemoteConfig.driving
                settings?.activateProfile = navRemoteConfig.profile
                // The listener runs outside the outer coroutine, so a new IO coroutine is needed
                // for the repository calls.
                CoroutineScope(Dispatchers.IO).launch {
                    getSettingsRepository().setAppSettings(settings)
                    settings?.let { getSettingsRepository().saveSettingsToDatabase(it) }
                }
            }
            // This runs as soon as the listener is registered, without waiting for the fetch, so
            // this save lacks the remote flags. The listener saves the same object again once they
            // are copied in.
            getSettingsRepository().setAppSettings(settings)
            settings?.let { getSettingsRepository().saveSettingsToDatabase(it) }
        }
    }

    override fun initRemoteConfig(context: Context) {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val hardwareRemoteConfigJson =
                remoteConfig["android_dorreto_fenrario_config"].asString()
            val hardwareRemoteConfig = FenrarioRemoteConfig().also { config ->
                config.getFromGson(hardwareRemoteConfigJson)
            }
            val disasterDeclaration =
                remoteConfig["android_dorreto_connect_disaster_declaration"].asBoolean()
            // Remote value is in minutes; stored in milliseconds
            val sensorReadInterval =
                remoteConfig["android_dorreto_connect_cache_duration"].asDouble().toInt() * 60000
            getSharedPrefsService().registerCacheDuration(sensorReadInterval)
            CoroutineScope(Dispatchers.IO).launch {
                // If no settings are stored, the Fenrario config and disaster flag are dropped; only
                // the cache duration is kept.
                val settings = getSettingsRepository().getAppSettings()?.apply {
                    configFenrario = hardwareRemoteConfig
                    allowDisasterDeclaration = disasterDeclaration
                }
                settings?.let {
                    // Updates the in-memory settings first, then persists the same object to the
                    // database.
                    CoroutineScope(Dispatchers.IO).launch {
                        getSettingsRepository().setAppSettings(it)
                        getSettingsRepository().saveSettingsToDatabase(it)
                    }
                }
            }
        }
    }

}
