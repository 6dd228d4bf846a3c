/*
 * Shows a glove box tutorial card only while the view model's needCard flag is true. The card text
 * comes from a string resource named by the tutorial view model, with part of it underlined. The
 * card is drawn inside DorretoTheme with a fixed icon, and its lambda forwards to
 * viewModel.select().
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxComposeItemViewModel
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxCardTutoViewModel
import com.dorreto.rooleconnect.views.application.components.CardWithImageAndSingleText
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

@Composable
fun GloveBoxTutoCard(viewModel: IGloveBoxComposeItemViewModel) {
    // remember keeps the object returned on the first composition, and its value is read again on
    // each recomposition.
    val needCardState = remember { viewModel.needCard }
    if (needCardState.value) {
        val midMargin = dimensionResource(R.dimen.mid_margin)
        DorretoTheme {
            // The tutorial view model must be a GloveBoxCardTutoViewModel, or this cast throws
            // ClassCastException.
            val cardTutoViewModel = viewModel.gloveBoxTutoViewModel.value as GloveBoxCardTutoViewModel
            // For example, a 95-character message gets underlined from index 88 to 95, and a
            // 60-character one gets an empty range at 60.
            val cardText =
                buildAnnotatedString {
                    // message.value holds a string resource id, which is resolved for the current
                    // locale.
                    append(
                        stringResource(cardTutoViewModel.message.value),
                    )
                    // Underlines a fixed character range of the message, cut at its end when the
                    // message is shorter
                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 88.coerceAtMost(length), 102.coerceAtMost(length))
                }
            val modifier =
                Modifier
                    .padding(
                        start = midMargin,
                        top = midMargin,
                        end = midMargin,
                        bottom = 0.dp,
                    )
            val cardImage = painterResource(id = R.drawable.glove_box_tuto_icon)
            // Arguments are positional, so their order must match the signature of
            // CardWithImageAndSingleText.
            CardWithImageAndSingleText(
                modifier,
                cardImage,
                cardText,
                R.color.color_secondary_500,
                Alignment.Top,
                { viewModel.select() },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ChallengeHomeCardPreview() {
}
