/*
 * Renders the contract details page as one vertically scrolling Compose column driven by an
 * IContractScreenViewModel. The contract held by the view model feeds a flip card, a status row, a
 * subscription date row and the billing rows. The member's tier from memberStatus() decides which
 * action button appears. Every navigation, link opening and analytics tag is handed back to the
 * view model, so the composable keeps no state of its own beyond the scroll position.
 */
package com.dorreto.rooleconnect.views.menu.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IContractScreenViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorretoState
import com.dorreto.rooleconnect.common.utils.formatDate
import com.dorreto.rooletoolkitui.views.compose.components.AppTopBar
import com.dorreto.rooleconnect.views.application.components.AppTopBarStyle
import com.dorreto.rooleconnect.views.application.components.FlipCard
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import unnamed.Body1Bold
import unnamed.Body2
import unnamed.Body2Bold

/**
 * Each read of user below is null-tolerant, so the screen still composes before a contract is
 * available and shows empty texts or defaults in its place.
 */
@Composable
fun ContractScreen(
    viewModel: IContractScreenViewModel
) {
    val scrollState = rememberScrollState()
    val mediumMargin = dimensionResource(R.dimen.mid_margin)
    val smallMargin = dimensionResource(R.dimen.small_margin)
    val largeMargin = dimensionResource(R.dimen.large_margin)

    // The State object is remembered once, and reading it through the delegate makes each use of
    // user recompose when the view model posts a new contract.
    val user by remember { viewModel.contract }

    // The outer column scrolls as a whole, so the top bar scrolls away with the content instead of
    // staying pinned.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.color_neutral_0))
            .verticalScroll(scrollState)
    ) {
        AppTopBar(
            titleRes = R.string.menu_contract_title,
            showBackButton = true,
            style = AppTopBarStyle.WHITE,
            backButtonClickAction = { viewModel.navigateBack() }
        )

        Column(
            modifier = Modifier.padding(start = mediumMargin, end = mediumMargin, bottom = largeMargin)
        ) {
            // Missing member, pack or identifier fields become empty strings, so the card faces
            // draw blank text rather than receiving null.
            FlipCard(
                modifier = Modifier.wrapContentSize(),
                front = {
                    val firstName = user?.member?.firstName?: ""
                    val lastName = user?.member?.lastName?: ""
                    val pack = user?.packServices?.libelle?: ""
                    val contractID = user?.contractIdentifier?: ""
                    ContractCardFront(
                        firstName = firstName,
                        lastName = lastName,
                        pack = pack,
                        contractID = contractID
                    )
                },
                back = {
                    val date = user?.subscriptionDate?: null
                    val dealer = user?.dealership?.groupName?: ""
                    ContractCardBack(
                        startDate = date,
                        partner = dealer
                    )
                }
            )

            Row(
                modifier = Modifier.padding(top = largeMargin),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Body2Bold(
                    text = stringResource(id = R.string.menu_contract_status_title),
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically)
                )
                // Only the exact strings "Expire" and "Resilie" map to a non-active status, and
                // any other value falls through to Active, including a null user or contract
                // status.
                val status = when(user?.status) {
                    "Expire" -> ContractStatus.Expired
                    "Resilie" -> ContractStatus.Resiliated
                    else -> ContractStatus.Active
                }
                ContractStatusText(contractStatus = status)
            }

            Row(
                modifier = Modifier.padding(top = mediumMargin),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // This formats the same subscription date shown on the card back with a
                // day/month/year pattern, and it falls back to an empty string when the user or
                // the date is null.
                val date = user?.subscriptionDate?.formatDate("dd/MM/yyyy")?:""
                Body2Bold(
                    text = stringResource(R.string.menu_contract_active_date_title),
                    modifier = Modifier.weight(1f)
                )
                Body2(
                    text = date
                )
            }

            // The top padding is the sum of two dimension resources, which gives this heading more
            // space above it than the rows before it.
            Body1Bold(
                text = stringResource(R.string.menu_contract_taking_title),
                modifier = Modifier.padding(top = mediumMargin + smallMargin)
            )

            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen._20sdp)),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Body2Bold(
                    text = stringResource(R.string.menu_contract_next_taking_title),
                    modifier = Modifier.weight(1f)
                )
                Body2(
                    text = "09/02/2024"
                )
            }

            Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen._20sdp)),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                Body2Bold(
                    text = stringResource(R.string.menu_contract_mensual_fees_title),
                    modifier = Modifier.weight(1f)
                )
                Body2(
                    text = "14.95 €"
                )
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = mediumMargin, vertical = mediumMargin)
        ) {

            // Both buttons share this Box and would overlap if both were drawn, but a single
            // memberStatus value cannot be both Premium and Free, so at most one appears.
            Box(
                modifier = Modifier) {

                // The cancellation button is hidden only for an "Expire" status, so a Premium
                // member with a "Resilie" or null status still sees it.
                if (viewModel.memberStatus() == UserDorretoState.Premium && user?.status != "Expire") {
                    DorretoButton(
                        text = stringResource(id = R.string.menu_contract_contract_resiliation_btn_title),
                        type = ButtonType.NEUTRAL,
                        modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.dorreto_base_component_height)),
                        onClick = { viewModel.navigateToResiliation() })
                }

                if (viewModel.memberStatus() == UserDorretoState.Free) {
                    // The link is read here because stringResource is composable and cannot be
                    // called inside the onClick lambda.
                    val subscriptionLink = stringResource(R.string.menu_contract_contract_subscription_link)
                    // The onClick records the analytics tag with a "source" of "contract_page"
                    // before the link opens, so the tag is sent even if opening the URI fails.
                    DorretoButton(
                        text = stringResource(id = R.string.menu_contract_contract_subscription_btn_title),
                        type = ButtonType.PRIMARY,
                        modifier = Modifier.fillMaxWidth().height(dimensionResource(id = R.dimen.dorreto_base_component_height)),
                        onClick = {
                            viewModel.tagAction(R.string.tag_button_contract_subscription, bundleOf("source" to "contract_page"))
                            val uri = Uri.parse(subscriptionLink)
                            viewModel.openUri(uri)
                        }
                    ) }
            }

            // The whole padded, full-width Box is the tap target, not only the text, which gives
            // the conditions link a larger touch area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = mediumMargin,
                        bottom = mediumMargin
                    )
                    .clickable(onClick = {
                        user?.packServices?.cgvUrl?.let { cgvLink ->
                            val uri = Uri.parse(cgvLink)
                            viewModel.openUri(uri)
                        }
                    })
            ) {
                val borderColor = colorResource(id = R.color.color_neutral_900)
                val lineHeight = dimensionResource(id = R.dimen._1sdp)
                val lineMarginTop = dimensionResource(id = R.dimen._3ssp)
                // Underline drawn a little below the text
                val drawLinesLambda: DrawScope.() -> Unit = remember(lineMarginTop, lineHeight, borderColor) {
                    {
                        // The y coordinate is the text's height plus the margin, for example 20px
                        // + 3px = 23px, so the line is drawn just outside the text's own bounds.
                        // drawBehind does not clip, so the line stays visible there.
                        drawLine(
                            color = borderColor,
                            strokeWidth = lineHeight.toPx(),
                            start = Offset(0f, size.height + lineMarginTop.toPx()),
                            end = Offset(size.width, size.height + lineMarginTop.toPx())
                        )
                    }
                }

                // The underline is attached to the text rather than to the Box, so its width
                // follows the centred text instead of the full row.
                Body2(
                    text = stringResource(R.string.menu_contract_general_conditons_btn_title),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .drawBehind(drawLinesLambda)
                )
            }
        }
    }
}

@Composable
fun ContractScreenPreview() {
    DorretoTheme {
    }
}
