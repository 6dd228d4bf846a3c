package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** One page of the Caroole onboarding: its [position] (from 1), title, text and picture. */
interface ICarooleOnBoardingPageViewModel : IBaseViewModel {
    /**
     * Counts from 1, unlike a pager's index, which starts at 0.
     */
    val position: ObservableField<Int>
    val title: ObservableField<Int>
    val content: ObservableField<Int>
    val imageVM: ObservableField<CarooleImageViewModel>
}
