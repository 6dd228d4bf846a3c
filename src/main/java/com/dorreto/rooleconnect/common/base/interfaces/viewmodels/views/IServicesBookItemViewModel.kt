package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import java.util.Date

/**
 * One maintenance operation of the service book as a row: its date, mileage, type, category
 * picture, alarms and whether it was done; a tap selects it, a long press acts on its id.
 */
interface IServicesBookItemViewModel : IBaseViewModel {
    /**
     * A plain property, so replacing it does not by itself update the LiveData below.
     */
    var operation: MaintenanceOperation
    var actionLongClick: (String) -> Boolean
    /**
     * Nullable: a row may have no layout flag, so readers must check for null.
     */
    val isListViewLayout: MutableLiveData<Boolean>?
    var actionClick: (MaintenanceOperation) -> Unit
    /**
     * These are typed LiveData, not MutableLiveData, so code holding this interface can observe
     * them but not set them.
     */
    var date: LiveData<String?>
    var dateValue: LiveData<Date?>
    var mileage: LiveData<String?>
    val type: LiveData<MaintenanceOperationType?>
    val category: LiveData<String>
    val categoryPicto: LiveData<Int>
    var alarms: LiveData<Int?>
    val displayAlarms: LiveData<Boolean>
    val displayAlert: LiveData<Boolean>
    var performedOperation: LiveData<Boolean?>
    var serviceTitle: LiveData<String>

    fun select()
    fun longClick(): Boolean
}
