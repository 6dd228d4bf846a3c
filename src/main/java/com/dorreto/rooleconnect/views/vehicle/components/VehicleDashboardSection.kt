/*
 * Renders a dashboard section from a view model: a heading from the model's title resource, then a
 * row of equal-width tappable cards, one per entry in the model's dashboardItems flow.
 * VehicleDashboardSection collects that flow as Compose state, so every emission recomposes the
 * row, and passes each entry's fields to DashboardItem. DashboardItem draws a card with an icon
 * tile, an optional tag chip, an optional action icon, a title and a one-line subtitle. The whole
 * card forwards taps to the entry's click callback.
 */
package com.dorreto.rooleconnect.views.vehicle.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDashboardSectionViewModel
import com.dorreto.rooleconnect.views.application.components.ChipText
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard

import unnamed.Body2Bold
import unnamed.Body3Neutral900
import unnamed.Heading3Bold

@Composable
fun VehicleDashboardSection(viewModel: IDashboardSectionViewModel) {
    val paddingTop = dimensionResource(R.dimen._24sdp)
    val midMargin = dimensionResource(R.dimen.mid_margin)

    // collectAsState starts from the flow's current value and recomposes on each new list. An
    // empty list leaves the row empty while the heading is still drawn.
    val items by viewModel.dashboardItems.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = midMargin, end = midMargin, top = paddingTop),
        verticalArrangement = Arrangement.spacedBy(midMargin)
    ) {
        // The title's value goes straight into stringResource, so it must always hold a valid
        // string resource id.
        Heading3Bold(stringResource(viewModel.title.value))
        val margin4sdp = dimensionResource(R.dimen.small_margin)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen._4sdp)),
            horizontalArrangement = Arrangement.spacedBy(margin4sdp),
            verticalAlignment = Alignment.Top
        ) {
            // Every card gets weight(1f), so the row width is split evenly. With three items and
            // two small_margin gaps, each card gets one third of the width left after the gaps.
            items.forEach {
                DashboardItem(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxSize(),
                    onEventClicked = it.actionClick,
                    title = stringResource(it.title),
                    subTitle = it.subTitle,
                    icon = it.icon,
                    tag = it.tag,
                    tagColor = it.tagColor,
                    tagBackgroundColor = it.tagBackgroundColor,
                    actionIcon = it.actionIcon
                )
            }
        }
    }

}

@Composable
fun DashboardItem(
    modifier: Modifier = Modifier,
    onEventClicked: () -> Unit,
    icon: Int,
    title: String = "",
    subTitle: String = "",
    tag: String? = "",
    tagColor: Int = R.color.color_neutral_0,
    tagBackgroundColor: Int = R.color.color_neutral_0,
    actionIcon: Int? = null
) {
    val smallMargin = dimensionResource(R.dimen.small_margin)
    val smidMargin = dimensionResource(R.dimen.smid_margin)
    val midMargin = dimensionResource(R.dimen.mid_margin)

    val interactionSource = remember { MutableInteractionSource() }
    // Keying remember on onEventClicked rebuilds the wrapper lambda only when a different callback
    // instance arrives. clickable then sees the same lambda across ordinary recompositions.
    val action = remember(onEventClicked) { { onEventClicked() } }

    GlobalCard(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = action),
        borderColor = R.color.color_neutral_0,
        borderWidth = smidMargin
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //Logo
                Box(
                    modifier = Modifier
                        .padding(smidMargin)
                        .background(
                            colorResource(R.color.color_primary_100),
                            RoundedCornerShape(smallMargin)
                        )
                        .size(dimensionResource(R.dimen._40sdp)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = "menuIcon",
                        Modifier.size(dimensionResource(com.dorreto.rooletoolkitui.R.dimen._24sdp)),
                        tint = colorResource(R.color.color_neutral_900)
                    )
                }
                // A null tag or an empty tag, which is the default, skips both the spacer and the
                // chip.
                if (!tag.isNullOrEmpty()) {
                    // The weighted spacer pushes the chip toward the trailing edge. If an action
                    // icon is also present, its own weighted spacer takes an equal share of the
                    // free space, so the chip sits midway between the icon tile and the action
                    // icon.
                    Spacer(modifier = Modifier.weight(1f))
                    ChipText(
                        text = tag, color = colorResource(tagColor),
                        backgroundColor = colorResource(tagBackgroundColor),
                        modifier = Modifier.padding(top = smidMargin, end = smidMargin)
                    )
                }

                // With no actionIcon, nothing is drawn after the logo and the optional chip.
                if (actionIcon != null) {
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(actionIcon),
                        contentDescription = "Icône",
                        modifier = Modifier.padding(midMargin)
                    )
                }
            }

            // The title has no line limit and can wrap. Below it, the subtitle is capped at one
            // line and ends in an ellipsis when it is too long.
            Body3Neutral900(title, modifier = Modifier.padding(start = smidMargin, bottom = smallMargin))

            Body2Bold(
                subTitle,
                modifier = Modifier.padding(
                    start = smidMargin,
                    bottom = smidMargin
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

        }
    }
}
