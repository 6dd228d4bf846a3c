package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/**
 * A yes/no question of the vehicle report (technical control, certificate): its texts, optional
 * image, the answer picked and the button that sends it.
 */
interface IVehicleReportQuestionViewModel : IBaseAppViewModel {
    val title: MutableIntState
    val message: MutableIntState
    /**
     * Nullable: a question without an image leaves it null, so readers must check before reading
     * intValue.
     */
    val icon: MutableIntState?
    val state: MutableState<ReportCTState>
    val buttonViewModel: MutableState<DorretoButtonViewModel>
}
