package com.dorreto.rooleconnect.common.viewmodels.gooddeals.views

import androidx.compose.runtime.MutableState

/**
 * The partner's logo on a deal card, by its URL.
 */
class DealLogoCardViewModel(val backgroundUrl: MutableState<String>)
