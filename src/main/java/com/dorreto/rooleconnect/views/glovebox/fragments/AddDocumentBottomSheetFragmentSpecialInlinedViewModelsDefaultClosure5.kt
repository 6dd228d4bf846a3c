/*
 * Supplies a ViewModelProvider.Factory, preferring the default factory of the lazily resolved
 * owner. When that owner does not implement HasDefaultViewModelProviderFactory, it falls back to
 * the fragment's own default factory, which resolves the Lazy on every call.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AddDocumentBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure5(
	private val fragment: Fragment,
	private val viewModelOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return (viewModelOwner.value as? HasDefaultViewModelProviderFactory)
			?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
