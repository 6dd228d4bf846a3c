package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.Date
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoTimePickerViewModel

/** A time field; a picked time is shown as HH:mm and clears the error. */
class DorretoTimePickerViewModel(
    override val timeDisplay: ObservableField<String>,
    override val hintResource: ObservableField<String> = ObservableField(""),
    override val errorMessage: ObservableField<Int> = ObservableField(),
    override val isError: ObservableField<Boolean> = ObservableField(false),
) : IDorretoTimePickerViewModel {

    /**
     * Starts at the moment of creation.
     */
    override val currentTime: ObservableField<Date> = ObservableField(Date())

    override fun pick(hour: Int, minute: Int) {
        // Today's date with the picked hour and minute; seconds and milliseconds stay those of
        // now.
        currentTime.set(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }.time)
        // Zero-padded, so hour 9 and minute 5 show "09:05".
        timeDisplay.set(String.format("%02d:%02d", hour, minute))
        isError.set(false)
    }
}
