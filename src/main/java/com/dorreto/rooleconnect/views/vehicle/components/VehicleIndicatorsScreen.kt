/*
 * Draws the vehicle indicators screen as a two-column lazy grid: a full-width toolbar, a row of
 * colour filter chips, one card per filtered indicator, and trailing empty space. The chips and
 * cards read from the view model's filterColors and filtredIndicatorsIndicators lists. Tapping a
 * chip calls selectFilter and then filterIndicators. Tapping a card calls openIndicator. Each
 * card's background and icon tint are picked from the indicator's couleur string by two when
 * blocks that must be kept in step. createImageLoader separately builds a Coil loader that can
 * decode SVG.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.views.application.components.ChipText
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleIndicatorsViewModel
import com.dorreto.rooleconnect.common.data.models.app.VehicleIndicator
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleIndicatorsViewModel
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body3Neutral900
import unnamed.Heading2Bold

/***********************************************************************************************************
 * |||||||||||||||||||||||||||||||||||||||||||||||| VIEW ||||||||||||||||||||||||||||||||||||||||||||||||
 **********************************************************************************************************/


@Composable
fun VehicleIndicatorsScreen(viewModel: IVehicleIndicatorsViewModel) {

    // Wraps the content in the app theme so that the shared components below draw with its styles.
    DorretoTheme {
        VehicleIndicatorsScreenContent(viewModel)
    }
}

/**
 * Takes the model through its interface, so the screen and the preview can both pass their own
 * instance.
 */
@Composable
fun VehicleIndicatorsScreenContent(model: IVehicleIndicatorsViewModel) {

    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)

    val colorNeutral900 = colorResource(id = R.color.color_neutral_900)
    val colorNeutral100 = colorResource(id = R.color.color_neutral_100)
    val colorNeutral0 = colorResource(id = R.color.color_neutral_0)
    // This reads the same resource as colorNeutral900, so unselected chip text has the same colour
    // as a selected chip's background.
    val colorNeutral900Alt = colorResource(id = R.color.color_neutral_900)
    // One interaction source is shared by every chip in the row. With indication set to null, no
    // ripple is drawn on tap.
    val source = remember { MutableInteractionSource() }

    // There are two fixed columns. Full-width entries use GridItemSpan(2), and each indicator card
    // takes one column, so five indicators lay out as rows of 2, 2 and 1.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .background(colorResource(id = R.color.color_neutral_0))
    ) {
        // The toolbar spans both columns. It only needs back() from the model.
        item(span = {
            // Occupy the whole line
            GridItemSpan(2)
        }, content = { VehicleIndicatorToolbar(model) })
        item(span = {
            // Occupy the whole line
            GridItemSpan(2)
        }, content = { Spacer(modifier = Modifier.height(midMargin)) })

        item(span = {
            // Occupy the whole line
            GridItemSpan(2)
        }, content = {
            Row(Modifier.padding(horizontal = midMargin), horizontalArrangement = Arrangement.spacedBy(smallMargin)) {
                // Each filterColors entry is destructured into a label and a selected flag. A
                // selected chip shows light text on a dark background, and the others show dark
                // text on a light background. selectFilter must run before filterIndicators, so
                // the filtering uses the newly chosen index.
                model.filterColors.forEachIndexed { index, (color, selected) ->
                    ChipText(
                        text = color, color = if (selected) colorNeutral0 else colorNeutral900Alt,
                        backgroundColor = if (selected) colorNeutral900 else colorNeutral100,
                        modifier = Modifier.clickable(interactionSource = source, indication = null) { model.selectFilter(index); model.filterIndicators() }
                    )
                }
            }
        })
        // The item count comes from the filtered list. The click lambda is remembered per model
        // and index, so it stays the same object across recompositions. Because it reads the list
        // when tapped, it opens whichever indicator sits at that index at that moment.
        items(
            model.filtredIndicatorsIndicators.size,
        ) { index ->
            VehicleIndicatorsGridItem(model.filtredIndicatorsIndicators[index], remember(model, index) { { model.openIndicator(model.filtredIndicatorsIndicators[index]) } })
        }

        // Adds 100 dp of empty space across both columns after the last row of cards.
        item(span = {
            // Occupy the whole line
            GridItemSpan(2)
        }, content = {
            Spacer(modifier = Modifier.height(100.dp))
        })
    }

}

/**
 * Accepts the base view model type because the toolbar only calls back().
 */
@Composable
internal fun VehicleIndicatorToolbar(model: IBaseAppViewModel) {
    val veryLargeMargin = dimensionResource(id = R.dimen.very_large_margin)
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)

    val source = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = midMargin,
                top = veryLargeMargin,
                bottom = midMargin
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The back arrow has an empty content description. Its click shows no ripple and calls
        // back() on the model.
        Image(
            painter = painterResource(id = R.drawable.navigation_back),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = source, indication = null
                ) {
                    model.back()
                }
        )
        // The title is held to one line and is cut with an ellipsis when it is too wide.
        Heading2Bold(
            stringResource(R.string.vehicle_indicators_title),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = smallMargin),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

    }
}

