package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.navigation.NavController
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/**
 * The vehicle tab's host: hands its navigation controller to the service book's navigation, and
 * brings that navigation back to the service book.
 */
interface IVehicleNavViewModel : IBaseViewModel {
    /**
     * clearNavStack works through the controller handed here.
     */
    fun setVehicleNavController(navController: NavController)
    fun clearNavStack()
}
