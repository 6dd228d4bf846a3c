/*
 * Extends the base view model with one call that hands it a NavController for account navigation.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.navigation.NavController

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IAccountNavViewModel : IBaseViewModel {

    fun setAccountNavController(navController: NavController)
}
