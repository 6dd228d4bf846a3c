// Stand-in for the Fenrario BLE scanner SDK's entry point (io.fenrario.sdk.android), which no registry serves:
// init, and one instance with its configuration and started/scanning state. There is no radio here, so it
// reports no scan records. An object, not a class with a companion: a Fenrario() call inside a companion
// would call itself.
package io.fenrario.sdk.android

import android.content.Context

object Fenrario {
    private var client: FenrarioClient? = null

    @Synchronized
    fun init(context: Context) {
        if (client == null) client = FenrarioClient(context.applicationContext)
    }

    /** The instance; init must have run. */
    @Synchronized
    fun Fenrario(): FenrarioClient = client ?: throw IllegalStateException("Fenrario.init was not called")
}

class FenrarioClient internal constructor(val context: Context) {
    private val settings = HashMap<String, Any>()
    private var appKey: String? = null

    @Synchronized fun isStarted() = appKey != null
    /** Scanning runs while started ("ble.scan.*" settings give its rhythm). */
    @Synchronized fun isScanning() = appKey != null

    @Synchronized fun config(key: String, value: Boolean) { settings[key] = value }
    @Synchronized fun config(key: String, value: Float) { settings[key] = value }

    /** Forgets the configuration. */
    @Synchronized fun clear() = settings.clear()

    @Synchronized
    fun start(appKey: String) {
        require(appKey.isNotBlank()) { "empty app key" }
        this.appKey = appKey
    }

    @Synchronized fun stop() { appKey = null }
}
