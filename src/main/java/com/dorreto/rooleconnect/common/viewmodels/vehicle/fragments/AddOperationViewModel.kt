/*
 * Backs the add-operation screen with three cards, for a reminder, an appointment and a past
 * maintenance. Each card action calls back() and then navigates to the next screen. The reminder
 * and appointment cards go straight to the operation declaration with a fixed type. The
 * past-maintenance card first loads the existing operations on a background coroutine to choose
 * between the choice screen and a direct declaration.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.fragments

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.repository.IMaintenanceBookRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IMaintenanceBookService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAddOperationViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardAddOperationViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.CardAddOperationViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The maintenance book service and repository are exposed internally, and only the
 * past-maintenance card reads from them.
 */
class AddOperationViewModel @Inject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    internal val maintenanceBookService: IMaintenanceBookService,
    internal val maintenanceBookRepository: IMaintenanceBookRepository
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IAddOperationViewModel {
    /**
     * Opens the declaration preset to REMINDER.
     */
    override val createAlarmViewModel: ObservableField<ICardAddOperationViewModel> = ObservableField(
        CardAddOperationViewModel(
            icon = ObservableField(R.drawable.alarm_add_ic),
            title = ObservableField(R.string.service_book_add_operation_card_create_alarm),
            description = ObservableField(R.string.service_book_add_operation_card_create_alarm_description),
            action = {
                navigationService.back()
                navigationService.navigateToOperationDeclaration(MaintenanceOperationType.REMINDER)
            }
        )
    )

    /**
     * Opens the declaration preset to APPOINTMENT.
     */
    override val createAppointmentViewModel: ObservableField<ICardAddOperationViewModel> = ObservableField(
        CardAddOperationViewModel(
            icon = ObservableField(R.drawable.calendar_today_ic),
            title = ObservableField(R.string.service_book_add_operation_card_create_appointment),
            description = ObservableField(R.string.service_book_add_operation_card_create_appointment_description),
            action = {
                navigationService.back()
                navigationService.navigateToOperationDeclaration(MaintenanceOperationType.APPOINTMENT)
            }
        )
    )

    /**
     * The lookup runs in a new coroutine on Dispatchers.IO, and both navigation branches below are
     * called from that coroutine.
     */
    override val createPastMaintenanceViewModel: ObservableField<ICardAddOperationViewModel> = ObservableField(
        CardAddOperationViewModel(
            icon = ObservableField(R.drawable.check_circle_ic),
            title = ObservableField(R.string.service_book_add_operation_card_create_past_maintenance),
            description = ObservableField(R.string.service_book_add_operation_card_create_past_maintenance_description),
            action = {
                CoroutineScope(Dispatchers.IO).launch {
                    // The repository's database copy is used only when the service returns null.
                    // An empty list from the service is kept as it is.
                    val maintenances = maintenanceBookService.getOperations() ?: maintenanceBookRepository.getOperationsFromDatabase()
                    // Example: operations of [MAINTENANCEDONE, REMINDER] match here and lead to
                    // the choice screen. An empty list, or one holding only MAINTENANCEDONE, goes
                    // straight to a MAINTENANCEDONE declaration.
                    if (maintenances.any { it.operationType != MaintenanceOperationType.MAINTENANCEDONE }) {
                        navigationService.back()
                        navigationService.navigateToChooseOperationDeclaration()
                    } else {
                        navigationService.back()
                        navigationService.navigateToOperationDeclaration(MaintenanceOperationType.MAINTENANCEDONE)
                    }
                }
            }
        )
    )

    /**
     * Closing just goes back, without any call to the maintenance services.
     */
    override fun close() {
        navigationService.back()
    }
}
