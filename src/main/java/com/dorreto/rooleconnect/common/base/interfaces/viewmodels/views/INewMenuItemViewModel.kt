/*
 * Menu item contract whose Int values are Compose MutableIntState, so composables reading them
 * recompose when they change.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState

interface INewMenuItemViewModel {
    val title: MutableIntState
    val description: MutableIntState
    val tint: MutableIntState
    val icon: MutableIntState

    fun executeAction()
}
