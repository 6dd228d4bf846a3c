/*
 * Draws the detail page of one insurance guarantee with Jetpack Compose and turns its HTML
 * description into styled, tappable text. GuaranteeDetailScreen reads a Garantie top to bottom:
 * title, optional ceiling, description, a horizontal row of events, exclusions, an information
 * card, an optional action button and a modal bottom sheet. Button and back presses go to
 * GuaranteeDetailsScreenViewModel, which is tagged before it is asked to act. Two saveable states,
 * sheet visibility and the selected event index, are shared by the event row items, the sheet
 * content and the sheet's close handler. buildAnnotatedStringFromHtml builds the description text,
 * and GuaranteeEventDetailsPopupContent lays out a single event whose button reports its action
 * type through a callback.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import android.os.Bundle
import android.text.Html
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.core.os.bundleOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Evenement
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieActionType
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteeDetailsScreenViewModel
import com.dorreto.rooleconnect.views.application.components.ClosableModalBottomSheet
import com.dorreto.rooletoolkitui.views.compose.components.AppTopBar
import com.dorreto.rooleconnect.views.application.components.AppTopBarStyle
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooleconnect.views.application.components.MenuIcon
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme

import kotlinx.coroutines.launch

import unnamed.TitleText
import unnamed.BodyText
import unnamed.SectionTitleText
import unnamed.SubtitleText
import unnamed.IconRowText
import unnamed.EventTitleText
import unnamed.EventDescriptionText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuaranteeDetailScreen(
    garantie: Garantie,
    screenViewModel: GuaranteeDetailsScreenViewModel
) {
    // One scroll state for the whole Column, so every section below scrolls together as a single
    // page.
    val scrollableState = rememberScrollState()
    val small = dimensionResource(id = R.dimen.small_margin)
    val extraSmall = dimensionResource(id = R.dimen.smid_margin)
    val medium = dimensionResource(id = R.dimen.mid_margin)
    val large = dimensionResource(id = R.dimen.large_margin)
    // With skipPartiallyExpanded set to true, the sheet moves only between hidden and fully
    // expanded, with no half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Drives the sheet's sheetStatus below. rememberSaveable keeps it across configuration
    // changes, so an open sheet stays open after a rotation.
    val isBottomSheetVisible = rememberSaveable { mutableStateOf(false) }
    // Starts at -1, which no list position equals. It is saved like the visibility flag, so the
    // sheet and the event items keep seeing the same event after recreation.
    val selectedEventIndex = rememberSaveable { mutableIntStateOf(-1) }
    Column(
        modifier = Modifier
            .verticalScroll(state = scrollableState)
            .background(color = colorResource(id = R.color.color_neutral_0))
            .padding(bottom = large),
    ) {
        AppTopBar(
            modifier = Modifier.padding(horizontal = small),
            showBackButton = true,
            style = AppTopBarStyle.WHITE,
            backButtonClickAction = { screenViewModel.back() }
        )
        TitleText(
            modifier = Modifier.padding(horizontal = medium),
            text = garantie.nom.orEmpty()
        )
        // The ceiling line appears only when plafondMessage is non-null, and its value fills the
        // placeholder of the ceiling string resource.
        garantie.plafondMessage?.let {
            BodyText(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = small,
                        start = medium,
                        end = medium
                    ),
                text = stringResource(
                    id = R.string.assurance_guarantee_ceiling_title,
                    it
                ),
                color = colorResource(id = R.color.color_validate_500)
            )
        }
        // A CompositionLocal can only be read during composition, so the handler is captured here
        // and then handed to the pointer-input builder that runs outside composition.
        val uriHandler = LocalUriHandler.current
        // Missing descriptions become an empty string, which yields an empty AnnotatedString with
        // no annotations.
        val annotatedString = buildAnnotatedStringFromHtml(garantie.description.orEmpty())

        // State pour capturer le TextLayoutResult
        val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

        SelectionContainer {
            // The state holder itself is passed to the input builder, not its current value, so
            // layouts that finish after the handler starts can still be read through it. The Unit
            // key starts the pointer-input coroutine once and never restarts it.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = medium,
                        start = medium,
                        end = medium
                    )
                    .pointerInput(
                        Unit,
                        GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x3x1x1(
                            layoutResult,
                            annotatedString,
                            uriHandler
                        )
                    ),
                text = annotatedString,
                style = DorretoTheme.typography.body2.copy(fontSize = dimensionResource(id = R.dimen._12ssp).value.sp),
                onTextLayout = { result ->
                    layoutResult.value = result
                }
            )
        }
        // The heading and the row are skipped entirely when there are no events, so no empty
        // section title shows.
        if (garantie.evenements.isNotEmpty()) {
            SectionTitleText(
                modifier = Modifier.padding(
                    top = large,
                    start = medium,
                    end = medium
                ),
                text = stringResource(id = R.string.assurance_garantie_events_title)
            )
            LazyRow(
                modifier = Modifier.padding(top = medium),
                contentPadding = PaddingValues(horizontal = medium),
                horizontalArrangement = Arrangement.spacedBy(small)
            ) {
                // One item for each event. The item builder is created with the guarantee, the
                // view model and both shared states, then called with the LazyItemScope and the
                // item's index.
                items(
                    count = garantie.evenements.size,
                    itemContent = { index -> GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x4x1x1(
                        garantie,
                        screenViewModel,
                        selectedEventIndex,
                        isBottomSheetVisible
                    )(this, index) }
                )
            }
        }
        // The exclusion heading is shown only when at least one exclusion exists. Each exclusion
        // then adds its optional title followed by one icon row for each description.
        if (garantie.exclusions.isNotEmpty()) {
            SectionTitleText(
                modifier = Modifier.padding(
                    top = large,
                    start = medium,
                    end = medium
                ),
                text = stringResource(id = R.string.assurance_guaranties_event_exclusion_title)
            )
            for (exclusion in garantie.exclusions) {
                exclusion.titre?.let {
                    SubtitleText(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(
                                top = medium,
                                start = medium,
                                end = medium
                            ),
                        text = it
                    )
                }
                for (description in exclusion.descriptions) {
                    IconRowText(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = medium)
                            .padding(top = extraSmall),
                        iconId = R.drawable.assurance_close_icon,
                        alignment = Alignment.Top
                    ) {
                        // Exclusion descriptions go through htmlToRegularString, unlike the main
                        // description, which keeps links and bold through
                        // buildAnnotatedStringFromHtml.
                        BodyText(text = htmlToRegularString(description))
                    }
                }
            }
        }
        // Rendered with no check on informationsUtiles, and isHtml is true, so InformationCard
        // receives the entries as HTML.
        InformationCard(
            modifier = Modifier
                .padding(
                    top = large,
                    start = medium,
                    end = medium
                )
                .fillMaxWidth(),
            listInfo = garantie.informationsUtiles,
            title = stringResource(id = R.string.assurance_guaranties_useful_information_title),
            isHtml = true
        )
        // The button exists only when action is non-null. Any action string other than the three
        // known values gets an empty label.
        garantie.action?.let {
            DorretoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen._24sdp),
                        start = medium,
                        end = medium
                    )
                    .height(
                        dimensionResource(id = R.dimen.dorreto_base_component_height)
                    ),
                text = when (garantie.action) {
                    // Both call variants share the same label, and the action string itself is
                    // passed on to callDorreto.
                    GarantieActionType.APPELER.value,
                    GarantieActionType.APPELER_MUTUAIDE.value -> {
                        stringResource(
                            id = R.string.assurance_call_dorreto_btn_text
                        )
                    }

                    GarantieActionType.DECLARER.value -> {
                        stringResource(id = R.string.assurance_sinistre_action_btn_title)
                    }

                    else -> ""
                },
                type = ButtonType.PRIMARY
            ) {
                // prepare the bundle parameter passed to the event
                val bundle = Bundle().apply {
                    // garantie.nom may be null, and a Bundle stores a null String under the key
                    // without failing.
                    putString("guarantee_name", garantie.nom)
                    putString("source", "guarantee_detail")
                }
                // Only DECLARER takes this path. Every other action value, including an
                // unrecognised one with an empty label, falls to the call branch.
                if (garantie.action == GarantieActionType.DECLARER.value) {
                    // Both analytics tags are sent before declarationOfDisaster is called, so they
                    // are recorded even if that call moves away from this screen.
                    screenViewModel.tagAction(
                        R.string.tag_action_assurance_insurance_detail_declaration,
                        bundle
                    )
                    screenViewModel.tagAction(
                        R.string.tag_view_declare_sinister,
                        bundleOf("source" to "guarantee_detail")
                    )
                    screenViewModel.declarationOfDisaster()
                } else {
                    screenViewModel.tagAction(
                        R.string.tag_action_assurance_insurance_detail_call,
                        bundle
                    )
                    // The raw action value is passed through, so callDorreto sees which call variant
                    // was chosen.
                    screenViewModel.callDorreto(garantie.action)
                }
            }
        }
        // The sheet is always part of the composition, and sheetStatus decides whether it shows.
        // Its content is rebuilt from the shared selected index, and closing it launches a
        // coroutine built around the same visibility state.
        ClosableModalBottomSheet(
            sheetState = modalBottomSheetState,
            sheetStatus = isBottomSheetVisible.value,
            sheetContent = { GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x7(
                garantie,
                selectedEventIndex,
                screenViewModel,
                isBottomSheetVisible
            )() },
            onClosableClicked = {
                coroutineScope.launch(
                    block = GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x8x1x1(isBottomSheetVisible)
                )
            }
        )
    }
}

/**
 * Lays out one Evenement: icon, title, optional ceiling, HTML-stripped description and a single
 * primary button. Tapping the button passes the given garantieActionType to onActionClicked, so
 * the caller decides what happens.
 */
