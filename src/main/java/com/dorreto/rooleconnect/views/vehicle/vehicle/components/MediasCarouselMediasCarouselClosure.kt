/*
 * Builds the titled media carousel, a heading from carouselTitle above a horizontally scrolling
 * LazyRow with one MediaCarouselItem for each entry in carouselMedias. The remembered list state
 * is passed both to the snap fling behavior and to the row, so flings settle on an item. midMargin
 * sets the title padding, the row's content padding and the gap between items.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel

import unnamed.Title

internal fun MediasCarouselMediasCarouselClosure(viewModel: IVehicleMediasCarouselViewModel): @Composable () -> Unit = {
	val midMargin = dimensionResource(R.dimen.mid_margin)
	val state = rememberLazyListState()
	val behavior = rememberSnapFlingBehavior(lazyListState = state)

	Column {
		Title(
			title = stringResource(viewModel.carouselTitle.value),
			modifier = Modifier
				.fillMaxWidth()
				.padding(midMargin, midMargin, midMargin, 0.dp)
		)
		Column(
			modifier = Modifier.background(colorResource(R.color.color_neutral_0)),
			horizontalAlignment = Alignment.Start
		) {
			LazyRow(
				modifier = Modifier.fillMaxWidth(),
				state = state,
				contentPadding = PaddingValues(midMargin),
				verticalAlignment = Alignment.Top,
				horizontalArrangement = Arrangement.spacedBy(midMargin),
				flingBehavior = behavior
			) {
				// The item count comes from carouselMedias.size when the row content is built, and
				// each index is passed to MediaCarouselItem, which reads the same list at that
				// index.
				buildCarouselRow(viewModel)
			}
		}
	}
}

/**
 * Declared on LazyListScope so it can call items directly from inside the LazyRow content block.
 */
private fun LazyListScope.buildCarouselRow(viewModel: IVehicleMediasCarouselViewModel) =
	items(viewModel.carouselMedias.size) { index ->
		MediaCarouselItem(viewModel, index)
	}
