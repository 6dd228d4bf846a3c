/*
 * Wraps the Fenrario Bluetooth scanning SDK behind IFenrarioService. It starts and stops the SDK
 * and mirrors its started and scanning state into two LiveData flags that callers observe. Before
 * acting, start and stop check a version gate built from the app settings, then post the new flag
 * values. If either call throws, the exception goes to Crashlytics and the call is retried after
 * init. Collaborators come from the IoC container on each property access, and handlePayload turns
 * scan events into log lines using the hex helpers and BeaconService.
 */
package com.dorreto.rooleconnect.common.services

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBeaconService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFenrarioService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.data.models.app.DorretoLogType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AccountSettings
import com.dorreto.rooleconnect.common.repository.ContractsRepository
import com.dorreto.rooleconnect.common.repository.SettingsRepository
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service
import io.fenrario.sdk.FenrarioBluetoothScanRecord
import io.fenrario.sdk.FenrarioEvent
import io.fenrario.sdk.android.Fenrario
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FenrarioService(
    private val applicationContext: Context
) : IFenrarioService {
    /**
     * Both flags start false and only change through postValue, so observers see a new value on
     * the main thread after the posting call has returned.
     */
    private val _isFenrarioStarted = MutableLiveData(false)
    private val _isFenrarioScanning = MutableLiveData(false)

    // Resolved from the IoC container; a lazy factory is registered when the service is not known yet
    internal val settingsRepository: ISettingsRepository
        get() {
            // There is no backing field, so every read, such as the one in checkVersion, goes
            // through the container again.
            val repository: SettingsRepository
            if (IoC.ckeckContains(Service("", SettingsRepository::class))) {
                val service = Service("", SettingsRepository::class)
                val instance = IoC.getInstance(service)
                    ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
                repository = instance.value as SettingsRepository
            } else {
                val service = Service("", SettingsRepository::class)
                // The Lazy uses the IoC object as its lock, so concurrent first reads synchronise
                // on the container itself.
                val lazyInstance = lazy(IoC, FenrarioServiceSettingsRepositoryClosure)
                IoC.recordServiceInstance(service, lazyInstance)
                repository = try {
                    IoC.getInstance(service)?.value as SettingsRepository
                } catch (e: Exception) {
                    lazyInstance as SettingsRepository
                }
            }
            return repository
        }

    /**
     * Resolved like settingsRepository, except that the recorded factory builds a
     * ContractsRepository with no arguments.
     */
    internal val contractsRepository: IContractsRepository
        get() {
            val repository: ContractsRepository
            if (IoC.ckeckContains(Service("", ContractsRepository::class))) {
                val service = Service("", ContractsRepository::class)
                val instance = IoC.getInstance(service)
                    ?: error("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
                repository = instance.value as ContractsRepository
            } else {
                val service = Service("", ContractsRepository::class)
                val lazyInstance = lazy(IoC) { ContractsRepository() }
                IoC.recordServiceInstance(service, lazyInstance)
                repository = try {
                    IoC.getInstance(service)?.value as ContractsRepository
                } catch (e: Exception) {
                    lazyInstance as ContractsRepository
                }
            }
            return repository
        }

    override fun isStarted(): MutableLiveData<Boolean> {
        return _isFenrarioStarted
    }

    override fun isScanning(): MutableLiveData<Boolean> {
        return _isFenrarioScanning
    }


    /**
     * Seeds both flags from the SDK's own isStarted and isScanning, so the LiveData matches an SDK
     * that was already running. Any exception is recorded in Crashlytics and swallowed, leaving
     * the flags as they were.
     */
    override fun init(context: Context) {
        try {
            // Dont need start/stop fenrario on emulator
            if (Build.FINGERPRINT.contains("emu")) return
            Fenrario.init(context)
            _isFenrarioStarted.postValue(Fenrario.Fenrario().isStarted())
            _isFenrarioScanning.postValue(Fenrario.Fenrario().isScanning())
            CoroutineScope(Dispatchers.Main).launch {
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Uses the same lookup pattern as settingsRepository; handlePayload reads it for the major and
     * minor values.
     */
    private val beaconService: IBeaconService
        get() {
            val service: BeaconService
            if (IoC.ckeckContains(Service("", BeaconService::class))) {
                val serviceKey = Service("", BeaconService::class)
                val instance = IoC.getInstance(serviceKey)
                    ?: error("${serviceKey.instance}${if (serviceKey.named.isNotBlank()) " named ${serviceKey.named}" else ""} is not registered in the IoC container")
                service = instance.value as BeaconService
            } else {
                val serviceKey = Service("", BeaconService::class)
                val lazyInstance = lazy(IoC) { BeaconService() }
                IoC.recordServiceInstance(serviceKey, lazyInstance)
                service = try {
                    IoC.getInstance(serviceKey)?.value as BeaconService
                } catch (e: Exception) {
                    lazyInstance as BeaconService
                }
            }
            return service
        }

    private val sharedPrefsService: ISharedPrefsService
        get() {
            val service: SharedPrefsService
            if (IoC.ckeckContains(Service("", SharedPrefsService::class))) {
                val serviceKey = Service("", SharedPrefsService::class)
                val instance = IoC.getInstance(serviceKey)
                    ?: error("${serviceKey.instance}${if (serviceKey.named.isNotBlank()) " named ${serviceKey.named}" else ""} is not registered in the IoC container")
                service = instance.value as SharedPrefsService
            } else {
                val serviceKey = Service("", SharedPrefsService::class)
                // The factory passes applicationContext, so an instance created here holds the
                // application context.
                val lazyInstance = lazy(IoC) { SharedPrefsService(applicationContext) }
                IoC.recordServiceInstance(serviceKey, lazyInstance)
                service = try {
                    IoC.getInstance(serviceKey)?.value as SharedPrefsService
                } catch (e: Exception) {
                    lazyInstance as SharedPrefsService
                }
            }
            return service
        }

    /**
     * Expects a FenrarioBluetoothScanRecord; any other FenrarioEvent makes the cast throw
     * ClassCastException to the caller.
     */
    internal fun handlePayload(payload: FenrarioEvent) {
        val record = payload as FenrarioBluetoothScanRecord
        val device = record.device
        Log.d("FenrarioService", "scanned item: $device - ${record.bytes?.trimTrailingZeros()?.toHex()}")
        if (record.manufacturerSpecificData?.values?.isEmpty()!!) return
        // Only the first manufacturer-specific data entry is inspected, even when the record
        // carries several.
        val fullByteArray = record.manufacturerSpecificData?.values?.first() as ByteArray? ?: return

        // Entries of 22 bytes or fewer produce no log. A 25-byte entry passes, and its major and
        // minor, read by BeaconService, go into a FENRARIO log line.
        if (fullByteArray.size > 22)
            DorretoLogger.log(
                "Fenrario",
                "scan ${beaconService.getMajor(fullByteArray)},${beaconService.getMinor(fullByteArray)}",
                DorretoLogType.FENRARIO
            )
    }

    /**
     * Walks back from the end past zero bytes and keeps the prefix up to the last non-zero byte:
     * [1, 0, 2, 0, 0] becomes [1, 0, 2], and an all-zero array becomes empty.
     */
    fun ByteArray.trimTrailingZeros(): ByteArray {
        var lastIndex = lastIndex
        while (lastIndex >= 0 && this[lastIndex] == 0.toByte()) lastIndex--
        return this.take(lastIndex + 1).toByteArray()
    }

    /**
     * Skips zero bytes only until the first non-zero one and keeps every byte after it, zeros
     * included: [0, 0, 3, 0] becomes [3, 0], and an all-zero array gives an empty result.
     */
    fun ByteArray.trimLeadingZeros(): ByteArray {
        var nonZeroFound = false
        val selected: MutableList<Byte> = mutableListOf()
        for (byte in this) {
            when {
                nonZeroFound -> selected.add(byte)
                byte == 0.toByte() -> Unit
                else -> {
                    nonZeroFound = true
                    selected.add(byte)
                }
            }
        }
        return selected.toByteArray()
    }

    /**
     * Each helper writes the value big-endian into a buffer of its exact width and hex-encodes
     * that array, so leading zero bytes are kept: an Int of 1 gives four bytes, and only the last
     * is 1.
     */
    fun Long.toHex() = ByteBuffer.allocate(8).putLong(this).array().toHex()
    fun Int.toHex() = ByteBuffer.allocate(4).putInt(this).array().toHex()
    fun Byte.toHex() = ByteBuffer.allocate(1).put(this).array().toHex()
    /**
     * Each byte's text comes from FenrarioServiceToHexClosure, joined with no separator.
     */
    fun ByteArray.toHex() = joinToString(separator = "", transform = FenrarioServiceToHexClosure)

    override fun start(intervalScan: Int, durationScan: Int) {
        try {
            // Returns without touching the SDK when the version gate fails or a scan is already
            // running.
            if (!checkVersion() || Fenrario.Fenrario().isScanning())
                return

            // Clears the SDK state and sets every config key before start; the interval and
            // duration are passed as Float.
            Fenrario.Fenrario().clear()
            Fenrario.Fenrario().config("dtn.use-cellular", true)
            Fenrario.Fenrario().config("ble.scan.interval-msec", intervalScan.toFloat())
            Fenrario.Fenrario().config("ble.scan.duration-msec", durationScan.toFloat())
            Fenrario.Fenrario().config("ble.background-mode", true)
            Fenrario.Fenrario().config("heartbeat.background-mode", true)
            Fenrario.Fenrario().start("ss58:<FENRARIO_APP_KEY>")
            DorretoLogger.log("Fenrario", "start Fenrario", DorretoLogType.FENRARIO)

            // The flags are posted true right after start returns, rather than read back from the
            // SDK as init does.
            _isFenrarioStarted.postValue(true)
            _isFenrarioScanning.postValue(true)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            // On failure the SDK is initialised again and start is retried with the same
            // arguments, which runs the version and scanning checks once more.
            startWithInit(applicationContext, intervalScan, durationScan)
        }
    }

    override fun startWithInit(context: Context, intervalScan: Int, durationScan: Int) {
        init(context)
        start(intervalScan, durationScan)
    }

    override fun stopWithInit() {
        init(applicationContext)
        stop()
    }


    override fun stop() {
        try {
            if (!checkVersion())
                return

            // Only a started SDK is stopped, so a second stop call neither logs nor posts the
            // flags again.
            if (Fenrario.Fenrario().isStarted()) {
                DorretoLogger.log("Fenrario", "stop Fenrario", DorretoLogType.FENRARIO)
                Fenrario.Fenrario().stop()
                _isFenrarioStarted.postValue(false)
                _isFenrarioScanning.postValue(false)
            }
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            // Works like start's recovery: init runs, then stop is attempted again.
            stopWithInit()
        }
    }

    override fun fenrarioMaybe(mySettings: ArrayList<AccountSettings>) {
        // Returns at once; the closure receives the settings and this service and runs on the IO
        // dispatcher in a new scope with no parent.
        CoroutineScope(Dispatchers.IO).launch(block = FenrarioServiceFenrarioMaybeClosure(mySettings, this))
    }


    /**
     * Compares the fixed app version with the configured minimum as plain strings, character by
     * character. For a minimum of "4.22.0", the first difference is at the fifth character, where
     * '2' is greater than '1', so the gate fails and start and stop return early. An exception
     * inside the try is logged with both values and counts as a failed gate.
     */
    private fun checkVersion(): Boolean {
        val minFenrario = settingsRepository.getAppSettings()
            ?.configFenrario?.minimumVersion
        return try {
            "4.21.0" >= (minFenrario ?: "")
        } catch (e: Exception) {
            DorretoLogger.error(
                "FenrarioVersion exception",
                "appVersion = 4.21.0 minFenrario = $minFenrario exception = $e"
            )
            false
        }
    }
}
