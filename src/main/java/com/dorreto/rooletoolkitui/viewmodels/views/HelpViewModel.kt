package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel

/** Both buttons start hidden; the owner sets their view models and flags. */
class HelpViewModel : IHelpViewModel {
    /**
     * The binding shows a button only when its flag is true.
     */
    override val sosButtonVisibility: ObservableField<Boolean> = ObservableField(false)
    override val declareButtonVisibility: ObservableField<Boolean> = ObservableField(false)
    /**
     * Empty until set, so the binding gives each button a null view model.
     */
    override val sosButtonViewModel: ObservableField<IDorretoButtonViewModel> = ObservableField()
    override val declareButtonViewModel: ObservableField<IDorretoButtonViewModel> = ObservableField()
}
