/*
 * Wraps a fixed Fragment as a no-argument function that returns that same fragment on every call.
 */
package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.fragment.app.Fragment

class AddDocumentBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure(
	private val fragment: Fragment,
) : () -> Fragment {
	override fun invoke(): Fragment {
		return fragment
	}
}
