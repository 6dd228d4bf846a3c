package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.compose.runtime.MutableState
import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDashboardSectionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IEquipmentsSectionViewModel

/**
 * The vehicle information screen: the vehicle's identity, its protection status, the dashboard
 * and the equipment sections.
 */
interface IVehicleInformationsViewModel : IBaseAppViewModel {
    val logoUri: ObservableField<GlideUrl>
    /**
     * Whether the protection row shows at all. protectionEnabled gives its status.
     */
    val protectionIsVisible: ObservableField<Boolean>
    val protectionEnabled: ObservableField<Boolean>
    val name: ObservableField<String>
    val immatriculation: ObservableField<String>
    val energy: ObservableField<String>
    val critAir: ObservableField<String>
    /**
     * Set apart from critAir: the label can be hidden while a value is present.
     */
    val critAirLabelIsVisible: ObservableField<Boolean>
    /**
     * Assigning a new section to this MutableState recomposes its readers.
     */
    var equipmentViewModel: MutableState<IEquipmentsSectionViewModel>
    /**
     * Reassigning the var itself replaces the holder. Composables still reading the old one do not
     * see that.
     */
    var dashboardViewModel: MutableState<IDashboardSectionViewModel>
    fun redirectToCritAir()
    fun loadReport()
    fun close()
}
