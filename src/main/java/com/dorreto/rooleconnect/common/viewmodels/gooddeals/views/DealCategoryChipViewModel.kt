package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCategoryChipViewModel

/**
 * A category chip of a deal card: background colour, name and text colour (colour resources).
 */
class DealCategoryChipViewModel(
    override val backgroundColor: MutableIntState = mutableIntStateOf(R.color.color_secondary_400),
    override val name: MutableState<String>,
    override val textColor: MutableState<Int> = mutableStateOf(R.color.color_neutral_900)
) : IDealCategoryChipViewModel
