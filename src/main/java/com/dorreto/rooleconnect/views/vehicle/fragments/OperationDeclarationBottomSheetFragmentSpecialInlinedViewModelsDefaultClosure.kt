package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] that owns the view models.
 */
class OperationDeclarationBottomSheetFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    /**
     * Each call returns the same fragment instance that was captured at construction time.
     */
    override fun invoke(): Fragment = fragment
}
