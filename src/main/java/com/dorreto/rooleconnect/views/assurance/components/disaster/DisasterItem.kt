/*
 * Renders one Disaster and its guarantee files as Compose cards. DisasterItem formats the event
 * date, draws a header, and adds one DisasterGuaranteeItem for each file. That item maps
 * file.statut?.code both to a status chip and to one of five status bodies. The bodies count
 * expected documents (piecesAttendues, filtered on isBloquant and statut) and attached documents
 * (piecesDossiers, by typeId), and isOLD switches how attachments are counted. Every button hands
 * the GuaranteeFile back through a callback, and DisasterItem turns both callback kinds into
 * onDisasterActionClicked(disaster, file).
 */
package com.dorreto.rooleconnect.views.assurance.components.disaster

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.app.DisasterItemStatus
import com.dorreto.rooleconnect.common.data.models.app.PaymentModeValues
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Disaster
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.DocumentStatus
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GuaranteeFile
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.isOLD
import com.dorreto.rooleconnect.common.utils.formatDate
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooleconnect.views.application.components.ChipText
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton

import java.text.DecimalFormat

import kotlin.math.min

import unnamed.BodyText
import unnamed.CaptionText
import unnamed.HeadlineText
import unnamed.IconContentRow
import unnamed.LabelText
import unnamed.SeparatorJoiner
import unnamed.TitleText

/**
 * DisasterItem splits the formatted date on single spaces and reads tokens 0, 1 and 2 as day,
 * month and year. This pattern must keep that three-token, space-separated shape, and its day must
 * stay zero-padded so the "01" check can match.
 */
private const val EVENT_DATE_FORMAT = "dd MMMM yyyy"
/**
 * Only used for the opening date line of a guarantee file in DisasterGuaranteeItem.
 */
private const val GARANTIE_DATE_FORMAT = "dd/MM/yyyy"

/**
 * Body for the ACTION_REQUISE status. It counts blocking expected documents that are
 * non-conforming or not received. If either count is non-zero, an alert card lists them; otherwise
 * an info card appears below. The bordered "complete file" box with its primary button is always
 * shown. It emits sibling nodes with no container of its own, so they stack inside the caller's
 * Column.
 */
@Composable
fun ActionRequiredDisasterContent(
    modifier: Modifier = Modifier,
    file: GuaranteeFile,
    onDisasterCompleteBtnClicked: (GuaranteeFile) -> Unit,
) {

    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val vsMargin = dimensionResource(id = R.dimen._4sdp)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)

    // isBloquant is compared to true, so a null counts as non-blocking, and statut is compared
    // with the enum's value. For example, three blocking documents with statuses NON_CONFORME,
    // NON_RECU and NON_RECU give nonConformeItems 1 and nonRecuItems 2.
    val nonConformeItems =
        file.piecesAttendues.count { it.isBloquant == true && it.statut == DocumentStatus.NON_CONFORME.value }
    val nonRecuItems =
        file.piecesAttendues.count { it.isBloquant == true && it.statut == DocumentStatus.NON_RECU.value }

    // The alert card and the info card at the end are exclusive: this one needs at least one
    // non-zero count, and the other needs both counts to be zero.
    if (nonRecuItems != 0 || nonConformeItems != 0) {
        GlobalCard(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = midMargin),
            backgroundColor = R.color.color_alert_100,
            elevation = 0.dp
        ) {
            Box(
                modifier = Modifier
                    .padding(midMargin)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // With both alert lines present, the icon is aligned to the top so it sits beside
                // the first line. With a single line, it is centred on that line.
                Row(
                    modifier = modifier,
                    verticalAlignment = if (nonConformeItems != 0 && nonRecuItems != 0) Alignment.Top else Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(smallMargin)
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.info_ic),
                        contentDescription = "text icon",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.color_alert_500))
                    )

                    Column(
                        verticalArrangement = Arrangement.spacedBy(vsMargin),
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (nonConformeItems != 0) {
                            // The count picks the plural form and is also passed as the format
                            // argument, so the shown number always matches the chosen form.
                            BodyText(
                                text = pluralStringResource(
                                    id = R.plurals.assurance_disaster_guarantee_file_action_required_non_conforme_title,
                                    count = nonConformeItems,
                                    nonConformeItems
                                ),
                                color = colorResource(id = R.color.color_alert_500)
                            )
                        }

                        if (nonRecuItems != 0) {
                            BodyText(
                                text = pluralStringResource(
                                    id = R.plurals.assurance_disaster_guarantee_file_action_required_to_add_title,
                                    count = nonRecuItems,
                                    nonRecuItems
                                ),
                                color = colorResource(id = R.color.color_alert_500)
                            )
                        }
                    }
                }
            }
        }
    }

    // Drawn whatever the counts are, so the user can always reach the completion flow from this
    // status.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp, color = colorResource(R.color.color_neutral_300),
                shape = RoundedCornerShape(midMargin)
            )
            .padding(midMargin),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(
                text = stringResource(id = R.string.assurance_disaster_complete_file_title),
                color = colorResource(id = R.color.color_neutral_900)
            )

            BodyText(
                text = stringResource(id = R.string.assurance_disaster_complete_file_description),
                modifier = Modifier.padding(top = smallMargin),
            )

            DorretoButton(
                text = stringResource(id = R.string.assurance_disaster_complete_btn_title),
                type = ButtonType.PRIMARY,
                modifier = Modifier
                    .padding(top = midMargin)
                    .height(height = dimensionResource(id = R.dimen._36sdp))
            ) {
                // Passes the same file it received. DisasterItem adds the parent disaster before
                // the call leaves this file.
                onDisasterCompleteBtnClicked(file)
            }

        }
    }

    // Reached only when no blocking document is missing or non-conforming, the complement of the
    // alert card condition above.
    if (nonRecuItems == 0 && nonConformeItems == 0) {
        GlobalCard(
            modifier = Modifier.padding(top = midMargin),
            backgroundColor = R.color.color_primary_100,
            elevation = 0.dp
        ) {
            IconContentRow(
                modifier = Modifier.padding(midMargin),
                icon = R.drawable.info_ic,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BodyText(
                    text = stringResource(id = R.string.assurance_disaster_action_required_info_description)
                )
            }
        }
    }
}

