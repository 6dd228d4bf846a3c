/*
 * Renders the disaster list screen body as a composable function object. When invoked with the
 * selected DisasterState, it draws two chips, one for in-progress and one for terminated, then
 * either the disasters stored under that state or an empty-state card. Chip clicks launch
 * coroutine blocks that receive the shared selectedDisasterState, and chip colours read that same
 * state's value. The data must already be a successful FlowUiState when invoke runs.
 */
package com.dorreto.rooleconnect.views.assurance.components.disaster

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DisasterState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.assurance.DisasterScreenViewModel
import com.dorreto.rooleconnect.views.application.components.GlobalChip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Captures every layout value, colour, state holder and view model the body needs, so the
 * composable lambda can be passed around as a single (DisasterState) -> Unit value.
 */
internal class DisasterScreenDisasterScreenClosure(
    private val modifier: Modifier,
    private val largeMargin: Dp,
    private val midMargin: Dp,
    private val smallMargin: Dp,
    private val data: FlowUiState<Map<DisasterState, List<Disaster>>>,
    private val clickInteractionSource: MutableInteractionSource,
    private val coroutineScope: CoroutineScope,
    private val selectedDisasterState: MutableState<DisasterState>,
    private val selectedItemBackgroundColor: Color,
    private val unSelectedItemBackgroundColor: Color,
    private val selectedDisasterStateTextColor: Color,
    private val unSelectedDisasterStateTextColor: Color,
    private val viewModel: DisasterScreenViewModel
) : @Composable (DisasterState) -> Unit {

    @Composable
    override fun invoke(selectedState: DisasterState) {
        // The current composer is read so the check below can compare selectedState with the value
        // remembered from the last composition.
        val composer: Composer = currentComposer
        val index = 0
        // Skips recomposition when the selected state is unchanged
        if ((index and 0x6).let {
                if (it == 0) {
                    // skipIndex becomes 0x4 when selectedState differs from the value the composer
                    // remembered, and 0x2 when it is equal.
                    val skipIndex =
                        index or (if (composer.changed(selectedState)) 0x4 else 0x2)
                    skipIndex
                } else {
                    index
                }
            } and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(midMargin),
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = largeMargin)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(smallMargin),
                modifier = Modifier.fillMaxWidth()
            ) {
                // The chip background follows selectedDisasterState.value, not the selectedState
                // argument, so the highlight tracks the shared state holder; a null indication
                // means no ripple on click.
                GlobalChip(
                    Modifier.clickable(
                        interactionSource = clickInteractionSource,
                        indication = null
                    ) {
                        // The click handler does not change state itself; it launches a block in
                        // coroutineScope that is handed the shared selectedDisasterState holder.
                        coroutineScope.launch(block = DisasterScreenDisasterScreenClosure1x1x1x1x1x1(selectedDisasterState))
                    },
                    if (selectedDisasterState.value == DisasterState.IN_PROGRESS) selectedItemBackgroundColor else unSelectedItemBackgroundColor,
                    MaterialTheme.shapes.extraLarge,
                    { DisasterScreenDisasterScreenClosure1x1x1x2(
                        midMargin,
                        smallMargin,
                        selectedDisasterState,
                        selectedDisasterStateTextColor,
                        unSelectedDisasterStateTextColor
                    )() }
                )

                // Same structure as the first chip, but highlighted when the shared value is
                // TERMINATED.
                GlobalChip(
                    Modifier.clickable(
                        interactionSource = clickInteractionSource,
                        indication = null
                    ) {
                        coroutineScope.launch(block = DisasterScreenDisasterScreenClosure1x1x1x3x1x1(selectedDisasterState))
                    },
                    if (selectedDisasterState.value == DisasterState.TERMINATED) selectedItemBackgroundColor else unSelectedItemBackgroundColor,
                    MaterialTheme.shapes.extraLarge,
                    { DisasterScreenDisasterScreenClosure1x1x1x4(
                        midMargin,
                        smallMargin,
                        selectedDisasterState,
                        selectedDisasterStateTextColor,
                        unSelectedDisasterStateTextColor
                    )() }
                )
            }

            // Precondition: data must be FlowUiState.Success at this point, because any other
            // state makes this cast throw ClassCastException.
            val successState: FlowUiState.Success<Map<DisasterState, List<Disaster>>> = data as FlowUiState.Success
            // selectedData is true for an empty list, false for a non-empty one, and null when the
            // map has no entry for selectedState.
            val selectedData = successState.value[selectedState]?.isEmpty()
            // Example: with {IN_PROGRESS: [a, b], TERMINATED: []}, selecting IN_PROGRESS draws two
            // items, while selecting TERMINATED gives true and falls to the empty card. An empty
            // map also reaches the empty card. If the map lacks selectedState but has other keys,
            // null passes this test and the loop below draws nothing.
            if (successState.value.keys.isNotEmpty() &&
                selectedData != true
            ) {

                successState.value[selectedState]?.forEach { disaster ->
                    DisasterItem(
                        disaster = disaster,
                        onDisasterActionClicked = { selectedDisaster, guaranteeFile ->
                            viewModel.openDisasterDetailsWebView(
                                selectedDisaster,
                                guaranteeFile
                            )
                        }
                    )
                }

            } else {
                // Any state other than IN_PROGRESS picks the terminated title and description.
                DisasterEmptyStateCard(
                    title = if (selectedState == DisasterState.IN_PROGRESS)
                        stringResource(R.string.assurance_disaster_empty_state_in_progress_title)
                    else
                        stringResource(R.string.assurance_disaster_empty_state_terminated_title),
                    description = if (selectedState == DisasterState.IN_PROGRESS)
                        stringResource(R.string.assurance_disaster_empty_state_in_progress_description)
                    else
                        stringResource(R.string.assurance_disaster_empty_state_terminated_description)
                )
            }
        }
    }
}
