/*
 * Renders one lazy-list row per guarantee event as a card. Tapping a card logs an analytics action
 * with the guarantee and event names, stores the row index in shared state and then shows the
 * bottom sheet, whose content reads that index to pick the event.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteeDetailsScreenViewModel
import com.dorreto.rooletoolkitui.views.compose.components.EventCard

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x4x1x1(private val garantie: Garantie, private val screenViewModel: GuaranteeDetailsScreenViewModel, val selectedEventIndex: MutableIntState, val isBottomSheetVisible: MutableState<Boolean>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // The list position is used directly as an index into evenements, so the item count must
        // match that list. A null title shows as an empty string. On tap, the index is set before
        // the sheet is made visible, so the sheet reads the tapped event.
        EventCard(
            imageUrl = garantie.evenements[index].icone,
            iconColor = R.color.color_primary_100,
            text = garantie.evenements[index].titre ?: "",
            onTap = {
                screenViewModel.tagAction(R.string.tag_action_assurance_insurance_detail_event, Bundle(). apply {
                    putString("guarantee_name", garantie.nom)
                    putString("event_name", garantie.evenements[index].titre)
                })
                selectedEventIndex.intValue = index
                isBottomSheetVisible.value = true
            }
        )
    }
}
