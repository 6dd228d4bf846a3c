package com.dorreto.rooleconnect.common.services

import androidx.databinding.ObservableArrayList
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IDealRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDealsService
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.AutoDeal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Deal
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Dealer
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Partner
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Good deals as screens see them: the deal repository's lists and calls, made for the given
 * contract (it becomes the current one first when it is another).
 */
class DealsService : IDealsService {
    private val dealRepository: IDealRepository by IoC
    private val contractsRepository: IContractsRepository by IoC

    override fun getMyDeals(): ObservableArrayList<Deal>? = dealRepository.myDeals

    override fun getMyDealsAuto(): ObservableArrayList<AutoDeal>? = dealRepository.myDealsAuto

    override fun getGoodDealsAuto(contract: Contract) = forContract(contract) { dealRepository.getGoodDealsAuto() }

    override fun takeAppointment(contract: Contract) = forContract(contract) { dealRepository.takeAppointment() }

    override fun changeDistributor(dealer: Dealer, contractId: String, onDone: () -> Unit) {
        // onDone runs right after the repository call returns, on the caller's thread.
        dealRepository.changeDistributor(dealer, contractId)
        onDone()
    }

    /**
     * Returns null when no partner has that id.
     */
    override fun getPartnerById(partnerId: String): Partner? = dealRepository.partners.firstOrNull { it.id == partnerId }

    private fun forContract(contract: Contract, action: () -> Unit) {
        // For the current contract, the action runs at once on the caller's thread. Otherwise the
        // contract is loaded first on IO, and the action runs there afterwards. This way the
        // repository always acts on the requested contract.
        if (contractsRepository.getCurrentContract()?.membershipId == contract.membershipId) {
            action()
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                contractsRepository.loadContractWith(contract.membershipId)
                action()
            }
        }
    }
}
