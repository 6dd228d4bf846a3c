package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** An information card: a string resource, an icon drawable and a background colour resource. */
interface ICardInfoViewModel {
    /**
     * Each field holds an Android resource id, not text or a colour value; the layout resolves it.
     */
    val title: ObservableField<Int>
    val icon: ObservableField<Int>
    val backgroundColor: ObservableField<Int>
}
