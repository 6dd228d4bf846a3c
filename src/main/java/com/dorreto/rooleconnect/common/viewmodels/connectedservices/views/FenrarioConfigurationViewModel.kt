package com.dorreto.rooleconnect.common.viewmodels.connectedservices.views

import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFenrarioService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.ConfigurationFenrarioKey
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.FenrarioLegend
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.IFenrarioConfigurationViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import io.fenrario.sdk.android.Fenrario

/**
 * The BLE scanner's keys: defaults are the app settings' scan interval and duration (50000 and 8000
 * ms when none) and background modes on; saving restarts the scanner with the edited interval and
 * duration, then sets the edited background modes.
 */
class FenrarioConfigurationViewModel : BaseViewModel(), IFenrarioConfigurationViewModel {
    private val settingsRepository: ISettingsRepository by IoC
    private val fenrarioService: IFenrarioService by IoC
    /**
     * Holds only the keys the user changed. The others are read from their defaults each time, so
     * a change to the app settings shows.
     */
    private val edited = HashMap<ConfigurationFenrarioKey, Any>()

    override val configurations = mutableStateOf(listOf(
        FenrarioLegend("Scan interval", ConfigurationFenrarioKey.SCAN_INTERVAL.value, "Time between two BLE scans."),
        FenrarioLegend("Scan duration", ConfigurationFenrarioKey.SCAN_DURATION.value, "Length of each BLE scan."),
        FenrarioLegend("BLE in background", ConfigurationFenrarioKey.BLE_BACKGROUND.value, "Scans go on when the app is in the background."),
        FenrarioLegend("Heartbeat in background", ConfigurationFenrarioKey.HEARTBEAT_BACKGROUND.value, "The scanner reports it is alive when in the background."),
    ))
    override val buttonEnabled = mutableStateOf(false)

    private fun default(key: ConfigurationFenrarioKey): Any = when (key) {
        // Both values are in milliseconds.
        ConfigurationFenrarioKey.SCAN_INTERVAL -> settingsRepository.getAppSettings().configFenrario?.intervalScan ?: 50000
        ConfigurationFenrarioKey.SCAN_DURATION -> settingsRepository.getAppSettings().configFenrario?.durationScan ?: 8000
        ConfigurationFenrarioKey.BLE_BACKGROUND, ConfigurationFenrarioKey.HEARTBEAT_BACKGROUND -> true
    }

    override fun getDefaultValueFor(key: ConfigurationFenrarioKey) = default(key).toString()

    override fun getEditedValueFor(key: ConfigurationFenrarioKey) = (edited[key] ?: default(key)).toString()

    override fun updateValue(key: ConfigurationFenrarioKey, value: Any) {
        edited[key] = value
        // Any update enables saving, even one that sets a key back to its default.
        buttonEnabled.value = true
    }

    override fun validateAction() {
        fun value(key: ConfigurationFenrarioKey) = edited[key] ?: default(key)
        // Stopped first, so the scanner restarts with the new interval and duration.
        fenrarioService.stop()
        // Interval and duration must be Int, or these casts throw. The background keys must be
        // Boolean.
        fenrarioService.start(value(ConfigurationFenrarioKey.SCAN_INTERVAL) as Int, value(ConfigurationFenrarioKey.SCAN_DURATION) as Int)
        listOf(ConfigurationFenrarioKey.BLE_BACKGROUND, ConfigurationFenrarioKey.HEARTBEAT_BACKGROUND).forEach {
            // A failed config is ignored, so one key failing does not stop the other being set.
            runCatching { Fenrario.Fenrario().config(it.value, value(it) as Boolean) }
        }
        // The edits are kept, so the fields still show the saved values.
        buttonEnabled.value = false
    }
}
