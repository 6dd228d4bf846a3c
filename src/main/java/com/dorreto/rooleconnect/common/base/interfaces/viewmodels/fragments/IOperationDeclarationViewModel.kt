package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.PlaceType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoChipsViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoDatePickerViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoEditViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoTimePickerViewModel
import java.util.Date

/**
 * The declaration (or edition) of a maintenance operation: its type, categories, date and time,
 * mileage, price, description, place and invoices, and the button that sends it.
 */
interface IOperationDeclarationViewModel : IBaseAppViewModel {
    val type: ObservableField<MaintenanceOperationType>
    /**
     * Kept beside type so that a type change can be compared with the one before it.
     */
    val previousType: ObservableField<MaintenanceOperationType>
    val selectedPlaceType: ObservableField<PlaceType>
    /**
     * Whether the member may pick selectedPlaceType at all.
     */
    val canSelectPlace: ObservableField<Boolean>
    val title: ObservableField<Int>
    val operationDateTitle: ObservableField<Int>
    var idOperation: ObservableField<String>
    var operation: ObservableField<MaintenanceOperation>
    var kilometerValue: ObservableField<IDorretoEditViewModel>
    var dateDisplay: ObservableField<IDorretoDatePickerViewModel>
    var timeDisplay: ObservableField<IDorretoTimePickerViewModel>
    var priceValue: ObservableField<IDorretoEditViewModel>
    var descriptionValue: ObservableField<IDorretoEditViewModel>
    /**
     * A java.util.Date carries both date and time, which dateDisplay and timeDisplay show apart.
     */
    var currentDate: ObservableField<Date>
    var declareButton: ObservableField<IDorretoButtonViewModel>
    var datePikerVisibility: ObservableField<Boolean>
    var progressBarVisibility: ObservableField<Boolean>
    var chipsViewModel: ObservableField<IDorretoChipsViewModel>
    /**
     * Plain Strings, held in an ObservableArrayList so each add or remove notifies.
     */
    var preselectedCategories: ObservableArrayList<String>
    /**
     * The invoices the view shows. Unlike documentList, changes here reach the view.
     */
    val invoices: ObservableArrayList<IGloveBoxItemViewModel>
    /**
     * Plain MutableLists: adding to documentList or documentsToDelete updates nothing on screen.
     */
    val documentList: MutableList<GloveBoxFile>
    /**
     * String keys, not files.
     */
    val documentsToDelete: MutableList<String>
    val activeDeals: ObservableArrayList<ICardIconViewModel>
    val dealsAutoEnabled: ObservableField<Boolean>
    val garageName: ObservableField<String>
    val brandName: ObservableField<String>
    val garageAddress: ObservableField<String>
    val garagePhone: ObservableField<String>

    /**
     * Opens the date picker. closeDate hides it again.
     */
    fun openDate()
    fun closeDate()
    fun showMenu(context: Context, view: View)
}
