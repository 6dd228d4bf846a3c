package com.dorreto.rooleconnect.views.connexion.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * Base of OnBoardingPageFragment: a data-binding screen whose view model comes from `by viewModels()`.
 */
abstract class BaseFragmentViewModel<B : ViewDataBinding>(layoutId: Int) : BaseDorretoFragment<B>(layoutId)
