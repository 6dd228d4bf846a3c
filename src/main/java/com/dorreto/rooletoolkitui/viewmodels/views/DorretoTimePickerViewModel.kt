package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoTimePickerViewModel

/** A time field; a picked time is shown as HH:mm and clears the error. */
class DorretoTimePickerViewModel(
    override val timeDisplay: ObservableField<String>,
    override val hintResource: ObservableField<String> = ObservableField(""),
    override val errorMessage: ObservableField<Int> = ObservableField(),
    override val isError: ObservableField<Boolean> = ObservableField(false),
) : IDorretoTimePickerViewModel {

    override fun pick(hour: Int, minute: Int) {
        timeDisplay.set(String.format("%02d:%02d", hour, minute))
        isError.set(false)
    }
}
