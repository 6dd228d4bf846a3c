/*
 * A suspend block that refreshes the app token and then reloads contract data.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class AuthenticationAuth0ServiceRenewTokenClosure2x1(
    private val service: AuthenticationAuth0Service,
    private val needReloadContracts: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.refreshAppToken(service.appToken)
        // When needReloadContracts is set, the whole account is refreshed; otherwise only the last
        // contract is reloaded.
        if (needReloadContracts) {
            service.contractsRepository.refreshAccount()
        } else {
            service.contractsRepository.reloadLastContract()
        }
    }
}
