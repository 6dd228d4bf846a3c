/*
 * Declares the bindable contract for a tutorial screen: Int title and subtitle, an observable list
 * of step models and a close action.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IGloveBoxTutorialViewModel : IBaseViewModel {

    var title               : ObservableField<Int>
    var subtitle            : ObservableField<Int>
    /**
     * Declared as val, so the list instance stays fixed and is changed in place.
     */
    val steps               : ObservableArrayList<ITutorialItemViewModel>

    fun close()
}
