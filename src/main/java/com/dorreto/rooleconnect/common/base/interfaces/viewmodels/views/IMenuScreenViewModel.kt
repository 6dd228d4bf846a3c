package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel

/** The Compose menu: its title, the days of membership, the sections (title resource to rows). */
interface IMenuScreenViewModel : IBaseAppViewModel {
    val title: MutableIntState
    val subscriptionDate: MutableState<String>
    /**
     * Map has no mutators, so sections change only when a new map is assigned to value.
     */
    val menuItems: MutableState<Map<Int, List<INewMenuItemViewModel>>>
    fun disconnect()
    fun reload()
    fun navigateToGoodDeals()
    fun navigateBack()
}
