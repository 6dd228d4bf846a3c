package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel

/**
 * Both fields go whole to the layout's textRessource.
 */
class CardTutoViewModel(
    override val title: ObservableField<Int>,
    override val content: ObservableField<Int>,
) : ICardTutoViewModel
