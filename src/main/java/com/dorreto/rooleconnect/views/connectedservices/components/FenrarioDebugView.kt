package com.dorreto.rooleconnect.views.connectedservices.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.IFenrarioDebugViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import unnamed.BodyText
import unnamed.TitleText

/** The BLE scanner's state (version, started, scanning) with its start and stop buttons. */
@Composable
fun FenrarioDebugView(viewModel: IFenrarioDebugViewModel) {
    val scanning = viewModel.isScanning().value
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.mid_margin))) {
        TitleText("FenrarioSDK ${viewModel.getVersion().value}")
        // Started and scanning are shown apart; the buttons follow scanning only.
        BodyText("Started: ${viewModel.isStarted().value}")
        BodyText("Scanning: $scanning")
        // Both buttons take their state from the one scanning value, read once per composition, so
        // exactly one of Start and Stop can be tapped.
        DorretoButton(text = "Start", type = ButtonType.PRIMARY, modifier = Modifier.fillMaxWidth(), enabled = !scanning,
            onClick = FenrarioDebugViewFenrarioDebugViewClosure1x1x3(viewModel))
        DorretoButton(text = "Stop", type = ButtonType.OUTLINED, modifier = Modifier.fillMaxWidth(), enabled = scanning,
            onClick = FenrarioDebugViewFenrarioDebugViewClosure1x1x4(viewModel))
    }
}
