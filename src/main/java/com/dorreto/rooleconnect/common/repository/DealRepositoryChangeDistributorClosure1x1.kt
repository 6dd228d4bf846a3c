/*
 * A callback that closes the opened dialog on a new IO-dispatcher coroutine, so invoke returns
 * before the dialog is closed.
 */
package com.dorreto.rooleconnect.common.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DealRepositoryChangeDistributorClosure1x1(
    val repository: DealRepository,
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            repository.navigationPopupService.closeOpenedDialog()
        }
    }

}
