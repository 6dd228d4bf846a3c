/*
 * Composable content that renders GuaranteeDisabledPopupContent and hands it a call callback bound
 * to the view model given at construction.
 */
package com.dorreto.rooleconnect.views.assurance.components.guarantee

import androidx.compose.runtime.Composable

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.viewmodels.assurance.GuaranteesScreenViewModel

internal class GuaranteesScreenGuaranteesScreenClosure1x6(private val viewModel: GuaranteesScreenViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GuaranteeDisabledPopupContent({ onCallDorretoClick(viewModel) })
    }

    companion object {
        /**
         * Tags the insurance-detail call action first and only then starts the call, in the same
         * order as the guarantees screen call button.
         */
        private fun onCallDorretoClick(viewModel: GuaranteesScreenViewModel) {
            viewModel.tagAction(R.string.tag_action_assurance_insurance_detail_call)
            viewModel.callDorreto()
        }
    }
}
