/*
 * Forwards each invocation to the wrapped owner producer, calling it again every time rather than
 * caching its result.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

class VehicleMainComposeFragmentSpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
