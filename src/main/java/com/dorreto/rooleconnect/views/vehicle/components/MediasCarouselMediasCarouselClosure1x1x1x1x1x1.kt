/*
 * Draws one fixed-size media card for the item at a given index in the carousel view model's media
 * list, with a chip on top and a text block below. Each item is read as an
 * IVehicleMediaCardViewModel, and its resource ids are turned into strings during composition.
 * Tapping the card calls select on that same item. The view model, margins and interaction source
 * are shared by every card this closure draws.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediasCarouselViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MediasType
import com.dorreto.rooleconnect.views.application.components.GlobalChip
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

/**
 * Because it implements the composable type (LazyItemScope, Int) -> Unit, an instance can be
 * passed where a lazy list expects indexed item content. The scope argument is not used.
 */
internal class MediasCarouselMediasCarouselClosure1x1x1x1x1x1(
    private val viewModel: IVehicleMediasCarouselViewModel,
    private val smallMargin: Dp,
    private val interactionSource: MutableInteractionSource,
    private val midMargin: Dp,
    private val vsMargin: Dp,
): @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Width and height come from dimension resources, so every card has the same size whatever its
     * text length.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = GlobalCard(
        modifier = Modifier
            .width(dimensionResource(R.dimen._180sdp))
            .height(dimensionResource(R.dimen._140sdp)), backgroundColor = R.color.color_neutral_0,
    ) {
        // The value of mediaUrlLink is used as a string resource id. The resolved text is what
        // select receives, not the id.
        val mediaType = stringResource((viewModel.carouselMedias[index] as IVehicleMediaCardViewModel).mediaUrlLink.value)
        // With indication set to null, a tap shows no ripple. The remember keys rebuild the click
        // lambda when the view model, index or resolved link changes. mediasType is not a key and
        // is read only when the click happens: SohReport sends "soh", and any other type sends
        // "diagpneus".
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = smallMargin)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(viewModel, index, mediaType) {{
                    (viewModel.carouselMedias[index] as IVehicleMediaCardViewModel).select(
                        mediaType, if(viewModel.mediasType == MediasType.SohReport)
                            "soh" else "diagpneus"
                    )
                }}
            ),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The chip's content is a separate closure that gets the same margins, view model and
            // index.
            GlobalChip(
                modifier = Modifier
                    .wrapContentSize(Alignment.Center, true)
                    .padding(start = midMargin, top = midMargin),
                backgroundColor = colorResource(R.color.color_secondary_400),
                content = MediasCarouselMediasCarouselClosure1x1x1x1x1x1x1x2x1(smallMargin, vsMargin, viewModel, index),
            )
            // The trailing space separates the title from the content and counts toward
            // cardTitle.length.
            val cardTitle = stringResource((viewModel.carouselMedias[index] as IVehicleMediaCardViewModel).mediaTitle.value) + " "
            val cardContent = cardTitle + stringResource((viewModel.carouselMedias[index] as IVehicleMediaCardViewModel).mediaContent.value)
            val annotatedString = buildAnnotatedString {
                append(cardContent)
                // If the title is "Tyres", cardTitle is "Tyres " with length 6, so characters 0 to
                // 5, space included, are bold.
                addStyle(style = SpanStyle(fontWeight = FontWeight.Bold), start = 0, end = cardTitle.length)
            }
            // The dimension's numeric value is reused as an sp font size. The line height stays
            // fixed at 25.6sp.
            Text(modifier = Modifier
                .fillMaxWidth()
                .padding(start = midMargin, top = midMargin, end = midMargin),
                text = annotatedString, lineHeight = 25.6.sp, style = DorretoTheme.typography.body2neutral900
                    .copy(fontSize = dimensionResource(com.dorreto.rooletoolkitui.R.dimen._12ssp).value.sp))
        }
    }
}
