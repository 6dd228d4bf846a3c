package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The dealership's auto deals block: shown while they load. */
interface IDealsAutoCarouselViewModel : IBaseViewModel {
    val progressBarVisibility: ObservableField<Boolean>
}
