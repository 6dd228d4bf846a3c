/*
 * Draws a card with a title row, one text row per information entry and an optional call button.
 * The background comes from colorResId when it is given, otherwise from isDarkTheme, while every
 * text and icon color follows isDarkTheme alone. Children are stacked in a Column: the title row,
 * then the information rows, then the button. Clicking the button hands callToAction back through
 * onActionClicked, and the card keeps no state of its own.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import unnamed.Body2
import unnamed.Body2Bold
import unnamed.TextWithIcon

/**
 * This composable is the information card with title
 */
@Composable
fun UsefulInformationCard(
    modifier: Modifier = Modifier,
    information: List<String>,
    title: String,
    icon: Int = R.drawable.info_ic,
    isDarkTheme: Boolean = false,
    hasBullets: Boolean = true,
    showRightIcon: Boolean = false,
    noIcon: Boolean = false,
    callToAction: UsefulInformationCardAction? = null,
    colorResId: Int? = null,
    onActionClicked: (UsefulInformationCardAction) -> Unit
) {
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val sMidMargin = dimensionResource(id = R.dimen.smid_margin)
    // This is the indent applied to every information row and to the button when an icon is shown;
    // with noIcon it becomes 0.dp, so those rows start at the card's inner padding.
    val textStartPadding = if (!noIcon) {
        dimensionResource(id = R.dimen._18sdp)
    } else {
        0.dp
    }
    GlobalCard(
        modifier = modifier,
        backgroundColor = colorResId ?: if (isDarkTheme) {
            R.color.color_neutral_900
        } else {
            R.color.color_secondary_400
        },
        elevation = 0.dp
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(midMargin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both branches repeat the same title color choice, so a change to the title color
                // must be made in both.
                if (!noIcon) {
                    TextWithIcon(
                        icon = icon,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Body2Bold(
                            text = title,
                            color = colorResource(id =
                                if (isDarkTheme) {
                                    R.color.color_neutral_0
                                } else {
                                    R.color.color_neutral_900
                                }
                            ))
                    }
                } else {
                    Body2Bold(
                        text = title,
                        color = colorResource(id =
                            if (isDarkTheme) {
                                R.color.color_neutral_0
                            } else {
                                R.color.color_neutral_900
                            }
                        ))
                }
                // The weighted spacer takes all leftover width, pushing the optional arrow to the
                // far end of the row.
                Spacer(Modifier.weight(1f))
                if (showRightIcon) {
                    // A null content description leaves the arrow without a spoken label for
                    // accessibility services.
                    Icon(
                        painterResource(id = R.drawable.ic_arrow_right),
                        null,
                        tint = colorResource(id = if (isDarkTheme) {
                            R.color.color_neutral_0
                        } else {
                            R.color.color_neutral_900
                        })
                    )
                }
            }
            // Each entry becomes its own Row, so an empty list shows only the title row, as the
            // preview does.
            information.forEach {
                Row(
                    modifier = Modifier
                        .padding(
                            start = textStartPadding,
                            top = smallMargin
                        ),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Bullets need both the flag and at least two entries: a single entry with
                    // hasBullets true gets no bullet, while two entries each get one.
                    if (hasBullets && information.size > 1) {
                        Text(
                            "•",
                            modifier = Modifier
                                .padding(start = sMidMargin),
                            color = colorResource(id =
                                if (isDarkTheme) {
                                    R.color.color_neutral_0
                                } else {
                                    R.color.color_neutral_900
                                }
                            )
                        )
                    }
                    // Each entry is passed through htmlToRegularString before display. With an
                    // icon, the text gets an extra smallMargin on top of textStartPadding, so the
                    // total indent is textStartPadding + smallMargin.
                    Body2(
                        text = htmlToRegularString(it),
                        modifier = Modifier.padding(
                            start = if (!noIcon) {
                                smallMargin
                            } else {
                                0.dp
                            }
                        ),
                        color = colorResource(id =
                            if (isDarkTheme) {
                                R.color.color_neutral_0
                            } else {
                                R.color.color_neutral_900
                            }
                        )
                    )
                }
            }

            // Only CALL shows a button; null or any other value shows nothing. The equality check
            // also lets the click lambda pass callToAction as a non-null action.
            if (callToAction == UsefulInformationCardAction.CALL) {
                // The start padding textStartPadding + smallMargin matches the indent of the
                // information text when an icon is shown.
                DorretoButton(
                    stringResource(id = R.string.assurance_call_dorreto_btn_text),
                    type = ButtonType.PRIMARY,
                    modifier = Modifier
                        .padding(
                            start = textStartPadding + smallMargin,
                            top = 0.dp
                        )
                        .height(dimensionResource(id = R.dimen._36sdp)),
                    onClick = {
                        onActionClicked(callToAction)
                    }
                )
            }
        }
    }
}

/**
 * The preview uses defaults with an empty title and list: a light card whose title row shows only
 * the info icon.
 */
@Preview(showBackground = true)
@Composable
fun UsefulInformationCardPreview() {
    DorretoTheme {
        UsefulInformationCard(
            title = "",
            information = listOf(),
            onActionClicked = {}
        )
    }
}
