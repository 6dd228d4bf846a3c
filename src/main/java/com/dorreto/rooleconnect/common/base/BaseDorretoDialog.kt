package com.dorreto.rooleconnect.common.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the app's data-binding popups, shown as bottom sheet dialogs in the given theme: the
 * layout is inflated when the dialog is created, then the popup sets its view model in
 * initDataBinding.
 */
abstract class BaseDorretoDialog<B : ViewDataBinding>(
    private val layoutId: Int,
    dialogContext: Context,
    theme: Int,
) : BottomSheetDialog(dialogContext, theme) {
    /**
     * This is lateinit, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun initDataBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated with no parent, and setContentView then puts it into the sheet's
        // container.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // This runs last, once binding and the content are set, so the popup can use binding
        // freely here.
        initDataBinding()
    }
}
