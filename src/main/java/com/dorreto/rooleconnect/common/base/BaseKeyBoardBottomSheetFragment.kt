package com.dorreto.rooleconnect.common.base

import android.os.Bundle
import com.dorreto.rooleconnect.di.AppGraph
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's data-binding bottom sheets that hold fields: the sheet opens expanded and the
 * window resizes for the keyboard, so the focused field stays visible.
 */
abstract class BaseKeyBoardBottomSheetFragment<B : ViewDataBinding>(private val layoutId: Int) : BottomSheetDialogFragment() {
    var binding: B? = null

    abstract fun initDataBinding()

    /** `by viewModels()` builds the @Inject view models through the app's Dagger component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppGraph.viewModelFactory(super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        initDataBinding()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.skipCollapsed = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }
}
