/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; a value of any other type,
 * including null, fails with an exception on invoke.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the [ViewModelStoreOwner] produced by [ownerProducer].
 */
class OperationDeclarationBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
