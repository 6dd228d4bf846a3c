/*
 * Supplies a ViewModelStore from a lazily resolved owner, so the owner is only resolved when
 * invoke first runs, not at construction.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddDocumentBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure3(
	private val viewModelOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return viewModelOwner.value.viewModelStore
	}
}
