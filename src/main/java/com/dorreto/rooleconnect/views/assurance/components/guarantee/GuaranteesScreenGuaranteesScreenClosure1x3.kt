package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteesScreenViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton

/**
 * Button content that calls Dorreto from the guarantees screen, bound to one view model instance.
 */
internal class GuaranteesScreenGuaranteesScreenClosure1x3(private val viewModel: GuaranteesScreenViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Height is fixed from a dimension resource so the button matches the screen's sizing.
        DorretoButton(
            stringResource(R.string.assurance_call_dorreto_btn_text),
            ButtonType.PRIMARY,
            modifier = Modifier.height(dimensionResource(id = R.dimen._36sdp)),
            onClick = {
                onCallDorretoClick(viewModel)
            }
        )
    }
}

/**
 * The action is tagged before the call starts, so the tag is recorded even if callDorreto leaves the
 * app.
 */
private fun onCallDorretoClick(viewModel: GuaranteesScreenViewModel) {
    viewModel.tagAction(R.string.tag_action_assurance_insurance_detail_call)
    viewModel.callDorreto()
}
