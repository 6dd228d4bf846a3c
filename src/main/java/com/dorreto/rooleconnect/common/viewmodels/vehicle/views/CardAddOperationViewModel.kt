/*
 * Holds the icon, title and description resource ids of an add-operation card as observable
 * fields, and hands each openAddOperation call to the action lambda given by the creator.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardAddOperationViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class CardAddOperationViewModel (
    override val icon: ObservableField<Int>,
    override val title: ObservableField<Int>,
    override val description: ObservableField<Int>,
    override var action: () -> kotlin.Unit
) : BaseViewModel(), ICardAddOperationViewModel {
    /**
     * Because action is a var, assigning a new lambda after construction changes what every later
     * tap runs.
     */
    override fun openAddOperation() {
        action()
    }
}
