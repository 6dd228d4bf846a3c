package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/**
 * The dashboard warning lights: the summary popup, the grid filtered by colour, and the selected
 * light's detail with its actions.
 */
interface IVehicleIndicatorsViewModel : IBaseAppViewModel {
    val summaryTitle: MutableIntState
    val summaryContent: MutableIntState
    val summaryContent2: MutableIntState
    val summaryButton: MutableState<DorretoButtonViewModel>
    val isVehicleIndicatorsSummaryPopupOpen: MutableState<Boolean>
    val allIndicators: SnapshotStateList<VehicleIndicator>
    /**
     * These are snapshot lists, so adding or removing items recomposes their readers without
     * assigning a new list.
     */
    val filtredIndicatorsIndicators: SnapshotStateList<VehicleIndicator>
    val filterColors: SnapshotStateList<Pair<String, Boolean>>
    /**
     * Null while no light is selected.
     */
    val selectedIndicator: MutableState<VehicleIndicator?>
    fun openIndicators()
    fun openIndicator(indicator: VehicleIndicator)
    /**
     * The action type is nullable, so a light without one must still be handled.
     */
    fun defineClickFromActionType(actionType: String?)
    fun openDiagPneu()
    fun openGaragePage()
    fun callDorreto()
    fun selectFilter(index: Int)
    fun filterIndicators()
    fun navigateBack()
    fun navigateMainBack()
}
