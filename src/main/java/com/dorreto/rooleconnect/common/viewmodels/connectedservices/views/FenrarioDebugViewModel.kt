/*
 * Bridges the Fenrario service to Compose state: on construction it subscribes to the service's
 * started and scanning streams and copies each emitted value into its own state holders, which the
 * getters return as the same instances every time. Starting a scan first checks permissions and
 * reads interval and duration from the app settings, while stopping calls the service directly.
 * Each IoC lookup throws IllegalStateException when the type is not registered, so the Fenrario
 * service must be registered before this view model is built.
 */
package com.dorreto.rooleconnect.common.viewmodels.connectedservices.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFenrarioService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.IFenrarioDebugViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/**
 * Exposes Fenrario start and scanning status as Compose state and starts or stops scanning on
 * request; the service, permissions and settings are resolved from the IoC container on every
 * call.
 */
class FenrarioDebugViewModel : BaseViewModel(), IFenrarioDebugViewModel {

    /**
     * The initial value is fixed here, and getVersion returns this holder, so callers can still
     * write to it.
     */
    private val versionState = mutableStateOf("b00af70b98")
    private val startedState = mutableStateOf<Boolean>(false)
    private val scanningState = mutableStateOf<Boolean>(false)


    /**
     * Runs during construction, so a missing Fenrario registration makes the constructor throw;
     * each emission is force-unwrapped, so a null value throws inside the observer.
     */
    init {
        this.getFenrarioService().isStarted().observeForever {
            isStarted().value = it!!
        }
        this.getFenrarioService().isScanning().observeForever {
            isScanning().value = it!!
        }
    }

    /**
     * All three lookups build a Service key with an empty name, so the error message leaves out
     * the named part; the value found is cast to the expected interface.
     */
    private fun getFenrarioService(): IFenrarioService {
        val service = Service("", IFenrarioService::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as IFenrarioService
    }
    private fun getPermissionsService(): IPermissionsService {
        val service = Service("", IPermissionsService::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as IPermissionsService
    }
    private fun getSettingsRepository(): ISettingsRepository {
        val service = Service("", ISettingsRepository::class)
        val instance = IoC.getInstance(service)
            ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
        return instance.value as ISettingsRepository
    }

    override fun getVersion(): MutableState<String> {
        return versionState
    }
    override fun isStarted(): MutableState<Boolean> {
        return startedState
    }
    override fun isScanning(): MutableState<Boolean> {
        return scanningState
    }
    override fun startScan() {
        startFenrarioFromMelneBex()
    }

    override fun stopScan() {
        this.getFenrarioService().stop()
    }

    /**
     * Does nothing, with no error or feedback, unless both permissions are granted; for example,
     * with Bluetooth granted and location denied, start is never called.
     */
    private fun startFenrarioFromMelneBex() {
        val bluetooth = this.getPermissionsService().checkIfPermissionGranted(PermissionType.BLUETOOTH)
        val location = this.getPermissionsService().checkIfPermissionGranted(PermissionType.LOCATION)
        if (bluetooth && location) {
            // Without settings or a Fenrario config, the scan runs with intervalScan 50000 and
            // durationScan 8000 in the units the service takes.
            this.getFenrarioService().start(
                intervalScan = this.getSettingsRepository().getAppSettings()?.configFenrario?.intervalScan ?: 50000,
                durationScan = this.getSettingsRepository().getAppSettings()?.configFenrario?.durationScan ?: 8000)
        }
    }

    /**
     * Empty because all setup happens in the init block.
     */
    override fun onInitialize() {
    }

}
