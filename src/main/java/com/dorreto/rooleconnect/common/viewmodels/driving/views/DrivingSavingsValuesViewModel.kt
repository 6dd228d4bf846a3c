package com.dorreto.rooleconnect.common.viewmodels.driving.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R

/**
 * The savings card's values: the year's saving in euros ([economySaving]), the one last shown
 * ([initialValue], the card counts up from it when [economyIsAnimated]), the message resource
 * ([textValue], its placeholder filled with [economyYear]) and the states.
 */
class DrivingSavingsValuesViewModel(
    saving: Double = 0.0,
    initial: Double = 0.0,
    year: Int = 0,
    elec: Boolean = false,
    empty: Boolean = true,
    error: Boolean = false
) {
    val economySaving = ObservableField(saving)
    val initialValue = ObservableField(initial)
    /**
     * The card counts up only when the stored value differs; 12.5 shown again after 12.5 stays
     * still.
     */
    val economyIsAnimated = ObservableField(initial != saving)
    val economyYear = ObservableField(year.toString())
    val isElec = ObservableField(elec)
    val isEmpty = ObservableField(empty)
    val isError = ObservableField(error)
    val textValue = ObservableField(
        when {
            error -> R.string.driving_savings_error
            empty -> R.string.driving_savings_empty
            else -> R.string.driving_savings_message
        }
    )
}
