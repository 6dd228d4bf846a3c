package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** A category chip of a deal card: background colour, name and text colour (colour resources). */
interface IDealCategoryChipViewModel {
    /**
     * A MutableIntState avoids boxing the colour, unlike textColor, a MutableState<Int>.
     */
    val backgroundColor: MutableIntState
    val name: MutableState<String>
    val textColor: MutableState<Int>
}
