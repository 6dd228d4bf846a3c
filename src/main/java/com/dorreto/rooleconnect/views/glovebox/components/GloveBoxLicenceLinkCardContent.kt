/*
 * Draws a tappable card for the glove box licence link. A background image fills the card, and a
 * row over it holds an icon and a one-line, partly italic title with a thin bar placed under the
 * title. The title's string resource id comes from the view model's gloveBoxLicenceLinkViewModel
 * state, and a tap anywhere on the card calls viewModel.select(). The constructor margins set the
 * card's outer padding, while the inner spacing comes from dimension resources.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxComposeItemViewModel
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

/**
 * Suppresses the naming warning that the capitalised composable Content would otherwise raise.
 */
@Suppress("FunctionName")
internal class GloveBoxLicenceLinkCardContent(
    private val viewModel: IGloveBoxComposeItemViewModel,
    private val midMargin: Dp,
    private val vsMargin: Dp,
) {
    /**
     * Builds the whole card, reading the title resource id through
     * gloveBoxLicenceLinkViewModel.value.title.value each time it composes.
     */
    @Composable
    fun Content() {
        // The id is turned into text for the current configuration, and that text is then used to
        // size the italic range below.
        val titleText = stringResource(
            id = viewModel.gloveBoxLicenceLinkViewModel.value.title.value
        )
        // Style ranges index the finished string, so the italic span added before append still
        // lands on the title text. For a 20-character title, indices 9 to 19 are italic.
        val annotatedText = buildAnnotatedString {
            // Italic from the tenth character to the end of the title
            addStyle(
                SpanStyle(fontStyle = FontStyle.Italic),
                start = 9,
                end = titleText.length
            )
            append(titleText)
        }

        // The interaction source is remembered so that the same instance survives recompositions.
        // Passing indication = null means a press shows no visual feedback.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding comes before clickable in the chain, so the outer margins are not part of the
        // touch area.
        Box(
            Modifier
                .padding(start = midMargin, top = vsMargin, end = midMargin)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { viewModel.select() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the background to the card's width, and its height follows the
            // image's aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.glove_box_licence_link_bg),
                contentDescription = "left_image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            // The horizontal inset comes from the mid_margin resource, not from the midMargin
            // constructor value.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(horizontal = dimensionResource(id = R.dimen.mid_margin)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Inside keeps the icon at its own size unless it is larger than the space, in
                // which case it is scaled down. The top padding of vsMargin shifts it below the
                // row's centre.
                Image(
                    painter = painterResource(id = R.drawable.glove_box_licence_link_ic),
                    contentDescription = "left_image",
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.CenterVertically)
                        .padding(top = vsMargin),
                    contentScale = ContentScale.Inside
                )
                // A ConstraintLayout is used so that the bar can be placed relative to the title's
                // bottom edge.
                ConstraintLayout(
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.smid_margin))
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    val (title, underline) = createRefs()
                    // Long titles are cut to one line ending in an ellipsis. The font size is the
                    // numeric value of the _12ssp dimension, reused as sp.
                    Text(
                        text = annotatedText,
                        modifier = Modifier
                            .constrainAs(title) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                            .wrapContentHeight(),
                        textAlign = TextAlign.Left,
                        lineHeight = 25.6f.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DorretoTheme.typography.body2neutral900.copy(
                            fontSize = dimensionResource(R.dimen._12ssp).value.sp
                        )
                    )
                    // This is the vertical gap between the title's bottom and the bar.
                    val underlineMargin = dimensionResource(R.dimen._4sdp)
                    // The empty row acts as the bar, with its thickness taken from _1sdp and its
                    // colour from color_neutral_900. Only its top edge is constrained.
                    Row(
                        modifier = Modifier
                            .constrainAs(underline) {
                                top.linkTo(title.bottom, margin = underlineMargin)
                            }
                            .height(dimensionResource(R.dimen._1sdp))
                            .background(
                                colorResource(id = R.color.color_neutral_900)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                    }
                }
            }
        }
    }
}
