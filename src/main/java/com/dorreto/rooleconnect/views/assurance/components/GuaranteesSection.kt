/*
 * Renders a category of insurance guarantees as a titled list of tappable menu items, plus a
 * shimmering placeholder laid out like one title and one item for use while content loads.
 * GuaranteeSection reads isEnabled to style the title, to add a chip, and to set each item's
 * enabled state. It builds one NewMenuItemViewModel per Garantie and passes each tap back to the
 * caller with the tapped Garantie. The skeleton takes no data, and the preview shows it in light
 * and dark themes.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieCatagory
import com.dorreto.rooleconnect.views.application.components.ChipText
import com.dorreto.rooleconnect.views.application.components.shimmerEffect
import com.dorreto.rooletoolkitui.viewmodels.views.NewMenuItemViewModel
import com.dorreto.rooletoolkitui.views.compose.components.MenuItem
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Heading3Neutral900

@Composable
fun GuaranteeSection(
    modifier: Modifier = Modifier,
    sectionTitle: String,
    garantieCatagory: GarantieCatagory,
    isEnabled: Boolean = true,
    onGuaranteeSelected: (Garantie) -> Unit
) {
    // Both margins are read once, then used for the column's top padding, the spacing between
    // items and the spacing between the title and the chip.
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smalMargin = dimensionResource(id = R.dimen.small_margin)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = smalMargin),
        verticalArrangement = Arrangement.spacedBy(midMargin),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(smalMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When disabled, the title uses neutral_500 instead of neutral_900, and the chip below
            // explains the greyed state.
            Heading3Neutral900(
                sectionTitle,
                color = if (isEnabled) colorResource(id = R.color.color_neutral_900) else colorResource(id = R.color.color_neutral_500)
            )
            if (!isEnabled) {
                ChipText(
                    text = stringResource(id = R.string.assurance_guarantee_disabled_text),
                    backgroundColor = colorResource(id = R.color.color_neutral_500),
                    color = colorResource(id = R.color.color_neutral_100),
                )
            }
        }
        // One MenuItem is emitted per guarantee, in list order, and an empty list leaves only the
        // title row.
        for (garantie in garantieCatagory.garanties) {
            // remember has no keys here, so the block runs once for each loop position on first
            // composition. Later recompositions reuse that model and do not rerun the setters
            // below.
            val model = remember {
                // onInitialize is called before the fields are assigned. The model's own onClick
                // is a no-op, because taps are handled by the onClick lambda given to MenuItem
                // below.
                NewMenuItemViewModel(onClick = {}).also {
                    it.onInitialize()
                    it.icon.value = garantie.icone
                    it.title.value = garantie.nom
                    it.description.value = garantie.plafondMessage
                    it.tint.intValue = R.color.color_primary_100
                    it.isEnabled.value = isEnabled
                }
            }

            // The lambda captures this iteration's garantie, so each item reports its own entry to
            // onGuaranteeSelected.
            MenuItem(menuItemViewModel = model, onClick = {
                onGuaranteeSelected(garantie)
            })
        }
    }
}

@Composable
fun GuaranteesSectionSkeleton(
) {
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smalMargin = dimensionResource(id = R.dimen.small_margin)
    // These two values size the placeholder shapes, not real icons. The 150sdp width is used for
    // the title bar and the 45sdp height for the square item icon.
    val iconHeight = dimensionResource(id = R.dimen._45sdp)
    val iconWidth = dimensionResource(id = R.dimen._150sdp)
    Column(
        modifier = Modifier.background(colorResource(id = R.color.color_neutral_0)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the title placeholder, an 8sdp bar. clip comes before shimmerEffect so that
        // whatever the shimmer draws is confined to the rounded corners.
        Box(
            Modifier
                .padding(bottom = smalMargin)
                .height(dimensionResource(id = R.dimen._8sdp))
                .width(iconWidth)
                .clip(
                    RoundedCornerShape(smalMargin)
                )
                .shimmerEffect())
        // This row mirrors a menu item, with a square icon on the left and a column of text lines
        // filling the rest of the width.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(iconHeight)
                    .clip(
                        RoundedCornerShape(smalMargin)
                    )
                    .shimmerEffect())
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(midMargin),
                horizontalAlignment = Alignment.Start
            ) {
                // Two 8sdp full-width bars, separated by mid_margin, stand in for the item title
                // and its description. Their start padding sets them apart from the icon.
                Box(
                    Modifier
                        .padding(start = smalMargin)
                        .height(dimensionResource(id = R.dimen._8sdp))
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(smalMargin)
                        )
                        .shimmerEffect())
                Box(
                    Modifier
                        .padding(start = smalMargin)
                        .height(dimensionResource(id = R.dimen._8sdp))
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(smalMargin)
                        )
                        .shimmerEffect())
            }
        }
    }
}

/**
 * Renders the skeleton in both light and dark themes inside DorretoTheme.
 */
@PreviewLightDark
@Composable
fun GuaranteesSectionSkeletonPreview() {
    // The skeleton is wrapped in DorretoTheme so the preview picks up the app theme in both light
    // and dark modes.
    DorretoTheme {
        GuaranteesSectionSkeleton()
    }
}
