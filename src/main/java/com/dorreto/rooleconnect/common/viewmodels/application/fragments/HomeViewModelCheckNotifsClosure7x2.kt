/*
 * Suspend callback that ignores its scope and asks the contracts service to load the contracts
 * popup menu, passing false.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelCheckNotifsClosure7x2(
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.contractsService.loadContractsPopupMenu(false)
    }
}
