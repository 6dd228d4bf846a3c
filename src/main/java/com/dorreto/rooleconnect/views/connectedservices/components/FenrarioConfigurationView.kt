/*
 * Renders a scrollable configuration screen for a set of SDK settings, driven by an
 * IFenrarioConfigurationViewModel. FenrarioConfigurationView reads the view model's configurations
 * list and button-enabled state, and emits one LegendItem per legend. Each LegendItem turns the
 * legend's raw string into a ConfigurationFenrarioKey, shows the default and edited values, and
 * for four specific raw keys adds a TimeSelector or BooleanSelector. The value chosen there is
 * pushed back through viewModel.updateValue. The save button overlaid at the bottom hands off to
 * validateAction.
 */
package com.dorreto.rooleconnect.views.connectedservices.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.ConfigurationFenrarioKey
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.IFenrarioConfigurationViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.FenrarioLegend
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.DorretoFenrarioKitConfigurationOptionValue
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.booleanOptions
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.timeOptions
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.BodyText
import unnamed.CaptionText
import unnamed.HeadlineText
import unnamed.SubtitleText
import unnamed.TitleText

/**
 * Generic dropdown: a rounded, clickable box shows the current value's toString() and opens a
 * DropdownMenu listing every option. Selector keeps no selection of its own, so the caller owns
 * value and must update it in onOptionSelected, or the label never changes.
 */
@Composable
fun <T> Selector(
    options: List<DorretoFenrarioKitConfigurationOptionValue<T>>,
    value: DorretoFenrarioKitConfigurationOptionValue<T>?,
    onOptionSelected: (DorretoFenrarioKitConfigurationOptionValue<T>) -> Unit
) {
    // Only the open/closed flag lives here; remember is positional, so each Selector on screen
    // opens and closes independently.
    var expanded by remember { mutableStateOf(false) }
    // clickable follows padding in the modifier chain, so taps register on the inset content area
    // rather than on the padded margin.
    Box(
        modifier = Modifier
            .background(
                colorResource(id = R.color.color_neutral_0),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.small_margin))
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen._8sdp),
                vertical = dimensionResource(id = R.dimen._4sdp)
            )
            .clickable { expanded = true }
    ) {
        // Shows the literal placeholder "Value" while value is null, that is, before any option
        // has been picked.
        BodyText(value?.toString() ?: "Value")

        // The menu is anchored to this Box and is visible only while expanded is true; tapping
        // outside calls onDismissRequest, which closes it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Options appear in list order, each labelled by its toString(); a pick forwards the
            // option to the caller first and then closes the menu.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.toString()) },
                    onClick = {
                        onOptionSelected(option)
                        expanded = false
                    }
                )
            }
        }
    }
}


/**
 * Time selector over timeOptions. The chosen option is kept in local remembered state that starts
 * as null and is not seeded from the view model, so the label shows the placeholder until the user
 * picks.
 */
@Composable
fun TimeSelector(
    onOptionSelected: (DorretoFenrarioKitConfigurationOptionValue<Int>) -> Unit
) {
    // In the click handler the parent callback runs first; the local state is then set, which
    // makes the label show the pick on the next recomposition.
    var selectedOption by remember { mutableStateOf<DorretoFenrarioKitConfigurationOptionValue<Int>?>(null) }
    Selector(
        options = timeOptions,
        value = selectedOption,
        onOptionSelected = {
            onOptionSelected(it)
            selectedOption = it
        }
    )
}

/**
 * Same pattern as TimeSelector, but over booleanOptions, so the callback receives options whose
 * value is a Boolean.
 */
@Composable
fun BooleanSelector(
    onOptionSelected: (DorretoFenrarioKitConfigurationOptionValue<Boolean>) -> Unit
) {
    var selectedOption by remember { mutableStateOf<DorretoFenrarioKitConfigurationOptionValue<Boolean>?>(null) }

    Selector(
        options = booleanOptions,
        value = selectedOption,
        onOptionSelected = {
            onOptionSelected(it)
            selectedOption = it
        }
    )
}

/**
 * Draws one configuration entry: title, raw key, description, a default/edited summary and, for
 * some keys, an inline editor wired to the view model.
 */