/**
 * Adds Coil's SvgDecoder to the component registry so that images loaded through this loader can
 * be SVG. Each call builds a new loader.
 */
fun createImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context)
        .components(
            ComponentRegistry.Builder()
                .add(SvgDecoder.Factory())
                .build()
        )
        .build()
}

/**
 * Composable to display each grid item
 */
@Composable
fun VehicleIndicatorsGridItem(
    indicator: VehicleIndicator,
    onClick: () -> Unit = {}
) {
    // Despite its name, largeMargin reads small_margin. It pads the card on the outside and sets
    // the vertical padding of the name. justPadding, which is mid_margin, sets the inner padding.
    val largeMargin = dimensionResource(id = R.dimen.small_margin)
    val justPadding = dimensionResource(id = R.dimen.mid_margin)
    GlobalCard(
        modifier = Modifier
            .padding(largeMargin)
            .clickable { onClick() },
        backgroundColor = R.color.color_neutral_0,
        elevation = dimensionResource(id = R.dimen.card_view_elevation),
        cornerRadius = dimensionResource(id = R.dimen.inner_card_view_radius)
    ) {
        // The aspect ratio of 1.22 makes the height equal to the width divided by 1.22. For
        // example, a cell 122 dp wide gets a box 100 dp tall.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.aspectRatio(1.22f).fillMaxSize()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The couleur match is case-sensitive. A value such as "bleu" or an empty string
                // falls to neutral 100. Each branch here pairs with a tint in
                // getIndicatorColorFilter, so adding a colour means editing both.
                GlobalCard(
                    modifier = Modifier.padding(start = justPadding, top = justPadding).size(dimensionResource(id = R.dimen._48sdp)),
                    backgroundColor = when(indicator.couleur) {
                        "Bleu" -> R.color.color_indicators_light_blue
                        "Vert" -> R.color.color_validate_100
                        "Blanc" -> R.color.color_neutral_900
                        "Rouge" -> R.color.color_alert_100
                        "Orange" -> R.color.color_warn_100
                        else -> R.color.color_neutral_100
                    },
                    elevation = 0.dp,
                    cornerRadius = dimensionResource(id = R.dimen._8sdp),
                ) {
                    // Every indicator uses the same drawable, so its colour comes only from the
                    // tint. The indicator name serves as the image's content description.
                    Image(painterResource(R.drawable.vehicle_indicators_noimage_red), indicator.nom, colorFilter = getIndicatorColorFilter(indicator))
                }
                // Shows the indicator name under the icon, padded to line up with the icon's start
                // padding.
                Body3Neutral900(
                    indicator.nom,
                    modifier = Modifier.padding(horizontal = justPadding, vertical = largeMargin)
                )
            }
        }
    }
}

/**
 * Maps couleur to a tint that uses the same string cases as the card background. Unknown values
 * get neutral 300.
 */
@Composable
fun getIndicatorColorFilter(indicator: VehicleIndicator): ColorFilter {
    // SrcIn keeps the drawable's alpha shape and replaces its colours with the tint. For example,
    // "Rouge" draws an alert 500 icon on an alert 100 card, and "Blanc" draws a neutral 0 icon on
    // a neutral 900 card.
    return when (indicator.couleur) {
        "Bleu" -> ColorFilter.tint(colorResource(id = R.color.color_indicators_blue), blendMode = BlendMode.SrcIn)
        "Vert" -> ColorFilter.tint(colorResource(id = R.color.color_validate_500), blendMode = BlendMode.SrcIn)
        "Blanc" -> ColorFilter.tint(colorResource(id = R.color.color_neutral_0), blendMode = BlendMode.SrcIn)
        "Rouge" -> ColorFilter.tint(colorResource(id = R.color.color_alert_500), blendMode = BlendMode.SrcIn)
        "Orange" -> ColorFilter.tint(colorResource(id = R.color.color_warn_300), blendMode = BlendMode.SrcIn)
        else -> ColorFilter.tint(colorResource(id = R.color.color_neutral_300), blendMode = BlendMode.SrcIn)
    }
}

/**
 * The preview gets the real view model from Hilt. It renders the content directly, without the
 * theme wrapper used by VehicleIndicatorsScreen.
 */
@Composable
@Preview(showSystemUi = true, device = "spec:width=411dp,height=891dp")
fun VehicleIndicatorsScreenPreview() {
    val model: VehicleIndicatorsViewModel = hiltViewModel()
    // onInitialize is called before the content reads the model's lists.
    model.onInitialize()
    VehicleIndicatorsScreenContent(model)
}
