/*
 * Renders an information card in Compose: a header row with an icon, title and optional right
 * arrow, one row per text entry, and an optional call button. Colours for background, text and
 * icons switch between two palettes through the single isDarkTheme flag. The caller's modifier
 * applies only to the outer card, while inner layout builds fresh modifiers. The click callback is
 * reached only through the button, which appears just for the CALL action. A preview function
 * renders the card with one entry inside the app theme.
 */
package com.dorreto.rooleconnect.views.assurance.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.TextWithIcon
import unnamed.Body2

/**
 * Only information, title and onActionClicked are required; with the defaults the card shows the
 * info icon, a light palette, no arrow and no button.
 */
@Composable
fun UsefulInformationCard(
    modifier: Modifier = Modifier,
    information: List<String>,
    title: String,
    @DrawableRes icon: Int = R.drawable.info_ic,
    isDarkTheme: Boolean = false,
    hasBullets: Boolean = true,
    showRightIcon: Boolean = false,
    action: UsefulInformationCardAction? = null,
    onActionClicked: (action: UsefulInformationCardAction) -> Unit
) {
    // Dimensions are resolved from resources on each composition, so they follow the device's
    // resource qualifiers.
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val sMidMargin = dimensionResource(id = R.dimen.smid_margin)
    val startPadding = dimensionResource(id = R.dimen._18sdp)

    // Elevation is zero, so the card stands out from its surroundings only by its background
    // colour.
    GlobalCard(
        modifier = modifier,
        backgroundColor = if (isDarkTheme) R.color.color_neutral_900 else R.color.color_secondary_400,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(midMargin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextWithIcon(icon = icon, verticalAlignment = Alignment.CenterVertically) {
                    UsefulInformationCardTitle(title = title, isDarkTheme = isDarkTheme)
                }

                // The weighted spacer takes all space left in the row, pushing the optional arrow
                // to the far right edge.
                Spacer(modifier = Modifier.weight(1f))
                if (showRightIcon) {
                    // The arrow is decorative: it has no content description and no click handler
                    // of its own, so it only signals that the card leads somewhere.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        tint = colorResource(id = if (isDarkTheme) R.color.color_neutral_0 else R.color.color_neutral_900)
                    )
                }
            }
            // An empty list renders no entry rows, leaving just the header and possibly the
            // button.
            information.forEach { item ->
                Row(
                    modifier = Modifier.padding(start = startPadding, top = smallMargin),
                    verticalAlignment = Alignment.Top
                ) {
                    // Bullets are only shown when there is more than one entry
                    if (hasBullets && information.size > 1) {
                        Text(
                            text = "\u2022",
                            modifier = Modifier.padding(start = sMidMargin),
                            color = colorResource(id = if (isDarkTheme) R.color.color_neutral_0 else R.color.color_neutral_900)
                        )
                    }
                    // Each entry passes through htmlToRegularString before display instead of
                    // being shown as the raw string.
                    Body2(
                        text = item.htmlToRegularString(),
                        modifier = Modifier.padding(start = smallMargin),
                        color = colorResource(id = if (isDarkTheme) R.color.color_neutral_0 else R.color.color_neutral_900)
                    )
                }
            }
            // Any action other than CALL, and a null action, draw no button, so onActionClicked is
            // never invoked in those cases.
            if (action != null && action == UsefulInformationCardAction.CALL) {
                // Entry rows start at startPadding and their text adds smallMargin, so this sum
                // lines the button up with the entry text when no bullet is shown.
                val btnMargin = startPadding.plus(smallMargin)
                // This starts from a fresh Modifier, so any size or padding passed for the whole
                // card stays on the card.
                DorretoButton(
                    modifier = Modifier
                        .padding(start = btnMargin, top = 0.dp)
                        .height(dimensionResource(id = R.dimen._36sdp)),
                    text = stringResource(id = R.string.assurance_call_dorreto_btn_text),
                    type = ButtonType.PRIMARY,
                ) {
                    // The action is passed back to the caller, so one handler can branch on which
                    // action was tapped.
                    onActionClicked(action)
                }
            }
        }
    }
}

/**
 * With a single entry, no bullet is drawn although hasBullets defaults to true, and with no action
 * no button appears.
 */
@Composable
fun UsefulInformationCardPreview() {
    DorretoTheme {
        UsefulInformationCard(
            information = listOf("Information"),
            title = "Title",
            onActionClicked = {}
        )
    }
}
