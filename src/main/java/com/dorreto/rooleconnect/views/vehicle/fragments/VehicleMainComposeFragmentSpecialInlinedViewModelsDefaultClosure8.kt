/*
 * Yields the view model store of the lazily held owner, resolving that owner on the first
 * invocation.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
