/*
 * A suspend block that passes the service's appToken and refreshToken to recordAppToken.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope

internal class AuthenticationAuth0ServiceGetTokenWithCodeClosure4x1(
    private val service: AuthenticationAuth0Service,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both tokens are read from the service when the block runs, not when it is built.
        service.recordAppToken(service.appToken, service.refreshToken)
    }
}
