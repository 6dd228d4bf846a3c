package com.dorreto.rooleconnect.views.connexion.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.IAuthenticationAuth0Service
import com.dorreto.rooleconnect.common.utils.IoC
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * No-contract screen: no contract is linked to the phone number signed in with. Logging out clears the
 * tokens, then the activity starts again from the splash, which leads to the phone-number screen.
 */
class NoContractFragment : ConnexionStepFragment() {
    private val authenticationService: IAuthenticationAuth0Service by IoC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title.setText(R.string.no_contract_title)
        message.setText(R.string.no_contract_message)
        showButton(primaryButton, R.string.no_contract_logout_button) {
            authenticationService.disconnect()
            // The wait runs in the view's scope; leaving the screen cancels it, and the activity
            // is then not recreated.
            viewLifecycleOwner.lifecycleScope.launch {
                // disconnect clears the tokens in the background, then reloads them
                while (authenticationService.appToken.isNotEmpty()) delay(100)
                // Recreates only once the token is empty, so the splash does not find the member
                // still signed in.
                requireActivity().recreate()
            }
        }
    }
}
