/*
 * Backs one yes/no question screen of a vehicle report, exposing the caller's title, message and
 * optional icon states alongside a selection state and a single button. Dagger builds it through
 * Factory, which injects the shared services into BaseAppViewModel while the caller supplies the
 * display states and the answer callback per instance. Whatever sets state must do so before the
 * button is pressed, because the button reads the current selection only when its action runs.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableField

import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IVehicleReportQuestionViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ReportCTState
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class VehicleReportQuestionViewModel @AssistedInject constructor(
    sessionService: ISessionService,
    navigationService: INavigationService,
    tagService: ITagService,
    navigationPopupService: INavigationPopupService,
    @Assisted("title") title: MutableIntState,
    @Assisted("message") message: MutableIntState,
    @Assisted("textButton") textButton: MutableState<Int>,
    @Assisted("icon") icon: MutableIntState?,
    @Assisted actionButton: (oui: Boolean) -> Unit
):
    BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService),
    IVehicleReportQuestionViewModel {

    /**
     * Dagger generates this factory, and the "title", "message", "textButton" and "icon"
     * qualifiers must match the constructor's so that parameters of the same type are not swapped.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("title") title: MutableIntState,
            @Assisted("message") message: MutableIntState,
            @Assisted("textButton") textButton: MutableState<Int>,
            @Assisted("icon") icon: MutableIntState?,
            @Assisted actionButton: (oui: Boolean) -> Unit
        ): VehicleReportQuestionViewModel
    }

    override var title: MutableIntState = title
    override var message: MutableIntState = message
    override var icon: MutableIntState? = icon

    override fun onInitialize() {
        super.onInitialize()

        // super.onInitialize still runs on every call, but this guard lets only the first call set
        // the flag.
        if (isInitialized().get())
            return
        isInitialized().set(true)
    }

    /**
     * Starts as UNSELECT, so a press before any choice reports false, as does any value other than
     * OUI.
     */
    override var state: MutableState<ReportCTState> = mutableStateOf(ReportCTState.UNSELECT)
    /**
     * The label is read from textButton once here, so later changes to that state do not reach the
     * button; actionButton(true) fires only when state is OUI at press time.
     */
    override var buttonViewModel: MutableState<DorretoButtonViewModel> = mutableStateOf(
        DorretoButtonViewModel(
            ObservableField(textButton.value),
            ObservableField(R.color.color_neutral_900),
            ObservableField(R.drawable.dorreto_default_yellow_button),
            isEnable = ObservableField(true),
            action = {
                actionButton(state.value == ReportCTState.OUI)
            }
        )
    )

}
