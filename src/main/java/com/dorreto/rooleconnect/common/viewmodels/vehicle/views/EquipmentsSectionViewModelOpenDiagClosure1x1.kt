/*
 * Records the carool-open view tag, then asks the popup service to open the Caroole popup with a
 * null first argument and true.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.R

import kotlinx.coroutines.CoroutineScope

internal class EquipmentsSectionViewModelOpenDiagClosure1x1(
    private val viewModel: EquipmentsSectionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tagView(R.string.tag_view_carool_open)
        viewModel.navigationPopupService.openCaroolePopup(null, true)
    }
}
