/*
 * A callback that closes any open dialog and then calls initApp on the service.
 */
package com.dorreto.rooleconnect.common.services

internal class AuthenticationAuth0ServiceInitAppLaunchClosure1x1(
    private val service: AuthenticationAuth0Service,
) : () -> Unit {
    override fun invoke() {
        service.navigationPopupService.closeOpenedDialog()
        service.initApp()
    }
}
