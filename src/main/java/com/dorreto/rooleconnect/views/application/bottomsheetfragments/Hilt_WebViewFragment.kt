package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment

/**
 * Base of WebViewFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_WebViewFragment<B : ViewDataBinding?>(layoutId: Int) : BaseKeyBoardBottomSheetFragment<B & Any>(layoutId)
