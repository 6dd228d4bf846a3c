package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.navigation.NavController

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IVehicleNavViewModel : IBaseViewModel {

    /** The vehicle tab's nested (service book) NavController, handed in by its host fragment. */
    fun setVehicleNavController(navController: NavController)

    /** Brings the service book back to its first screen. */
    fun clearNavStack()
}
