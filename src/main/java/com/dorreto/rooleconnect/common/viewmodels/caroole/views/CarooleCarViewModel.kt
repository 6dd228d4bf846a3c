package com.dorreto.rooleconnect.common.viewmodels.caroole.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleCarViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/**
 * The car seen from above with its four tyres, each tinted by its state in [carooleTireStates]
 * (front-left, front-right, rear-left, rear-right).
 */
class CarooleCarViewModel(override val carooleTireStates: List<CarooleTireState?>) : BaseViewModel(), ICarooleCarViewModel {
    /**
     * These are the untinted drawables. The tyre states must stay in the order front-left,
     * front-right, rear-left, rear-right to match them.
     */
    override val baseImage: MutableState<Int> = mutableIntStateOf(R.drawable.diag_pneu_car)
    override val frontLeftTire: MutableState<Int> = mutableIntStateOf(R.drawable.diag_pneu_front_left)
    override val frontRightTire: MutableState<Int> = mutableIntStateOf(R.drawable.diag_pneu_front_right)
    override val backLeftTire: MutableState<Int> = mutableIntStateOf(R.drawable.diag_pneu_rear_left)
    override val backRightTire: MutableState<Int> = mutableIntStateOf(R.drawable.diag_pneu_rear_right)
}
