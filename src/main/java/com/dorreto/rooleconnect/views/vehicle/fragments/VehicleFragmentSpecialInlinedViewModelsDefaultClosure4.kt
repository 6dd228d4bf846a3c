package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for the view model: the given producer's result if any,
 * otherwise the owner's defaults.
 */
class VehicleFragmentSpecialInlinedViewModelsDefaultClosure4 (
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        // A producer that is absent or returns null falls through to the owner; a non-null result
        // wins even over the owner's defaults.
        extrasProducer?.invoke()?.let {
            return it
        }
        // Reading the lazy value here resolves the owner only when extras are first needed.
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // Owners without default-factory support get empty extras, so this never returns null.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty

    }
}
