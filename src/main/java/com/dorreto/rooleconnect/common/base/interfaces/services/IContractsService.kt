package com.dorreto.rooleconnect.common.base.interfaces.services

/**
 * The member's contracts as screens see them: reloading the account, and the menu that switches
 * between contracts.
 */
interface IContractsService {
    /**
     * This is not a suspend function, so screens call it without a coroutine.
     */
    fun initAccount()

    /**
     * Loads the contracts, then opens the menu that switches between them (with an "add a contract"
     * entry when needAddContract).
     */
    fun loadContractsPopupMenu(needAddContract: Boolean)
}
