package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel

/**
 * The battery health (SOH) check: eligibility, its activation, the result and the notification
 * permission that tells when the result is ready.
 */
interface IVehicleSOHViewModel : IBaseAppViewModel {
    /**
     * MutableState rather than State, so anything holding this view model can write these values,
     * and composables reading them recompose on each write.
     */
    val isLoading: MutableState<Boolean>
    val isEligible: MutableState<Boolean>
    val isActive: MutableState<Boolean>
    val buttonTitle: MutableIntState
    val soh: MutableState<Float>
    val sohDate: MutableState<String>
    val endButtonTitle: MutableIntState
    fun navigateBack()
    fun openSohPayment(source: String)
    fun openSohFree()
    fun initEligibility()
    fun checkNotification(): Boolean
    fun askNotificationsPermissions()
    fun setFinalScreenButtonTitle()
    fun onBackClick(): Boolean
    fun onResultClick()
}
