package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseKeyBoardBottomSheetFragment

/**
 * The data-binding bottom sheet base the vehicle screens name (the app's BaseKeyBoardBottomSheetFragment).
 */
abstract class DorretoConnectBottomSheetDialogFragment<B : ViewDataBinding>(layoutId: Int) : BaseKeyBoardBottomSheetFragment<B>(layoutId)
