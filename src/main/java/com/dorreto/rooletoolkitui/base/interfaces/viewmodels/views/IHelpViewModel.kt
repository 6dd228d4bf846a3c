package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** The help block: an SOS button and a declare button, each shown only when its flag is true. */
interface IHelpViewModel {
    val sosButtonVisibility: ObservableField<Boolean>
    val declareButtonVisibility: ObservableField<Boolean>
    /**
     * Visibility is held apart from the button models, so a button can be hidden while keeping its
     * model.
     */
    val sosButtonViewModel: ObservableField<IDorretoButtonViewModel>
    val declareButtonViewModel: ObservableField<IDorretoButtonViewModel>
}
