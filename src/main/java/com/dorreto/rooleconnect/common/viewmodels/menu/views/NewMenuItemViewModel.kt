/*
 * Wraps a menu entry as a view model: four Compose int states hold its title, description, icon
 * and tint, and executeAction runs the click lambda given at construction.
 */
package com.dorreto.rooleconnect.common.viewmodels.menu.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.INewMenuItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

class NewMenuItemViewModel(private val itemOnClick: () -> Unit) : BaseViewModel(),
    INewMenuItemViewModel {

    /**
     * All four states start at -1 and this class never changes them, so the creating code must set
     * them.
     */
    override val title: MutableIntState = mutableIntStateOf(-1)
    override val description: MutableIntState = mutableIntStateOf(-1)
    override val icon: MutableIntState = mutableIntStateOf(-1)
    override val tint: MutableIntState = mutableIntStateOf(-1)

    override fun executeAction() {
        itemOnClick()
    }
}
