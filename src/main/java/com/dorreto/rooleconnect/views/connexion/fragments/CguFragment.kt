package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISharedPrefsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Terms of use screen: shows the terms (v1/init/cgu); accepting records the current terms version (the
 * launch configuration's), then goes on to the notifications screen while the first-launch steps are
 * due, else to the welcome.
 */
class CguFragment : ConnexionStepFragment() {
    private val navigationService: INavigationService by IoC
    private val sharedPrefsService: ISharedPrefsService by IoC
    private val settingsRepository: ISettingsRepository by IoC
    private val webApiService: IWebApiService by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(R.string.cgu_title)
        message.setText(R.string.cgu_message)
        showButton(primaryButton, R.string.cgu_accept_button) { accept() }
        // The terms load after the accept button is live; a failed call keeps the local title and
        // message.
        viewLifecycleOwner.lifecycleScope.launch {
            val terms = (webApiService.getCgu() as? ResultWrapper.Success)?.value?.data ?: return@launch
            terms.title?.let { title.text = it }
            // The content is HTML, rendered in compact mode. A null title or content leaves that
            // text as it is.
            terms.content?.let { message.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
        }
    }

    private fun accept() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Preferences are read and written off the main thread.
            val settings = withContext(Dispatchers.IO) {
                // Records the version from the launch configuration, not one sent with the terms.
                sharedPrefsService.registerCguVersion(settingsRepository.getAppSettings().termsAndConditionsVersion)
                // needCgu is cleared and saved before navigating. needOnBoarding from the same
                // copy picks the next screen.
                sharedPrefsService.getUserSettings().also {
                    it.needCgu = false
                    sharedPrefsService.registerUserSettings(it)
                }
            }
            // A null needOnBoarding counts as done and goes to the welcome.
            if (settings.needOnBoarding == true) navigationService.navigateToNotifications() else navigationService.navigateToWelcome()
        }
    }
}
