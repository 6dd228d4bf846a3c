/*
 * Handles each emission of maintenance-operation state. It stops the service book card's loading
 * indicator and refreshes home data. When auto-start is an operation reminder, it opens the
 * targeted operation's bottom sheet and then resets auto-start to none.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel
import com.dorreto.rooleconnect.common.data.models.app.AutoStartType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.utils.FlowUiState
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelOnInitializeClosure3x1(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlowUiState<ArrayList<MaintenanceOperation>>> {
    override suspend fun emit(value: FlowUiState<ArrayList<MaintenanceOperation>>) {
        (viewModel.serviceBookCardViewModel.get() as IServiceBookCardViewModel?)?.isLoading?.set(false)
        viewModel.refreshHomeDataBase()
        if (viewModel.sessionService.getAutoStart() == AutoStartType.OPERATION_REMINDER) {
            // Only opened when exactly one operation matches the notification target
            val operation = viewModel.maintenanceBookService.getOperations().orEmpty().singleOrNull {
                it.id == viewModel.notificationService.targetId
            }
            if (operation != null) {
                viewModel.navigationPopupService.openBottomSheetMaintenanceOperationPopupIn(operation)
            }
            // This runs even when nothing matched, so later emissions never retry the popup.
            viewModel.sessionService.setAutoStart(AutoStartType.NONE)
        }
    }
}
