package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import java.util.Date

/** A time field: the formatted [timeDisplay] (empty until picked), its empty text and an error. */
interface IDorretoTimePickerViewModel {
    /**
     * currentTime is already set before any pick, so only an empty timeDisplay shows that nothing
     * was picked.
     */
    val timeDisplay: ObservableField<String>
    val hintResource: ObservableField<String>
    val errorMessage: ObservableField<Int>
    val isError: ObservableField<Boolean>
    /** The picked time of day (the time of creation until one is picked). */
    val currentTime: ObservableField<Date>

    fun pick(hour: Int, minute: Int)
}
