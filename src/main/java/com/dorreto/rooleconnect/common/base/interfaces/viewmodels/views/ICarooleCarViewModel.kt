package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The Caroole car: its picture, its four tyre pictures (drawable resources) and their states. */
interface ICarooleCarViewModel : IBaseViewModel {
    val baseImage: MutableState<Int>
    val frontLeftTire: MutableState<Int>
    val frontRightTire: MutableState<Int>
    val backLeftTire: MutableState<Int>
    val backRightTire: MutableState<Int>
    /**
     * Entries may be null where a tyre has no known state.
     */
    val carooleTireStates: List<CarooleTireState?>
}
