package com.dorreto.rooleconnect.views.menu.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * Base of ServicesFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_ServicesFragment<B : ViewDataBinding?>(layoutId: Int) : BaseDorretoFragment<B & Any>(layoutId)
