package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState

/**
 * One tyre of the tyres report (or the report's tile): its texts, state and advice.
 */
interface IEquipmentTireItemViewModel {
    val title: MutableState<String>
    /**
     * A text, not a CarooleTirePosition.
     */
    val position: MutableState<String>
    val titleResource: MutableState<Int>
    val contentResource: MutableState<Int>
    val tireInfos: MutableState<String>
    val tireSeason: MutableState<String>
    val tireMessageState: MutableState<String>
    val icon: MutableState<Int>
    /**
     * Its own MutableState, so a state change recomposes the tyre's row.
     */
    val tireState: MutableState<CarooleTireState>
    val recommendation: MutableState<String>
    val isOpen: MutableState<Boolean>
    var actionClick: () -> Unit
}
