/*
 * Reacts to each emission of the equipment reports flow by reading the reports from the
 * maintenance book repository, ignoring the emitted value. When a tire list exists, it sets the
 * report date and passes the tires to updateTiresReport. Otherwise it resets the tire section to a
 * placeholder: four neutral states, four tire items ordered front-left, front-right, rear-left,
 * rear-right, and a summary card. Separately, an SOH report's date and status are copied whenever
 * one is present.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.EquipmentsReports
import com.dorreto.rooleconnect.common.utils.FlowUiState
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTirePosition
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState

import kotlinx.coroutines.flow.FlowCollector

internal class EquipmentsSectionViewModelOnInitializeClosure1x1(
    private val viewModel: EquipmentsSectionViewModel
) : FlowCollector<FlowUiState<EquipmentsReports>?> {
    override suspend fun emit(value: FlowUiState<EquipmentsReports>?) {
        // Only the pneus list decides the branch, so a reportPneus whose list is null still takes
        // the placeholder path.
        if (viewModel.maintenanceBookRepository.reports?.reportPneus?.pneus != null) {
            viewModel.reportDate.value =
                viewModel.maintenanceBookRepository.reports?.reportPneus?.dateAnalysis
            viewModel.updateTiresReport(viewModel.maintenanceBookRepository.reports?.reportPneus?.pneus!!)
        } else {
            viewModel.reportIsInit.value = false
            // Four entries, one per wheel, all neutral until a report provides real states.
            viewModel.tiresState = mutableListOf(
                CarooleTireState.NEUTRAL,
                CarooleTireState.NEUTRAL,
                CarooleTireState.NEUTRAL,
                CarooleTireState.NEUTRAL
            )
            // Replaces the whole list, so items from an earlier report do not survive.
            viewModel.tiresListReport = mutableListOf(
                EquipmentTireItemViewModel().apply {
                    this.position.value = CarooleTirePosition.FRONT_LEFT.value
                },
                EquipmentTireItemViewModel().apply {
                    this.position.value = CarooleTirePosition.FRONT_RIGHT.value
                },
                EquipmentTireItemViewModel().apply {
                    this.position.value = CarooleTirePosition.REAR_LEFT.value
                },
                EquipmentTireItemViewModel().apply {
                    this.position.value = CarooleTirePosition.REAR_RIGHT.value
                }
            )
            viewModel.tiresReport.value = EquipmentTireItemViewModel().apply {
                titleResource.value = R.string.caroole_summary_title
                contentResource.value = R.string.vehicle_equipment_tires_report_desc
                icon.value = R.drawable.diag_pneu_car
                // The check runs at click time, not when the card is built. A tire report that
                // arrives later therefore opens the tires report screen instead of the diagnostic
                // summary popup.
                actionClick = {
                    if (viewModel.maintenanceBookRepository.reports?.reportPneus != null) {
                        viewModel.navigationService.navigateFromVehicleInformationsToTiresReport()
                    } else {
                        viewModel.navigationPopupService.openCarooleDiagSummary()
                    }
                }
            }
        }

        // This runs after either tire branch. Without an SOH report, sohDate and sohStatus keep
        // their previous values.
        if (viewModel.maintenanceBookRepository.reports?.reportSoh != null) {
            viewModel.sohDate.value =
                viewModel.maintenanceBookRepository.reports?.reportSoh?.date
            viewModel.sohStatus.value =
                viewModel.maintenanceBookRepository.reports?.reportSoh?.status
        }
    }
}
