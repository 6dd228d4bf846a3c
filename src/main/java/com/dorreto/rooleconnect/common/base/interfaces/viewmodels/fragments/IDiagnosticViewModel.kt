package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDiagnosticItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDeviceStatusInformationViewModel

/** The beacon diagnostic: the phone's state, the paired beacon, one row per check, and the log sending. */
interface IDiagnosticViewModel : IBaseAppViewModel {
    val deviceStatusInformationDiagnostic: ObservableField<IDeviceStatusInformationViewModel>
    val beacon: ObservableField<BeaconDorreto>
    val infoDebugText: Int
    val items: ObservableArrayList<IDiagnosticItemViewModel>
    /** Set to true when the driving SDK's log file is asked for; the screen then calls [melneBexFileLog]. */
    val needLogs: ObservableField<Boolean>
    /**
     * Asks for the driving SDK's log file by setting needLogs.
     */
    fun clicLogs()
    fun close()
    /**
     * The outcome is written to the success field the caller passes in.
     */
    fun melneBexFileLog(context: Context, success: ObservableField<Boolean>)
    fun confirmPopup()
    fun errorPopup()
}
