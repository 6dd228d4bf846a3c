package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoDatePickerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A date field. Unless [futur] is true only dates up to today may be picked; with it, only today
 * and later. A picked date is shown as dd/MM/yyyy and clears the error.
 */
class DorretoDatePickerViewModel(
    override val dateDisplay: ObservableField<String>,
    override val hintResource: ObservableField<String> = ObservableField(""),
    override val errorMessage: ObservableField<Int> = ObservableField(),
    override val isError: ObservableField<Boolean> = ObservableField(false),
    override var futur: ObservableField<Boolean> = ObservableField(false),
) : IDorretoDatePickerViewModel {

    /**
     * Null until a date is picked.
     */
    override val currentDate: ObservableField<Date> = ObservableField()

    override fun isAllowed(date: Date, now: Date): Boolean {
        val day = dayOf(date)
        val today = dayOf(now)
        // Compares calendar days, not times, so today is allowed either way.
        return if (futur.get() == true) day >= today else day <= today
    }

    override fun pick(date: Date) {
        currentDate.set(date)
        // Formatted in the default locale on every pick.
        dateDisplay.set(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))
        isError.set(false)
    }

    /**
     * The key is year × 1000 + day of year. Since a day is at most 366, year 10 day 365 gives
     * 10365, which is below year 11 day 1 at 11001.
     */
    private fun dayOf(date: Date): Long = Calendar.getInstance().run {
        time = date
        get(Calendar.YEAR) * 1000L + get(Calendar.DAY_OF_YEAR)
    }
}
