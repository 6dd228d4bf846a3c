package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.utils.htmlToRegularString
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteesScreenViewModel
import com.dorreto.rooletoolkitui.views.compose.components.GlobalCard
import kotlinx.coroutines.CoroutineScope
import unnamed.BodyText
import unnamed.SectionTitleText

/**
 * A card with a title and its lines (HTML ones shown as plain text when [isHtml]). A card whose
 * lines are not loaded data ([isStaticDataLoaded] false) also shows its [content] below them.
 */
@Composable
fun InformationCard(
    modifier: Modifier = Modifier,
    listInfo: List<String>,
    title: String,
    isStaticDataLoaded: Boolean = true,
    isHtml: Boolean = false,
    content: @Composable () -> Unit = {},
) {
    // One gap is used between title, lines and content, so all steps in the card are equal.
    val small = dimensionResource(R.dimen.small_margin)
    // The background is given as a colour resource id, not a resolved colour.
    GlobalCard(modifier = modifier, backgroundColor = R.color.color_secondary_400) {
        Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.mid_margin)), verticalArrangement = Arrangement.spacedBy(small)) {
            SectionTitleText(text = title)
            // Lines are decoded only when isHtml is true; otherwise they are shown exactly as
            // given, markup included.
            listInfo.forEach { BodyText(text = if (isHtml) it.htmlToRegularString() else it) }
            if (!isStaticDataLoaded) content()
        }
    }
}

/** The call button of the disabled-guarantees notice. */
@Composable
fun GuaranteesInformationContent(viewModel: GuaranteesScreenViewModel) = GuaranteesScreenGuaranteesScreenClosure1x3(viewModel)()

/** The disabled-guarantee popup's body, its call card calling the customer relationship. */
@Composable
fun GuaranteesSheetContent(model: GuaranteesScreenViewModel) = GuaranteesScreenGuaranteesScreenClosure1x6(model)()

/** The phone icon of the popup's call card. */
@Composable
fun ColumnScope.GuaranteeDisabledPopupCardContent(smidMargin: Dp) = GuaranteesScreenGuaranteeDisabledPopupContentClosure1x3x1x1(smidMargin)(this)

/** A disabled guarantee was chosen: remember it and open the popup. */
suspend fun runGuaranteeSelection(selectedGuarantee: MutableState<Garantie?>, garantie: Garantie, showDisabledPopup: MutableState<Boolean>) =
    GuaranteesScreenGuaranteesScreenClosure1x4x1x1x1(selectedGuarantee, garantie, showDisabledPopup)(CoroutineScope(kotlin.coroutines.coroutineContext))

/**
 * The scope is built from the caller's own context, so it shares the caller's job and is cancelled
 * with the caller.
 */
suspend fun runDisabledPopup(showDisabledPopup: MutableState<Boolean>) =
    GuaranteesScreenGuaranteesScreenClosure1x7x1x1(showDisabledPopup)(CoroutineScope(kotlin.coroutines.coroutineContext))
