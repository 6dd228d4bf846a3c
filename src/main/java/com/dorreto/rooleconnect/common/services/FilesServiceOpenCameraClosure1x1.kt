/*
 * Zero-argument callback that sends the user to the settings page.
 */
package com.dorreto.rooleconnect.common.services

internal class FilesServiceOpenCameraClosure1x1(private val service: FilesService) : () -> Unit {

    override fun invoke() {
        service.navigationService.openSettingsPage();
    }
}
