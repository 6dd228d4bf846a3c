/*
 * Shows a popup holding a grid of car diagnostic icons, each drawn from one combination of four
 * tire states. CarooleCarPopup puts CarooleCarContent inside DorretoPopup with a dark theme. The
 * content builds four rows. Each row reuses one mutable list of four states, and the list is
 * rewritten between calls to DiagCarIcon. Each call gets the same list object as the writes before
 * it left it, so the order of the writes decides what each icon is given. DiagCarIcon wraps the
 * list in a new CarooleCarViewModel and sizes the icon from the screen width and density.
 */
package com.dorreto.rooleconnect.views.caroole.components

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleCarViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun CarooleCarPopup() {
    // The theme is held in remembered state so it survives recomposition, and the State object
    // itself is passed, not its current value.
    val themeColor = remember { mutableStateOf(PopupTheme.DARK) }
    DorretoPopup(
        content = {
            CarooleCarContent()
        },
        theme = themeColor
    )
}

@Composable
fun CarooleCarContent() {
    val smallMargin = dimensionResource(R.dimen.small_margin)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This list is not remembered, so every recomposition of the Column builds it again from
        // these four values and replays the sequence of writes below.
        val states1 = mutableListOf(
            CarooleTireState.GREEN,
            CarooleTireState.NEUTRAL,
            CarooleTireState.NEUTRAL,
            CarooleTireState.NEUTRAL
        )

        Row(
            modifier = Modifier
                .padding(smallMargin)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first four icons move a single GREEN across indices 0 to 3, resetting the
            // previous index to NEUTRAL each time; after the two writes below, the list is
            // NEUTRAL, GREEN, NEUTRAL, NEUTRAL. The fifth icon has all four set to GREEN.
            DiagCarIcon(states1)
            states1[0] = (CarooleTireState.NEUTRAL)
            states1[1] = (CarooleTireState.GREEN)
            DiagCarIcon(states1)
            states1[1] = (CarooleTireState.NEUTRAL)
            states1[2] = (CarooleTireState.GREEN)
            DiagCarIcon(states1)
            states1[2] = (CarooleTireState.NEUTRAL)
            states1[3] = (CarooleTireState.GREEN)
            DiagCarIcon(states1)

            states1[0] = (CarooleTireState.GREEN)
            states1[1] = (CarooleTireState.GREEN)
            states1[2] = (CarooleTireState.GREEN)
            states1[3] = (CarooleTireState.GREEN)
            DiagCarIcon(states1)
        }

        // This is the same layout as the first row with WARN in place of GREEN: one WARN moves
        // across indices 0 to 3, then all four are WARN.
        val states2 = mutableListOf(
            CarooleTireState.WARN,
            CarooleTireState.NEUTRAL,
            CarooleTireState.NEUTRAL,
            CarooleTireState.NEUTRAL
        )

        Row(
            modifier = Modifier
                .padding(smallMargin)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DiagCarIcon(states2)
            states2[0] = (CarooleTireState.NEUTRAL)
            states2[1] = (CarooleTireState.WARN)
            DiagCarIcon(states2)
            states2[1] = (CarooleTireState.NEUTRAL)
            states2[2] = (CarooleTireState.WARN)
            DiagCarIcon(states2)
            states2[2] = (CarooleTireState.NEUTRAL)
            states2[3] = (CarooleTireState.WARN)
            DiagCarIcon(states2)

            states2[0] = (CarooleTireState.WARN)
            states2[1] = (CarooleTireState.WARN)
            states2[2] = (CarooleTireState.WARN)
            states2[3] = (CarooleTireState.WARN)
            DiagCarIcon(states2)
        }

        // This is the same layout again with RED: one RED per icon moving across the indices, then
        // all four RED.
        val states3 = mutableListOf(
            CarooleTireState.RED,
            CarooleTireState.NEUTRAL,
            CarooleTireState.NEUTRAL,
            CarooleTireState.NEUTRAL
        )

        Row(
            modifier = Modifier
                .padding(smallMargin)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DiagCarIcon(states3)
            states3[0] = (CarooleTireState.NEUTRAL)
            states3[1] = (CarooleTireState.RED)
            DiagCarIcon(states3)
            states3[1] = (CarooleTireState.NEUTRAL)
            states3[2] = (CarooleTireState.RED)
            DiagCarIcon(states3)
            states3[2] = (CarooleTireState.NEUTRAL)
            states3[3] = (CarooleTireState.RED)
            DiagCarIcon(states3)

            states3[0] = (CarooleTireState.RED)
            states3[1] = (CarooleTireState.RED)
            states3[2] = (CarooleTireState.RED)
            states3[3] = (CarooleTireState.RED)
            DiagCarIcon(states3)
        }

        // This row mixes states and has four icons rather than five.
        val states4 = mutableListOf(
            CarooleTireState.RED,
            CarooleTireState.NEUTRAL,
            CarooleTireState.GREEN,
            CarooleTireState.WARN
        )

        Row(
            modifier = Modifier
                .padding(smallMargin)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first icon uses the initial RED, NEUTRAL, GREEN, WARN. Every later icon rewrites
            // all four entries before its call, so nothing carries over from the icon before it.
            DiagCarIcon(states4)
            states4[0] = (CarooleTireState.GREEN)
            states4[1] = (CarooleTireState.RED)
            states4[2] = (CarooleTireState.WARN)
            states4[3] = (CarooleTireState.NEUTRAL)
            DiagCarIcon(states4)
            states4[0] = (CarooleTireState.WARN)
            states4[1] = (CarooleTireState.GREEN)
            states4[2] = (CarooleTireState.RED)
            states4[3] = (CarooleTireState.NEUTRAL)
            DiagCarIcon(states4)
            states4[0] = (CarooleTireState.GREEN)
            states4[1] = (CarooleTireState.RED)
            states4[2] = (CarooleTireState.GREEN)
            states4[3] = (CarooleTireState.RED)
            DiagCarIcon(states4)
            states4[0] = (CarooleTireState.RED)
            states4[1] = (CarooleTireState.WARN)
            states4[2] = (CarooleTireState.RED)
            states4[3] = (CarooleTireState.GREEN)
            DiagCarIcon(states4)
        }
    }
}

