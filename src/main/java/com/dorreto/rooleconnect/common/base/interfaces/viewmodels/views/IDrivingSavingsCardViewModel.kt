package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** A card of the savings screen's carousel: its title and its values. */
interface IDrivingSavingsCardViewModel {
    val title: String
    /**
     * A single String for all the card's values, not a list.
     */
    val values: String
}
