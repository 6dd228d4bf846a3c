package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** The dealership's auto deals block: shown while they load, then its cards (or an error), title and button. */
interface IDealsAutoCarouselViewModel : IBaseViewModel {
    val progressBarVisibility: ObservableField<Boolean>
    val errorVisibility: ObservableField<Boolean>
    val anyActivatedDeal: ObservableField<Boolean>
    /**
     * Set apart from anyActivatedDeal. This interface does not tie the two together.
     */
    val numberActivatedDeal: ObservableField<Int>
    /**
     * An Int resource id, so the title can change with the deals' state.
     */
    val titleStringId: ObservableField<Int>
    val dealsAutoItems: ObservableArrayList<IAutoDealCarouselItemViewModel>
    val appointmentButton: ObservableField<IDorretoButtonViewModel>
    /**
     * Set apart from appointmentButton, so the button can be hidden without being removed.
     */
    val appointmentButtonVisibility: ObservableField<Boolean>
    fun onPageSelected()
}
