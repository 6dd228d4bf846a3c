package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A tutorial card: string resources for its title and its content. */
interface ICardTutoViewModel {
    /**
     * Both fields hold string resource ids, not the text itself.
     */
    val title: ObservableField<Int>
    val content: ObservableField<Int>
}