@Composable
fun GuaranteeEventDetailsPopupContent(
    garantieEvent: Evenement,
    garantieActionType: GarantieActionType,
    onActionClicked: (GarantieActionType) -> Unit
) {
    val medium = dimensionResource(id = R.dimen.mid_margin)
    val extraSmall = dimensionResource(id = R.dimen.smid_margin)
    val small = dimensionResource(id = R.dimen.small_margin)
    val large = dimensionResource(id = R.dimen.large_margin)
    val buttonTopMargin = dimensionResource(id = R.dimen._24sdp)
    Column(
        modifier = Modifier.padding(bottom = large)
    ) {
        MenuIcon(
            R.color.color_primary_100,
            garantieEvent.icone,
            iconPadding = extraSmall
        )
        EventTitleText(
            modifier = Modifier.padding(top = medium),
            text = garantieEvent.titre.orEmpty()
        )
        // Shown only when the event carries a ceiling message, and it is formatted with the same
        // ceiling resource the guarantee header uses.
        garantieEvent.plafondMessage?.let {
            BodyText(
                modifier = Modifier.padding(top = medium),
                text = stringResource(
                    id = R.string.assurance_guarantee_ceiling_title,
                    garantieEvent.plafondMessage.orEmpty()
                ),
                color = colorResource(id = R.color.color_validate_500)
            )
        }
        EventDescriptionText(
            modifier = Modifier.padding(top = small),
            text = garantieEvent.description?.let {
                // A null description becomes an empty string through orEmpty, so
                // EventDescriptionText always gets a non-null value.
                htmlToRegularString(it)
            }.orEmpty()
        )
        DorretoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = buttonTopMargin)
                .height(
                    dimensionResource(id = R.dimen.dorreto_base_component_height)
                ),
            text = when (garantieActionType) {
                GarantieActionType.DECLARER -> {
                    stringResource(id = R.string.assurance_sinistre_action_btn_title)
                }

                GarantieActionType.APPELER -> {
                    stringResource(id = R.string.assurance_call_dorreto_btn_text)
                }

                GarantieActionType.APPELER_MUTUAIDE -> {
                    stringResource(id = R.string.assurance_call_dorreto_btn_text)
                }
            },
            type = ButtonType.PRIMARY
        ) {
            onActionClicked(garantieActionType)
        }
    }
}

