package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ITagItemViewModel
import java.util.Date

/**
 * One maintenance operation shown in its detail sheet: what was done or is planned, when, where,
 * its invoices and deals, and the edit / delete / declare / note-appointment actions.
 */
interface IOperationViewModel : IBaseViewModel {
    var operation: ObservableField<MaintenanceOperation>
    var titleOperation: ObservableField<String>
    var date: ObservableField<String>
    var isDone: ObservableField<Boolean>
    /**
     * Unlike most fields here, type and the display flags are vals: the field is fixed and only
     * its value changes.
     */
    val type: ObservableField<MaintenanceOperationType>
    var kilometerValue: ObservableField<String>
    var tags: ObservableArrayList<ITagItemViewModel>
    var tagReadOnly: ObservableField<Boolean>
    var descriptionOperation: ObservableField<String>
    val price: ObservableField<String>
    val displayPrice: ObservableField<Boolean>
    val displayMileage: ObservableField<Boolean>
    /**
     * Data binding sees adds and removes on these lists, so they can be refilled in place.
     */
    val reminders: ObservableArrayList<Date>
    var noteAppointmentButton: ObservableField<IDorretoButtonViewModel>
    var declareButton: ObservableField<IDorretoButtonViewModel>
    val operationDate: ObservableField<Date>
    var alarms: ObservableField<Int>
    /**
     * Invoices are glove-box items, so they take the same tap and long-press handlers as the glove
     * box.
     */
    val invoices: ObservableArrayList<IGloveBoxItemViewModel>
    val garageName: ObservableField<String>
    val displayPlace: ObservableField<Boolean>
    val selectedPlaceType: ObservableField<PlaceType>
    val brandName: ObservableField<String>
    val garageAddress: ObservableField<String>
    val garagePhone: ObservableField<String>
    val displayDeals: ObservableField<Boolean>
    val activeDeals: ObservableArrayList<ICardIconViewModel>
    val displayAlarms: ObservableField<Boolean>
    val nbDeals: ObservableField<Int>
    /**
     * Closing is handed in as a var, so the sheet's container decides what dismissing does.
     */
    var dismissAction: () -> Unit

    fun editOperation()
    fun deleteOperation()
    /**
     * Takes the caller's Context and View, so it runs from the view side once that view exists.
     */
    fun initMenu(context: Context, view: View)
}
