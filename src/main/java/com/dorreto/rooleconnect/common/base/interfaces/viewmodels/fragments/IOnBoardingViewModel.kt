package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * The onboarding screen: its pages (position), the animation flags of its pictures, its image size
 * and its next/pass buttons.
 */
interface IOnBoardingViewModel : IBaseAppViewModel {
    var position: ObservableField<Int>
    /**
     * One flag per animated picture of the pages. Each starts or stops only its own animation.
     */
    var isAnimate: ObservableField<Boolean>
    var isAnimateSecond: ObservableField<Boolean>
    var isAnimateThird: ObservableField<Boolean>
    var isAnimateFourth: ObservableField<Boolean>
    var isBikeAnimate: ObservableField<Boolean>
    var isTankAnimate: ObservableField<Boolean>
    var isPlaneAnimate: ObservableField<Boolean>
    /**
     * Plain Ints, not observable: a change made after binding is not pushed to the view.
     */
    var imageWidth: Int
    var imageHeight: Int
    var nextButton: ObservableField<IDorretoButtonViewModel>
    var passButton: ObservableField<IDorretoButtonViewModel>
    fun next()
    fun pass()
}
