package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel

/**
 * The report's diagnosis step: the tyres report of the glove box, a new diagnosis, validation.
 */
interface IVehicleReportDiagViewModel : IBaseAppViewModel {
    val summaryTitle: MutableIntState
    val summaryContent: MutableIntState
    /**
     * Assigning a new card to value redraws it. Changes inside the card go through the card's own
     * states.
     */
    val diag: MutableState<IGloveBoxReportCardViewModel>
    fun openDiag()
    fun newDiag()
    fun navigateBack()
    fun validateDiag()
}
