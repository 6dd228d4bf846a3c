/*
 * Adapts a function that produces a ViewModelStoreOwner into a function object that calls it again
 * on each invoke.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.lifecycle.ViewModelStoreOwner

class AddDocumentBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure2(
	private val function: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return function()
	}
}
