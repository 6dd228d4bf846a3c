package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment

/**
 * Base of OperationDeclarationBottomSheetFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_OperationDeclarationBottomSheetFragment<B : ViewDataBinding?>(layoutId: Int) : BaseKeyBoardBottomSheetFragment<B & Any>(layoutId)
