/*
 * A callback that closes the opened dialog synchronously and then reloads home good deals on a new
 * IO-dispatcher coroutine, so invoke returns before the loading finishes.
 */
package com.dorreto.rooleconnect.common.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DealRepositoryGetGoodDealsHomeClosure1x1(val repository: DealRepository) : () -> Unit {
    override fun invoke() {
        repository.navigationPopupService.closeOpenedDialog()
        CoroutineScope(Dispatchers.IO).launch {
            repository.getGoodDealsHome()
        }
    }
}
