package com.dorreto.rooleconnect.views.application.lists.adapters

/** Told which list item was tapped, by the item's id. */
interface BaseOnItemClickListener {
    /**
     * Rows receive this through bind, and may receive null instead.
     */
    fun onItemClick(value: String)
}
