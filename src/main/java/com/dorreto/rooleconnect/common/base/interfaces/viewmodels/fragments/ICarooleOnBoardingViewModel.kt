/*
 * Declares the bindable state of an on-boarding screen (page position, animation flag and button
 * model) plus a scan action that implementers define.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

interface ICarooleOnBoardingViewModel : IBaseAppViewModel {

    var position: ObservableField<Int>
    var nextButton: ObservableField<IDorretoButtonViewModel>
    var isAnimate: ObservableField<Boolean>

    fun scan()
}
