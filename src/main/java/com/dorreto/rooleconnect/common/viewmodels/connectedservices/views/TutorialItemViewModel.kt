package com.dorreto.rooleconnect.common.viewmodels.connectedservices.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** A tutorial step; its owner sets the picture and the text. */
class TutorialItemViewModel : BaseViewModel(), ITutorialItemViewModel {
    /**
     * Both are resource ids and stay null until the owner sets them.
     */
    override val imageRessource: ObservableField<Int> = ObservableField()
    override val messageText: ObservableField<Int> = ObservableField()
}
