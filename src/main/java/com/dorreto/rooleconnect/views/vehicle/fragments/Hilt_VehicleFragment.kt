package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * Base of VehicleFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_VehicleFragment<B : ViewDataBinding?>(layoutId: Int) : BaseDorretoFragment<B & Any>(layoutId)
