package com.dorreto.rooleconnect.common.viewmodels.caroole.views

import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleCarViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** A tyre's state in a Caroole diagnosis, shown as its colour. */
enum class CarooleTireState { GREEN, WARN, RED, OFF, NEUTRAL }

/** A tyre's place on the vehicle, as the tyre report names it. */
enum class CarooleTirePosition(val value: String) {
    FRONT_LEFT("FRONT_LEFT"), FRONT_RIGHT("FRONT_RIGHT"), REAR_LEFT("REAR_LEFT"), REAR_RIGHT("REAR_RIGHT")
}

/**
 * The car seen from above with its four tyres, each coloured by its state (front left, front right,
 * rear left, rear right).
 */
class CarooleCarViewModel(override val carooleTireStates: List<CarooleTireState?>) : BaseViewModel(), ICarooleCarViewModel {
    override val baseImage = mutableStateOf(R.drawable.diag_pneu_car)
    override val frontLeftTire = mutableStateOf(R.drawable.diag_pneu_tire_front_left)
    override val frontRightTire = mutableStateOf(R.drawable.diag_pneu_tire_front_right)
    override val backLeftTire = mutableStateOf(R.drawable.diag_pneu_tire_rear_left)
    override val backRightTire = mutableStateOf(R.drawable.diag_pneu_tire_rear_right)
}
