/*
 * Acts as a no-argument function producing CreationExtras, checking three sources in a fixed
 * order.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras from the producer, else the owner's defaults, else empty extras.
 */

class VehicleComposeFragmentSpecialViewModelsDefault19(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner Lazy is touched only when extrasProducer is null; with no producer and an
        // owner lacking default extras, CreationExtras.Empty is returned.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
