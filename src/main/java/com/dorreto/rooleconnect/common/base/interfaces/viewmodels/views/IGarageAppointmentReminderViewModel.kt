package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * The appointment reminder: the member's dealership, its active auto deals, booking an appointment
 * and going to the garage page.
 */
interface IGarageAppointmentReminderViewModel : IBaseAppViewModel {
    val hasLogo: ObservableField<Boolean?>
    val logoUri: ObservableField<GlideUrl?>
    val activeDeals: ObservableArrayList<ICardIconViewModel>
    /**
     * Nullable Booleans: data binding reads null as false, so nothing shows until loading sets
     * them.
     */
    val dealsLoaded: ObservableField<Boolean?>
    val isNoDeals: ObservableField<Boolean?>
    val group: ObservableField<String?>
    val garageName: ObservableField<String?>
    val garageAddress: ObservableField<String?>
    val phone: ObservableField<String?>
    /**
     * Nullable, like garageButtonViewModel: the layout may bind before the buttons are built.
     */
    val appointmentButtonViewModel: ObservableField<IDorretoButtonViewModel?>
    val garageButtonViewModel: ObservableField<IDorretoButtonViewModel?>
}