@Composable
fun LegendItem(
    legend: FenrarioLegend,
    viewModel: IFenrarioConfigurationViewModel
) {
    // The double-bang is a precondition: every legend's raw key must match a
    // ConfigurationFenrarioKey, or composing this item throws. The same lookup is repeated at 134,
    // 190 and 196.
    val defaultValue = ConfigurationFenrarioKey.fromValue(legend.raw)!!.let { viewModel.getDefaultValueFor(it) }
    // The edited value comes from the same key conversion; comparing it with the default below
    // decides whether a second summary line is shown.
    val editedValue = ConfigurationFenrarioKey.fromValue(legend.raw)!!.let { viewModel.getEditedValueFor(it) }

    // remember is keyed on the default and edited values, so this text is rebuilt whenever either
    // of them changes.
    val bindingBuilder = remember(defaultValue, editedValue) {
        buildAnnotatedString {
            append("— default value -> ")
            withStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(defaultValue)
            }
            // Uses equality, so when the default and edited values are both "5000" one line is
            // shown; an edited "10000" adds a bold second line.
            if (editedValue != defaultValue) {
                append("\n— edited value -> ")
                withStyle(
                    SpanStyle(fontWeight = FontWeight.Bold)
                ) {
                    append(editedValue)
                }
            }
        }
    }
    // Top-to-bottom order: title, raw key caption, description, value summary, then a shaded row
    // holding the raw key and an optional editor.
    Column(
        modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.mid_margin)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(legend.title)
        CaptionText(legend.raw)
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_margin)))
        BodyText(legend.description)
        // The _12ssp dimension's numeric value is reused as sp, overriding the font size of the
        // body2neutral900 style.
        Text(
            bindingBuilder,
            style = DorretoTheme.typography.body2neutral900.copy(
                fontSize = dimensionResource(id = R.dimen._12ssp).value.sp
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_margin)))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFFEFF2F5),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.small_margin))
                )
                .padding(dimensionResource(id = R.dimen.small_margin)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            BodyText(legend.raw)
            // A weighted spacer takes all the remaining width, pushing any selector to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // Only these keys offer an editor; other keys show nothing
            when (legend.raw) {
                "ble.scan.interval-msec",
                "ble.scan.duration-msec" -> {
                    // it.value is the picked Int, passed unchanged as the new value for this
                    // legend's key.
                    TimeSelector {
                        viewModel.updateValue(ConfigurationFenrarioKey.fromValue(legend.raw)!!, it.value)
                    }
                }
                "ble.background-mode",
                "heartbeat.background-mode" -> {
                    // it.value is the picked Boolean, stored for this legend's key the same way.
                    BooleanSelector{
                        viewModel.updateValue(ConfigurationFenrarioKey.fromValue(legend.raw)!!, it.value)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.small_margin)))
    }

}

@Composable
fun FenrarioConfigurationView(
    viewModel: IFenrarioConfigurationViewModel,
) {
    val scrollState = rememberScrollState()
    // Delegating with by reads the view model's State, so a new configurations list recomposes the
    // screen; remember has no key, so it keeps the State object obtained on first composition.
    val configurations by remember { viewModel.configurations }
    val buttonEnabled by remember { viewModel.buttonEnabled }

    // The nested-scroll interop connection lets this Compose scroll cooperate with an enclosing
    // View-based scrolling parent.
    Box(modifier = Modifier
        .fillMaxSize()
        .nestedScroll(rememberNestedScrollInteropConnection())) {

        // Padding is applied after verticalScroll, so the margin scrolls with the content instead
        // of staying fixed around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(dimensionResource(id = R.dimen.mid_margin)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.very_big_margin)))

            HeadlineText("FenrarioSDK")
            SubtitleText("Configurator")

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.large_margin)))
            // One LegendItem per legend, in list order; each legend's raw key must map to a
            // ConfigurationFenrarioKey.
            configurations.forEach { legend ->
                LegendItem(legend, viewModel)
            }
            // Leaves extra space after the last entry, which the bottom-aligned save button
            // overlaps.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.large_margin)))
        }

        // Declared after the Column inside the Box, so it draws on top of the scrolling content at
        // the top-right corner.
        Image(
            painterResource(R.drawable.button_close),
            contentDescription = "Fermer",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(dimensionResource(id = R.dimen.mid_margin))
                // The close button has no action attached
                .clickable { }
        )
        // Later Box children draw above earlier ones, so this button floats over the bottom of the
        // scrolling list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(dimensionResource(id = R.dimen.mid_margin))
        ) {
            // enabled follows viewModel.buttonEnabled; a click leaves all the saving work to
            // validateAction.
            DorretoButton(
                text = "Sauvegarder",
                type = ButtonType.NEUTRAL,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.dorreto_base_component_height)),
                enabled = buttonEnabled,
                onClick = {
                    viewModel.validateAction()
                }
            )
        }
    }
}
