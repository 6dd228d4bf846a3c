/*
 * A suspend callback run after auto good deals load successfully. It tags each returned deal with
 * the current contract's membership id and then stores the whole list through the repository.
 */
package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GoodDealAutoResponse
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.DorretoResponse
import com.dorreto.rooleconnect.common.services.ResultWrapper
import kotlinx.coroutines.CoroutineScope

internal class DealRepositoryManageSuccessGoodDealsAutoClosure3(
    val repository: DealRepository,
    val goodDealsAuto: ResultWrapper.Success<DorretoResponse<GoodDealAutoResponse>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Update specifique AutoDeal
        // Ajout de l'id de la mobilité avec lequel a été chargé l'auto deal

        val autoDeals:List<AutoDeal> = goodDealsAuto.value.data?.goodDeals?: arrayListOf()
        for (autoDeal in autoDeals) {
            // A null id list is replaced with an empty one so the contains and add below can run
            // on it.
            if (autoDeal.membershipIds == null) autoDeal.membershipIds = arrayListOf()
            // The contains check keeps the ids unique: a deal that already lists [7] while the
            // current id is 7 stays [7].
            if(!autoDeal.membershipIds!!.contains(repository.contractsRepository.getCurrentContract()?.membershipId))
                autoDeal.membershipIds!!.add(repository.contractsRepository.getCurrentContract()?.membershipId!!)
        }

        // All deals are recorded in one call after the loop.
        repository.recordAutoDealsInBase(autoDeals)
    }

}
