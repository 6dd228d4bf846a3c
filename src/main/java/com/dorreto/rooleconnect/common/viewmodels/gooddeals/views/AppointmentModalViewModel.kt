package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The appointment modal's two choices, each running the action its opener gave. */
class AppointmentModalViewModel @AssistedInject constructor(
    @Assisted("take") private val actionTakeAppointment: () -> Unit,
    @Assisted("note") private val actionNoteAppointment: () -> Unit,
) : BaseViewModel(), IAppointmentModalViewModel {

    /**
     * Both actions share the type () -> Unit, so the "take" and "note" labels tell Dagger which is
     * which.
     */
    @AssistedFactory
    interface Factory {
        /**
         * The labels must match the constructor's; swapping them swaps the two buttons.
         */
        fun create(@Assisted("take") actionTakeAppointment: () -> Unit, @Assisted("note") actionNoteAppointment: () -> Unit): AppointmentModalViewModel
    }

    override fun takeAppointment() = actionTakeAppointment()

    override fun noteAppointment() = actionNoteAppointment()
}
