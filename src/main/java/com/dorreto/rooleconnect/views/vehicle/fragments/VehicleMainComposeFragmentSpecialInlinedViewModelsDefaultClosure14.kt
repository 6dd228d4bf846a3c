/*
 * Supplies CreationExtras from the given producer, or else from the lazily resolved owner.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure14(
	val extrasProducer: (() -> CreationExtras)?,
	val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// The fallback runs only when extrasProducer is null, because the producer's result type
		// is non-null.
		return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				// Owners without a default factory yield empty extras.
				CreationExtras.Empty
			}
		}
	}
}
