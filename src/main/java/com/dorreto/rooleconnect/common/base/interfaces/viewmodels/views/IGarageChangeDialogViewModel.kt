package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/**
 * The popup that offers to change garage: its icon, title and content (resource ids), closing it,
 * and opening the garage change.
 */
interface IGarageChangeDialogViewModel : IBaseViewModel {
    /**
     * These states sit in plain vars. A composable sees a change to intValue, but not a new state
     * object assigned to the var.
     */
    var icon: MutableIntState
    var title: MutableIntState
    var content: MutableIntState
    fun dismiss()
    fun openChangeGarage()
}
