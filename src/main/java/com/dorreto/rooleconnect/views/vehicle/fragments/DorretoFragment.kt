package com.dorreto.rooleconnect.views.vehicle.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * The data-binding screen base the vehicle screens name (the app's BaseDorretoFragment).
 */
abstract class DorretoFragment<B : ViewDataBinding>(layoutId: Int) : BaseDorretoFragment<B>(layoutId)
