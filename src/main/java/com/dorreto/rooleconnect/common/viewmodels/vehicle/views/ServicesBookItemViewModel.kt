/*
 * Wraps one maintenance operation as a list item. It turns the operation's date, mileage,
 * category, reminders and done flag into LiveData values for binding, and passes clicks and
 * long-clicks to the callbacks the caller supplies. Every value is computed once during
 * construction from the operation passed in, so reassigning operation later does not refresh them.
 * Initializers run in declaration order, so helpers that read other properties depend on that
 * order.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServicesBookItemViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType
import com.dorreto.rooleconnect.common.utils.getMileage
import com.dorreto.rooleconnect.common.utils.getMyMonthInString
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class ServicesBookItemViewModel(
    override var operation: MaintenanceOperation,
    override var actionLongClick: (String) -> Boolean,
    override val isListViewLayout: MutableLiveData<Boolean>? = null,
    override var actionClick: (MaintenanceOperation) -> Unit
) : BaseViewModel(),
    IServicesBookItemViewModel {

    override var date: LiveData<String?> = MutableLiveData(formatMyDate())
    override var dateValue: LiveData<Date?> = MutableLiveData(operation.date)
    override var mileage: LiveData<String?> = MutableLiveData(operation.mileage?.let { it.getMileage() })

    override val type: LiveData<MaintenanceOperationType?> = MutableLiveData(operation.operationType)
    override val category: LiveData<String> = MutableLiveData(operation.categoryIds?.firstOrNull().orEmpty())
    /**
     * Must stay below category, because getHistoryPicto reads category's value while the object is
     * being built. An empty category maps to the empty drawable.
     */
    override val categoryPicto: LiveData<Int> = MutableLiveData(getHistoryPicto())
    override var alarms: LiveData<Int?> = MutableLiveData(alarmValue())
    override val displayAlarms: LiveData<Boolean> = MutableLiveData(displayAlarm())
    override val displayAlert: LiveData<Boolean> = MutableLiveData(displayAlert())
    override var performedOperation: LiveData<Boolean?> = MutableLiveData(operation.isDone)

    override var serviceTitle: LiveData<String> = MutableLiveData(operation.name ?: "")
    override fun select() {
        this.actionClick.invoke(operation)
    }

    override fun longClick(): Boolean {
        // A missing id reaches the callback as an empty string.
        return this.actionLongClick.invoke(operation.id ?: "")
    }

    override fun onInitialize() {
        super.onInitialize()
        this.isInitialized.set(true)
    }

    private fun getHistoryPicto(): Int {
        val pictoType = this.category.value
        return pictoType?.let { type ->
            when (type) {
                "Tire" -> R.drawable.ic_tire_care
                "Repair" -> R.drawable.ic_repair_care
                "ManufacturerRevision" -> R.drawable.ic_manufacturer_revision
                "TechnicalControl" -> R.drawable.ic_technical_control
                "Others" -> R.drawable.ic_other_care
                else -> R.drawable.dorreto_empty
            }
        } ?: R.drawable.dorreto_empty
    }

    private fun alarmValue(): Int? {
        // A null isDone does not count as pending, so no reminder count is shown for it.
        val alarmisAvailable =
            this.operation.isDone == false && this.operation.reminders?.isNotEmpty() == true
        return if (alarmisAvailable) this.operation.reminders?.size else null
    }

    private fun displayAlert(): Boolean {
        operation.date?.let { date ->
            date.time?.let { time ->
                val unit = TimeUnit.DAYS
                // The conversion truncates toward zero, so 2.5 days ahead gives 2, and anything
                // within one day on either side of now gives 0.
                val delta = unit.convert(
                    time - Calendar.getInstance().timeInMillis,
                    TimeUnit.MILLISECONDS
                )
                return if (this.operation.isDone == false) {
                    // Past dates give a negative delta, so overdue pending operations with
                    // reminders also raise the alert. A date 30.5 days ahead gives 30 and raises
                    // no alert.
                    this.operation.reminders?.isNotEmpty() == true && delta < 30
                } else false
            }
        } ?: return false
    }

    private fun displayAlarm(): Boolean {
        operation.date?.let { date ->
            date.time?.let { time ->
                val unit = TimeUnit.DAYS
                val delta = unit.convert(
                    time - Calendar.getInstance().timeInMillis,
                    TimeUnit.MILLISECONDS
                )
                return if (this.operation.isDone == false) {
                    // True only for pending operations at least one whole day in the future. A
                    // date 20 hours ahead gives 0 and hides the alarm.
                    delta >= 1
                } else false
            }
        } ?: return false
    }

    private fun formatMyDate(): String? {
        this.operation.date?.let { date ->
            val cal = Calendar.getInstance()
            cal.time = date
            val year = cal.get(Calendar.YEAR)
            val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            // Builds "day month year" with the day not zero-padded. For example, day 5 yields "5 "
            // followed by the month text and the year.
            return dayOfMonth.toString() + " " + cal.getMyMonthInString() + " " + year.toString()
        } ?: return null
    }
}