/**
 * Card for one guarantee file. The header row holds the guarantee name and a status chip, followed
 * by the file name and opening date, a spacer, and a body chosen by status. A null or unmatched
 * status code gives a chip with empty text in neutral colours and no body at all.
 */
@Composable
fun DisasterGuaranteeItem(
    file: GuaranteeFile,
    onDisasterCompleteBtnClicked: (GuaranteeFile) -> Unit,
    onDisasterDetailsBtnClicked: (GuaranteeFile) -> Unit,
) {
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val vsMargin = dimensionResource(id = R.dimen._4sdp)
    GlobalCard(
        modifier = Modifier,
        backgroundColor = R.color.color_neutral_0,
        elevation = dimensionResource(id = R.dimen.cardview_default_elevation),
        cornerRadius = midMargin
    ) {

        // The padding sits inside the card, so the whole content is inset by midMargin from the
        // card edge.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(midMargin)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // weight(1f) lets the title take the remaining width and pushes the chip to the
                // end of the row. A missing garantie shows an empty title.
                TitleText(
                    text = file.garantie?.nom ?: "",
                    color = colorResource(id = R.color.color_neutral_900),
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = dimensionResource(id = R.dimen._3sdp))
                )

                // Status code to chip label, text colour and background, destructured from a
                // Triple. ACCORDEE splits on etatReglement: the code REGLEE shows the paid label,
                // anything else (null included) shows the granted label, and both use the validate
                // colours.
                val (chipTitle, textColor, bgColor) = when (file.statut?.code) {
                    DisasterItemStatus.INCOMPLET.code -> Triple(
                        stringResource(id = R.string.assurance_disaster_guarantee_file_uncompleted_title),
                        colorResource(id = R.color.color_warn_500),
                        colorResource(id = R.color.color_warn_100)
                    )

                    DisasterItemStatus.EN_ETUDE.code -> Triple(
                        stringResource(id = R.string.assurance_disaster_guarantee_file_in_progress_title),
                        colorResource(id = R.color.color_neutral_500),
                        colorResource(id = R.color.color_neutral_100)
                    )

                    DisasterItemStatus.REFUSE.code -> Triple(
                        stringResource(id = R.string.assurance_disaster_guarantee_file_action_refused_title),
                        colorResource(id = R.color.color_neutral_500),
                        colorResource(id = R.color.color_neutral_100)
                    )

                    DisasterItemStatus.ACTION_REQUISE.code -> Triple(
                        stringResource(id = R.string.assurance_disaster_guarantee_file_action_required_title),
                        colorResource(id = R.color.color_alert_500),
                        colorResource(id = R.color.color_alert_100)
                    )

                    DisasterItemStatus.ACCORDEE.code -> {
                        if (file.etatReglement?.code == DisasterItemStatus.REGLEE.code) {
                            Triple(
                                stringResource(id = R.string.assurance_disaster_guarantee_file_action_paid_title),
                                colorResource(id = R.color.color_validate_500),
                                colorResource(id = R.color.color_validate_100)
                            )
                        } else {
                            Triple(
                                stringResource(id = R.string.assurance_disaster_guarantee_file_action_granted_title),
                                colorResource(id = R.color.color_validate_500),
                                colorResource(id = R.color.color_validate_100)
                            )
                        }
                    }

                    else -> Triple(
                        "",
                        colorResource(id = R.color.color_neutral_500),
                        colorResource(id = R.color.color_neutral_100)
                    )
                }

                // Always rendered, so an unknown status still shows a chip, just with empty text.
                ChipText(
                    text = chipTitle,
                    color = textColor,
                    backgroundColor = bgColor
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = smallMargin),
                verticalArrangement = Arrangement.spacedBy(vsMargin),
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    BodyText(
                        text = stringResource(
                            id = R.string.assurance_disaster_file_title,
                            file.nom ?: ""
                        ),
                        color = colorResource(id = R.color.color_neutral_500)
                    )

                    BodyText(
                        text = file.nom ?: "",
                        color = colorResource(id = R.color.color_neutral_500),
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.vs_margin))
                    )
                }

                // A null dateOuverture passes an empty string as the format argument; otherwise
                // the date is shown as dd/MM/yyyy.
                BodyText(
                    text = stringResource(
                        R.string.assurance_disaster_created_date, file.dateOuverture?.let {
                            formatDate(
                                it,
                                GARANTIE_DATE_FORMAT
                            )
                        } ?: ""
                    ),
                    color = colorResource(id = R.color.color_neutral_500)
                )
            }

            // Fixed gap between the header block and whichever status body follows.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = midMargin)
            )

            // Uses the same keys as the chip mapping above. With no else branch, a null or unknown
            // code shows only the header. Callbacks pass straight through unchanged.
            when (file.statut?.code) {
                DisasterItemStatus.INCOMPLET.code -> {
                    UncompletedDisasterContent(
                        file = file,
                        onDisasterCompleteBtnClicked = onDisasterCompleteBtnClicked
                    )
                }

                DisasterItemStatus.EN_ETUDE.code -> {
                    UnderStudyDisasterContent(
                        file = file,
                        onDisasterDetailsBtnClicked = onDisasterDetailsBtnClicked
                    )
                }

                DisasterItemStatus.ACTION_REQUISE.code -> {
                    ActionRequiredDisasterContent(
                        file = file,
                        onDisasterCompleteBtnClicked = onDisasterCompleteBtnClicked
                    )
                }

                // Paid and granted share one body; PaidOrGrantedDisasterContent picks its own text
                // from etatReglement.
                DisasterItemStatus.ACCORDEE.code -> {

                    PaidOrGrantedDisasterContent(
                        file = file,
                        onDisasterDetailsBtnClicked = onDisasterDetailsBtnClicked
                    )
                }

                DisasterItemStatus.REFUSE.code -> {
                    RefusedDisasterContent(
                        file = file,
                        onDisasterDetailsBtnClicked = onDisasterDetailsBtnClicked
                    )
                }
            }
        }
    }
}

