package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** One page of the sign-in onboarding: its drawable and its position among the pages. */
interface IOnBoardingPageViewModel : IBaseViewModel {
    var position: ObservableField<Int>
    var image: ObservableField<Int>
}
