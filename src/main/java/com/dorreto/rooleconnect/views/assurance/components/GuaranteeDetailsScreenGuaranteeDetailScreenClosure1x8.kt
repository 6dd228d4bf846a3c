/*
 * Fills the event-details popup for the event chosen by selectedEventIndex and offers one action.
 * The action is declaring a claim or calling. A button press logs analytics for the chosen action
 * and asks the view model to start it. It then sets isBottomSheetVisible to false, whichever
 * action ran.
 */
package com.dorreto.rooleconnect.views.assurance.components

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieActionType
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteeDetailsScreenViewModel

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x8(
    private val garantie: Garantie,
    private val selectedEventIndex: MutableIntState,
    private val model: GuaranteeDetailsScreenViewModel,
    private val isBottomSheetVisible: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The event is looked up again on every recomposition, so selectedEventIndex must stay
        // within evenements while the popup is shown.
        GuaranteeEventDetailsPopupContent(
            evenement = garantie.evenements[selectedEventIndex.intValue],
            action =
                if (garantie.action == GarantieActionType.DECLARER.value) {
                    // DECLARER is chosen only when garantie.action equals DECLARER.value exactly.
                    GarantieActionType.DECLARER
                } else {
                    // Any other action value falls back to calling.
                    GarantieActionType.APPELER
                },
            onAction = { action ->
                val bundle =
                    Bundle().apply {
                        putString("guarantee_name", garantie.nom)
                        putString(
                            "event_name",
                            garantie.evenements[selectedEventIndex.intValue].titre,
                        )
                        // This source value marks the action as triggered from the event detail
                        // popup.
                        putString("source", "guarantee_event_detail")
                    }
                if (action == GarantieActionType.DECLARER) {
                    // Declaring sends two tags: the detail action with guarantee and event names,
                    // then a view tag that carries only the source.
                    model.tagAction(
                        R.string.tag_action_assurance_insurance_detail_declaration,
                        bundle,
                    )
                    model.tagAction(
                        R.string.tag_view_declare_sinister,
                        bundleOf("source" to "guarantee_event_detail"),
                    )
                    // Runs after both tags have been recorded.
                    model.declarationOfDisaster()
                } else {
                    model.tagAction(
                        R.string.tag_action_assurance_insurance_detail_call,
                        bundle,
                    )
                    // The call path sends a single tag before asking the model to call.
                    model.callDorreto()
                }
                isBottomSheetVisible.value = false
            },
        )
    }
}