/**
 * Both the view model and the size are worked out again on every composition. For example, 1080 px
 * at density 2.75 gives 392.7 dp, and an eighth of that is about 49.1 dp wide, plus padding on
 * each side.
 */
@Composable
private fun DiagCarIcon(states: MutableList<CarooleTireState>) {
    val smallMargin = dimensionResource(R.dimen.small_margin)
    // The view model is not remembered, so each recomposition builds a new one and runs
    // onInitialize on it again before CarooleCar reads it.
    val vm = CarooleCarViewModel(states)

    vm.onInitialize()

    // Each icon takes an eighth of the screen width
    CarooleCar(
        carViewModel = vm,
        modifier = Modifier
            .padding(smallMargin)
            .width((getScreenWidth() / getDensity() / 8).dp)
            .wrapContentHeight()
    )
}

/**
 * Gives the width of the system display metrics in raw pixels, read from Resources.getSystem()
 * rather than from the composable's own context.
 */
fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}

/**
 * Density is pixels per dp, so dividing a pixel width by it gives a width in dp.
 */
fun getDensity(): Float {
    return Resources.getSystem().displayMetrics.density
}

@Preview(showBackground = true)
@Composable
fun CarooleCarPopupPreview() {
    // DorretoTheme is wrapped around the content only in the preview, so the preview has theme
    // values in place.
    DorretoTheme {
        // The preview remembers its own dark theme state inline, matching the starting theme of
        // CarooleCarPopup.
        DorretoPopup(
            theme = remember { mutableStateOf(PopupTheme.DARK) },
            content = { CarooleCarContent() },
        )
    }
}
