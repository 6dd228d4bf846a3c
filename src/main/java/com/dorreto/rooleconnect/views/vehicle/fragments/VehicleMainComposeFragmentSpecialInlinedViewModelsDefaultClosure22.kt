package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the ViewModelStoreOwner produced by the given owner producer. */
class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure22(
	val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
	/**
	 * No caching here: each call reruns the producer.
	 */
	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
