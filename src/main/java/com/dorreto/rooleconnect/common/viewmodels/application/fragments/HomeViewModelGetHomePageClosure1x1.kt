/*
 * Runs the home page setup steps inside a coroutine: it first initialises the help view model from
 * the settings and the contact-us flag, then sets the displayed first name.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.UserDorreto
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelGetHomePageClosure1x1(
    private val homeViewModel: HomeViewModel,
    private val settings: AppSettings,
    private val isContactUsEnable: Boolean,
    private val user: UserDorreto?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Init HelpVM
        homeViewModel.initHelpVM(settings, isContactUsEnable)

        // Set User Firstname
        if (user != null) {
            // With no user, userFirstname keeps whatever value it already held.
            homeViewModel.userFirstname.set(homeViewModel.getUserFirstName(user))
        }
    }
}
