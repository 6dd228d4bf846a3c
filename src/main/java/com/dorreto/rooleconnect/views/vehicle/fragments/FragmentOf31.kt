/*
 * Hands back the fragment it was built with, unchanged, on every call.
 */
package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.fragment.app.Fragment

class FragmentOf31(
    private val thisViewModels: Fragment
): Function0<Fragment> {
  public override operator fun invoke(): Fragment = thisViewModels
}
