/*
 * Shows the member's disasters from the view model's memberDisasters flow. It shows a padded
 * skeleton while loading, crossfaded content for the selected tab on success, and an error view
 * with a retry action in every other case. Dimensions, colours, an interaction source, a coroutine
 * scope and the saveable tab selection are created once here. They are then handed to
 * DisasterScreenDisasterScreenClosure, whose result is invoked with each crossfade state.
 */
package com.dorreto.rooleconnect.views.assurance.components.disaster

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DisasterState
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.assurance.DisasterScreenViewModel
import com.dorreto.rooleconnect.views.assurance.components.AssuranceErrorContent

import kotlinx.coroutines.CoroutineScope

/**
 * Recomposes when the collected flow value or the selected tab changes.
 */
@Composable
fun DisasterScreen(
    modifier: Modifier = Modifier,
    viewModel: DisasterScreenViewModel
) {
    val smallMargin: Dp = dimensionResource(R.dimen.small_margin)
    val midMargin: Dp = dimensionResource(R.dimen.mid_margin)
    val itemListSpacedBy: Dp = dimensionResource(R.dimen._24sdp)
    val selectedDisasterStateIconColor: Color = colorResource(R.color.color_neutral_900)
    val selectedDisasterStateTextColor: Color = colorResource(R.color.color_neutral_100)
    val unSelectedDisasterStateTextColor: Color = colorResource(R.color.color_neutral_0)
    val emptyTextColor: Color = colorResource(R.color.color_neutral_900)

    // Remembered so the same interaction source survives recomposition and is passed to the
    // content built for every crossfade state.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

    // rememberSaveable keeps the chosen tab across configuration changes. A fresh screen starts on
    // IN_PROGRESS.
    val selectedDisasterState: MutableState<DisasterState> = rememberSaveable {
        mutableStateOf(DisasterState.IN_PROGRESS)
    }

    // Scope bound to this composition; coroutines launched in it are cancelled when DisasterScreen
    // leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()

    // The flow is collected only while the lifecycle is at least STARTED. Taking .value gives the
    // current snapshot for the branch below.
    val memberDisasters: FlowUiState<Map<DisasterState, List<Disaster>>> = viewModel.memberDisasters.collectAsStateWithLifecycle().value

    when (memberDisasters) {
        is FlowUiState.Loading -> {
            // Only horizontal padding is applied to the skeleton; the caller's modifier is not
            // used in this branch.
            DisasterLoadingSkeletonView(
                modifier = Modifier.padding(
                    start = midMargin,
                    end = midMargin
                )
            )
        }

        is FlowUiState.Success -> {
            // When the selection changes, both the outgoing and incoming states are composed
            // during the fade. Each is built by a new closure instance with the same captured
            // values and the state it receives.
            Crossfade(
                targetState = selectedDisasterState.value,
                label = "disasterStateAnim",
                content = { state -> DisasterScreenDisasterScreenClosure(
                    modifier,
                    itemListSpacedBy,
                    midMargin,
                    smallMargin,
                    memberDisasters,
                    interactionSource,
                    scope,
                    selectedDisasterState,
                    selectedDisasterStateIconColor,
                    selectedDisasterStateTextColor,
                    unSelectedDisasterStateTextColor,
                    emptyTextColor,
                    viewModel
                )(state) }
            )
        }

        else -> {
            // The else branch covers every FlowUiState other than Loading and Success. Retrying
            // asks the view model to fetch again.
            val refetchMemberDisasters: () -> Unit = {
                viewModel.fetchMemberDisasters()
            }

            AssuranceErrorContent(refetchMemberDisasters)
        }
    }
}
