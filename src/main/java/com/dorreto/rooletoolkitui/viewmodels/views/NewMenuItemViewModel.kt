package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/**
 * A menu row built from data (not resources): an icon address, a title, an optional description,
 * the icon tile's colour resource, and whether the row is enabled. A tap runs [onClick].
 */
class NewMenuItemViewModel(val onClick: () -> Unit) : BaseViewModel() {
    /**
     * All states start empty or zero, and the row starts enabled. Compose redraws readers when any
     * of them is set.
     */
    val icon: MutableState<String?> = mutableStateOf(null)
    val title: MutableState<String?> = mutableStateOf(null)
    val description: MutableState<String?> = mutableStateOf(null)
    val tint: MutableIntState = mutableIntStateOf(0)
    val isEnabled: MutableState<Boolean> = mutableStateOf(true)
}
