package com.dorreto.rooleconnect.views.menu.components

import androidx.annotation.StringRes
import com.dorreto.rooleconnect.R

/** A contract's state as the screens show it, from its status text. */
enum class ContractStatus(@StringRes val title: Int) {
    /**
     * Each state carries the string resource that the cards show for it.
     */
    Active(R.string.contract_status_active),
    Expired(R.string.contract_status_expired),
    Resiliated(R.string.contract_status_resiliated),
    Empty(R.string.contract_status_empty)
}
