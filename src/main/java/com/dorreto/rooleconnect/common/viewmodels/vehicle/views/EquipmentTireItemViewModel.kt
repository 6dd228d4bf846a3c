/*
 * Holds the Compose state for one tire row in the equipment view, with title, position, text
 * resources, tire details, icon, CarooleTireState and open flag. Each field starts from an empty
 * or neutral default and is filled in by whoever creates the item.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentTireItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class EquipmentTireItemViewModel : BaseViewModel(), IEquipmentTireItemViewModel {

    override var title = mutableStateOf("")
    override var position = mutableStateOf("")
    /**
     * R.string.empty_resource is the placeholder until real title and content resources are
     * assigned.
     */
    override var titleResource = mutableStateOf(R.string.empty_resource)
    override var contentResource = mutableStateOf(R.string.empty_resource)
    override var tireInfos = mutableStateOf("")
    override var tireSeason = mutableStateOf("")
    override var tireMessageState = mutableStateOf("")
    override var icon = mutableStateOf(R.drawable.diag_pneu_car)
    override var tireState = mutableStateOf(CarooleTireState.NEUTRAL)
    override var recommendation = mutableStateOf("")
    override var isOpen = mutableStateOf(false)
    /**
     * This is a no-op by default, so tapping does nothing until a caller assigns a handler.
     */
    override var actionClick: () -> Unit = {}

    override fun onInitialize() {
        super.onInitialize()

        // super.onInitialize() still runs on every call; only the code after this guard is limited
        // to the first call through the inherited isInitialized flag.
        if (isInitialized.get()) return

        isInitialized.set(true)

    }

}
