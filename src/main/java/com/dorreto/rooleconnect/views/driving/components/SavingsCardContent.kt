package com.dorreto.rooleconnect.views.driving.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.toStringDouble2fWithPoint
import com.dorreto.rooleconnect.common.viewmodels.driving.views.DrivingSavingsValuesViewModel

/**
 * The savings card's body: the year's saving in euros, counted up from [initialValue] when
 * [economyIsAnimated], over the [message].
 */
@Composable
fun SavingsCardContent(
    message: String,
    economySaving: Double,
    initialValue: Double,
    economyIsAnimated: Boolean,
    state: State<DrivingSavingsValuesViewModel>
) {
    // Recreated whenever state.value changes. When animated it restarts from initialValue;
    // otherwise it already sits at economySaving and the effect below changes nothing.
    val amount = remember(state.value) { Animatable(if (economyIsAnimated) initialValue.toFloat() else economySaving.toFloat()) }
    // Keyed on the same state, so each new state replays the count-up from the fresh start value.
    LaunchedEffect(state.value) { amount.animateTo(economySaving.toFloat()) }
    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.mid_margin))) {
        Text(text = "${amount.value.toDouble().toStringDouble2fWithPoint()} €", fontSize = 24.sp)
        Text(text = message)
    }
}
