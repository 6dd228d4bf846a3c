/*
 * Each invoke reads ownerDelegate.value, so building this function does not resolve the lazy
 * owner; resolution waits until the store is first requested.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Extract the [ViewModelStore] from the the source [ViewModelStoreOwner].
 */
class OperationDeclarationBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
