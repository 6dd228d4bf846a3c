/*
 * Builds the bottom-sheet content for the event chosen by the shared index. It derives one action
 * type from the guarantee's action string. It then passes a callback that logs analytics, starts a
 * declaration or a call through the view model, and hides the sheet.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Garantie
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.GarantieActionType
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteeDetailsScreenViewModel

internal class GuaranteeDetailsScreenGuaranteeDetailScreenClosure1x7 (private val garantie: Garantie, private val selectedEventIndex: MutableIntState, private val screenViewModel: GuaranteeDetailsScreenViewModel, private val isBottomSheetVisible: MutableState<Boolean>) : @Composable () -> Unit {
    /**
     * Reads the shared index during composition; an index outside evenements throws here.
     */
    @Composable override operator fun invoke() { val event = garantie.evenements[selectedEventIndex.intValue]
        // Compares the raw action string with each enum's value. A null or unmatched action falls
        // back to APPELER.
        val actionType = when {
            garantie.action == GarantieActionType.DECLARER.value -> GarantieActionType.DECLARER
            garantie.action == GarantieActionType.APPELER_MUTUAIDE.value -> GarantieActionType.APPELER_MUTUAIDE
            else -> GarantieActionType.APPELER
        }
            GuaranteeEventDetailsPopupContent(
                garantieEvent = event,
                garantieActionType = actionType,
                onActionClicked = { action: GarantieActionType ->
                    onGuaranteeAction(screenViewModel, garantie, selectedEventIndex, isBottomSheetVisible, action)
                }
        )}

    private fun onGuaranteeAction(screenViewModel: GuaranteeDetailsScreenViewModel, garantie: Garantie, selectedEventIndex: MutableIntState, isBottomSheetVisible: MutableState<Boolean>, actionType: GarantieActionType){
        val bundle = Bundle(). apply {
            putString("guarantee_name", garantie.nom)
            putString("event_name", garantie.evenements[selectedEventIndex.intValue].titre)
            // Uses the same keys as the event-card tap plus a source entry, so both events carry
            // matching guarantee and event names.
            putString("source", "guarantee_event_detail")
        }
        // Only DECLARER starts a declaration; APPELER and APPELER_MUTUAIDE both go through
        // callDorreto with the raw action string.
        if(actionType == GarantieActionType.DECLARER){
            screenViewModel.tagAction(R.string.tag_action_assurance_insurance_detail_declaration, bundle)
            screenViewModel.tagAction(R.string.tag_view_declare_sinister, bundleOf("source" to "guarantee_event_detail"))
            screenViewModel.declarationOfDisaster()
        }
        else {
            screenViewModel.tagAction(R.string.tag_action_assurance_insurance_detail_call, bundle)
            // Passes garantie.action rather than actionType, so a fallback to APPELER still sends
            // the original string. A null action makes no call, but the tag above is still logged.
            garantie.action?.let { screenViewModel.callDorreto(it) }
        }

        // Reached on every branch, so the sheet closes after any action.
        isBottomSheetVisible.value = false
    }
}
