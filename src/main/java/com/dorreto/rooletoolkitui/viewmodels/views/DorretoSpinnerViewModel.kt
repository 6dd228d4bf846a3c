package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * A spinner over the string-array resource [arrayRes]. The view gives the array's texts to
 * [entries]; setting [spinnerIndex] then puts the matching text in [chooseValue].
 */
class DorretoSpinnerViewModel(val arrayRes: ObservableField<Int>) {
    val chooseValue: ObservableField<String> = ObservableField()
    val spinnerIndex: ObservableField<Int> = ObservableField()
    /**
     * Must be filled before spinnerIndex is set. A null or out-of-range index leaves chooseValue
     * unchanged.
     */
    var entries: List<String> = emptyList()

    init {
        spinnerIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Runs on every index change, including one set to the same index again.
                spinnerIndex.get()?.let { entries.getOrNull(it) }?.let { chooseValue.set(it) }
            }
        })
    }
}
