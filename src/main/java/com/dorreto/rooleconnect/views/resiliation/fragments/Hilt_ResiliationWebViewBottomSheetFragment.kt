package com.dorreto.rooleconnect.views.resiliation.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment

/**
 * Base of ResiliationWebViewBottomSheetFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_ResiliationWebViewBottomSheetFragment<B : ViewDataBinding?>(layoutId: Int) : BaseKeyBoardBottomSheetFragment<B & Any>(layoutId)
