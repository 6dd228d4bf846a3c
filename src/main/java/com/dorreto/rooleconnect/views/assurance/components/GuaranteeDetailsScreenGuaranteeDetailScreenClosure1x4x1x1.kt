/*
 * Draws one lazy-list row for the guarantee event at the given index as an EventCard with its
 * title and icon. A tap logs an analytics action carrying the guarantee and event names. It then
 * stores the row index in selectedEventIndex and sets isBottomSheetVisible to true.
 */
package com.dorreto.rooleconnect.views.assurance.components

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteeDetailsScreenViewModel
import com.dorreto.rooletoolkitui.views.compose.components.EventCard

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x4x1x1(
    private val garantie: Garantie,
    private val model: GuaranteeDetailsScreenViewModel,
    private val selectedEventIndex: MutableIntState,
    private val isBottomSheetVisible: MutableState<Boolean>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index is used directly on evenements, so it must be within that list's bounds.
        val icone = garantie.evenements[index].icone
        // A null title is shown as an empty string, but the analytics bundle still receives the
        // raw, possibly null, title.
        EventCard(
            iconColor = R.color.color_primary_100,
            text = garantie.evenements[index].titre ?: "",
            imageUrl = icone,
            onTap = {
                val evenementTitre =
                    garantie.evenements[index].titre
                val bundle =
                    Bundle().apply {
                        // Key names here are the analytics parameters sent with the event-tap tag.
                        putString("guarantee_name", garantie.nom)
                        // The index is written before the sheet is made visible.
                        putString("event_name", evenementTitre)
                    }
                model.tagAction(
                    R.string.tag_action_assurance_insurance_detail_event,
                    bundle,
                )
                selectedEventIndex.intValue = index
                isBottomSheetVisible.value = true
            },
        )
    }
}