/**
 * Top-level block for one disaster. It builds a display date, shows the event type icon, name and
 * date, then adds one DisasterGuaranteeItem per entry of dossiersGaranties, in list order. An
 * empty list leaves only the header.
 */
@Composable
fun DisasterItem(
    modifier: Modifier = Modifier,
    disaster: Disaster,
    onDisasterActionClicked: (Disaster, GuaranteeFile) -> Unit
) {
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)

    // A null dateEvenement makes both formattedDate and splittedDate null, and dateToDisplay then
    // falls back to an empty string.
    val formattedDate = disaster.dateEvenement?.let { formatDate(it, EVENT_DATE_FORMAT) }
    val splittedDate = formattedDate?.split(" ")

    // Rebuilds the date from its three tokens so the day can be swapped. For example, a formatted
    // value whose first token is "01" gets that token replaced by the first-of-month resource
    // text, while the month and year tokens are kept as they are.
    val dateToDisplay = if (!splittedDate.isNullOrEmpty()) {
        val day = if (splittedDate[0] == "01") {
            // The resource text goes through htmlToRegularString before being joined into the
            // plain date string.
            htmlToRegularString(
                stringResource(id = R.string.assurance_disaster_event_date_first_of_month_title)
            )
        } else {
            splittedDate[0]
        }

        "$day ${splittedDate[1]} ${splittedDate[2]}"
    } else {
        ""
    }

    // spacedBy(midMargin) puts equal gaps between the header row and each guarantee card.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = smallMargin),
        verticalArrangement = Arrangement.spacedBy(midMargin),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(smallMargin),
            verticalAlignment = Alignment.Top
        ) {

            // Coil loads the event type icon from typeEvenement?.icone. The placeholder drawable
            // is shown while loading and also when loading fails.
            AsyncImage(
                model = disaster.typeEvenement?.icone,
                contentDescription = "disaster icon",
                modifier = Modifier.size(size = dimensionResource(id = R.dimen._24sdp)),
                placeholder = painterResource(id = R.drawable.ic_item_placeholder),
                error = painterResource(id = R.drawable.ic_item_placeholder),
                contentScale = ContentScale.Crop
            )


            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeadlineText(text = disaster.typeEvenement?.nom ?: "")

                BodyText(
                    text = stringResource(
                        R.string.assurance_disaster_guarantee_file_date, dateToDisplay
                    ),
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen._4sdp)),
                )
            }
        }


        // Both button kinds call onDisasterActionClicked with the same arguments. The caller can
        // only tell "complete" from "details" by looking at the file itself, such as its status.
        disaster.dossiersGaranties.forEach {
            DisasterGuaranteeItem(
                file = it,
                onDisasterCompleteBtnClicked = { file ->
                    onDisasterActionClicked(disaster, file)
                },
                onDisasterDetailsBtnClicked = { file ->
                    onDisasterActionClicked(disaster, file)
                }
            )
        }
    }
}

