package com.dorreto.rooleconnect.views.vehicle.components

import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/**
 * The warning lights' view model of the previews: the summary texts, no lights, and actions that do
 * nothing.
 */
class VehicleIndicatorsViewModelDemo : IVehicleIndicatorsViewModel {
    /**
     * These are the real summary strings, so the previews show the screen's actual texts.
     */
    override val summaryTitle = mutableIntStateOf(R.string.vehicle_indicators_summary_title)
    override val summaryContent = mutableIntStateOf(R.string.vehicle_indicators_summary_content)
    override val summaryContent2 = mutableIntStateOf(R.string.vehicle_indicators_summary_content2)
    override val summaryButton = mutableStateOf(DorretoButtonViewModel(ObservableField(R.string.vehicle_indicators_summary_button), ObservableField(R.color.color_neutral_900), ObservableField(R.drawable.dorreto_default_yellow_button), isLoading = ObservableField(false), action = {}))
    /**
     * This starts as true so that the previews show the summary popup open.
     */
    override val isVehicleIndicatorsSummaryPopupOpen = mutableStateOf(true)
    /**
     * All three lists start empty, so the previews show no lights and no filter chips.
     */
    override val allIndicators = mutableStateListOf<VehicleIndicator>()
    override val filtredIndicatorsIndicators = mutableStateListOf<VehicleIndicator>()
    override val filterColors = mutableStateListOf<Pair<String, Boolean>>()
    override val selectedIndicator = mutableStateOf<VehicleIndicator?>(null)
    /**
     * Every action is a no-op, so taps in a preview change no state and navigate nowhere.
     */
    override fun openIndicators() {}
    override fun openIndicator(indicator: VehicleIndicator) {}
    override fun defineClickFromActionType(actionType: String?) {}
    override fun openDiagPneu() {}
    override fun openGaragePage() {}
    override fun callDorreto() {}
    override fun selectFilter(index: Int) {}
    override fun filterIndicators() {}
    override fun navigateBack() {}
    override fun navigateMainBack() {}
    override fun tagView(stringKey: Int, params: Bundle?) {}
    override fun tagAction(stringKey: Int, params: Bundle?) {}
    override fun back() {}
    override fun onInitialize() {}
    override fun cleanup() {}
}
