/*
 * Draws the top of the home screen: a row with the contract button and an optional beacon status,
 * a centred greeting with the client's name, and a row of four quick-action buttons. Every press
 * is sent through the single actionClick callback as a HomePageAction value, so the caller decides
 * how each one is handled. The composable holds no state of its own; it redraws only from its
 * parameters.
 */
package com.dorreto.rooleconnect.views.home.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.HomePageAction
import com.dorreto.rooleconnect.common.data.models.app.ServicesStatus

import unnamed.ClientNameText

/**
 * actionClick can receive CONTRACT, PAIRING, HOTSPOT_DETECTION, CONTACT, DISASTER, DOCUMENTS or
 * GARAGE. servicesStatus may be null and is passed unchanged to BeaconStatusView, and only when
 * showBeacon is true.
 */
@Composable
fun HomePageHeader(
    modifier: Modifier = Modifier,
    licensePlate: String,
    clientName: String,
    showBeacon: Boolean = false,
    servicesStatus: ServicesStatus? = ServicesStatus.ALL_GOODS,
    actionClick: (HomePageAction) -> Unit
) {

    // These dimension resources are read on each composition. Small insets the quick-action row at
    // its sides, mid pads the whole header, large sits above the quick-action row and very large
    // above the greeting.
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val largeMargin = dimensionResource(id = R.dimen.large_margin)
    val veryLargeMargin = dimensionResource(id = R.dimen.very_large_margin)
    // The midMargin padding is added after the caller's modifier, so it applies inside any size or
    // padding the caller sets.
    Box(
        modifier = modifier.padding(midMargin),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // SpaceBetween puts the contract button at the start and the beacon at the end. When
            // the beacon is hidden, only the contract button is left, at the start.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                ContractButton(licensePlate = licensePlate) {
                    actionClick(HomePageAction.CONTRACT)
                }

                // showBeacon defaults to false, so by default the header shows no pairing entry
                // and ignores servicesStatus.
                if (showBeacon) {
                    BeaconStatusView(status = servicesStatus) {
                        actionClick(HomePageAction.PAIRING)
                    }
                }
            }
            // This column is centred in the outer column, overriding its Start alignment. The
            // greeting inside it switches on name length: a 9-character name gets a newline before
            // it, so it starts on its own line, while an 8-character name gets a single space.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = veryLargeMargin
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // long client names go on their own line
                val clientNameMessage = stringResource(
                    R.string.home_client_name_msg,
                    if (clientName.length > 8) "\n" + clientName else " " + clientName
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            // Only a long press is handled. Anywhere on the full-width greeting
                            // area it emits HOTSPOT_DETECTION, and a plain tap does nothing.
                            detectTapGestures(
                                onLongPress = { actionClick(HomePageAction.HOTSPOT_DETECTION) }
                            )
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    ClientNameText(
                        text = clientNameMessage,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }

                // SpaceBetween spreads the four buttons across the width, with the first and last
                // at the row's edges inside the smallMargin insets.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = smallMargin,
                            top = largeMargin,
                            end = smallMargin
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // All four buttons use the same primary tint and differ only in icon, title
                    // and the action they send.
                    QuickActionButton(
                        icon = R.drawable.question_bubble_ic,
                        tint = R.color.color_primary_500,
                        title = stringResource(R.string.home_quick_action_contact_title),
                        action = { actionClick(HomePageAction.CONTACT) }
                    )

                    QuickActionButton(
                        icon = R.drawable.ic_plus,
                        tint = R.color.color_primary_500,
                        title = stringResource(R.string.home_quick_action_disaster_title),
                        action = { actionClick(HomePageAction.DISASTER) }
                    )

                    QuickActionButton(
                        icon = R.drawable.ic_permis,
                        tint = R.color.color_primary_500,
                        title = stringResource(R.string.home_quick_action_documents_title),
                        action = { actionClick(HomePageAction.DOCUMENTS) }
                    )

                    QuickActionButton(
                        icon = R.drawable.ic_garage,
                        tint = R.color.color_primary_500,
                        title = stringResource(R.string.home_quick_action_garage_title),
                        action = { actionClick(HomePageAction.GARAGE) }
                    )
                }
            }
        }
    }
}