/**
 * Body for the ACCORDEE status. It shows the amount to pay with a payment icon and the payment
 * mode label side by side. Below them is a bordered info box whose text depends on etatReglement
 * and whose outlined button calls onDisasterDetailsBtnClicked.
 */
@Composable
fun PaidOrGrantedDisasterContent(
    modifier: Modifier = Modifier,
    file: GuaranteeFile,
    onDisasterDetailsBtnClicked: (GuaranteeFile) -> Unit,
) {
    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val vsMargin = dimensionResource(id = R.dimen._4sdp)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val largeMargin = dimensionResource(id = R.dimen.large_margin)

    // "#.##" keeps at most two fraction digits and drops trailing zeros, using DecimalFormat's
    // default half-even rounding and the default locale's separator. For example, 120.0 gives
    // "120", 120.5 gives "120.5" and 99.999 gives "100".
    val df = DecimalFormat("#.##")

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(largeMargin),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                verticalArrangement = Arrangement.spacedBy(smallMargin),
                horizontalAlignment = Alignment.Start
            ) {

                CaptionText(
                    text = stringResource(id = R.string.assurance_disaster_guarantee_file_paid_amount_title),
                    color = colorResource(id = R.color.color_neutral_500)
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.payment_ic),
                        contentDescription = "payment icon",
                        colorFilter = ColorFilter.tint(color = colorResource(id = R.color.color_validate_500))
                    )

                    TitleText(
                        text = stringResource(
                            R.string.assurance_disaster_guarantee_file_payment_amount,
                            df.format(file.montantARegler)
                                .toString()
                        ),
                        color = colorResource(id = R.color.color_neutral_900),
                        modifier = modifier.padding(start = vsMargin)
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(smallMargin),
                horizontalAlignment = Alignment.Start
            ) {

                CaptionText(
                    text = stringResource(id = R.string.assurance_disaster_guarantee_file_paid_reimbursment_mode_title),
                    color = colorResource(id = R.color.color_neutral_500),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // The mode line is skipped when modeReglement or its code is null. A code that
                // PaymentModeValues cannot map shows an empty title.
                file.modeReglement?.code?.let {
                    TitleText(
                        text = PaymentModeValues.getValueFromCode(it) ?: "",
                        color = colorResource(id = R.color.color_neutral_900),
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .padding(top = midMargin)
                .fillMaxWidth()
                .border(
                    width = 1.dp, color = colorResource(R.color.color_neutral_300),
                    shape = RoundedCornerShape(midMargin)
                )
                .padding(midMargin),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(smallMargin),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.dorreto_circular_ic),
                    contentDescription = "dorreto icon"
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(
                        text = stringResource(R.string.assurance_disaster_dorreto_title),
                        color = colorResource(id = R.color.color_neutral_900)
                    )

                    // Same rule as the chip: paid text only for ACCORDEE with REGLEE.
                    // DisasterGuaranteeItem routes only ACCORDEE here, so in practice
                    // etatReglement alone decides the text.
                    val desc = if (file.statut?.code == DisasterItemStatus.ACCORDEE.code &&
                        file.etatReglement?.code == DisasterItemStatus.REGLEE.code
                    ) {
                        stringResource(id = R.string.assurance_disaster_guarantee_file_paid_description)
                    } else {
                        stringResource(id = R.string.assurance_disaster_guarantee_file_granted_description)
                    }
                    BodyText(
                        text = desc,
                        modifier = Modifier.padding(top = smallMargin)
                    )

                    DorretoButton(
                        text = stringResource(id = R.string.assurance_disaster_checkout_btn_title),
                        type = ButtonType.OUTLINED,
                        modifier = Modifier
                            .padding(top = midMargin)
                            .height(height = dimensionResource(id = R.dimen._36sdp))
                    ) {
                        // Hands the file back for the details flow.
                        onDisasterDetailsBtnClicked(file)
                    }
                }
            }
        }
    }
}

