package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import java.util.Date

/**
 * A date field: the formatted [dateDisplay] (empty until a date is picked), the text shown when
 * empty ([hintResource]) and an error. [futur] says whether dates after today may be picked.
 */
interface IDorretoDatePickerViewModel {
    /**
     * Empty until a date is picked, so this, not hintResource, tells whether a date was chosen.
     */
    val dateDisplay: ObservableField<String>
    val hintResource: ObservableField<String>
    val errorMessage: ObservableField<Int>
    val isError: ObservableField<Boolean>
    var futur: ObservableField<Boolean>
    /** The picked date itself (null until one is picked). */
    val currentDate: ObservableField<Date>

    /**
     * now is the moment taken as today; it defaults to the current time.
     */
    fun isAllowed(date: Date, now: Date = Date()): Boolean
    fun pick(date: Date)
}
