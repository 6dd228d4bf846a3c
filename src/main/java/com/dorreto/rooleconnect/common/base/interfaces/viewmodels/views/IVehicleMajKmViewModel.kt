package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.compose.DorretoFieldViewModel

/** The Compose mileage popup: its texts, the mileage field and the send button. */
interface IVehicleMajKmViewModel : IBaseViewModel {
    /**
     * These vars hold state objects, and composables observe the state they read. Change intValue
     * or value rather than assigning a new state.
     */
    var title: MutableIntState
    var message: MutableIntState
    var canDismiss: MutableState<Boolean>
    var hint: MutableIntState
    var buttonViewModel: MutableState<DorretoButtonViewModel>
    var fieldViewModel: MutableState<DorretoFieldViewModel>
}
