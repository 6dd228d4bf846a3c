package com.dorreto.rooleconnect.views.vehicle.garage.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * Base of GarageFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_GarageFragment<B : ViewDataBinding?>(layoutId: Int) : BaseDorretoFragment<B & Any>(layoutId)
