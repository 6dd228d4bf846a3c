/*
 * Forwards every call to the wrapped producer without caching, returning whatever owner it yields.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerOf32(
    private val ownerProducer: Function0<ViewModelStoreOwner>
): Function0<ViewModelStoreOwner> {
  public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
