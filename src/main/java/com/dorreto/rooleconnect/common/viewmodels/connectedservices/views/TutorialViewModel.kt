package com.dorreto.rooleconnect.common.viewmodels.connectedservices.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel

/** A tutorial; its owner sets the texts, adds the steps and the button. */
class TutorialViewModel : BaseViewModel(), ITutorialViewModel {
    /**
     * The title and subtitle are string resource ids, null until the owner sets them.
     */
    override val title: ObservableField<Int> = ObservableField()
    override val subtitle: ObservableField<Int> = ObservableField()
    /**
     * Observable, so each step added shows without another set.
     */
    override val steps: ObservableArrayList<ITutorialItemViewModel> = ObservableArrayList()
    /**
     * Null until the owner sets it.
     */
    override val nextStepButton: ObservableField<IDorretoButtonViewModel> = ObservableField()
}
