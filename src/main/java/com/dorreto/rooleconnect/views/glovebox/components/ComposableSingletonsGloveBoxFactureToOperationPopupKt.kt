/*
 * Holds one reusable composable lambda that shows GloveBoxFactureToOperationPopup, with its view
 * model fetched through hiltViewModel each time the lambda is composed.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorreto.rooleconnect.common.viewmodels.glovebox.views.GloveBoxFactureToOperationViewModel

object ComposableSingletonsGloveBoxFactureToOperationPopupKt {
    internal val lambda_1: @Composable () -> Unit = {
        GloveBoxFactureToOperationPopup(
            hiltViewModel<GloveBoxFactureToOperationViewModel>()
        )
    }
}
