/*
 * Renders the guarantees tab of the assurance section from the view model's garanties flow,
 * showing loading skeletons, per-category sections or an error panel with retry. For a Premium
 * member, every category passes taps straight to the caller. For other members, an information
 * card may come first, and taps in inactive categories go to runGuaranteeSelection along with the
 * remembered selection and popup flags. A modal bottom sheet is always part of the column and is
 * shown while showDisabledPopup holds true. GuaranteeDisabledPopupContent draws a centred title,
 * an explanation and a tappable customer-relationship card.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorretoState
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteesScreenViewModel
import com.dorreto.rooleconnect.views.application.components.ClosableModalBottomSheet
import com.dorreto.rooleconnect.views.assurance.components.AssuranceErrorContent
import com.dorreto.rooleconnect.views.assurance.components.GuaranteeSection
import com.dorreto.rooleconnect.views.assurance.components.GuaranteesSectionSkeleton
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import kotlinx.coroutines.launch
import unnamed.BodyText
import unnamed.CaptionText
import unnamed.LabelText
import unnamed.TitleText

/**
 * Reads only resources and reports card taps through onCallCardClicked, so the caller decides what
 * a tap does; the only state it keeps is the remembered interaction source.
 */
@Composable
fun GuaranteeDisabledPopupContent(onCallCardClicked: () -> Unit) {
    val smidMargin = dimensionResource(R.dimen.smid_margin)
    val smallMargin = dimensionResource(R.dimen.small_margin)
    val largeMargin = dimensionResource(R.dimen.large_margin)
    // The 24sdp dimension is used twice: as the gap above the card and as the spacing between the
    // icon tile and the text column.
    val xlargeMargin = dimensionResource(R.dimen._24sdp)
    Column(
        modifier = Modifier
            .padding(bottom = largeMargin)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleText(
            text = stringResource(R.string.assurance_guarantee_disabled_popup_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // Uses the same description string that the information card in GuaranteesScreen shows for
        // non-Premium members.
        BodyText(
            text = stringResource(R.string.assurance_guarantee_disabled_information_block_description_text),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.color_neutral_500),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = largeMargin),
        )
        // Remembered so the same interaction source survives recomposition; with indication set to
        // null below, taps on the card show no ripple or pressed highlight.
        val source = remember { MutableInteractionSource() }
        GlobalCard(
            backgroundColor = R.color.color_neutral_0,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = xlargeMargin)
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = onCallCardClicked,
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(smidMargin),
                horizontalArrangement = Arrangement.spacedBy(xlargeMargin),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Primary-coloured rounded tile holding the icon content; the Row places it to the
                // left of the label column, separated by the 24sdp spacing.
                Card(
                    shape = RoundedCornerShape(smallMargin),
                    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.color_primary_500)),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = dimensionResource(R.dimen.cardview_default_elevation),
                    ),
                ) {
                    GuaranteeDisabledPopupCardContent(smidMargin)
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(smallMargin),
                    horizontalAlignment = Alignment.Start,
                ) {
                    LabelText(stringResource(R.string.dialog_action_custumer_relationship))
                    CaptionText(stringResource(R.string.dialog_action_custumer_relationship_info))
                }
            }
        }
    }
}

/**
 * The opt-in is needed because rememberModalBottomSheetState is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuaranteesScreen(
    modifier: Modifier = Modifier,
    viewModel: GuaranteesScreenViewModel,
    onGuaranteeSelected: (Garantie) -> Unit,
) {
    // Recomposes on every FlowUiState the view model emits, and the when below picks the content
    // for each emission.
    val state by viewModel.garanties.collectAsState()
    val midMargin = dimensionResource(R.dimen.mid_margin)
    val largeMargin = dimensionResource(R.dimen.large_margin)
    // Both holders are remembered, so they survive recomposition but reset if the screen leaves
    // composition. The holders themselves, not their values, are handed to runGuaranteeSelection
    // and runDisabledPopup so those functions can write them.
    val showDisabledPopup = remember { mutableStateOf(false) }
    val selectedGuarantee = remember { mutableStateOf<Garantie?>(null) }
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // The scope is tied to this composition, so jobs launched from the click handlers are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier
            .padding(horizontal = midMargin)
            .padding(bottom = largeMargin)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(midMargin),
        horizontalAlignment = Alignment.Start,
    ) {
        // Copying the delegated state into a local lets the is-checks smart cast it, which a
        // delegated property does not allow. Loading draws three skeleton sections. The Error
        // branch's retry calls getGaranties, and the screen then follows whatever the flow emits
        // next.
        when (val garantiesState = state) {
            is FlowUiState.Loading ->
                repeat(3) { GuaranteesSectionSkeleton() }

            is FlowUiState.Success -> {
                // In the Premium branch every tap is forwarded. isEnabled is still passed to
                // GuaranteeSection, but this callback does not check isActive.
                if (viewModel.memberStatus() == UserDorretoState.Premium) {
                    garantiesState.value.forEach { categorie ->
                        GuaranteeSection(
                            sectionTitle = categorie.titre.orEmpty(),
                            garantieCatagory = categorie,
                            isEnabled = categorie.isActive(),
                        ) { onGuaranteeSelected(it) }
                    }
                } else {
                    // The information card appears only when isPackServiceEdenAuto returns false;
                    // otherwise the categories follow directly.
                    if (!viewModel.isPackServiceEdenAuto()) {
                        InformationCard(
                            modifier = Modifier.padding(top = midMargin),
                            listInfo = listOf(stringResource(R.string.assurance_guarantee_disabled_information_block_description_text)),
                            title = stringResource(R.string.assurance_guarantee_disabled_information_block_title_text),
                            isStaticDataLoaded = false,
                        ) {
                            GuaranteesInformationContent(
                                viewModel,
                            )
                        }
                    }
                    // Taps are split by category. An active category hands the guarantee to
                    // onGuaranteeSelected synchronously. An inactive one launches a coroutine
                    // instead, so a tap in an inactive category never reaches the caller from this
                    // branch.
                    garantiesState.value.forEach { categorie ->
                        GuaranteeSection(
                            sectionTitle = categorie.titre.orEmpty(),
                            garantieCatagory = categorie,
                            isEnabled = categorie.isActive(),
                        ) { guarantee ->
                            if (categorie.isActive()) onGuaranteeSelected(guarantee)
                            else
                                coroutineScope.launch {
                                    // Receives the selection and popup holders themselves, so
                                    // whether the sheet opens after this tap depends on what this
                                    // function writes into showDisabledPopup.
                                    runGuaranteeSelection(
                                        selectedGuarantee,
                                        guarantee,
                                        showDisabledPopup
                                    )
                                }
                        }
                    }
                }
            }

            is FlowUiState.Error -> AssuranceErrorContent(
                onRefreshBtnClicked = {
                    viewModel.getGaranties()
                },
            )
        }

        // Placed after the when, so it is composed in every state, including loading and error.
        // Its visibility follows showDisabledPopup.value, and its body is GuaranteesSheetContent
        // rather than GuaranteeDisabledPopupContent.
        ClosableModalBottomSheet(
            modifier = Modifier.fillMaxWidth(),
            sheetContent = {
                GuaranteesSheetContent(
                    model = viewModel,
                )
            },
            sheetStatus = showDisabledPopup.value,
            sheetState = sheetState,
            onClosableClicked = {
                coroutineScope.launch {
                    // Closing is delegated to runDisabledPopup with the same flag. In this file
                    // the flag is written only through runGuaranteeSelection and runDisabledPopup.
                    runDisabledPopup(
                        showDisabledPopup
                    )
                }
            })
    }
}
