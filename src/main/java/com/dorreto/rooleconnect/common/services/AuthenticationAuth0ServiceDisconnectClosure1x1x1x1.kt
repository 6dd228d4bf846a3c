/*
 * Runs as a suspend block that clears the user in tagService and then restarts the application,
 * both on the main dispatcher.
 */
package com.dorreto.rooleconnect.common.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AuthenticationAuth0ServiceDisconnectClosure1x1x1x1(
    private val service: AuthenticationAuth0Service,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new main-thread scope is used instead of the passed one, so invoke returns before the
        // reset and restart finish.
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            service.tagService.resetUser()
            service.navigationService.restartApplication()
        }
    }
}
