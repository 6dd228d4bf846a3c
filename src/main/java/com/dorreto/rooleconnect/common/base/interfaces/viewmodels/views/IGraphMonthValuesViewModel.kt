package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.WeekPosition

/** A month of the graphs: its weekly scores, its score, the community's, and its help. */
interface IGraphMonthValuesViewModel {
    val isValueDisplay: ObservableField<Boolean>
    val message: ObservableField<String>
    val dateToDisplay: ObservableField<String>
    val iconUrl: ObservableField<GlideUrl>
    /**
     * ObservableField notifies only when set() gets a different instance. A map changed in place
     * must therefore be set as a new map.
     */
    val displayLocalScore: ObservableField<HashMap<WeekPosition, Float>>
    val communautaryScore: ObservableField<Double>
    val maxX: ObservableField<Int>
    val myMonth: ObservableField<String>
    val ecoScore: ObservableField<Double>
    val nextMonth: ObservableField<String>
    val needEcoMessage: ObservableField<Boolean>
    val messageVisibility: ObservableField<Boolean>
    val shouldDisplayEcoMessage: ObservableField<Boolean>
    /**
     * valueToDisplay and ecoScore are Doubles while the weekly map holds Floats, so comparing them
     * needs a conversion.
     */
    val valueToDisplay: ObservableField<Double>
    fun openEcoDrivingHelp()
}
