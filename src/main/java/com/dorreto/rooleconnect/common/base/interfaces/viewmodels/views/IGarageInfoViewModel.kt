package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** The member's garage card on the garage screen: dealership, contact, logo, and its actions. */
interface IGarageInfoViewModel : IBaseViewModel {
    /**
     * These are vals, so each field stays the same object for the card's life. Only their values
     * change, and bindings stay attached.
     */
    val name: ObservableField<String>
    val brand: ObservableField<String>
    val address: ObservableField<String>
    val phone: ObservableField<String>
    val isPhoneVisible: ObservableField<Boolean>
    val contactVisible: ObservableField<Boolean>
    /**
     * This is a GlideUrl rather than a String, so the logo request can carry headers and Glide
     * caches it by that url.
     */
    val logoUri: ObservableField<GlideUrl>
    val hasLogo: ObservableField<Boolean>
    val appointmentButtonViewModel: ObservableField<IDorretoButtonViewModel>
    fun openEditGarage()
    fun callDealership()
    fun openDealershipInMap()
}
