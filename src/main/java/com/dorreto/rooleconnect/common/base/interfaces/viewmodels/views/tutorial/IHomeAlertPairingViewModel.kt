/*
 * Contract for a data-bound card exposing an observable icon integer, optional description and
 * title integers, a visibility flag and one action.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial

import androidx.databinding.ObservableField

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IHomeAlertPairingViewModel : IBaseViewModel {

    var iconValue: ObservableField<Int>
    var descValue: ObservableField<Int>?
    var titleValue: ObservableField<Int>?
    var cardVisibility: ObservableField<Boolean>

    fun action()
}
