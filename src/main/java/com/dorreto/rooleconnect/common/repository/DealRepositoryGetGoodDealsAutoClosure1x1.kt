/*
 * A callback that closes the opened dialog and then reloads auto good deals on the calling thread.
 */
package com.dorreto.rooleconnect.common.repository

internal class DealRepositoryGetGoodDealsAutoClosure1x1(val repository: DealRepository): () -> Unit {
    override fun invoke() {
        repository.navigationPopupService.closeOpenedDialog()
        repository.getGoodDealsAuto()
    }

}
