/*
 * Binds a progress bar flag and a replaceable tutorial view model holder for a service book
 * creation screen, with a close action.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IServiceBookCreateViewModel : IBaseViewModel {

    val progressBarVisibility: ObservableField<Boolean>
    var tutorialViewModel: ObservableField<ITutorialViewModel>

    fun close()
}
