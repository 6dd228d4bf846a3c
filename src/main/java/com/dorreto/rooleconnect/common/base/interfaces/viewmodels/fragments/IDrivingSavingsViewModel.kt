package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDrivingSavingsCardViewModel

/** The savings screen: its cards, whether the encouragement shows, and its close button. */
interface IDrivingSavingsViewModel {
    /**
     * Observable, so the bound view shows or hides the encouragement as soon as this is set.
     */
    val hasEncouragement: ObservableField<Boolean>
    /**
     * Each add or remove notifies the bound carousel on its own.
     */
    val savingsItems: ObservableArrayList<IDrivingSavingsCardViewModel>
    fun close()
}
