package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * Base of OnBoardingFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_OnBoardingFragment<B : ViewDataBinding?>(layoutId: Int) : BaseDorretoFragment<B & Any>(layoutId)
