package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel

/** The question sheet: the chat block (shown or not, on or off line), the help centre and the towing call. */
interface IQuestionViewModel : IBaseAppViewModel {
    /**
     * Visibility and enablement are set apart: the chat block can show while it is off line.
     */
    val isChatVisible: ObservableField<Boolean>
    val isChatEnabled: ObservableField<Boolean>
    /**
     * Set when the sheet is opened from the login screen rather than from inside the app.
     */
    val isFromLogin: ObservableField<Boolean>
    val chatTitle: ObservableField<Int>
    val chatDescription: ObservableField<Int>
    val chatButtonViewModel: ObservableField<DorretoButtonViewModel>
    val faqButtonViewModel: ObservableField<DorretoButtonViewModel>
    val sosButtonViewModel: ObservableField<DorretoButtonViewModel>
}
