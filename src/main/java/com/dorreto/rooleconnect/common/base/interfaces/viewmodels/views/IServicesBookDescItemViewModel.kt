package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

interface IServicesBookDescItemViewModel : IBaseViewModel {
    /**
     * A [ObservableField] holding the string representation of a new kilometer reading entered by the user.
     * This observable is used to capture and manage changes to the new vehicle mileage.
     *
     * The value of this field can be observed for updates, and it's particularly useful in scenarios
     * where user input for kilometer values is required, such as during mileage updates or trip tracking.
     */
    var newKilometerValue: ObservableField<String>

    /**
     * The current mileage as a number, while newKilometerValue holds the user's text before it is
     * applied.
     */
    var kilometrageValue : ObservableField<Int>

    /**
     * Initiates the process to update the vehicle's mileage (kilometrage).
     */
    fun majKilometer()
}
