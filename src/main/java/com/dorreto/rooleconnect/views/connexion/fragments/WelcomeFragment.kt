package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Welcome screen, shown while the member's account loads (userIsConnected, v1/init/user): then the main
 * tab when the account has contracts, else the add-contract screen. While the account is not loaded (a
 * network error is offered a retry by the repository) the screen stays.
 */
class WelcomeFragment : ConnexionStepFragment() {
    private val navigationService: INavigationService by IoC
    private val contractsRepository: IContractsRepository by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(R.string.welcome_title)
        message.setText(R.string.welcome_message)
        viewLifecycleOwner.lifecycleScope.launch {
            // Polls every 200 ms until the repository holds a result. While it holds none the
            // screen waits, and the loop ends only with the view.
            while (contractsRepository.getContracts() == null) delay(200)
            // Null at any level counts as no contracts, so a loaded account without data also goes
            // to the add-contract screen.
            if (contractsRepository.getContracts()?.value?.data?.contracts.isNullOrEmpty()) {
                navigationService.navigateToAddContract(true)
            } else {
                navigationService.navigateToMainTab()
            }
        }
    }
}
