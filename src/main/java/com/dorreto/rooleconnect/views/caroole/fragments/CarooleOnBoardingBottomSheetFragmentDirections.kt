/*
 * Supplies the one navigation action out of the onboarding fragment as argument-free
 * NavDirections; the private constructor leaves the companion function as the only entry point.
 */
package com.dorreto.rooleconnect.views.caroole.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorreto.rooleconnect.R

class CarooleOnBoardingBottomSheetFragmentDirections private constructor() {
    companion object {
        fun actionCarooleOnBoardingFragmentToCarooleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_carooleOnBoardingFragment_to_carooleFragment)
    }
}
