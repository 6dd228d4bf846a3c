/*
 * Supplies CreationExtras for building a view model, trying an optional producer first, then the
 * owner's defaults.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class AddDocumentBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure4(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val viewModelOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// A producer that is null or returns null falls through; an owner without
		// HasDefaultViewModelProviderFactory then yields CreationExtras.Empty, so the result is
		// never null.
		return extrasProducer?.invoke()
			?: (viewModelOwner.value as? HasDefaultViewModelProviderFactory)
				?.defaultViewModelCreationExtras
				?: CreationExtras.Empty
	}
}
