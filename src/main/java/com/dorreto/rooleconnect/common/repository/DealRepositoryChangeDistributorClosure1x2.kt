/*
 * A callback that closes the opened dialog and then asks the repository to change the distributor
 * to the captured dealer with the captured reason, all on the calling thread.
 */
package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer

internal class DealRepositoryChangeDistributorClosure1x2(
    val repository: DealRepository,
    val dealer: Dealer,
    val reason: String,
) : () -> Unit {
    override fun invoke() {
        repository.navigationPopupService.closeOpenedDialog()
        repository.changeDistributor(dealer, reason)
    }

}
