/*
 * Contract for the services screen. Each of three tutorial cards (service book, glove box, beacon)
 * has a view model field, a visibility flag and an open action, and close ends the screen.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel

interface IServicesViewModel : IBaseAppViewModel {
    var serviceBookTutoViewModel: ObservableField<ICardTutoViewModel>

    var serviceBookTutoVisibility: ObservableField<Boolean>

    var gloveBoxTutoViewModel: ObservableField<ICardTutoViewModel>

    var gloveBoxTutoVisibility: ObservableField<Boolean>

    var baliseTutoViewModel: ObservableField<ICardTutoViewModel>

    var baliseTutoVisibility: ObservableField<Boolean>

    fun openServiceBookTuto()

    fun openGloveBoxTuto()

    fun openBaliseRxTuto()

    fun close()
}
