package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment

/**
 * Base of AddDocumentBottomSheetFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_AddDocumentBottomSheetFragment<B : ViewDataBinding?>(layoutId: Int) : BaseKeyBoardBottomSheetFragment<B & Any>(layoutId)