/**
 * Body for the REFUSE status. A bordered box shows the refused icon and title, the refusal reason,
 * and an outlined details button. A null motifRefus leaves only the trailing period as the reason
 * text.
 */
@Composable
fun RefusedDisasterContent(
    modifier: Modifier = Modifier,
    file: GuaranteeFile,
    onDisasterDetailsBtnClicked: (GuaranteeFile) -> Unit,
) {

    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)
    val largeMargin = dimensionResource(id = R.dimen.large_margin)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp, color = colorResource(R.color.color_neutral_300),
                shape = RoundedCornerShape(midMargin)
            )
            .padding(midMargin),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconContentRow(
                    icon = R.drawable.refused_disaster_ic,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TitleText(
                        text = stringResource(id = R.string.assurance_disaster_guarantee_file_action_refused_title)
                    )
                }
            }

            // The start padding of largeMargin indents the reason and the button relative to the
            // icon row above.
            BodyText(
                text = (file.motifRefus?.nom ?: "") + ".",
                modifier = Modifier.padding(start = largeMargin, top = smallMargin)
            )

            DorretoButton(
                text = stringResource(id = R.string.assurance_disaster_checkout_btn_title),
                type = ButtonType.OUTLINED,
                modifier = Modifier
                    .padding(start = largeMargin, top = midMargin)
                    .height(height = dimensionResource(id = R.dimen._36sdp))
            ) {
                // Hands the file back for the details flow.
                onDisasterDetailsBtnClicked(file)
            }
        }
    }
}

/**
 * Body for the INCOMPLET status. It computes a completion percentage from blocking expected
 * documents and attachments, then shows it as a label and a progress bar. Under the bar are an
 * "added files" counter, a primary complete button and, at exactly 100%, a ready-to-send info
 * card.
 */
