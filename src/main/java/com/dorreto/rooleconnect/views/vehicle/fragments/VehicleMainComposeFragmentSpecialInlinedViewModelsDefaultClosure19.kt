/*
 * Produces CreationExtras, preferring the caller's producer over the lazily resolved owner's
 * defaults.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure19(
	val extrasProducer: (() -> CreationExtras)?,
	val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// The owner is consulted only if extrasProducer is null, since invoke never returns null.
		return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				// This branch covers owners that offer no default factory.
				CreationExtras.Empty
			}
		}
	}
}
