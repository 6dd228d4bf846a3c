/*
 * Shows a popup with a title, a message, a text field and a button, all taken from an
 * IVehicleMajKmViewModel. VehicleMajKmPopup wraps VehicleMajKmContent in DorretoPopup, which
 * passes in the close callback. The content reads the title and message resource ids and the field
 * and button view models from the view model on each composition. The button is enabled only while
 * the field holds non-empty text. A click first closes the popup and then runs the button's
 * action.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMajKmViewModel
import com.dorreto.rooleconnect.views.application.components.PopupTheme
import com.dorreto.rooleconnect.views.application.components.DorretoPopup
import com.dorreto.rooleconnect.views.application.components.fadingEdges
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.compose.DorretoFieldViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.DorretoTextField
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2Neutral900
import unnamed.Heading2Bold

@Composable
fun VehicleMajKmPopup(viewModel: IVehicleMajKmViewModel) {
    // Both states are remembered here and handed to DorretoPopup, so the theme and visibility
    // persist across recompositions of this composable.
    val popupTheme = remember { mutableStateOf(PopupTheme.LIGHT) }
    val showPopup = remember { mutableStateOf(false) }

    // DorretoPopup supplies the close callback, which the content calls from its button.
    DorretoPopup(content = { close ->
        VehicleMajKmContent(viewModel, close)
    }, theme = popupTheme, shown = showPopup)
}

/**
 * With the default no-op onClose, a click only runs the button action and nothing is closed.
 */
@Composable
fun VehicleMajKmContent(
    viewModel: IVehicleMajKmViewModel,
    onClose: () -> Unit = {},
) {
    val midMargin = dimensionResource(R.dimen.mid_margin)
    val largeMargin = dimensionResource(R.dimen.large_margin)

    // imePadding keeps the content above the soft keyboard. Consuming zero-dp insets just before
    // it leaves the full keyboard inset for imePadding to apply.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .consumeWindowInsets(PaddingValues(0.dp))
            .imePadding()
            .padding(top = largeMargin),
        contentAlignment = Alignment.Center
    ) {
        // This one scroll state drives both verticalScroll and fadingEdges, so the faded edges
        // follow the real scroll position.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = largeMargin)
                .verticalScroll(scrollState)
                .fadingEdges(scrollState)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and message hold string resource ids read through intValue. Each must be a
            // valid id, or stringResource throws.
            Heading2Bold(
                text = stringResource(viewModel.title.intValue),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(midMargin),
                textAlign = TextAlign.Center
            )
            Body2Neutral900(
                text = stringResource(viewModel.message.intValue),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = largeMargin),
                textAlign = TextAlign.Center,
                lineHeight = 25.6.sp
            )
            // The interface's field view model is cast to DorretoFieldViewModel, so any other
            // implementation fails here with a ClassCastException.
            DorretoTextField(
                viewModel.fieldViewModel.value as DorretoFieldViewModel, modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = midMargin, end = midMargin, top = midMargin, bottom = largeMargin)
            )
            // The button title must be a non-null resource id, since the !! throws a
            // NullPointerException on null.
            val self = viewModel.buttonViewModel.value as DorretoButtonViewModel
            // A null field value or null text falls back to false through the elvis. For example,
            // "" disables the button and "12000" enables it.
            DorretoButton(
                stringResource(self.title?.get()!!),
                ButtonType.PRIMARY,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(midMargin)
                    .height(dimensionResource(R.dimen.dorreto_base_component_height)),
                enabled = (viewModel.fieldViewModel.value as DorretoFieldViewModel).value?.value?.isNotEmpty() ?: false,
                onClick = remember(onClose, viewModel) { {
                    // The lambda is remembered per onClose and viewModel pair and reads
                    // buttonViewModel.value at click time, not the earlier self. The popup closes
                    // before the action runs.
                    onClose()
                    (viewModel.buttonViewModel.value as DorretoButtonViewModel).action()
                } },
            )
        }
    }
}

/**
 * The preview composes an empty DorretoTheme, so it shows only a background and none of the popup
 * content.
 */
@Preview(showBackground = true)
@Composable
fun VehicleMajKmPreview() {
    DorretoTheme {

    }
}
