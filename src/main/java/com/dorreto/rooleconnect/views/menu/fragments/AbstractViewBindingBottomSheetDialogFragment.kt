package com.dorreto.rooleconnect.views.menu.fragments

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.dorreto.rooletoolkit.base.mvvm.BaseBottomSheetFragment

/** The base the administration web view sheet names: a bottom sheet on the data-binding layout [layoutId]. */
abstract class AbstractViewBindingBottomSheetDialogFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BaseBottomSheetFragment<B>(layoutId)
