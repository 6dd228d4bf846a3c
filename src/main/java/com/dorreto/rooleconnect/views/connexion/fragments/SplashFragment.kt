package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * First screen of the app, start destination of the main navigation graph. It loads the app data
 * (loadingAppData: mandatory-update check, then launch configuration) and, once the launch configuration
 * is in, goes on: without a token to the onboarding (first launch) or the phone-number screen; with one,
 * it loads the account (userIsConnected) and routes as after a sign-in (connectUser). A mandatory update
 * or a network error keeps the splash under the service's popup (update, or retry).
 */
class SplashFragment : Fragment(R.layout.connexion_fragment_splash) {
    private val authenticationService: IAuthenticationAuth0Service by IoC
    private val navigationService: INavigationService by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val sharedPrefsService: ISharedPrefsService by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Seconds since the epoch, taken before loadingAppData starts, so any launch time this
        // load records is at least start. applicationLaunchTime is compared with it and so must be
        // in seconds too.
        val start = System.currentTimeMillis() / 1000
        authenticationService.loadingAppData()
        // The coroutine belongs to the view's lifecycle: if the view is destroyed while polling,
        // the loop is cancelled and nothing navigates.
        viewLifecycleOwner.lifecycleScope.launch {
            // loadingAppData reports nothing back: the configuration is in once its launch time is recorded
            while (settingsRepository.getAppSettings().applicationLaunchTime < start) delay(200)
            authenticationService.loadAppToken()
            // With a token the onboarding flags are neither read nor written; return@launch ends
            // only this coroutine.
            if (authenticationService.appToken.isNotEmpty()) {
                authenticationService.userIsConnected()
                authenticationService.connectUser()
                return@launch
            }
            val settings = sharedPrefsService.getUserSettings()
            // Null only while the user settings were never registered. The flags set here are
            // saved before routing, so later launches skip this block.
            if (settings.needOnBoardingTuto == null) {
                // first launch: the onboarding, then the notifications screen after sign-in
                settings.needOnBoardingTuto = true
                settings.needOnBoarding = true
                sharedPrefsService.registerUserSettings(settings)
            }
            // A stored false, once the onboarding is done, sends the member straight to the
            // phone-number screen.
            if (settings.needOnBoardingTuto == true) navigationService.navigateToOnBoarding() else navigationService.navigateToConnectionNumber()
        }
    }
}
