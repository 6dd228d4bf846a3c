/*
 * Shows a horizontally scrolling, snapping row of quick action cards built from a view model's
 * observable item list. The list is collected as state, so the row recomposes whenever the view
 * model publishes a new list. The view model's onInitialize is called once when the section enters
 * composition. Each item's fields are mapped onto a QuickActionCard, and its click and long-click
 * handlers are passed through unchanged.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IQuickActionsSectionViewModel
import com.dorreto.rooleconnect.views.application.components.QuickActionCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun VehicleQuickActionsSection(viewModel: IQuickActionsSectionViewModel) {
    DorretoTheme {

        val verticalPadding = dimensionResource(id = R.dimen._4sdp)
        val horizontalPadding = dimensionResource(id = R.dimen.mid_margin)
        val spacedBy = dimensionResource(id = R.dimen.smid_margin)
        val quickActionsItems by viewModel.quickActionsItems.collectAsState()
        // One list state drives both scrolling and the snap fling, so a fling settles on an item
        // boundary instead of stopping partway through a card.
        val scrollState = rememberLazyListState()
        val flingBehavior = rememberSnapFlingBehavior(scrollState)

        // Keyed on Unit, this runs once each time the section enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.onInitialize()
        }

        // The top padding uses the horizontal margin and the bottom uses the vertical one, so the
        // gaps above and below the cards can differ.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = horizontalPadding,
                end = horizontalPadding,
                top = horizontalPadding,
                bottom = verticalPadding,
            ),
            horizontalArrangement = Arrangement.spacedBy(spacedBy),
            flingBehavior = flingBehavior,
            state = scrollState,
            content = {
                items(quickActionsItems.size) {
                    // Items are read by index, and with() exposes each item's fields unqualified;
                    // title holds a string resource id that is resolved below.
                    with(quickActionsItems[it]) {
                        // Height comes from a dimension resource and width from the 0.87 aspect
                        // ratio, so a card 100dp high is 87dp wide.
                        QuickActionCard(
                            modifier = Modifier
                                .height(dimensionResource(R.dimen.dorreto_fast_action_size))
                                .aspectRatio(0.87f),
                            onClick = actionClick,
                            onLongClick = actionLongClick,
                            imageRes = icon,
                            title = stringResource(title),
                            tag = tag,
                            tagColor = tagColor,
                            tagBgColor = tagBackgroundColor,
                            iconBgColor = iconBackgroundColor,
                        )
                    }
                }
            },
        )

    }
}
