package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IContractsService
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The member's contracts as screens see them: the contracts repository's.
 */
class ContractsService : IContractsService {
    private val contractsRepository: IContractsRepository by IoC

    override fun initAccount() = contractsRepository.initAccount()

    override fun loadContractsPopupMenu(needAddContract: Boolean) {
        // This starts on a new IO scope and returns at once. The caller gets no result and no
        // signal when the menu is loaded.
        CoroutineScope(Dispatchers.IO).launch { contractsRepository.loadContractsPopupMenu(needAddContract) }
    }
}