// Fonction utilitaire pour construire l'AnnotatedString à partir de HTML
fun buildAnnotatedStringFromHtml(htmlString: String): AnnotatedString {
    // Legacy mode converts the HTML into a Spanned that holds the plain text together with URLSpan
    // and StyleSpan markers at character offsets.
    val spanned = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)

    return buildAnnotatedString {
        // Conversion du texte
        val fullText = spanned.toString()
        // Leading and trailing whitespace of the converted text is removed before it is appended.
        val plainText = fullText.trim()
        // Example: with fullText "\n\nHello world", leadingTrimmed is 2, so a link that starts at
        // 8 on "world" moves to 6, where "world" starts in "Hello world".
        val leadingTrimmed = fullText.length - fullText.trimStart().length
        // The span offsets read below come from the Spanned, so each one is shifted back by the
        // trimmed leading characters to land on the same text in the trimmed string.
        append(plainText)

        // Conversion des liens
        val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        // Each link becomes a string annotation plus a visual style over the same range. Offsets
        // are shifted by leadingTrimmed and clamped to the trimmed length, so a span that reached
        // into trailing whitespace now ends at the text end. For example, an end of 4 in "Hi\n\n"
        // becomes 2.
        for (span in urlSpans) {
            val start = (spanned.getSpanStart(span) - leadingTrimmed).coerceIn(0, plainText.length)
            val end = (spanned.getSpanEnd(span) - leadingTrimmed).coerceIn(0, plainText.length)
            val url = span.url

            // The annotation carries the link target under the "URL" tag, so a reader of the
            // string can find it by tag at a character offset.
            addStringAnnotation(
                tag = "URL",
                annotation = url,
                start = start,
                end = end
            )

            // Links are drawn in blue with an underline so they stand apart from body text, and
            // they keep the text's other styles.
            addStyle(
                style = SpanStyle(
                    color = Color.Blue,
                    textDecoration = TextDecoration.Underline
                ),
                start = start,
                end = end
            )
        }

        // Conversion des styles (bold)
        val styleSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        // Style spans use the same shift and clamping as links, so bold ranges stay on the same
        // characters after trimming.
        for (span in styleSpans) {
            val start = (spanned.getSpanStart(span) - leadingTrimmed).coerceIn(0, plainText.length)
            val end = (spanned.getSpanEnd(span) - leadingTrimmed).coerceIn(0, plainText.length)

            // Only Typeface.BOLD is matched, so italic and BOLD_ITALIC spans are read but add no
            // style.
            when (span.style) {
                android.graphics.Typeface.BOLD -> {
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = start,
                        end = end
                    )
                }
            }
        }
    }
}
