/*
 * Implements a no-argument function that returns a factory. Each call reads the lazily created
 * owner, so the owner is resolved on the first invoke rather than at construction.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model factory: the owner's default factory if it has one,
 * otherwise the fragment's.
 */
class VehicleFragmentSpecialInlinedViewModelsDefaultClosure5 (
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory)
            // A null default factory from the owner also falls through to the fragment's factory.
            owner.defaultViewModelProviderFactory?.let {
                return it;
            }
        return thisViewModels.defaultViewModelProviderFactory;
    }
}
