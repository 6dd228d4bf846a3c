/*
 * Builds the composable body of one media card, a clickable column holding a chip and a text block
 * whose title part is bold. The link URL and the title use the view model's string value when it
 * is non-empty and otherwise look up a string resource. A tap passes the resolved URL and a source
 * tag chosen by MediasType to media.select. The lambda is returned uninvoked, so the caller must
 * call it during composition.
 */
package com.dorreto.rooleconnect.views.vehicle.vehicle.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleMediaCardViewModel
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.MediasType
import com.dorreto.rooleconnect.views.application.components.GlobalChip
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

internal fun MediasCarouselMediaComponentClosure4(media: IVehicleMediaCardViewModel, midMargin: Dp, interactionSource: MutableInteractionSource, type: MediasType, extraSourceTag: String, smallMargin: Dp, vsMargin: Dp): @Composable () -> Unit = {
	val url = if (media.mediaUrlLinkString.value.isNotEmpty()) media.mediaUrlLinkString.value else stringResource(media.mediaUrlLink.value)
	Column(Modifier.fillMaxWidth()
		.padding(0.dp, 0.dp, 0.dp, midMargin)
		.clickable(interactionSource, null) {
			// The url is resolved when the card is composed, outside this lambda, so the click
			// reuses it instead of reading resources again; passing null as the indication means
			// this modifier shows no visual feedback on press.
			selectMedia(media, url, type, extraSourceTag)
		}
	) {
		GlobalChip(
			modifier = Modifier
				.wrapContentSize(Alignment.Center, true)
				.padding(midMargin, midMargin, 0.dp, 0.dp),
			backgroundColor = colorResource(R.color.color_secondary_400)
		) {
			// The nested closure returns a composable lambda, and the trailing () invokes it
			// inside the chip's content.
			MediasCarouselMediaComponentClosure4x2x1(smallMargin, vsMargin, media)()
		}
		Text(
			text = buildAnnotatedString {
				// The trailing space is part of title, so for a title "Tires" the bold span covers
				// indices 0 to 6, including the space, and the content starts unbolded right after
				// it.
				val title = "${if (media.mediaTitleString.value.isNotEmpty()) media.mediaTitleString.value else stringResource(media.mediaTitle.value)} "
				val content = stringResource(media.mediaContent.value)

				// When showContent is false, only the title and its space are shown, although
				// content was still looked up.
				append(title + if (media.showContent.value) content else "")

				addStyle(
					style = SpanStyle(
						fontWeight = FontWeight.Bold,
					),
					start = 0,
					end = title.length
				)
			},
			style = DorretoTheme.typography.body2neutral900.copy(
				fontSize = dimensionResource(com.dorreto.rooletoolkitui.R.dimen._12ssp).value.sp
			),
			modifier = Modifier
				.fillMaxWidth()
				.padding(midMargin, midMargin, midMargin, 0.dp),
			lineHeight = 25.6.sp
		)
	}
}

private fun selectMedia(media: IVehicleMediaCardViewModel, url: String, type: MediasType, s: String) =
	media.select(
		url, when (type) {
			MediasType.SohReport -> "soh"
			MediasType.TiresReports -> "diagpneus"
			// Only the quiz tag carries extraSourceTag, so "a" yields "quiz a"; the when has no
			// else branch, so a new MediasType value needs its own branch here.
			MediasType.Quiz -> "quiz $s"
		}
	)
