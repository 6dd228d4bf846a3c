package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/** A tutorial: its title and subtitle (string resources), its steps in order, and the button that ends it. */
interface ITutorialViewModel : IBaseViewModel {
    val title: ObservableField<Int>
    val subtitle: ObservableField<Int>
    /**
     * Steps show in list order, and data binding sees adds and removes on the list.
     */
    val steps: ObservableArrayList<ITutorialItemViewModel>
    val nextStepButton: ObservableField<IDorretoButtonViewModel>
}
