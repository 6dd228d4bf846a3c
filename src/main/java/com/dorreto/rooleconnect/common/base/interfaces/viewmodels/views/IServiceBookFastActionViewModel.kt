/*
 * Contract for one fast-action tile tied to a fixed DorretoVehicleFastAction. Logo, description
 * and tag are resource ids, and a flag controls whether the tag shows.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.DorretoVehicleFastAction

interface IServiceBookFastActionViewModel : IBaseAppViewModel {

    val fastActionType: DorretoVehicleFastAction

    val logo: ObservableField<Int>

    val description: ObservableField<Int>

    val tag: ObservableField<Int>

    val displayTag: ObservableField<Boolean>

    /**
     * Returns a Boolean, as Android long-click handlers do, to say whether the long click was
     * consumed.
     */
    fun onLongClicked(): Boolean

    fun onActionClicked()
}
