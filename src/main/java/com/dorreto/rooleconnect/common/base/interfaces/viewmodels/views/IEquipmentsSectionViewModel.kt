package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.EquipmentsSohReportType
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTirePosition
import com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleTireState
import java.util.Date

/**
 * The vehicle's equipment: the tyres report (tile and full report) and the battery health tile.
 */
interface IEquipmentsSectionViewModel : IBaseAppViewModel {
    val title: MutableState<Int>
    val tiresReport: MutableState<IEquipmentTireItemViewModel>
    /**
     * Plain MutableLists: changing them recomposes nothing on their own. Only the MutableState
     * fields do that.
     */
    val tiresState: MutableList<CarooleTireState>
    val tiresListReport: MutableList<IEquipmentTireItemViewModel>
    val isDiagOpen: MutableState<Boolean>
    /**
     * Nullable, like sohDate: no date while there is nothing to date.
     */
    val reportDate: MutableState<Date?>
    val sohDate: MutableState<Date?>
    val sohStatus: MutableState<EquipmentsSohReportType?>
    val needGoodDeals: MutableState<Boolean>
    val reportIsInit: MutableState<Boolean>
    val displaySoh: MutableState<Boolean>
    val goodDealsCarouselViewModel: IGoodDealsCarouselViewModel
    fun navigateBack()
    fun navigateToInformationsVehicle()
    fun openReminder()
    fun openAppointement()
    fun openReport()
    /**
     * Returns null when no tyre item matches the position.
     */
    fun getTirePosition(position: CarooleTirePosition): IEquipmentTireItemViewModel?
    fun openDiag(context: Context)
    fun openSoh()
    fun openSohResult()
    fun getRecommandation(): String
    fun needAppointement(): Boolean
    fun isAllGreen(): Boolean
    fun detectTireProblem(): Boolean
    fun haveWarnStatus(): Boolean
    fun haveOffStatus(): Boolean
    fun haveRedStatus(): Boolean
    fun getScanDate(): String
    fun getSohDate_2(): String
    fun haveReport(): Boolean
    fun haveSohResult(): Boolean
}
