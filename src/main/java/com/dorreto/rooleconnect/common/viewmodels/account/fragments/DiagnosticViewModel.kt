package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IBluetoothService
import com.dorreto.rooleconnect.common.base.interfaces.services.IMelneBexService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IDiagnosticViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.account.views.DiagnosticItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel
import kotlinx.coroutines.launch

/**
 * The beacon diagnostic: what trip detection needs (Bluetooth, location, activity, notifications, a
 * paired beacon), each check opening its explanation; and the sending of the driving SDK's log file.
 */
class DiagnosticViewModel : BaseAppViewModel(), IDiagnosticViewModel {
    private val contractsRepository: IContractsRepository by IoC
    private val bluetoothService: IBluetoothService by IoC
    private val permissionsService: IPermissionsService by IoC
    private val melneBexService: IMelneBexService by IoC

    override val deviceStatusInformationDiagnostic = ObservableField<IDeviceStatusInformationViewModel>()
    override val beacon = ObservableField<BeaconDorreto>()
    override val infoDebugText: Int = R.string.account_diagnostic_send_logs
    override val items = ObservableArrayList<IDiagnosticItemViewModel>()
    override val needLogs = ObservableField(false)

    /** Runs again each time the screen gets the focus back (a permission may have changed meanwhile). */
    override fun onInitialize() {
        viewModelScope.launch {
            val contract = contractsRepository.getCurrentContract() ?: contractsRepository.getContractFromDatabase()
            val paired = contract?.beacon ?: contract?.vehicle?.beaconDorreto
            beacon.set(paired)
            val checks = listOf(
                DiagnosticType.BLUETOOTH to bluetoothService.isBluetoothEnable(),
                DiagnosticType.LOCATION to permissionsService.checkIfPermissionGranted(PermissionType.LOCATION),
                DiagnosticType.ACTIVITY to permissionsService.checkIfPermissionGranted(PermissionType.ACTIVITY),
                DiagnosticType.NOTIFICATION to permissionsService.checkIfPermissionGranted(PermissionType.NOTIFICATION),
                DiagnosticType.BEACON to (paired != null),
            )
            items.clear()
            items.addAll(checks.map { (type, on) ->
                DiagnosticItemViewModel(type.title, on) {
                    navigationService.navigateFromMainTabToDiagnosticBottomSheet(type.name, on)
                }
            })
        }
    }

    override fun clicLogs() = needLogs.set(true)

    override fun melneBexFileLog(context: Context, success: ObservableField<Boolean>) =
        melneBexService.sendMelneBexLogFile(context, success)

    override fun confirmPopup() {
        needLogs.set(false)
        navigationPopupService.openBottomSheetMessagePopupIn(R.string.account_diagnostic_logs_title, R.string.account_diagnostic_logs_sent)
    }

    override fun errorPopup() {
        needLogs.set(false)
        navigationPopupService.openBottomSheetMessagePopupIn(R.string.account_diagnostic_logs_title, R.string.account_diagnostic_logs_error)
    }

    override fun close() = navigationService.navigateToAccount()
}

/** The checks of the diagnostic, with their title and explanation. */
enum class DiagnosticType(val title: Int, val description: Int) {
    BLUETOOTH(R.string.account_diagnostic_bluetooth, R.string.account_diagnostic_bluetooth_description),
    LOCATION(R.string.account_diagnostic_location, R.string.account_diagnostic_location_description),
    ACTIVITY(R.string.account_diagnostic_activity, R.string.account_diagnostic_activity_description),
    NOTIFICATION(R.string.account_diagnostic_notification, R.string.account_diagnostic_notification_description),
    BEACON(R.string.account_diagnostic_beacon, R.string.account_diagnostic_beacon_description),
}
