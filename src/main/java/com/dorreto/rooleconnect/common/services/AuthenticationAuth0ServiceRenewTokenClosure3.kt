/*
 * A callback that closes the open dialog and then renews the token with the captured refresh
 * token.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthenticationAuth0ServiceRenewTokenClosure3(
    private val service: AuthenticationAuth0Service,
    private val refreshToken: String,
) : () -> Unit {
    override fun invoke() {
        // The work is launched on an IO scope, so invoke returns before the renewal completes.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            service.navigationPopupService.closeOpenedDialog()
            service.renewToken(refreshToken)
        }
    }
}
