package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleSOHViewModel
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import unnamed.Body2Neutral900
import unnamed.Heading2Bold

/**
 * The popup shown once the free battery check is asked for: its button closes it when notifications
 * are allowed, else asks for them (they tell when the result is ready).
 */
@Composable
fun VehicleSOHFreePopup(viewModel: VehicleSOHViewModel) {
    // The theme is remembered across recompositions and always starts as LIGHT here.
    val theme = remember { mutableStateOf(PopupTheme.LIGHT) }
    DorretoPopup(content = { close -> VehicleSOHFreeContent(viewModel, close) }, theme = theme)
}

@Composable
fun VehicleSOHFreeContent(viewModel: VehicleSOHViewModel, close: () -> Unit = {}) {
    val midMargin = dimensionResource(R.dimen.mid_margin)
    val animated = remember { mutableStateOf(false) }
    // Keyed on Unit, this effect runs once when the content enters composition, not on
    // recomposition. The button title is set first, then the closure runs with the effect's
    // coroutine scope.
    LaunchedEffect(Unit) {
        viewModel.setFinalScreenButtonTitle()
        VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x2x1x1(animated)(this)
    }
    ConstraintLayout(Modifier.fillMaxWidth()) {
        val (content, button) = createRefs()
        Column(
            Modifier.constrainAs(content, VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x1x1(button, midMargin)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // animated starts false, so the title stays hidden until something sets it to true.
            AnimatedVisibility(visible = animated.value) {
                Heading2Bold(stringResource(R.string.vehicle_soh_card_pending_title), textAlign = TextAlign.Center)
            }
            Body2Neutral900(stringResource(R.string.vehicle_soh_item_desc), modifier = Modifier.padding(midMargin), textAlign = TextAlign.Center)
        }
        // The label is read from endButtonTitle, so it follows any later change made by
        // setFinalScreenButtonTitle.
        DorretoButton(
            text = stringResource(viewModel.endButtonTitle.intValue),
            modifier = Modifier.constrainAs(button, VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x3x1(midMargin)),
            onClick = VehicleSOHFreePopupVehicleSOHFreeContentClosure3x1x4x1(viewModel, close)
        )
    }
}
