package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IProfileItemViewModel

/** The member's profile: identity rows and the postal address, which can be changed. */
interface IProfileViewModel : IBaseAppViewModel {
    val items: ObservableArrayList<IProfileItemViewModel>
    /**
     * The four address fields the member edits. saveAddress works from them.
     */
    val line1: ObservableField<String>
    val line2: ObservableField<String>
    val postalCode: ObservableField<String>
    val city: ObservableField<String>
    /** A string resource: why the address was refused or what became of it; 0 when none. */
    val addressMessage: ObservableField<Int>
    /**
     * Its outcome, refusal or not, comes back through addressMessage.
     */
    fun saveAddress()
    fun close()
}
