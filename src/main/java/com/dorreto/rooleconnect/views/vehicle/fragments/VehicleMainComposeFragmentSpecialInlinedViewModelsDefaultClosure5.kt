/*
 * Returns a ViewModelProvider.Factory, taken from the lazily held owner when it implements
 * HasDefaultViewModelProviderFactory and from the fragment otherwise.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner is resolved through the Lazy here, so the owner producer runs at most once.
     */
    override fun invoke() = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
