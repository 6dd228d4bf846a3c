package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.compose.runtime.MutableState

/**
 * The offer badge of a deal card ("-20 %").
 */
class DealBadgeViewModel(val observableTitle: MutableState<String>)
