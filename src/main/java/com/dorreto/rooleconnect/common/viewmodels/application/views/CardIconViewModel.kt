package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel

/** A line of a card: an icon (drawable resource) and its text. */
class CardIconViewModel : ICardIconViewModel {
    /**
     * Both start null until the card sets them.
     */
    override val icon = ObservableField<Int>()
    override val content = ObservableField<String>()
}
