/*
 * Chooses the view model factory for the fragment's view models, taking it from the resolved owner
 * when that owner can supply one.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Extract a [ViewModelProvider.Factory] from the [ViewModelStoreOwner], falling back to the [Fragment].
 */
class OperationDeclarationBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The as? cast returns null for an owner lacking HasDefaultViewModelProviderFactory, which
     * sends the lookup to the fragment instead of throwing.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
