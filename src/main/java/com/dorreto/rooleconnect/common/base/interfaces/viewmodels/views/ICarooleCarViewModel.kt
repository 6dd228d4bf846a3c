package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState

/**
 * The car drawing of a tyre diagnosis: the car image, one image per tyre and the tyres' states.
 */
interface ICarooleCarViewModel {
    val baseImage: MutableState<Int>
    val frontLeftTire: MutableState<Int>
    val frontRightTire: MutableState<Int>
    val backLeftTire: MutableState<Int>
    val backRightTire: MutableState<Int>
    val carooleTireStates: List<CarooleTireState?>
}
