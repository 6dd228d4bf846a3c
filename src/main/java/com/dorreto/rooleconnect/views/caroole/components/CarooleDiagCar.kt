/*
 * Draws the car diagnostic as image layers stacked in one Box: a background tile, then four tire
 * images, then the base car image on top. Each tire image comes from one of the view model's state
 * holders. It is tinted by the matching entry of carooleTireStates: index 0 front-left, 1
 * front-right, 2 back-left, 3 back-right. getColorOfState turns each state into a color resource,
 * and a null entry is treated as NEUTRAL.
 */
package com.dorreto.rooleconnect.views.caroole.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleCarViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState

@Composable
fun CarooleCar(carViewModel: ICarooleCarViewModel, modifier: Modifier) {
   Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
      // remember keeps the same baseImage holder across recompositions, and reading state.value
      // below still follows updates made to that holder.
      val state: MutableState<Int> = remember { carViewModel.baseImage }
      // Box draws its children in call order, so this tile is the bottom layer. Each image reuses
      // the Box's modifier, and padding(0.dp) adds no space.
      Image(painter =
         painterResource(R.drawable.diag_pneu_car_tile),
         contentDescription = null,
         modifier = modifier.padding(0.dp),
         contentScale = ContentScale.Inside
      )
      // Reading .value subscribes this composable to the holder, so a new drawable id in
      // frontLeftTire triggers recomposition and swaps the image. Example: carooleTireStates[0] ==
      // null gives the NEUTRAL tint, color_neutral_400.
      Image(painter =
         painterResource(carViewModel.frontLeftTire.value.toInt()),
         contentDescription = "",
         modifier = modifier.padding(0.dp),
         contentScale = ContentScale.Inside,
         colorFilter =
         ColorFilter
            .tint(
               color = (carViewModel.carooleTireStates[0] ?: CarooleTireState.NEUTRAL)
                  .getColorOfState()
            )
      )
      Image(painter =
         painterResource(carViewModel.frontRightTire.value.toInt()),
         contentDescription = "",
         modifier = modifier.padding(0.dp),
         contentScale = ContentScale.Inside,
         colorFilter =
         ColorFilter
            .tint(
               color = (carViewModel.carooleTireStates[1] ?: CarooleTireState.NEUTRAL)
                  .getColorOfState()
            )
      )
      Image(painter =
         painterResource(carViewModel.backLeftTire.value.toInt()),
         contentDescription = "",
         modifier = modifier.padding(0.dp),
         contentScale = ContentScale.Inside,
         colorFilter =
         ColorFilter
            .tint(
               color = (carViewModel.carooleTireStates[2] ?: CarooleTireState.NEUTRAL)
                  .getColorOfState()
            )
      )
      Image(painter =
         painterResource(carViewModel.backRightTire.value.toInt()),
         contentDescription = "",
         modifier = modifier.padding(0.dp),
         contentScale = ContentScale.Inside,
         colorFilter =
         ColorFilter
            .tint(
               color = (carViewModel.carooleTireStates[3] ?: CarooleTireState.NEUTRAL)
                  .getColorOfState()
            )
      )
      // Drawn last with no color filter, so the base car image covers the tinted tires wherever it
      // is opaque.
      Image(painter =
         painterResource(state.value.toInt()),
         contentDescription = null,
         modifier = modifier.padding(0.dp),
         contentScale = ContentScale.Inside,
         colorFilter = null
      )
   }
}

/**
 * This must be composable because colorResource reads resources from the composition. The when is
 * an expression without else, so it has to cover every CarooleTireState, and a new state will not
 * compile until it gets its own branch here.
 */
@Composable
fun CarooleTireState.getColorOfState() = when (this) {
   CarooleTireState.GREEN -> {
      colorResource(id = R.color.color_validate_300)
   }
   CarooleTireState.WARN -> {
      colorResource(id = R.color.color_warn_300)
   }
   CarooleTireState.RED -> {
      colorResource(id = R.color.color_alert_300)
   }
   CarooleTireState.OFF -> {
      colorResource(id = R.color.color_neutral_500)
   }
   CarooleTireState.NEUTRAL -> {
      colorResource(id = R.color.color_neutral_400)
   }
}
