package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Notifications screen of the first launch: asks for the notification permission (where the system has
 * one), or lets it be for later; either way the first-launch steps are done and the welcome follows.
 */
class NotificationsFragment : ConnexionStepFragment() {
    private val navigationService: INavigationService by IoC
    private val permissionsService: IPermissionsService by IoC
    private val sharedPrefsService: ISharedPrefsService by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(R.string.notifications_title)
        message.setText(R.string.notifications_message)
        showButton(primaryButton, R.string.notifications_allow_button) {
            // false: nothing to ask (granted, or no such permission), so no answer will come
            if (!permissionsService.checkAndAskIfNecessaryPostNotificationPermission { done() }) done()
        }
        // Later skips the prompt but still ends the first-launch steps.
        showButton(secondaryButton, R.string.notifications_later_button) { done() }
    }

    /**
     * Reached from both buttons and from the permission answer, whatever that answer is. Clearing
     * needOnBoarding stops the first-launch steps from showing again.
     */
    private fun done() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The settings are saved off the main thread, and always before the welcome opens.
            withContext(Dispatchers.IO) {
                sharedPrefsService.getUserSettings().let {
                    it.needOnBoarding = false
                    sharedPrefsService.registerUserSettings(it)
                }
            }
            navigationService.navigateToWelcome()
        }
    }
}
