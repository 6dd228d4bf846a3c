package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardAddOperationViewModel

/** The "add an operation" chooser: a reminder, an appointment or a past maintenance. */
interface IAddOperationViewModel : IBaseAppViewModel {
    /**
     * ObservableField.get() is nullable, so a card may be missing while it is being set up.
     */
    val createAlarmViewModel: ObservableField<ICardAddOperationViewModel>
    val createAppointmentViewModel: ObservableField<ICardAddOperationViewModel>
    val createPastMaintenanceViewModel: ObservableField<ICardAddOperationViewModel>
    fun close()
}
