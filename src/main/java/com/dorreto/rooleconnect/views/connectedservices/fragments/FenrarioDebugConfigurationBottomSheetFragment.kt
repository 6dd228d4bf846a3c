package com.dorreto.rooleconnect.views.connectedservices.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.views.FenrarioConfigurationViewModel
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.views.FenrarioDebugViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.FenrarioConfigurationView
import com.dorreto.rooleconnect.views.connectedservices.components.FenrarioDebugView
import com.dorreto.rooletoolkitui.views.compose.theme.DorretoTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The BLE scanner's debug sheet: its state with start and stop, then its configuration keys. */
class FenrarioDebugConfigurationBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Both view models are scoped to this sheet and are cleared when the fragment is destroyed for
     * good.
     */
    val debugViewModel: FenrarioDebugViewModel by viewModels()
    val configurationViewModel: FenrarioConfigurationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // The theme wraps both views, so they share the same colours and type.
                DorretoTheme {
                    Column {
                        FenrarioDebugView(debugViewModel)
                        // The configuration view gets a bounded 600 dp height beneath the debug
                        // view, whatever its own content size.
                        Column(Modifier.height(600.dp)) { FenrarioConfigurationView(configurationViewModel) }
                    }
                }
            }
        }
}