@Composable
fun UncompletedDisasterContent(
    modifier: Modifier = Modifier,
    file: GuaranteeFile,
    onDisasterCompleteBtnClicked: (GuaranteeFile) -> Unit,
) {

    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val vsMargin = dimensionResource(id = R.dimen._4sdp)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)

    // This counts every blocking document, whatever its status, so conforming, received and
    // non-received documents all count. isBloquant is compared to true so that a null value is
    // treated as non-blocking.
    val pieceAttendues = file.piecesAttendues.count {
        it.isBloquant == true
    }
    // Duplicates of one type collapse in this set, while pieceAttendues counts each one. For
    // example, blocking types A, A and B give pieceAttendues 3 and the set {A, B}. Attachments of
    // types A and B then give documentDossierCount 2, which is 66%.
    val pieceAttendueIds =
        file.piecesAttendues.filter { it.isBloquant == true }.map { it.typeId }.toSet()

    // Type ids of the documents attached to the file
    val documentDossierIds = file.piecesDossiers.map { it.typeId }.toSet()
    // Number of distinct blocking expected document types that have an attached document
    val documentDossierCount = documentDossierIds.intersect(pieceAttendueIds).size

    // Count the attached documents that have a non-empty typeId
    val documentDossierTruthyCount = file.piecesDossiers.count {
        // Null and empty typeIds are left out, but repeated typeIds are each counted, unlike the
        // set-based count. For example, attachments typed A, A and "" give 2.
        !it.typeId.isNullOrEmpty()
    }

    // Completion is the share of blocking expected documents that have a matching attached
    // document. Files for which isOLD holds count every attached document with a
    // non-empty typeId. Other files count only the distinct blocking types that have an
    // attachment. For example, with 3 blocking documents and 2 matching types, the
    // value is 2/3*100 = 66.67, which toInt truncates to 66.
    val completudePourcentage = if (pieceAttendues > 0) {
        var completudePourcentage =
            ((if (isOLD(file = file)) documentDossierTruthyCount else documentDossierCount).toFloat() / pieceAttendues) * 100
        // The numerator can go past pieceAttendues, because old files count every typed
        // attachment. The value is clamped to 100 so the label and the progress bar never show
        // more than a full file. For example, 4 attachments over 3 expected gives 133, which is
        // shown as 100.
        completudePourcentage =
            if (completudePourcentage > 100) 100f else completudePourcentage
        completudePourcentage.toInt()
    } else {
        // Skips the float division when there are no blocking documents, so such a file shows 0%
        // and the counter shows 0/0.
        0
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Box(
            modifier = modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp, color = colorResource(R.color.color_neutral_300),
                    shape = RoundedCornerShape(midMargin)
                )
                .padding(midMargin),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    BodyText(
                        text = stringResource(id = R.string.assurance_disaster_complete_file_title),
                        color = colorResource(id = R.color.color_neutral_900),
                        modifier = Modifier.weight(1f)
                    )

                    TitleText(
                        text = "$completudePourcentage%",
                        color = colorResource(id = R.color.color_neutral_900)
                    )
                }

                // This Box draws the rounded primary_100 track at smallMargin height. The
                // indicator inside is thinner (vsMargin), inset horizontally and has a transparent
                // track of its own, so the coloured bar sits inside the pill.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = smallMargin)
                        .height(height = smallMargin)
                        .clip(RoundedCornerShape(midMargin))
                        .background(colorResource(id = R.color.color_primary_100)),
                    contentAlignment = Alignment.Center
                ) {
                    // The percentage is clamped to 0..100, so the progress is always 0..1. For
                    // example, 66 gives 0.66.
                    LinearProgressIndicator(
                        progress = {
                            completudePourcentage / 100f
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = vsMargin)
                            .padding(horizontal = vsMargin),
                        color = colorResource(id = R.color.color_primary_500),
                        trackColor = colorResource(id = R.color.transparent),
                        strokeCap = StrokeCap.Round
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = smallMargin),
                    horizontalArrangement = Arrangement.spacedBy(vsMargin),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BodyText(
                        text = stringResource(id = R.string.assurance_disaster_added_files_title),
                        color = colorResource(id = R.color.color_neutral_900)
                    )

                    // Uses the same numerator as the percentage, capped with min so the counter
                    // never goes past the expected total. For example, an old file with 4 typed
                    // attachments over 3 blocking documents shows 3/3.
                    LabelText(
                        text = if (isOLD(file = file)) {
                            "${(min(documentDossierTruthyCount, pieceAttendues))}/$pieceAttendues"
                        } else {
                            "${(min(documentDossierCount, pieceAttendues))}/$pieceAttendues"
                        },
                        color = colorResource(id = R.color.color_neutral_900)
                    )
                }

                DorretoButton(
                    text = stringResource(id = R.string.assurance_disaster_complete_btn_title),
                    type = ButtonType.PRIMARY,
                    modifier = Modifier
                        .padding(top = midMargin)
                        .height(height = dimensionResource(id = R.dimen._36sdp))
                ) {
                    // Hands the file back for the completion flow.
                    onDisasterCompleteBtnClicked(file)
                }
            }
        }

        // Compares the truncated, clamped integer, so 2 of 3 (66) shows no card and 3 of 3 (100)
        // shows it.
        if (completudePourcentage == 100) {
            GlobalCard(
                modifier = Modifier.padding(top = midMargin),
                backgroundColor = R.color.color_primary_100,
                elevation = 0.dp
            ) {
                IconContentRow(
                    modifier = Modifier.padding(midMargin),
                    icon = R.drawable.info_ic,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BodyText(
                        text = stringResource(id = R.string.assurance_disaster_complete_file_ready_description)
                    )
                }
            }
        }
    }
}

