package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

/** A line of a card: an icon (drawable resource) and its text. */
interface ICardIconViewModel {
    val icon: ObservableField<Int>
    /**
     * Plain text, unlike icon, which is a resource id.
     */
    val content: ObservableField<String>
}
