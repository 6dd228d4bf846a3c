package com.dorreto.rooleconnect.views.glovebox.fragments

import androidx.databinding.ViewDataBinding
import com.dorreto.rooleconnect.common.base.BaseDorretoFragment

/**
 * Base of GloveBoxListFragment (Hilt's generated base, written by hand: the app runs Dagger without Hilt).
 */
abstract class Hilt_GloveBoxListFragment<B : ViewDataBinding?>(layoutId: Int) : BaseDorretoFragment<B & Any>(layoutId)