/**
 * Body for the EN_ETUDE status. It shows the added-documents count, a verification-in-progress
 * line, and an info box with an outlined details button. Unlike UncompletedDisasterContent, files
 * that are not old count expected documents by their statut rather than matching attachment
 * typeIds.
 */
@Composable
fun UnderStudyDisasterContent(
    modifier: Modifier = Modifier,
    file: GuaranteeFile,
    onDisasterDetailsBtnClicked: (GuaranteeFile) -> Unit,
) {

    val midMargin = dimensionResource(id = R.dimen.mid_margin)
    val vsMargin = dimensionResource(id = R.dimen._4sdp)
    val smallMargin = dimensionResource(id = R.dimen.small_margin)

    val totalBlocking =
        file.piecesAttendues.count { it.isBloquant == true }
    // Only blocking expected documents with status RECU or CONFORME count. For example, four
    // blocking documents with statuses RECU, CONFORME, NON_RECU and NON_CONFORME give 2.
    val receivedOrConformeBlocking =
        file.piecesAttendues.count { (it.statut == DocumentStatus.RECU.value || it.statut == DocumentStatus.CONFORME.value) && it.isBloquant == true }

    val totalDossiersCount =
        file.piecesDossiers.count { !it.typeId.isNullOrEmpty() }

    // Old files count attachments with a non-empty typeId, other files count received or
    // conforming blocking documents. Either way min caps the result at totalBlocking, so 5 typed
    // attachments over 3 blocking documents give 3.
    val addeDfiles = if (isOLD(file = file)) {
        min(totalDossiersCount, totalBlocking)
    } else {
        min(receivedOrConformeBlocking, totalBlocking)
    }

    Column(
        modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(vsMargin),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.document_ic),
                contentDescription = "document icon",
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.color_neutral_500))
            )

            BodyText(
                text = stringResource(id = R.string.assurance_disaster_added_files_title),
                color = colorResource(id = R.color.color_neutral_500)
            )

            BodyText(
                text = SeparatorJoiner.joinNumbers(addeDfiles, totalBlocking, " ", "/"),
                color = colorResource(id = R.color.color_neutral_500)
            )
        }

        Row(
            modifier = Modifier.padding(top = vsMargin),
            horizontalArrangement = Arrangement.spacedBy(vsMargin),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.clock_ic),
                contentDescription = "watch icon",
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.color_neutral_500))
            )

            BodyText(
                text = stringResource(id = R.string.assurance_disaster_verification_in_progress_title),
                color = colorResource(id = R.color.color_neutral_500)
            )
        }

        Box(
            modifier = Modifier
                .padding(top = midMargin)
                .fillMaxWidth()
                .border(
                    width = 1.dp, color = colorResource(R.color.color_neutral_300),
                    shape = RoundedCornerShape(midMargin)
                )
                .padding(midMargin),
            contentAlignment = Alignment.TopStart
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(smallMargin),
                verticalAlignment = Alignment.Top
            ) {

                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.dorreto_circular_ic),
                    contentDescription = "dorreto icon"
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleText(
                        text = stringResource(R.string.assurance_disaster_dorreto_title),
                        color = colorResource(id = R.color.color_neutral_900)
                    )

                    BodyText(
                        text = stringResource(id = R.string.assurance_disaster_verification_in_progress_description),
                        modifier = Modifier.padding(top = smallMargin)
                    )

                    DorretoButton(
                        text = stringResource(id = R.string.assurance_disaster_checkout_btn_title),
                        type = ButtonType.OUTLINED,
                        modifier = Modifier
                            .padding(top = midMargin)
                            .height(height = dimensionResource(id = R.dimen._36sdp))
                    ) {
                        // Hands the file back for the details flow.
                        onDisasterDetailsBtnClicked(file)
                    }
                }
            }
        }
    }
}
