package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportCompletionState
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/**
 * The vehicle history report: its summary and HistoVec popups, its steps, their completion and the
 * PDF generation.
 */
interface IVehicleReportViewModel : IBaseAppViewModel {
    val summaryTitle: MutableIntState
    val summaryContent: MutableIntState
    val histovecTitle: MutableIntState
    val histovecContent: MutableIntState
    val summaryButton: MutableState<DorretoButtonViewModel>
    val isLoading: MutableState<Boolean>
    val completionState: MutableState<VehicleReportCompletionState>
    val badgeTitle: MutableIntState
    val badgeContent: MutableIntState
    /**
     * A plain MutableList, not snapshot state, so adding or removing steps does not by itself
     * recompose.
     */
    val reportSteps: MutableList<IVehicleReportStepViewModel>
    fun openHistoVecPopup()
    fun openHistoVec()
    /** The HistoVec popup's button: opens the HistoVec site. */
    fun onHistovecButtonClicked() = openHistoVec()
    fun needAutorigine(): Boolean
    fun openAutorigine()
    /**
     * Each check returns a Boolean for its own level (mandatory, advance, complete).
     */
    fun checkReportMandatoryValidity(): Boolean
    fun checkReportAdvanceValidity(): Boolean
    fun checkReportCompleteValidity(): Boolean
    fun openReport()
    fun generateReport()
    fun navigateBack()
}
