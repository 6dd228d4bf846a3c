package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** The member's garage card: dealership name, the offers it has, and the appointment button. */
interface IGarageCardViewModel : IBaseViewModel {
    val dealershipName: ObservableField<String?>
    val eligibleToAutoDeals: ObservableField<Boolean>
    /**
     * Nullable: no count until the deals are known.
     */
    val numberOfDeals: ObservableField<Int?>
    /** The string resource (singular, plural, none) that formats numberOfDeals. */
    val numberOfDealsStringId: ObservableField<Int?>
    val appointmentButton: ObservableField<IDorretoButtonViewModel>
    fun initGarageCard()
}
