package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** The garage appointment choice: book a new appointment or note one already made. */
interface IAppointmentModalViewModel {
    /**
     * Offered beside noteAppointment. The member picks one of the two.
     */
    fun takeAppointment()
    fun noteAppointment()
}
